/*
 * Turns emotion-shop scheme URIs into in-app navigation. The factory claims two hosts and builds
 * one EmotionShopSchemeHandler for each URI. The handler's init parses the URI into its private
 * fields straight away, so parsing always runs before handleDefault reads them. Parameters arrive
 * either as plain query keys or as one JSON object inside a "params" or "parameters" query value,
 * with "params" preferred. handleDefault then picks an ARouter route from the normalized page: it
 * mostly opens the shop main screen on the emotion shop tab, sometimes with a redirect intent to a
 * detail screen.
 */
package com.baidu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity
import com.baidu.input.shop.ui.sticker.detail.StickerPackDetailActivity
import org.json.JSONObject

class EmotionShopSchemeFactory : SchemeHandlerFactory() {

    override fun getHosts(): List<String> = listOf("emotionshop", "openemotionshop")

    // openEmotionShop://?page=?&tabId=?&id=?&autoApply=?&autoUnlockMethod=?
    class EmotionShopSchemeHandler(uri: Uri) : AbsSchemeHandler(uri) {

        private var page: String? = null
        // A value of -1 means no tab id was given or it did not parse; stickerPackType uses the
        // same -1 convention.
        private var tabId: Int = -1
        private var stickerPackId: String? = null
        private var pageSource: String? = null
        private var autoApply = false
        private var unlockMethod: String? = null
        private var stickerPackType: Int = -1

        fun parseUri(uri: Uri?) {
            try {
                // Any exception in this block, including a null uri or malformed JSON, is caught
                // and logged below. Fields set before the failure keep their new values and the
                // rest keep their defaults.
                val params: String? = uri!!.getQueryParameter("params")
                val parameters: String? = uri.getQueryParameter("parameters")
                if (TextUtils.isEmpty(params) && TextUtils.isEmpty(parameters)) {
                    page = normalizePage(uri.getQueryParameter("page"))
                    tabId = parseTabId(uri.getQueryParameter("tabId"))
                    stickerPackId = uri.getQueryParameter("id")?.trim()
                    autoApply = parseBoolean(uri.getQueryParameter("autoApply"))
                    unlockMethod = normalizeUnlockMethod(uri.getQueryParameter("autoUnlockMethod"))
                    stickerPackType = parseStickerPackType(uri.getQueryParameter("stickerPackType"))
                    pageSource = uri.getQueryParameter("page_source")
                } else {
                    // For example, with params empty and parameters = {"page":"emoticon"}, the
                    // JSON comes from parameters; if both are set, params wins.
                    val json: String? = if (TextUtils.isEmpty(params)) parameters else params
                    val paramsJson = JSONObject(json)
                    page = normalizePage(paramsJson.optString("page"))
                    tabId = parseTabId(paramsJson.optString("tabId"))
                    // optString returns "" for a missing key, so in this JSON path stickerPackId
                    // and pageSource become empty strings. In the query path they become null
                    // instead.
                    stickerPackId = paramsJson.optString("id").trim()
                    pageSource = paramsJson.optString("page_source")
                    autoApply = parseBoolean(paramsJson.optString("autoApply"))
                    unlockMethod = normalizeUnlockMethod(paramsJson.optString("autoUnlockMethod"))
                    stickerPackType =
                        parseStickerPackType(paramsJson.optString("stickerPackType"))
                }
                Logger11.d(
                    "AndroidScheme",
                    "OpenFontHandlerFactory,page=" + page + ",tabId"
                            + tabId + ",id" + stickerPackId + ",autoApply:" + autoApply + ",unlockMethod:" + unlockMethod + ",stickerPackType:" + stickerPackType
                )
            } catch (e: Exception) {
                Logger11.logException(e)
            }
        }

        // Matches case-insensitively after trimming and returns the spelling from the list, so "
        // STICKERPACK " becomes "stickerPack". Any value not listed becomes null, which
        // handleDefault sends to its else branch.
        fun normalizePage(rawPage: String?): String? {
            if (rawPage.isNullOrEmpty()) {
                return null
            }
            val allowedPages = arrayOf(
                "sticker",
                "stickerPack",
                "emoticon",
                "myEmotion",
                "emoticonPackDetail",
                "stickerPackDetail",
                "stickerDetail",
                "mine",
                "collection"
            )
            for (pageValue in allowedPages) {
                if (pageValue.equals(rawPage.trim(), ignoreCase = true)) {
                    return pageValue
                }
            }
            return null
        }

        // For example, "12" gives 12, while "abc" or "1.5" throws NumberFormatException, which is
        // logged before -1 is returned.
        fun parseTabId(rawTabId: String?): Int {
            if (rawTabId.isNullOrEmpty()) {
                return -1
            }
            return try {
                rawTabId.toInt()
            } catch (e: Exception) {
                Logger11.logException(e)
                -1
            }
        }

        fun parseStickerPackType(rawType: String?): Int {
            if (rawType.isNullOrEmpty()) {
                return -1
            }
            return try {
                rawType.toInt()
            } catch (e: Exception) {
                Logger11.logException(e)
                -1
            }
        }

        // Only "true" in any letter case, with optional surrounding whitespace, yields true; "1"
        // or "yes" give false.
        fun parseBoolean(rawValue: String?): Boolean {
            return !rawValue.isNullOrEmpty() && "true".equals(rawValue.trim(), ignoreCase = true)
        }

        // Uses the same matching rule as normalizePage over the four unlock methods, and unknown
        // values become null.
        fun normalizeUnlockMethod(rawMethod: String?): String? {
            if (rawMethod.isNullOrEmpty()) {
                return null
            }
            val allowedMethods = arrayOf("none", "pay", "video", "share")
            for (method in allowedMethods) {
                if (method.equals(rawMethod.trim(), ignoreCase = true)) {
                    return method
                }
            }
            return null
        }

        // Kotlin runs property initializers and init blocks in declaration order, so the parsed
        // values set here are not overwritten by the field defaults above.
        init {
            parseUri(uri)
        }

        override fun handleDefault(activity: Activity?) {
            // A null page, from a missing or unlisted value, lands in the else branch.
            when (page) {
                "emoticonPackDetail" -> {
                    // Requires stickerPackId to hold an integer string; a null or non-numeric id
                    // opens nothing.
                    val packId = stickerPackId?.toIntOrNull() ?: return
                    ARouter.getInstance().build("/shop_sticker/emoticon-pack-detail")
                        .withInt(ShopItemKeys.ID.key, packId)
                        .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                        .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(activity)
                }

                "stickerPackDetail" -> {
                    // A null or blank id leaves redirectIntent null, so only the main screen
                    // opens. When an id is present, activity must be non-null to build the intent.
                    var redirectIntent: Intent? = null;
                    if (!stickerPackId.isNullOrBlank()) {
                        redirectIntent =
                            StickerPackDetailActivity.newIntentBuilder(activity!!, stickerPackId!!, "").build()
                    }
                    ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.tabKey.key, "emotion_shop")
                        .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                        .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                        .withParcelable(IntentExtraKeys.instance.redirectIntentKey.key, redirectIntent)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(activity)
                }

                "stickerDetail" -> {
                    // Unlike the sticker pack branch, this one passes the id even when it is null
                    // or blank, and it always attaches the redirect intent.
                    val intent = Intent(activity, StickerDetailActivity::class.java)
                    intent.putExtra(StickerKeys.STICKER_ID.key, stickerPackId)
                    ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.tabKey.key, "emotion_shop")
                        .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                        .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                        .withParcelable(IntentExtraKeys.instance.redirectIntentKey.key, intent)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(activity)
                }

                "emoticon" -> {
                    ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.tabKey.key, "emotion_shop")
                        .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                        .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(activity)
                }

                // these pages open nothing
                "myEmotion", "mine", "collection" -> {
                }

                else // sticker, stickerPack and unknown pages
                -> {
                    ARouter.getInstance().build("/shop/main")
                        .withString(IntentExtraKeys.instance.tabKey.key, "emotion_shop")
                        .withString(IntentExtraKeys.instance.openAppFromKey.key, pageSource)
                        .withBoolean(IntentExtraKeys.instance.noAdsKey.key, !isShowAd)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(activity)
                }
            }
        }
    }

    /**
     * Each call builds a new handler, which parses the uri at once in its init.
     */
    override fun createHandler(uri: Uri): SchemeHandler {
        return EmotionShopSchemeHandler(uri)
    }


}
