/*
 * Opens the URL carried by an operation scheme URI in a full browse page through ActivityRouter2.
 * The factory answers for the three entries returned by getHosts, stores the intercept flag passed
 * to isSupported and copies it into each ActivityUriHandler it creates as tracking, so isSupported
 * must be called before createHandler for the flag to apply. Each handler parses its URI once in
 * the constructor, from flat query parameters or from a JSON object in params or parameters.
 * handleDefault later calls openBrowser, which checks the URL, applies blocking and source
 * tracking when tracking is on, and passes the settings on.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.pub.AppEntrySourcePage;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public class OperationSchemeHandler extends SchemeHandlerFactory {
    public final List<String> pathNames;
    public boolean intercept;

    public OperationSchemeHandler() {
        AppMethodBeat.i(144933);
        // Three entries, the last of them empty.
        this.pathNames = CollectionsKt.listOf(new String[]{"operationactivity", "openoperationactivity", ""});
        AppMethodBeat.o(144933);
    }

    @Override
    public List<String> getHosts() {
        return this.pathNames;
    }

    @Override
    public boolean isSupported(Uri uri, boolean intercept) {
        AppMethodBeat.i(144934);
        // Kept on the factory, so createHandler uses the flag from the most recent isSupported
        // call.
        this.intercept = intercept;
        boolean handled = super.isSupported(uri, intercept);
        AppMethodBeat.o(144934);
        return handled;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(144935);
        ActivityUriHandler activityUriHandler = new ActivityUriHandler(uri);
        activityUriHandler.setTracking(this.intercept);
        AppMethodBeat.o(144935);
        return activityUriHandler;
    }

    public static class ActivityUriHandler extends AbsSchemeHandler {
        public String cate;
        public boolean hideTitleBar;
        public boolean noShop;
        public String pageSource;
        public String url;
        /**
         * Stays true in the JSON form, since only the flat form reassigns it.
         */
        public boolean showAd = true;
        public boolean tracking;
        public String pageExtra = "";

        public final void setTracking(boolean tracking) {
            this.tracking = tracking;
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(149582);
            openBrowser(activity);
            AppMethodBeat.o(149582);
        }

        public final void openBrowser(Activity activity) {
            String host;
            AppMethodBeat.i(149583);
            if (TextUtils.isEmpty(this.url) || !isNotLocalFile(this.url)) {
                AppMethodBeat.o(149583);
                return;
            }
            if (this.tracking) {
                // With tracking on, the URL is submitted to an asynchronous check and then refused
                // with a log line if isBlocked reports it.
                UrlBlocker2.Companion.checkAsync(this.url, null);
            }
            if (this.tracking && UrlBlocker2.isBlocked(this.url)) {
                Logger5.log("bdimelog", Preconditions4.stringPlus("blocked url: ", (Object) this.url));
                AppMethodBeat.o(149583);
                return;
            }
            if (!this.noShop && this.tracking) {
                // The source string is the external entry name followed by the URL's host; a URL
                // without a host appends the text "null", since StringBuilder writes null that
                // way.
                StringBuilder sourceBuilder = new StringBuilder().append(AppEntrySourcePage.EXTERNAL.getSourceName()).append("");
                String currentUrl = this.url;
                if (currentUrl == null) {
                    host = null;
                } else {
                    Uri parsedUri = Uri.parse(currentUrl);
                    Preconditions4.checkExpressionValueIsNotNull(parsedUri, "Uri.parse(this)");
                    host = parsedUri == null ? null : parsedUri.getHost();
                }
                this.pageExtra = sourceBuilder.append((Object) host).toString();
                BrowseSourceHolder.setSource(this.pageExtra);
            }
            // Ads are shown if the scheme URI itself has showad=1 or the target URL carried the
            // flag.
            boolean showAdParam = Preconditions4.areEqual((Object) UriHelper.INSTANCE.getQueryValue(getUri(), "showad"), (Object) "1");
            BrowseParam.Builder builder = new BrowseParam.Builder(1);
            builder.setUrl(this.url);
            builder.setCate(this.cate);
            builder.setHideTitleBar(this.hideTitleBar);
            Preconditions4.checkNotNullExpressionValue(builder, "Builder(BrowseParam.CATE…enTitleBar(mHideTitlebar)");
            ActivityRouter2.openBrowseFull(activity, builder.build(), !this.noShop, showAdParam || this.showAd, this.tracking, this.pageExtra, this.pageSource);
            AppMethodBeat.o(149583);
        }

        /**
         * Fills the fields from the URI; any failure, such as invalid JSON, is printed and
         * swallowed, and the fields keep whatever was set before it.
         */
        public final void parseUri(Uri uri) {
            AppMethodBeat.i(149580);
            try {
                Preconditions4.checkNotNull(uri);
                String params = uri.getQueryParameter("params");
                String parameters = uri.getQueryParameter("parameters");
                // Flat form when neither params nor parameters is set; otherwise JSON is read from
                // params, or from parameters if params is empty.
                if (TextUtils.isEmpty(params) && TextUtils.isEmpty(parameters)) {
                    this.url = uri.getQueryParameter("url");
                    if (TextUtils.isEmpty(this.url)) {
                        String uriString = uri.toString();
                        Preconditions4.checkNotNullExpressionValue(uriString, "uri.toString()");
                        int index = uriString.indexOf("url=");
                        if (index > -1) {
                            String substring = uriString.substring(index);
                            Preconditions4.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                            this.url = substring.substring("url=".length());
                        }
                    }
                    this.cate = uri.getQueryParameter("cate");
                    uri.getQueryParameter("triggerWord");
                    this.noShop = Preconditions4.areEqual((Object) uri.getQueryParameter("noshop"), (Object) "1");
                    this.hideTitleBar = Preconditions4.areEqual((Object) uri.getQueryParameter("notitlebar"), (Object) "1");
                    this.showAd = hasShowAdFlag(this.url);
                } else {
                    String json = TextUtils.isEmpty(params) ? parameters : params;
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns an empty string for absent keys, so the JSON form leaves
                    // these fields empty rather than null.
                    this.url = jsonObject.optString("url");
                    this.cate = jsonObject.optString("cate");
                    uri.getQueryParameter("triggerWord");
                    this.noShop = Preconditions4.areEqual((Object) jsonObject.optString("noshop"), (Object) "1");
                    this.hideTitleBar = Preconditions4.areEqual((Object) jsonObject.optString("notitlebar"), (Object) "1");
                    String pageSourceValue = jsonObject.optString("page_source");
                    Preconditions4.checkNotNullExpressionValue(pageSourceValue, "json.optString(IntentKeys.KEY_PAGE_SRC)");
                    this.pageSource = pageSourceValue;
                    String pageExtraValue = jsonObject.optString("");
                    Preconditions4.checkNotNullExpressionValue(pageExtraValue, "json.optString(IntentKey…EY_PAGE_COMMON_EXTRA_ECS)");
                    this.pageExtra = pageExtraValue;
                }
                // Both forms fall back to top-level query values, storing an empty string when a
                // value is absent.
                if (TextUtils.isEmpty(this.pageSource)) {
                    String pageSourceParam = uri.getQueryParameter("page_source");
                    this.pageSource = pageSourceParam == null ? "" : pageSourceParam;
                }
                if (TextUtils.isEmpty(this.pageExtra)) {
                    String pageExtraParam = uri.getQueryParameter("");
                    this.pageExtra = pageExtraParam == null ? "" : pageExtraParam;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(149580);
        }

        public final boolean isNotLocalFile(String url) {
            AppMethodBeat.i(149584);
            Boolean isFile = null;
            if (url != null) {
                isFile = url.regionMatches(true, 0, "file://", 0, 7);
            }
            Preconditions4.checkNotNull(isFile);
            boolean notLocal = !isFile;
            AppMethodBeat.o(149584);
            return notLocal;
        }

        /**
         * Only the first showad= is checked: showad=1 and showad=10 give true, while showad=0, a
         * trailing showad= or a null URL give false.
         */
        public final boolean hasShowAdFlag(String url) {
            AppMethodBeat.i(149581);
            if (url == null) {
                AppMethodBeat.o(149581);
                return false;
            } else if (url.contains("showad=")) {
                int index = url.indexOf("showad=");
                // the character right after "showad=" must be '1'
                if (url.length() <= index + 7 || !Preconditions4.areEqual((Object) String.valueOf(url.charAt(index + 7)), (Object) "1")) {
                    AppMethodBeat.o(149581);
                    return false;
                }
                AppMethodBeat.o(149581);
                return true;
            } else {
                AppMethodBeat.o(149581);
                return false;
            }
        }

        public ActivityUriHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(149579);
            this.pageSource = "";
            // Parsing happens only here, so the fields reflect the URI given at construction.
            parseUri(uri);
            AppMethodBeat.o(149579);
        }
    }
}
