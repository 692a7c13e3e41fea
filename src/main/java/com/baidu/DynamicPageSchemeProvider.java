/*
 * Registers a scheme handler for the two emotion dynamic-page hosts and builds, for each URI, a
 * handler that opens the shop's main screen. The handler reads the dynamicPage and page_source
 * query values and falls back to the emotion_shop page. When navigating, it wraps the dynamic page
 * in an intent and passes that intent as a redirect extra to the /shop/main ARouter route.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.shopbase.stats.ShopParamDynamicFrom;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DynamicPageSchemeProvider extends SchemeHandlerFactory {
  public final List<String> schemes;

  public DynamicPageSchemeProvider() {
    AppMethodBeat.i(84300);
    schemes = CollectionsKt.listOf(new String[]{"emotiondynamicpage", "openemotiondynamicpage"});
    AppMethodBeat.o(84300);
  }

  @Override
  public List<String> getHosts() {
    return schemes;
  }

  /**
   * A new handler is created per URI, so each one keeps its own parsed parameters.
   */
  @Override
  public SchemeHandler createHandler(Uri uri) {
    AppMethodBeat.i(84305);
    DynamicPageHandler handler = new DynamicPageHandler(uri);
    AppMethodBeat.o(84305);
    return handler;
  }

  public static final class DynamicPageHandler extends AbsSchemeHandler {
    public String dynamicPage;
    public String pageSource;

    public DynamicPageHandler(Uri uri) {
      super(uri);
      AppMethodBeat.i(134688);
      // z ends true only when dynamicPage is non-null and non-empty; otherwise emotion_shop is
      // used, so dynamicPage is never null after construction.
      boolean z = true;
      dynamicPage = UriHelper.instance.getParam(uri, "dynamicPage");
      pageSource = UriHelper.instance.getParam(uri, "page_source");
      String str = dynamicPage;
      if (str == null || str.length() == 0) {
        z = false;
      }
      if (!z) {
        dynamicPage = "emotion_shop";
      }
      AppMethodBeat.o(134688);
    }

    @Override
    public void handleDefault(Activity activity) {
      AppMethodBeat.i(134689);
      Intent intent;
      // A whitespace-only value such as " " gets past the constructor's fallback but is caught
      // here, which leaves the redirect intent null.
      if (dynamicPage != null && !kotlin.text.StringsKt.isBlank((CharSequence) dynamicPage)) {
        DynamicCustomPageActivity.Companion builder = DynamicCustomPageActivity.Companion;
        Preconditions4.checkNotNull(activity);
        String page = dynamicPage;
        Preconditions4.checkNotNull((Object) page);
        intent = builder.newIntentBuilder(activity, page, ShopParamDynamicFrom.ACTIVITY.getValue()).build();
      } else {
        intent = null;
      }
      // The tab extra is always emotion_shop whatever dynamicPage holds, and the no-ads extra is
      // true when isShowAd returns false.
      ARouter.getInstance().build("/shop/main")
          .withString(IntentExtraKeys.instance.getTabKey().getKey(), "emotion_shop")
          .withString(IntentExtraKeys.instance.getOpenAppFromKey().getKey(), pageSource)
          .withBoolean(IntentExtraKeys.instance.getNoAdsKey().getKey(), !isShowAd())
          .withParcelable(IntentExtraKeys.instance.getRedirectIntentKey().getKey(), intent)
          .withFlags(268435456)
          .navigation(activity);
      AppMethodBeat.o(134689);
    }
  }

}
