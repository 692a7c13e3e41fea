/*
 * Handles a JavaScript message asking the app to open a URL outside the WebView. onMessage parses
 * the JSON into the url and browsers fields, builds one VIEW intent, then tries each listed
 * browser package in turn, or lets the system choose when none are listed. If nothing launched and
 * the URL is http or https, the WebView loads it instead. url and browsers are instance state
 * rewritten by parseConfig on every message and read right after.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [WebView JS接口]
 * 
 * js客户端将想要拉起的浏览器处理的url通过此接口发出来，接口解析url参数后甩给系统处理
 * 
 */
public class UrlBrowserOpener implements JsMessageHandler {
    public String url;
    public String[]
            browsers;
    public UrlLoader webView;

    /**
     * <h2>浏览器拉起Url配置</h2>
     */
    public UrlBrowserOpener(UrlLoader webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(String params, JsonCallback callback) {
        AppMethodBeat.i(107927);
        try {
            parseConfig(new JSONObject(params));
            // A missing or empty url is rejected here; the exception is swallowed below and the
            // callback still fires.
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Url must not be empty!");
            }

            Context context = AppConfig3.getApplication();
            boolean
                    handled =
                            false;
            // The single intent is reused across attempts; tryLaunch changes its package with
            // setPackage before each launch.
            Intent intent = buildViewIntent(url);

            if (browsers != null && browsers.length > 0) {
                for (String browser : browsers) {

                    if (context.getPackageName().equals(browser)) {
                        // 遇到自身包名时停止尝试
                        break;
                    }

                    handled = tryLaunch(intent, browser);
                    if (handled) {
                        break;
                    }
                }
            } else {
                // With no browser list the intent carries no package, so the system resolves it.
                handled = tryLaunch(intent, null);
            }

            // 如果上面的转催都没成功，网页地址尝试WebView中打开
            if (!handled && isWebUrl(url)) {
                webView.loadUrl(url);
            }
        } catch (JSONException je) {
            // 参数无效时忽略
        } catch (IllegalArgumentException ie) {
            // 参数无效时忽略
        } finally {
            // Runs on success and after both swallowed exceptions, always reporting null; any
            // other runtime exception still reaches the callback first and then propagates.
            if (callback != null) {
                callback.onResult(null);
            }
        }
        AppMethodBeat.o(107927);
    }

    private static boolean isWebUrl(String url) {
        // A string without a scheme parses to a null scheme, which fails both comparisons.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public final void parseConfig(JSONObject paramJsonObject) {
        AppMethodBeat.i(107934);
        // url is overwritten on every call, so a previous message's value cannot carry over.
        url = paramJsonObject.optString("url");

        JSONArray jsonArray = paramJsonObject.optJSONArray("browsers");
        // browsers is filled only for a non-empty array, so a message without one has no list.
        browsers = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            browsers = new String[jsonArray.length()];
            for (int i = 0; i < browsers.length; i++) {
                // Entries are read as text through optString, in array order, which is the order
                // of launch attempts.
                browsers[i] = jsonArray.optString(i);
            }
        }
        AppMethodBeat.o(107934);
    }

    public final boolean tryLaunch(Intent paramIntent, String paramString) {
        boolean flag = false;
        AppMethodBeat.i(107938);
        if (!TextUtils.isEmpty(paramString)) {
            paramIntent.setPackage(paramString);
        }

        Context context = AppConfig3.getApplication();
        // Returns true only when ActivityRouter2.startIntent reports a launch; any package set
        // above stays on the caller's intent afterwards.
        if (ActivityRouter2.startIntent(context, paramIntent, (byte) 30)) {
            flag = true;
        }

        AppMethodBeat.o(107938);
        return flag;
    }

    /**
     * 生成打开URL的Intent
     * 
     * @param url URL
     * @return Intent
     */
    @SuppressLint("InlinedApi")
    public final Intent buildViewIntent(String url) {
        AppMethodBeat.i(107949);
        Intent target = new Intent();
        target.setAction(Intent.ACTION_VIEW);
        target.addCategory("android.intent.category.BROWSABLE");
        target.setData(Uri.parse(url));

        // The first two flags are added only above the named API levels; the third is added on
        // every version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            target.addFlags(32);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            target.addFlags(0x8000);
        }
        target.addFlags(0x10000000);
        AppMethodBeat.o(107949);
        return target;
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

}
