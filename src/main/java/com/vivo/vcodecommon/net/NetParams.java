/*
 * Collects device, OS and package details into string maps used as request parameters, and
 * serializes such maps into URL-encoded query strings. The constructor reads package metadata from
 * a fixed APK path once, and falls back to fixed values when that lookup returns null.
 * getBaseParam combines those cached fields with system values read on each call.
 * getLastMutableParam adds time- and network-dependent entries to a map, and combineUrl and
 * map2String turn a map into a query string appended to a base URL.
 */
package com.vivo.vcodecommon.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;

import com.vivo.vcodecommon.PackageUtil;
import com.vivo.vcodecommon.SystemUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NetParams {

    private static final String APK_PATH = "/data/bbkcore/vcode/VCodeImpl.apk";

    private static final String PLATFORM_MD5 = "CB3817D94474EE58AB37D0825BD25F69";
    private static final String DEFAULT_ENCODE_TYPE = "UTF-8";
    private static final String TAG = "NetUtil";


    private Context mContext;
    private String mPackageName;
    private String mApkPath;
    /**
     * Stays -1 only until init runs, because init always overwrites it, either from the package
     * info or with 1000.
     */
    private int mVersionCode = -1;
    private String mVersionName;

    public NetParams(Context c) {
        mContext = c;
        mApkPath = APK_PATH;
        // Package info is read once here, and later calls reuse the cached name and version fields
        // instead of rereading the APK.
        init(PackageUtil.getApkPackageInfo(mContext, mApkPath));
    }


    private void init(PackageInfo packageInfo) {
        if (packageInfo != null) {
            mPackageName = packageInfo.packageName;
            mVersionCode = packageInfo.versionCode;
            mVersionName = packageInfo.versionName;
        } else {
            // apk文件缺失 设置默认值与apk一致
            mPackageName = "com.vivo.vcodeimpl";
            mVersionCode = 1000;
            mVersionName = "1.0.0.0";
        }

    }


    public String getPackageName() {
        return mPackageName;
    }

    public String getApkPath() {
        return mApkPath;
    }

    /**
     * Builds a fresh map on each call, so callers can add entries without affecting later calls;
     * sdkVersion is stored as its decimal string, e.g. 3000 becomes "3000".
     */
    public Map<String, String> getBaseParam(long sdkVersion) {
        Map<String, String> param = new HashMap<>();
        param.put("model", SystemUtil.getModelName());  // model
        param.put("romVersion", SystemUtil.getRomVersion());
        param.put("e", SystemUtil.getUfsid());
        param.put("imei", SystemUtil.getUserId());
        param.put("av", String.valueOf(Build.VERSION.SDK_INT));
        param.put("an", Build.VERSION.RELEASE);
        // The signature MD5 is looked up on every call rather than cached; a null result is
        // replaced by PLATFORM_MD5 so the ssv key is always present.
        String ssv = PackageUtil.getApkSignatureMd5(mContext, mApkPath);
        if (ssv == null) {
            ssv = PLATFORM_MD5;
        }
        param.put("ssv", ssv);
        param.put("versionName", mVersionName);
        param.put("sdkVersion", String.valueOf(sdkVersion));
        param.put("versionCode", Integer.toString(mVersionCode));
        return param;
    }


    /**
     * A null map is replaced by a new one; otherwise the caller's map is changed in place and
     * returned. Its values change over time, so calling it just before sending keeps them current.
     */
    public Map<String, String> getLastMutableParam(Map<String, String> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("elapsedtime", Long.toString(SystemClock.elapsedRealtime()));
        // Can store null when there is no connected Wi-Fi or mobile network, because
        // getConnectionTypeName returns null in that case.
        param.put("nt", NetworkUtils.getConnectionTypeName(mContext));
        param.put("s", "-1");
        return param;
    }


    public static String combineUrl(String baseUrl, Map<String, String> params) {
        StringBuilder requestUrl = new StringBuilder(baseUrl);
        if (!baseUrl.contains("?")) {
            requestUrl.append("?");
        } else {
            requestUrl.append("&");
        }
        requestUrl.append(map2String(params));
        return requestUrl.toString();
    }

    /**
     * Encodes each key and value as UTF-8 form data, so spaces become +, and joins the pairs with
     * &. Pair order follows the map's iteration order, which a HashMap does not fix.
     */
    public static String map2String(Map<String, String> map) {
        StringBuilder url = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null) {
                    key = URLEncoder.encode(key, DEFAULT_ENCODE_TYPE);
                }
                if (value != null) {
                    value = URLEncoder.encode(value, DEFAULT_ENCODE_TYPE);
                }
                url.append("&").append(key).append("=").append(value);
            }
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(TAG, "not support encoding type " + DEFAULT_ENCODE_TYPE);
        }

        // Every pair is prefixed with &, so removing the first one turns "&a=1&b=2" into
        // "a=1&b=2". An empty map gives an empty string.
        return url.toString().replaceFirst("&", "");

    }
}
