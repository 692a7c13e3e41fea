/*
 * Builds mobile search URLs from a query. buildSearchUrl puts a fixed host in front of buildQuery.
 * buildQuery fills a fixed template when no Context is given, and otherwise assembles the tn, pu,
 * from and word parameters. The pu value comes from buildParams, which joins key@value fields
 * built from identifier, screen and device data. getParams caches that value on the process-wide
 * singleton.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.net.URLEncoder;

public class SearchUrlBuilder {

    /**
     * Volatile, so the double-checked locking in getInstance sees a fully built object.
     */
    public static volatile SearchUrlBuilder instance;
    public static final String TAG;
    /**
     * Cached pu value, filled lazily by getParams and reused while it is non-empty.
     */
    public String params;

    static {
        AppMethodBeat.i(152327);
        TAG = SearchUrlBuilder.class.getSimpleName();
        AppMethodBeat.o(152327);
    }

    public static SearchUrlBuilder getInstance() {
        AppMethodBeat.i(152316);
        if (instance == null) {
            synchronized (SearchUrlBuilder.class) {
                // This second null check, inside the lock, stops two racing threads from each
                // creating an instance.
                if (instance == null) {
                    instance = new SearchUrlBuilder();
                }
            }
        }
        SearchUrlBuilder builder = instance;
        AppMethodBeat.o(152316);
        return builder;
    }

    public final String buildBaseQuery(String query) {
        AppMethodBeat.i(152318);
        StringBuilder builder = new StringBuilder();
        // The template fixes the screen and device fields; only the version and query placeholders
        // are replaced below.
        builder.append("tn=bmbadr&pu=%2Csz%401320_480%2Ccua%40768_1184_android_#VERSION_NAME#_320%2Ccut%40Nexus-4_4.2.2_17_LGE%2Cctv%402%2Ccen%40cuid_cua_cut&from=#FROM#&word=");
        String versionName = AppConfig3.versionName;
        String versionStr = "";
        // A null or empty version name becomes an empty string, because String.replace rejects a
        // null replacement.
        if (!TextUtils.isEmpty(versionName))
            versionStr = versionName;
        // The encoded query goes into the from parameter, while word stays empty.
        String result = builder.toString().replace("#VERSION_NAME#", versionStr).replace("#FROM#", AppConfig3.urlEncode(query));
        AppMethodBeat.o(152318);
        return result;
    }

    public String buildSearchUrl(Context context, String query) {
        AppMethodBeat.i(152319);
        StringBuilder urlBuilder = new StringBuilder();
        String host = "https://m.baidu.com/s?";
        urlBuilder.append(host).append(buildQuery(context, query));
        String url = urlBuilder.toString();
        AppMethodBeat.o(152319);
        return url;
    }

    public String getParams(Context context, String query) {
        AppMethodBeat.i(152320);
        // An empty result from buildParams is not cached, so it is rebuilt on the next call.
        if (TextUtils.isEmpty(params)) {
            params = buildParams(context);
        }
        String result = params;
        AppMethodBeat.o(152320);
        return result;
    }

    public final String buildParams(Context context) {
        AppMethodBeat.i(152321);
        StringBuffer buffer = new StringBuffer();
        String cuid = appendDigestValue("cuid", DeviceTokenUtil.getCuid(context));
        // Each field is added only when it is non-empty, and cuid comes first with no leading
        // comma. Example result: cuid@…,sz@1320_480,cua@…,cut@…,ctv@2,cen@cuid_cua_cut.
        if(!TextUtils.isEmpty(cuid)){
            buffer.append(cuid);
        }
        String sz = appendEncodedValue("sz", "1320_480");
        if(!TextUtils.isEmpty(sz)){
            buffer.append("," + sz);
        }
        String cua = appendDigestValue("cua", getScreenInfo(context));
        if(!TextUtils.isEmpty(cua))
            buffer.append("," + cua);
        String cut = appendDigestValue("cut", getDeviceInfo());
        if(!TextUtils.isEmpty(cut))
            buffer.append("," + cut);
        // ctv@2 is always added, without encoding.
        buffer.append(",ctv@2");
        String cen = appendEncodedValue("cen", "cuid_cua_cut");
        if(!TextUtils.isEmpty(cen))
            buffer.append("," + cen);
        String result = buffer.toString();
        AppMethodBeat.o(152321);
        return result;
    }


    public String buildQuery(Context context, String query) {
        AppMethodBeat.i(152317);
        // context may be null.
        if (context == null) {
            // Without a Context the screen data cannot be read, so the fixed template from
            // buildBaseQuery is used instead.
            String baseQuery = buildBaseQuery(query);
            AppMethodBeat.o(152317);
            return baseQuery;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append("tn=bmbadr");
            String params = getParams(context, query);
            // pu is left out entirely when no parameters could be built.
            if (!TextUtils.isEmpty(params)) {
                builder.append("&pu=").append(params);
            }
            builder.append("&from=").append(AppConfig3.urlEncode(query));
            builder.append("&word=");
            String result = builder.toString();
            AppMethodBeat.o(152317);
            return result;
        }
    }

    public final String appendEncodedValue(String key, String value) {
        AppMethodBeat.i(152323);
        String result;
        try{
            // Form-encodes the value as UTF-8, so spaces become plus signs; any exception gives an
            // empty string, which callers skip.
            result = key + "@" + URLEncoder.encode(value, "UTF-8");
        }catch (Exception e){
            AppMethodBeat.o(152323);
            return "";
        }
        AppMethodBeat.o(152323);
        return result;
    }

    public final String getScreenInfo(Context context) {
        AppMethodBeat.i(152325);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int densityDPI = displayMetrics.densityDpi;
        String versionName = AppConfig3.versionName;
        StringBuffer buffer = new StringBuffer();
        // Produces width_height_android_version_dpi; for example, a 768x1184 screen at 320 dpi
        // gives 768_1184_android_<version>_320.
        buffer.append(width).append("_").append(height).append("_").append("android");
        buffer.append("_").append(versionName).append("_").append(densityDPI);
        String result = buffer.toString();

        Logger.info(TAG, "ua = " + result);
        AppMethodBeat.o(152325);
        return result;
    }

    public final String appendDigestValue(String key, String origin) {
        AppMethodBeat.i(152324);
        try{
            String digest = EncodeUtils.encodeBase64UrlEncoded(origin);
            // Returns key@digest only when the digest is non-empty; an empty digest or an
            // exception both give an empty string.
            if (!TextUtils.isEmpty(digest)) {
                String result = key + "@" + digest;
                AppMethodBeat.o(152324);
                return result;
            }
        }catch (Exception e){
            AppMethodBeat.o(152324);
            return "";
        }

        AppMethodBeat.o(152324);
        return "";
    }

    public final String getDeviceInfo() {
        AppMethodBeat.i(152326);
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        StringBuffer buffer = new StringBuffer();
        // Underscores inside the model and manufacturer become hyphens, so underscores stay field
        // separators.
        buffer.append(model.replace("_", "-")).append("_");
        buffer.append(release).append("_").append(sdkVersion).append("_").append(manufacturer.replace("_", "-"));
        // Spaces become hyphens last. For example, model Nexus 4, release 4.2.2, SDK 17 and maker
        // LGE give Nexus-4_4.2.2_17_LGE.
        String result = buffer.toString().replace(" ", "-");
        Logger.info(TAG, "device info : " + result);
        AppMethodBeat.o(152326);
        return result;
    }

}
