/*
 * Turns a URI whose host is categorydictionary or opencategorydictionary into a handler that
 * launches ImeCikuShopActivity. createHandler builds one handler per URI. The handler's
 * constructor parses the URI at once into skinType and pageSource, and handleDefault later puts
 * pageSource into the launch intent. Values come from a JSON string in the params or parameters
 * query parameter or, when both are empty, from plain query parameters.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuShopActivity;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

import java.util.List;

import org.json.JSONObject;

public final class CategoryDictionarySchemeFactory extends SchemeHandlerFactory {

    public final List<String> hosts;

    public CategoryDictionarySchemeFactory() {
        AppMethodBeat.i(127589);
        // Arrays.asList returns a fixed-size list, so a caller of getHosts that adds or removes a
        // host gets UnsupportedOperationException.
        hosts = java.util.Arrays.asList(new String[]{"categorydictionary", "opencategorydictionary"});
        AppMethodBeat.o(127589);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(127592);
        // Parsing happens inside the constructor, so the returned handler already holds its
        // fields. When parsing fails, they stay null instead of the call failing here.
        CategoryDictionarySchemeHandler handler = new CategoryDictionarySchemeHandler(uri);
        AppMethodBeat.o(127592);
        return handler;
    }

    public static final class CategoryDictionarySchemeHandler extends AbsSchemeHandler {

        public String skinType;

        public String pageSource;

        public CategoryDictionarySchemeHandler(Uri uri) {
            super(uri);
            AppMethodBeat.i(121917);
            parseUri(uri);
            AppMethodBeat.o(121917);
        }

        @Override
        public void handleDefault(Activity activity) {
            AppMethodBeat.i(121924);
            Intent intent = new Intent();
            Preconditions.checkNotNull(activity);
            intent.setClass(activity, ImeCikuShopActivity.class);
            intent.putExtra("key", 48424);
            // pageSource is null when the plain page_source query parameter is absent. It is an
            // empty string when read from JSON without that key, because optString returns "" for
            // a missing key.
            intent.putExtra("page_source", this.pageSource);
            intent.putExtra("focus", 2);
            intent.putExtra("launcher", false);
            activity.startActivity(intent);
            AppMethodBeat.o(121924);
        }

        public final void parseUri(Uri uri) {
            AppMethodBeat.i(121923);
            try {
                Preconditions.checkNotNull(uri);
                String queryParameter = uri.getQueryParameter("params");
                String queryParameter2 = uri.getQueryParameter("parameters");
                // Example: with params={"skin_type":"a"} and parameters also set, params wins,
                // since parameters is used only when params is empty.
                if (TextUtils.isEmpty(queryParameter) && TextUtils.isEmpty(queryParameter2)) {
                    this.skinType = uri.getQueryParameter("skin_type");
                    uri.getQueryParameter("url");
                    uri.getQueryParameter("cate");
                    uri.getQueryParameter("cateId");
                    // The type parameter is a fallback, read only when skin_type is missing or
                    // empty.
                    if (TextUtils.isEmpty(this.skinType)) {
                        this.skinType = uri.getQueryParameter("type");
                    }
                    this.pageSource = uri.getQueryParameter("page_source");
                } else {
                    if (TextUtils.isEmpty(queryParameter)) {
                        queryParameter = queryParameter2;
                    }
                    // Malformed JSON throws JSONException here, before any field is set, and lands
                    // in the catch below.
                    JSONObject jSONObject = new JSONObject(queryParameter);
                    this.skinType = jSONObject.optString("skin_type");
                    jSONObject.optString("url");
                    jSONObject.optString("cate");
                    jSONObject.optString("cateId");
                    this.pageSource = jSONObject.optString("page_source");
                    if (TextUtils.isEmpty(this.skinType)) {
                        this.skinType = jSONObject.optString("type");
                    }
                }
            } catch (Exception e) {
                // Errors are reported and swallowed so construction still succeeds. A
                // non-hierarchical URI, whose getQueryParameter throws, also ends here.
                Logger5.report(e);
            }
            AppMethodBeat.o(121923);
        }
    }
}
