/*
 * Turns emoji-shop scheme URIs into navigation: the factory claims four hosts and builds one
 * handler per URI. The handler's constructor picks emoticon or sticker pages from the host and
 * reads the pack id and page source, and handleDefault builds the target intent. When the running
 * package equals AppConfig3's second package name the intent starts directly; otherwise it is
 * wrapped as a redirect inside a route to the shop main page together with the URI's parameters.
 */
package com.baidu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler
import com.baidu.input.shop.ui.emoticon.category.EmoticonCategoryActivity
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.shop.ui.sticker.category.StickerCategoryActivity
import com.baidu.input.shop.ui.sticker.detail.StickerPackDetailActivity
import org.json.JSONObject

class EmoticonShopSchemeFactory : SchemeHandlerFactory() {
    /**
     * The two face-type hosts lead to emoticon pages; any other host, including both image-type
     * ones, leads to sticker pages.
     */
    private val hosts = listOf("emojishopfacetype", "openemojishopfacetype", "emojishopimagetype", "openemojishopimagetype")
    
    override fun getHosts(): List<String> = hosts
    
    override fun createHandler(uri: Uri?): SchemeHandler = EmoticonShopHandler(uri)
    
    /**
     * A null URI fails here with a NullPointerException before any parsing.
     */
    class EmoticonShopHandler(uri: Uri?) : AbsSchemeHandler(uri!!) {
        // 0 opens emoticon pages, 1 opens sticker pages
        private var targetType = 0
        private var packId: String? = null
        private var pageSource: String? = null
        
        init {
            targetType = when (uri!!.host) {
                "emojishopfacetype", "openemojishopfacetype" -> 0
                else -> 1
            }
            parseParameters(uri)
        }
        
        fun parseParameters(uri: Uri?) {
            try {
                val paramsStr = uri!!.getQueryParameter("params")
                val parameters = uri.getQueryParameter("parameters")
                
                // JSON in params wins over parameters; the id is the first non-empty of skin_id,
                // id and imageID.
                if (!TextUtils.isEmpty(paramsStr) || !TextUtils.isEmpty(parameters)) {
                    val json = JSONObject(if (!TextUtils.isEmpty(paramsStr)) paramsStr else parameters)
                    packId = json.optString("skin_id")
                        .ifEmpty { json.optString("id") }
                        .ifEmpty { json.optString("imageID") }
                    pageSource = uri.getQueryParameter("page_source")
                } else {
                    // Without a JSON string, the same three keys are read as plain query
                    // parameters in the same order.
                    packId = uri.getQueryParameter("skin_id")
                    if (TextUtils.isEmpty(packId)) {
                        packId = uri.getQueryParameter("id")
                        if (TextUtils.isEmpty(packId)) {
                            packId = uri.getQueryParameter("imageID")
                        }
                    }
                    pageSource = uri.getQueryParameter("page_source")
                }
            } catch (e: Exception) {
                Logger5.log(e)
            }
        }
        
        override fun handleDefault(activity: Activity?) {
            val intent = when (targetType) {
                0 -> {
                    // A missing or empty id opens the category page instead of a detail page.
                    if (packId.isNullOrEmpty()) {
                        EmoticonCategoryActivity.Launcher.buildIntent(activity!!).intent
                    } else {
                        Intent(activity, EmoticonPackDetailActivity::class.java).apply {
                            putExtra(ShopItemKeys.ID.key, packId)
                        }
                    }
                }
                1 -> {
                    if (packId.isNullOrEmpty()) {
                        StickerCategoryActivity.factory.create(activity!!, 0).build()
                    } else {
                        StickerPackDetailActivity.newIntentBuilder(activity!!, packId!!, "").build()
                    }
                }
                else -> null
            }
            
            if (AppConfig3.getApplication().packageName == AppConfig3.getPackageName2()) {
                activity?.startActivity(intent)
            } else {
                // The built intent travels as a parcelable redirect extra, with the no-ads flag
                // set to the negation of isShowAd and a new-task flag.
                ARouter.getInstance()
                    .build("/shop/main")
                    .with(UriHelper.INSTANCE.toBundle(uri))
                    .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                    .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                    .withParcelable(IntentExtraKeys.instance.redirectIntentKey.key, intent)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(activity)
            }
        }

        companion object
    }
}
