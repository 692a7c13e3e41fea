/*
 * Builds the fixed set of server endpoint strings the app requests, choosing each host from the
 * environment code reported by ServerEnvironment. The nested UrlConstant holds static final fields
 * that are assembled once, in declaration order, when that class is first loaded. The host fields
 * are filled first by the selector methods, and every endpoint after them joins a host and a path.
 * Because the selectors run only during that initialization, a later change to the environment or
 * to the developer custom domain leaves every field unchanged until the process starts again.
 */
package com.baidu.simeji;

import android.text.TextUtils;

import com.baidu.simeji.debug.ServerEnvironment;
import com.baidu.simeji.developer.DeveloperValues;

public class SimejiEnvironment {
    /**
     * A compile-time constant, so javac inlines the value into code that reads it, and branches
     * guarded by it are fixed when the app is built.
     */
    public static final boolean DEBUG = false;

    /**
     * The first access to any field here initializes all of them at once, which calls
     * ServerEnvironment and, for environment code 3, DeveloperValues.
     */
    public static final class UrlConstant {
        /**
         * The host fields are declared ahead of the endpoint fields, so the concatenations below
         * see initialized hosts rather than null.
         */
        public static final String BASE = getBase();
        public static final String GLOBAL_BASE = getGlobalBase();
        public static final String CLOUD_BASE = getCloudBase();
        public static final String SHIN_SHARE_BASE = getSkinShareBase();
        public static final String FEEDBACK_SERVER_RELEASE = "http://feedback.vendor.example/feedback/index.php?m=admin&c=import&a=submitFeedback";
        public static final String FEEDBACK_SERVER_DEBUG = "http://test.feedback.vendor-test.example/feedback/index.php?m=admin&c=import&a=submitFeedback";
        /**
         * Bound to the release address for every environment; unlike MESSAGE_SERVER it does not
         * consult ServerEnvironment.
         */
        public static final String FEEDBACK_SERVER = FEEDBACK_SERVER_RELEASE;
        public static final String MESSAGE_SERVER_RELEASE = "https://globalmsg.keyboard-app.example/getmsg";
        public static final String MESSAGE_SERVER_DEBUG = "http://203.0.113.10/msgdc/getmsg";
        /**
         * Calls getStatisBase directly rather than reading a cached host field, so this field and
         * ACTION_SERVER each evaluate the environment once, during initialization.
         */
        public static final String UU_SERVER = getStatisBase() + "cgi-bin-py/dukeyboard_new.cgi?ty=uu&enc=4&bt=1&ver=369";
        public static final String ACTION_SERVER = getStatisBase() + "cgi-bin-py/dukeyboard_new.cgi?ty=act&enc=4&bt=1&ver=369";
        public static final String GALLERY_ONLINE_SERVER = BASE + "simeji-skins/androidI18n/getHotRank";
        public static final String GALLERY_CATEGORY_ONLINE_SERVER = BASE + "simeji-skins/androidI18n/getSectionList";
        public static final String GALLERY_BANNER_ONLINE_SERVER = BASE + "smallapp/banner/androidI18n/getBannerList";
        public static final String GALLERY_APK_SUPPORT_VERSION_SERVER = BASE + "simeji-skins/androidI18n/getSkinByPkg";
        public static final String GATEGORY_ENTRY = BASE + "simeji-skins/androidI18n/getCategoryList";
        public static final String GATEGORY_DETAIL = BASE + "simeji-skins/androidI18n/getListByCategory";
        /**
         * Resolves to the same endpoint as GATEGORY_DETAIL.
         */
        public static final String SKIN_RELATE = BASE + "simeji-skins/androidI18n/getListByCategory";
        public static final String GP_CLICK_UPDATE_JSON = BASE + "simeji-skins/androidI18n/reportDownload";
        public static final String RANKING_ENTRY = BASE + "simeji-skins/androidI18n/getListByNewRanking";
        public static final String STICKER_ONLINE_SERVER = BASE + "smallapp/sticker/androidI18n/getStickerList";
        public static final String STICKER_KEYBOARD_ONLINE_SERVER = BASE + "smallapp/sticker/androidI18n/getKeyboardSticker";
        public static final String STICKER_APK_SUPPORT_VERSION_SERVER = BASE + "smallapp/sticker/androidI18n/getStickerByPkg";
        public static final String AGREEMENT_URL = "https://www.keyboard-app.example/page/terms/facemoji_agreement.html";
        public static final String PRIVACY_URL = "https://www.keyboard-app.example/page/privacy/googleplay/privacy.html";
        public static final String DEVICE_AREA_URL = "https://globalapi.keyboard-app.example/smallapp/ip/androidI18n/getRegion";
        /**
         * The GIF category, sticker-search and trending endpoints go through GLOBAL_BASE, while
         * GIF_SEARCH_SERVER goes through BASE.
         */
        public static final String GIF_CATEGORY_SERVER = GLOBAL_BASE + "smallapp/face/androidI18n/getTags";
        public static final String GIF_SEARCH_SERVER = BASE + "smallapp/face/androidI18n/searchGif";
        public static final String GIF_SEARCH_STICKER_SERVER = GLOBAL_BASE + "smallapp/face/androidI18n/searchPredictGif";
        public static final String GIF_TRENDING_SERVER = GLOBAL_BASE + "smallapp/face/androidI18n/trendingGif";
        public static final String GIF_OPERATION_RELEASE_BASE = "https://api.keyboard-app.example/";
        public static final String GIF_OPERATION_DEBUG_BASE = "http://rdtest.vendor-internal.example:8883/";
        /**
         * Chosen by isDebugEnvironment rather than getEnvironment, so this host and MESSAGE_SERVER
         * can follow a different environment than BASE.
         */
        public static final String GIF_OPERATION_BASE = ServerEnvironment.isDebugEnvironment() ? GIF_OPERATION_DEBUG_BASE : GIF_OPERATION_RELEASE_BASE;
        public static final String GIF_OPERATION_TRENDING_SERVER = GIF_OPERATION_BASE + "smallapp/face/androidI18n/trendingHumanGif";
        public static final String GIF_OPERATION_SEARCH_SERVER = GIF_OPERATION_BASE + "smallapp/face/androidI18n/searchHumanGif";
        /**
         * CLOUD_BASE never reads the developer custom domain, so this endpoint ignores it even
         * under code 3.
         */
        public static final String EMOJI_TRANSLATE_CLOUD_SERVER = CLOUD_BASE + "facemoji-appui/keyboard/predict";
        /**
         * The trailing "?" means callers append the query string directly.
         */
        public static final String SMART_REPLY_SERVER = "https://autoreply.keyboard-app.example/simeji-reply/reply/getAutoReply?";
        public static final String MESSAGE_SERVER = ServerEnvironment.isDebugEnvironment() ? MESSAGE_SERVER_DEBUG : MESSAGE_SERVER_RELEASE;
        public static final String CUSTOM_SKIN = BASE + "simeji-skins/androidI18n/getSkinSource";
        public static final String EMOJI_STYLE_LIST = BASE + "smallapp/emoji/androidI18n/getEmojiList?";
        public static final String PREDICTION_LIST = BASE + "smallapp/keyword_expression/androidI18n/getKeywordDetail";

        /**
         * Maps the environment code to the main API host: code 0 and any unlisted code return the
         * same host, codes 1 and 2 return fixed hosts, and code 3 reads the developer custom
         * domain. Paths are appended with no separator, so every returned value, including a
         * custom domain, has to end with a slash.
         */
        public static final String getBase() {
            switch (ServerEnvironment.getEnvironment()) {
                case 0:
                    return "https://api.keyboard-app.example/";
                case 1:
                    return "http://qatest.vendor-internal.example/";
                case 2:
                    return "http://sandbox.vendor-internal.example/";
                case 3:
                    String customDomain = DeveloperValues.getCustomDomain();
                    // TextUtils.isEmpty treats null and "" alike, so an unset custom domain falls
                    // back to the code-1 host. For example, with code 3 and no custom domain,
                    // GALLERY_ONLINE_SERVER becomes the code-1 host followed by
                    // "simeji-skins/androidI18n/getHotRank".
                    return TextUtils.isEmpty(customDomain) ? "http://qatest.vendor-internal.example/" : customDomain;
                default:
                    return "https://api.keyboard-app.example/";
            }
        }

        /**
         * Only code 0 gets the cloud host. Every other code, including 3, resolves to the code-1
         * host without reading the custom domain.
         */
        public static final String getCloudBase() {
            switch (ServerEnvironment.getEnvironment()) {
                case 0:
                    return "https://cloudinput.keyboard-app.example/";
                default:
                    return "http://qatest.vendor-internal.example/";
            }
        }

        /**
         * Uses the same switch shape as getBase for the global API host. Under code 3 with a
         * custom domain set, BASE and GLOBAL_BASE both become that same host.
         */
        public static final String getGlobalBase() {
            switch (ServerEnvironment.getEnvironment()) {
                case 0:
                    return "https://globalapi.keyboard-app.example/";
                case 1:
                    return "http://qatest.vendor-internal.example/";
                case 2:
                    return "http://sandbox.vendor-internal.example/";
                case 3:
                    String customDomain = DeveloperValues.getCustomDomain();
                    return TextUtils.isEmpty(customDomain) ? "http://qatest.vendor-internal.example/" : customDomain;
                default:
                    return "https://globalapi.keyboard-app.example/";
            }
        }

        /**
         * Uses the same shape as getBase and feeds SHIN_SHARE_BASE, which prefixes the share-link
         * fields at the end of the class.
         */
        public static final String getSkinShareBase() {
            switch (ServerEnvironment.getEnvironment()) {
                case 0:
                    return "http://api.keyboard-app.example/";
                case 1:
                    return "http://qatest.vendor-internal.example/";
                case 2:
                    return "http://sandbox.vendor-internal.example/";
                case 3:
                    String customDomain = DeveloperValues.getCustomDomain();
                    return TextUtils.isEmpty(customDomain) ? "http://qatest.vendor-internal.example/" : customDomain;
                default:
                    return "http://api.keyboard-app.example/";
            }
        }

        /**
         * Only code 1 differs here: codes 0, 2, 3 and any other code all use the statistics host,
         * so the custom domain never applies to UU_SERVER or ACTION_SERVER.
         */
        public static final String getStatisBase() {
            switch (ServerEnvironment.getEnvironment()) {
                case 1:
                    return "http://qatest.vendor-internal.example/";
                default:
                    return "https://statis.keyboard-app.example/";
            }
        }

        /**
         * A String.format template whose arguments are, in order, guid, tag, title, emoji,
         * app_version and system_version (both integers for %d), then sys_lang. Passing a
         * non-integer for a %d throws IllegalFormatConversionException, and nothing here encodes
         * the substituted values.
         */
        public static final String RANKING_UPLOAD_URL = BASE + "ranking/emojiGame/addEmoji"
                + "?guid=%s&tag=%s&title=%s&emoji=%s&app_version=%d&system_version=%d&device=android&sys_lang=%s";
        /**
         * A format template with three placeholders: the query string, an integer limit, and the
         * language.
         */
        public static final String GIF_SEARCH_HASH_TAG_URL = GLOBAL_BASE + "smallapp/face/androidI18n/getHashtag?q=%s&limit=%d&lang=%s&device=android&app_version=369";
        public static final String SKIN_COLOR_ZIP_URL = BASE + "smallapp/emoji/androidI18n/getEmojiZip";
        public static final String WORDLOG_IP_GET_URL =GLOBAL_BASE+ "smallapp/ip/android/getip";
        public static final String TRANSLATE_URL = GLOBAL_BASE + "smallapp/api/translate";
        public static final String TRANSLATE_LIST_URL = GLOBAL_BASE + "smallapp/api/getLanguageList";
        public static final String RANKING_NOTIFICATION_URL = BASE + "ranking/emojiGame/getVoteList?";
        /**
         * Bypasses BASE and checks only code 1; codes 0, 2 and 3 all get the same host, and a
         * custom domain is never used.
         */
        public static final String ACCOUNT_BIND_URL = (ServerEnvironment.getEnvironment() == 1 ? "http://203.0.113.10/" : "https://api.keyboard-app.example/") + "smallapp/account/sectBind";

        public static final String ACCOUNT_BACKUP_URL = BASE + "simeji-skins/androidI18n/ugc/addUserSkin";
        public static final String CONTRIBUTE_SKIN_URL = BASE + "simeji-skins/androidI18n/ugc/contributeSkin";
        public static final String UGC_RANKING_URL = BASE + "simeji-skins/androidI18n/ugc/topNotify";
        public static final String CONTRIBUTED_PAGE_URL = BASE + "simeji-skins/androidI18n/ugc/getUserSkinList";
        public static final String CUSTOM_COMMENT_URL = BASE + "simeji-skins/androidI18n/ugc/getCommentList";
        public static final String REPORT_SKIN_URL = BASE + "simeji-skins/androidI18n/ugc/reportSkin";
        public static final String COMMENT_SKIN_URL = BASE + "simeji-skins/androidI18n/ugc/commentSkin";
        public static final String STAR_SKIN_URL = BASE + "simeji-skins/androidI18n/ugc/ratingSkin";
        public static final String GET_NEW_SKIN_SCORE_URL = BASE + "simeji-skins/androidI18n/ugc/getSkinInfo";
        public static final String DELETE_SKIN_URL = BASE + "simeji-skins/androidI18n/ugc/deleteUserSkin";
        public static final String CUSTOM_AREA_IMG_URL = BASE + "simeji-skins/androidI18n/ugc/getSkinArea";
        public static final String CUSTOM_AREA_SPECIAL_PAGE_URL = BASE + "simeji-skins/androidI18n/ugc/getRecommendSkinList";
        public static final String CUSTOM_AREA_TOTAL_PAGE_URL = BASE + "simeji-skins/androidI18n/ugc/getTopSkinList";
        public static final String CUSTOM_CLICK_UPDATE_JSON = BASE + "simeji-skins/androidI18n/ugc/countSkinDownloads";
        public static final String EGG_SERVER = BASE + "smallapp/egg/androidI18n/getEggList";
        /**
         * Like the other fields ending in "?", this expects the caller to append query parameters.
         */
        public static final String EGG_POPUP_SERVER = BASE + "smallapp/popup/androidI18n/getPopup?";

        public static final String WEB_PRE_SEARCH_SERVER = BASE + "suggestion/search/browser/webSugRecommend?";
        public static final String GOOGLE_SUG_REPORT_SERVER = BASE + "report/c/simeji/android/googleSug";
        public static final String AR_SUPPORT_SERVER = BASE + "facemoji-appui/ar/support";
        public static final String AR_RECOMMEND_SERVER = BASE + "facemoji-appui/ar/recommendlist";
        public static final String AR_CATEGORY_SERVER = BASE + "facemoji-appui/ar/list";
        public static final String AR_SDK_SERVER = BASE + "facemoji-appui/ar/sdklist";
        public static final String AR_PURCHASE_ORDER_SERVER = BASE + "facemoji-appui/purchase/order";
        public static final String CLEAR_DATA_SERVER = BASE + "facemoji-appui/common/cleardata";
        public static final String VOICE_REQUEST_URL = BASE + "facemoji-appui/voice/list";
        public static final String GAMEKBD_QUICK_MSG_REQUEST_URL = BASE + "facemoji-appui/game/sentencelist";
        public static final String FEED_LANGUAGE_LIST_URL = BASE + "facemoji-appui/feed/languagelist";
        public static final String FEED_NEWS_LIST_URL = BASE + "facemoji-appui/feed/newslist";
        public static final String FEED_VIDEOLIST_URL = BASE + "facemoji-appui/feed/videolist";
        public static final String SKIN_OPERATION_REQUEST_URL = BASE + "facemoji-appui/keyboard/toolbarskin";
        public static final String TOOLBAR_ICON_REQUEST_URL = BASE + "facemoji-appui/keyboard/toolbaricon";

        // CUSTOM/THEME分享短链
        public static final String CUSTOM_NEW_THEME_SHARE_URL = SHIN_SHARE_BASE + "sdl?type=custom&id=";
        /**
         * Both share links end in "id=", so the caller appends the id directly.
         */
        public static final String OFFICIAL_THEME_SHARE_URL = SHIN_SHARE_BASE + "sdl?type=theme&id=";
        // 大Vip皮肤
        public static final String INFLUENCER_REQUEST_URL = BASE + "facemoji-appui/keyboard/influencerskin";
    }
}
