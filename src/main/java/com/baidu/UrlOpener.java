/*
 * Entry points that open a URL in whichever way fits it. shouldHandleInApp decides whether a URL
 * belongs to the app's own schemes; if it does, openUrl sends it to ImeSchemeRouter, and otherwise
 * it builds a BrowseParam and opens the in-app browser through ActivityRouter2. The convenience
 * methods openSystemBrowser, openPackageUrl, openUrlWithGlobalIdAndTrigger and openDefaultUrl
 * rewrite or decorate the URL and then go through openUrl$default. INSTANCE is created in the
 * static initializer and is used by shouldHandleInApp for the svipcenter check.
 */
package com.baidu;
import android.app.Application;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.stats.impl.StreamStats;
import java.util.HashMap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UrlOpener {
    /**
     * Starts a plain VIEW intent; a null context or an empty string makes it a no-op.
     */
    public static void openUrl(Context context, String str) {
        AppMethodBeat.i(6146);
        if (context == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(6146);
            return;
        }
        Uri parse = Uri.parse(str);
        context.startActivity(new Intent("android.intent.action.VIEW", parse));
        AppMethodBeat.o(6146);
    }

    public static final UrlOpener INSTANCE;

    /**
     * Each set bit in mask replaces one argument with its default. Bit 2 sets browseType to 1, bit
     * 4 sets globalId to "", bit 8 sets browseFlag to true, and bit 16 sets checkBlocked to false.
     * The callers pass 30, which is 2+4+8+16, so all four defaults apply whatever else is passed.
     */
    public static boolean openUrl$default(String url, int browseType, String globalId, boolean browseFlag, boolean checkBlocked, int mask, Object marker) {
        int defaultMask = mask;
        AppMethodBeat.i(152726);
        boolean openUrl = openUrl(url, (defaultMask & 2) != 0 ? 1 : browseType, (defaultMask & 4) != 0 ? "" : globalId, (defaultMask & 8) != 0 ? true : browseFlag, (defaultMask & 16) != 0 ? false : checkBlocked);
        AppMethodBeat.o(152726);
        return openUrl;
    }

    /**
     * A null URL is never handled in app. Open actions and URLs that start with svipcenter are
     * handled without a scheme lookup.
     */
    public static final boolean shouldHandleInApp(String url) {
        AppMethodBeat.i(152729);
        boolean result = false;
        if (url != null) {
            boolean handled;
            if (ActionRegistry.isOpenAction(url) || INSTANCE.isSvipCenterUrl(url)) {
                handled = true;
            } else {
                handled = UriHelper.INSTANCE.canHandle(Uri.parse((!url.startsWith("baiduinputoem") && !url.startsWith("baiduinputpublic")) ? Preconditions4.stringPlus("baiduinputoem://", (Object) url) : url));
            }
            if (handled) {
                result = true;
            }
        }
        AppMethodBeat.o(152729);
        return result;
    }

    /**
     * Wraps the encoded URL as the query of an opensysbrowser link and dispatches it through the
     * normal openUrl path.
     */
    public static final void openSystemBrowser(String curUrl) {
        AppMethodBeat.i(152732);
        Preconditions4.checkNotNullParameter(curUrl, "curUrl");
        if (TextUtils.isEmpty(curUrl)) {
            AppMethodBeat.o(152732);
        } else {
            openUrl$default(Preconditions4.stringPlus("opensysbrowser?url=", (Object) Uri.encode(curUrl)), 0, (String) null, false, false, 30, (Object) null);
            AppMethodBeat.o(152732);
        }
    }

    public final boolean isSvipCenterUrl(String url) {
        AppMethodBeat.i(152730);
        boolean result = url != null && url.startsWith("svipcenter");
        AppMethodBeat.o(152730);
        return result;
    }

    static {
        AppMethodBeat.i(152737);
        INSTANCE = new UrlOpener();
        AppMethodBeat.o(152737);
    }

    public static final boolean openUrl(String url, int browseType, String globalId, boolean browseFlag, boolean checkBlocked) {
        String path;
        BrowseParam.Builder builder;
        String pageSource;
        String ecs;
        AppMethodBeat.i(152725);
        Preconditions4.checkNotNullParameter(globalId, "globalId");
        Application application = AppConfig3.getApplication();
        if (application == null) {
            AppMethodBeat.o(152725);
            return false;
        } else if (shouldHandleInApp(url)) {
            // shouldHandleInApp returned true, which it never does for null, so url is non-null
            // here.
            Preconditions4.checkNotNull(url);
            ImeSchemeRouter.openUrl(application, url, checkBlocked);
            AppMethodBeat.o(152725);
            return true;
        } else {
            // Everything after this point works on the normalized URL, not on the caller's string.
            String normalUrl = QueryEncoder.normalizeUrl(url);
            BrowseParam.Builder defaultBuilder = new BrowseParam.Builder(browseType);
            defaultBuilder.setUrl(normalUrl);
            Uri uri = Uri.parse(normalUrl);
            boolean isPayPage = false;
            // A path under /static/activitysrc/scrmpay marks a pay page. That page gets its own
            // builder with the pay flag set and logs a show event.
            if (!(uri == null || (path = uri.getPath()) == null || !path.startsWith("/static/activitysrc/scrmpay"))) {
                isPayPage = true;
            }
            if (isPayPage) {
                builder = new BrowseParam.Builder(browseType);
                builder.setUrl(normalUrl);
                builder.setPayPage(true);
                HashMap params = new HashMap();
                // The id is read from the fragment, parsed as a URI. For example, a URL ending in
                // #/order?id=7 logs the id 7, and a URL with no fragment logs null.
                params.put("BISParamPocketActivityId", uri.getEncodedFragment() == null ? null : Uri.parse(uri.getEncodedFragment()).getQueryParameter("id"));
                ServiceLocator5.get(StreamStats.class).logWithMap("BICPagePocketDocsOrder", "BISEventShow", null, params);
            } else {
                builder = defaultBuilder;
            }
            // Runs only when the caller asks for the block check, which openUrl$default disables
            // by default.
            if (checkBlocked) {
                String checkedUrl = normalUrl;
                if (!TextUtils.isEmpty(checkedUrl)) {
                    Preconditions4.checkNotNullExpressionValue(checkedUrl, "normalUrl");
                    if (checkedUrl.startsWith("file://") || checkedUrl.startsWith("content://")) {
                        AppMethodBeat.o(152725);
                        return false;
                    }
                    // The async check is started before the synchronous isBlocked lookup, so
                    // isBlocked may answer from earlier results.
                    UrlBlocker2.Companion.checkAsync(normalUrl, null);
                    if (UrlBlocker2.isBlocked(normalUrl)) {
                        Logger5.error("WebViewBlocker", Preconditions4.stringPlus("blocked url3: ", (Object) normalUrl));
                        AppMethodBeat.o(152725);
                        return true;
                    }
                }
            }
            // Missing page_source and ecs parameters become empty strings, so neither value passed
            // on is null.
            if (uri == null || (pageSource = uri.getQueryParameter("page_source")) == null) {
                pageSource = "";
            }
            if (uri == null || (ecs = uri.getQueryParameter("ecs")) == null) {
                ecs = "";
            }
            if (TextUtils.isEmpty(ecs)) {
                ecs = Preconditions4.stringPlus("ex_to_", (Object) uri.getHost());
            }
            // The source is recorded before the browser activity opens.
            BrowseSourceHolder.setSource(ecs);
            ActivityRouter2.openBrowseFull(application, builder.build(), browseFlag, true, checkBlocked, ecs, pageSource);
            AppMethodBeat.o(152725);
            return true;
        }
    }

    /**
     * Returns false for an empty URL. Otherwise it wraps the encoded URL in an openpackage link
     * when a package is given, or in an openwebview link when it is not, and dispatches the
     * result.
     */
    public static final boolean openPackageUrl(String url, String pkg) {
        AppMethodBeat.i(152731);
        Preconditions4.checkNotNullParameter(url, "url");
        Preconditions4.checkNotNullParameter(pkg, "pkg");
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(152731);
            return false;
        }
        String encodedUrl = Uri.encode(url);
        if (!TextUtils.isEmpty(pkg)) {
            // Only the URL is percent-encoded; the package name is inserted as given.
            url = "openpackage?package=" + pkg + "&url=" + encodedUrl;
        } else {
            url = Preconditions4.stringPlus("openwebview?url=", (Object) encodedUrl);
        }
        boolean result = openUrl$default(url, 0, (String) null, false, false, 30, (Object) null);
        AppMethodBeat.o(152731);
        return result;
    }

    public static final boolean openUrlWithGlobalId(String url, String globalId) {
        AppMethodBeat.i(152727);
        boolean result = openUrlWithGlobalIdAndTrigger(url, globalId, (String) null);
        AppMethodBeat.o(152727);
        return result;
    }

    /**
     * Special schemes are handled first and always report true. Other URLs gain inner_global_id
     * and triggerWord parameters only when they will be handled in app, and then go to
     * openUrl$default.
     */
    public static final boolean openUrlWithGlobalIdAndTrigger(String url, String globalId, String triggerWord) {
        AppMethodBeat.i(152728);
        if (SpecialSchemeHandler.canHandle(url)) {
            String specialUrl = url;
            Application application = AppConfig3.getApplication();
            Preconditions4.checkNotNullExpressionValue(application, "getImeApp()");
            SpecialSchemeHandler.handle(application, specialUrl);
            AppMethodBeat.o(152728);
            return true;
        }
        boolean inApp = shouldHandleInApp(url);
        // The separator depends on whether a ? is already present. For example, foo?a=1 with id x
        // y becomes foo?a=1&inner_global_id=x%20y.
        if (!TextUtils.isEmpty(globalId) && inApp) {
            String encodedId = Uri.encode(globalId);
            if (url != null) {
                if (url.indexOf('?') >= 0) {
                    url = url + "&inner_global_id=" + encodedId;
                } else {
                    url = url + "?inner_global_id=" + encodedId;
                }
            }
        }
        if (!TextUtils.isEmpty(triggerWord) && inApp) {
            String encodedWord = Uri.encode(triggerWord);
            if (url != null) {
                // The ? check sees the URL after the global id step, so a trigger word added after
                // an id is always joined with &.
                url = Preconditions4.stringPlus(url, (url.indexOf('?') >= 0) ? (Object) Preconditions4.stringPlus("&triggerWord=", (Object) encodedWord) : (Object) Preconditions4.stringPlus("?triggerWord=", (Object) encodedWord));
            }
        }
        boolean result = openUrl$default(url, 0, (String) null, false, false, 30, (Object) null);
        AppMethodBeat.o(152728);
        return result;
    }

    /**
     * Opens the URL with every openUrl default: browse type 1, empty global id, browse flag true,
     * and no block check.
     */
    public static final boolean openDefaultUrl(String url) {
        AppMethodBeat.i(152736);
        boolean result = openUrl$default(url, 0, (String) null, false, false, 30, (Object) null);
        AppMethodBeat.o(152736);
        return result;
    }
}
