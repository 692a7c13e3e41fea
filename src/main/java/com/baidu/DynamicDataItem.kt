/*
 * Holds one shop resource cell: its ids, display resources, click listener and a free-form data
 * map. It also has helpers to report the cell's ids, to fill its image fields from a feed ad, and
 * to turn the data map into a typed model with Moshi. Only constructor properties take part in
 * equals, hashCode and copy. The four body properties do not, and the custom toString leaves them
 * out as well.
 */
package com.baidu

import android.util.Log

import com.baidu.input.shop.api.IntToBooleanAdapter
import com.baidu.input.shop.api.StringToBooleanAdapter
import com.baidu.input.shopbase.dynamic.DynamicResourcesStats
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ResourceShowType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types

data class DynamicDataItem(
    var id: String? = null,
    var pageId: String? = null,
    var moduleId: String? = null,
    var arrGlobalId: DynamicItemModel.ArrGlobalId? = null,
    var globalId: String? = null,
    var globalAdId: String? = null,
    var resourceShowType: ResourceShowType? = null,
    var resourceClickType: DynamicResourceClickType = DynamicResourceClickType.NONE,
    var resourcePngOrGif: String = "",
    var resourceMp4: String? = null,
    var title: String? = null,
    var isAds: Boolean? = null,
    var resourceBackground: String? = null,
    var clickAction: ItemClickListener2? = null,
    var data: Map<String, Any>? = null,
    var extra: Map<String, Any>? = null,
    var isEmpty: Boolean = false,
    var dataModel: Any? = null,
    var resourcePngOrGifFilePath: String?=null,
    var resourcePngOrGifWidth: Int?=null,
    var resourcePngOrGifHeight: Int?=null
){
    /** The item's second line, where a cell shows one. */
    var subtitle: String? = null

    /** The address a click on the item opens, where it has one. */
    var jumpUrl: String? = null

    /** The ad slot's values of a promoted item. */
    var advertInfo: Map<String, Any>? = null

    /** The values the shop statistics report for the item. */
    var statInfo: Map<String, Any>? = null

    companion object {
        /**
         * Placeholder cell with isEmpty set and every other field at its default.
         */
        fun createEmpty(): DynamicDataItem {
            return DynamicDataItem(isEmpty = true)
        }
    }

    /**
     * 上报打点
     */
    fun reportStats(){
        // Each id is reported on its own, and null or empty ids are skipped.
        globalId?.let {
            if (it.isNotEmpty()){
                DynamicResourcesStats.reportGlobalId(it)
            }
        }
        globalAdId?.let {
            if (it.isNotEmpty()){
                DynamicResourcesStats.reportGlobalAdId(it)
            }
        }
    }

    /**
     * An item counts as an ad click only by the type of its listener, whatever isAds holds.
     */
    fun isAdClickAction():Boolean {
        return clickAction is ShopLinkClickListener
    }

    /**
     * 推广回填资源
     */
    fun updateFromFeedAd(feedAd: FeedAdModel){
        // Switches the cell to a PNG image and replaces globalId with the ad's uniqueId. That id
        // is also passed to the click listener if there is one, while the item's own globalAdId is
        // left as it was.
        resourcePngOrGif = feedAd.imageUrl
        resourceShowType = ResourceShowType.PNG
        resourcePngOrGifWidth = feedAd.imageWidth
        resourcePngOrGifHeight = feedAd.imageHeight
        title = feedAd.title
        globalId = feedAd.uniqueId
        clickAction?.globalAdId = feedAd.uniqueId
    }

    /**
     * 解析
     */
    fun <T : Any> parseData(clazz:Class<T>): T? {
        // A new Moshi instance is built on every call, with adapters that map int and string JSON
        // values to booleans and reflection support for Kotlin classes.
        val moshi = Moshi.Builder().add(IntToBooleanAdapter()).add(
            StringToBooleanAdapter()
        ).add(KotlinJsonAdapterFactory()).build()

        //本类型的json生成
        val mapJsonAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        // The map is serialized to JSON and then parsed as clazz. This step is outside the try
        // block, so a failure here reaches the caller.
        val mapJson = mapJsonAdapter.toJson(data)
        //目标类的解析
        return try {
            val adapter = moshi.adapter(clazz)
            adapter.fromJson(mapJson)
        }catch (e:Exception){
            e.printStackTrace()
            Log.e("DynamicResourceModel",
                String.format(
                    "Eexception: %s\nJson str: %s", e.toString(),
                    mapJson
                )
            )
            // Any parse failure is logged with the JSON text and gives null instead of an
            // exception.
            null
        }
    }

    override fun toString(): String {
        // The label says DynamicResourceModel, and subtitle, jumpUrl, advertInfo and statInfo are
        // not printed.
        return "DynamicResourceModel(id=$id, pageId=$pageId, moduleId=$moduleId, arrGlobalId=$arrGlobalId" +
            ", globalId=$globalId, globalAdId=$globalAdId, resourceShowType=$resourceShowType" +
            ", resourceClickType=$resourceClickType, resourcePngOrGif=$resourcePngOrGif" +
            ", resourceMp4=$resourceMp4, title=$title, isAds=$isAds" +
            ", resourceBackground=$resourceBackground, clickAction=$clickAction, data=$data" +
            ", extra=$extra, isEmpty=$isEmpty, dataModel=$dataModel" +
            ", resourcePngOrGifFilePath=$resourcePngOrGifFilePath" +
            ", resourcePngOrGifWidth=$resourcePngOrGifWidth" +
            ", resourcePngOrGifHeight=$resourcePngOrGifHeight)"
    }
}
