/*
 * Turns deep links for the host "openavatarhome" into navigation to the shop screen's AI avatar
 * sub-tab. The factory reports that one host through getHosts and builds a fresh
 * AvatarHomeSchemeHandler for each Uri. The handler reads its query values when it is constructed.
 * handle then either routes at once through handleDefault or leaves the choice to
 * AbsSchemeHandler.handle.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

import java.util.HashMap;
import java.util.List;

public final class AvatarHomeScheme extends SchemeHandlerFactory {

     /**
     * Uri支持的schemes
     */
    public final List<String> schemes;

    /**
     * schemes is a one-element list, and getHosts hands this same list to its callers.
     */
    public AvatarHomeScheme() {
        AppMethodBeat.i(153214);
        schemes = CollectionUtilsKt.toSingletonList("openavatarhome");
        AppMethodBeat.o(153214);
    }

    @Override
    public List<String> getHosts() {
        return schemes;
    }

    /**
     * 创建与当前Uri相对应的SchemeHandler
     *
     * @param uri
     * @return
     */
    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(153215);
        AvatarHomeSchemeHandler handler = new AvatarHomeSchemeHandler(uri);
        AppMethodBeat.o(153215);
        return handler;
    }

    /**
     * 打开AI形象中心的协议处理
     */
    public static final class AvatarHomeSchemeHandler extends AbsSchemeHandler{
        /**
         * These initializers run before the constructor body, which overwrites all three fields.
         * getLong is given -1 as its fallback for styleID, while source takes whatever getInt
         * yields.
         */
        public long styleId = -1L;
        public int source = 3;
        public String pageSource;

        public AvatarHomeSchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(62496);
            styleId = UriHelper.INSTANCE.getLong(uri, "styleID", -1L);
            source = UriHelper.INSTANCE.getInt(uri, "source");
            pageSource = UriHelper.INSTANCE.getQueryParameter(uri, "page_source");
            AppMethodBeat.o(62496);
        }

        /**
         * 开始处理协议
         *
         * @param activity
         */
        @Override
        public void handle(Activity activity) {
            AppMethodBeat.i(62501);
            // In debug mode the handler routes directly and then closes the launching activity.
            // The null check lets a null activity still reach handleDefault.
            if (ServiceHolder3.getInstance().getEditService().isDebug()) {
                handleDefault(activity);
                if (activity != null) {
                    activity.finish();
                }
            } else {
                super.handle(activity);
            }
            AppMethodBeat.o(62501);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(62518);
            // The raw HashMap travels as one Serializable extra named "route", and
            // openAIAvatarHome is always true. The no-ads flag is the inverse of isShowAd().
            HashMap params = new HashMap();
            params.put("styleID", styleId);
            params.put("openAIAvatarHome", true);
            params.put("source", source);

            ARouter.getInstance()
                    .build("/shop/main")
                    .withString(IntentExtraKeys.instance.getTabKey().getKey(), "skin_shop")
                    .withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), pageSource)
                    .withString(IntentExtraKeys.instance.getSubTabKey().getKey(), "ai_avatar")
                    .withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd())
                    .withSerializable("route", params)
                    .navigation(activity);
            AppMethodBeat.o(62518);
        }
    }
}
