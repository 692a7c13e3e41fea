/*
 * Loads, stores and merges the skin DIY option catalogue, and finds the files behind its options.
 * On first use, a bundled JSON asset is parsed into a map of category, then group name, then
 * option list. Type "1" resources are copied from assets into the DIY folder under filesDir, and
 * the map is written out as the local config file. Later reads decode that file with Moshi and
 * keep the result in cachedOptions. Remote resources live in a disk LRU cache keyed by the
 * lowercase MD5 of their URL, while other resources are plain files in the DIY folder.
 */
package com.baidu.input.shop.repository.skin

import android.content.Context
import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.disklrucache.DiskLruCache
import com.baidu.Md5Util2
import com.baidu.JsonOptionParser
import com.squareup.moshi.Moshi
import com.baidu.input.shop.api.IntToBooleanAdapter
import com.baidu.input.shop.api.StringToBooleanAdapter
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types
import org.json.JSONObject
import java.io.File
import java.util.Locale

class SkinDiyLocalSource (private val context: Context){

    companion object {
        private const val OPTION_FILE_NAME = "common_skin_diy_option_list.json"
        private const val OPTION_RESOURCE_CACHE = "cache"
        private const val OPTION_CACHE_COUNT = 1
        /**
         * 1024 * 1024 * 100 = 104,857,600 bytes is the most the resource cache may hold.
         */
        private const val OPTION_CACHE_SIZE = 1024L * 1024 * 100

        /**
         * The read and write adapters both use this type, so the JSON that saveOptions writes
         * decodes back into the same nested map.
         */
        private val optionsType = Types.newParameterizedType(Map::class.java, SkinDiyOptionCategory::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java,
                Types.newParameterizedType(List::class.java, SkinDiyOptionModel::class.java)))
    }

    /**
     * Built once, on first access, and it has side effects: it creates the DIY folder and copies
     * bundled resources into it.
     */
    private val assetsOptions: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>> by lazy {
        val json = context.assets.open("raw/$OPTION_FILE_NAME").reader().use { it.readText() }
        val jsonObj = JSONObject(json)

        val options = mutableMapOf<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>()
        jsonObj.keys().forEach {category ->
            val optionCategory = SkinDiyOptionCategory.fromKey(category)
            val categoryObj = jsonObj.getJSONObject(category)
            val optionGroup = mutableMapOf<String, List<SkinDiyOptionModel>>()
            categoryObj.let { gObj ->
                if (gObj.has("list")) {
                    // Entries under the top-level "list" go into the group with the empty-string
                    // key, and each tags_map key becomes its own group.
                    JsonOptionParser.parseOptions(optionGroup, "", gObj.getJSONArray("list"))
                }
                if (gObj.has("tags_map")) {
                    gObj.getJSONObject("tags_map").let { tObj ->
                        tObj.keys().forEach { tCategory ->
                            JsonOptionParser.parseOptions(optionGroup, tCategory, tObj.getJSONArray(tCategory))
                        }
                    }
                }
            }

            options[optionCategory] = optionGroup
        }

        if (!diyDirectory.exists()) {
            diyDirectory.mkdirs()
        }

        options.entries.forEach { optionGroup ->
            optionGroup.value.forEach {
                it.value.forEach { model ->
                    if (model.type == "1") {
                        val file = File(diyDirectory, model.resource)
                        // An existing file is left as it is, so a copy already on disk is never
                        // overwritten from assets.
                        if (!file.exists()) {
                            context.assets.open("raw/${model.resource}").use { localStream ->
                                file.outputStream().use { localFileStream ->
                                    localStream.copyTo(localFileStream)
                                }
                            }
                        }
                    }
                }
            }
        }

        options
    }

    private val diyDirectory: File
        by lazy { File(context.filesDir, "DIY") }

    private val diyConfigFile: File
        by lazy { File(diyDirectory, OPTION_FILE_NAME)}

    private val diyResourceCacheDirectory: File
        by lazy { File(diyDirectory, OPTION_RESOURCE_CACHE) }

    /**
     * OPTION_CACHE_COUNT fills the app-version slot, and the value count of 1 means each entry has
     * only value 0, which getResourceLocalFile relies on.
     */
    private val diskLruCache: DiskLruCache
        by lazy {
            DiskLruCache.open(diyResourceCacheDirectory,
                OPTION_CACHE_COUNT, 1, OPTION_CACHE_SIZE)
        }
    
    /**
     * Null until the first getDiyOptions call, and replaced by each updateDiyOptions call.
     */
    private var cachedOptions: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>? = null

    suspend fun getDiyOptions() = withContext(Dispatchers.IO) {
        if (cachedOptions == null) {
            // On first run the asset defaults are saved, so later calls read the file branch
            // instead.
            cachedOptions = if (!diyConfigFile.exists()) {
                saveOptions(assetsOptions)
                assetsOptions
            } else {
                val json = diyConfigFile.readText()
                val adapter = Moshi.Builder()
                    .add(IntToBooleanAdapter())
                    .add(StringToBooleanAdapter())
                    .build()
                    .adapter<Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>>(optionsType)
                // If the file decodes to JSON null, cachedOptions stays null and the !! below
                // throws.
                adapter.fromJson(json)
            }
        }

        cachedOptions!!
    }

    /**
     * The merge starts from the asset defaults, not from cachedOptions, so the result holds the
     * defaults plus only this call's options. Categories and groups missing from the defaults are
     * added whole.
     */
    suspend fun updateDiyOptions(options: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>) = withContext(
        Dispatchers.IO) {
        // Copies are made at each level, so assetsOptions itself is never changed.
        val oldOptions = assetsOptions.toMutableMap()
        options.forEach { (category, groups) ->
            if (oldOptions.containsKey(category)) {
                val oldGroups = oldOptions[category]!!.toMutableMap()
                groups.forEach {group ->
                    val groupCategory = group.key
                    if (oldGroups.containsKey(groupCategory)) {
                        val oldGroup = oldGroups[groupCategory]!!.toMutableList()
                        mergeOptionList(oldGroup, group.value)
                        oldGroups[groupCategory] = oldGroup
                    } else {
                        oldGroups[groupCategory] = group.value
                    }
                }
                oldOptions[category] = oldGroups
            } else {
                oldOptions[category] = groups
            }
        }

        saveOptions(oldOptions)
        cachedOptions = oldOptions
        oldOptions
    }

    /**
     * Merges in place. A type "1" option replaces every type "1" slot and is never appended. Any
     * other option replaces the slot with the same id, or is appended. Example: old [a(id 1),
     * b(type "1")] and new [c(type "1"), d(id 1), e(id 3)] give [d, c, e].
     */
    private fun mergeOptionList(oldOptions: MutableList<SkinDiyOptionModel>, newOptions: List<SkinDiyOptionModel>) {
        // Indices come from the original list, and appends go to the end, so they stay valid. With
        // duplicate ids, the last index wins.
        val oldSet = mutableMapOf<String, Int>()
        oldOptions.forEachIndexed { index, model ->
            oldSet[model.id] = index
        }

        newOptions.forEach {
            if (it.type == "1") {
                // 覆盖为空配置项
                for (i in oldOptions.indices) {
                    if (oldOptions[i].type == "1") {
                        oldOptions[i] = it
                    }
                }
            } else if (oldSet.containsKey(it.id)) {
                val index = oldSet[it.id]!!
                oldOptions[index] = it
            } else {
                oldOptions.add(it)
            }
        }
    }

    private fun saveOptions(options: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>) {
        val adapter = Moshi.Builder()
            .add(IntToBooleanAdapter())
            .add(StringToBooleanAdapter())
            .build()
            .adapter<Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>>(optionsType)
        val json = adapter.toJson(options)

        // writeText needs the parent folder to exist. The whole file is replaced on each save.
        if (!diyDirectory.exists()) {
            diyDirectory.mkdirs()
        }

        diyConfigFile.writeText(json)
    }

    /**
     * Returns the cache editor for this URL's key, or null while another edit of the same entry is
     * open. The caller must commit or abort it.
     */
    suspend fun getResourceEditor(resourceUrl: String) = withContext(Dispatchers.IO) {
        val key = getResourceKey(resourceUrl)
        diskLruCache.edit(key)
    }

    private fun getResourceKey(resourceUrl: String)
        = Md5Util2.md5(resourceUrl).lowercase(Locale.ROOT)

    /**
     * URLs starting with "http" in any case map to the cached value file, or to null when there is
     * no entry. Any other string is a file name inside the DIY folder, and that file is returned
     * whether or not it exists.
     */
    suspend fun getResourceLocalFile(resourceUrl: String) = withContext(Dispatchers.IO) {
        when {
            resourceUrl.startsWith("http", true) -> {
                val resourceKey = getResourceKey(resourceUrl)
                if (diskLruCache.get(resourceKey) != null){
                    // the cache keeps the entry's first value in "<key>.0"
                    File(diyResourceCacheDirectory, "$resourceKey.0")
                } else {
                    null
                }
            }
            else -> {
                File(diyDirectory, resourceUrl)
            }
        }
    }
}
