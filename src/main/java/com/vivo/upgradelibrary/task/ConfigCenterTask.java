/*
 * Fetches a list of server IP addresses from a remote config endpoint and stores it in shared
 * preferences. getConfigFromNginx assembles form parameters describing the app and device.
 * postRequest sends them over HTTPS and returns the body only on status 200, and saveIpList keeps
 * the entries that match BuildFlags.ipPattern. Each step blocks on network or disk and catches and
 * logs its own exceptions, so callers get neither a result nor an error back.
 */
package com.vivo.upgradelibrary.task;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.network.HttpConnectionHelper;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.normal.util.DnsIpHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigCenterTask {
    public static final String configUrl;

    static {
        AppMethodBeat.i(107096);

        // Built once when the class loads: the Base64 text decodes to the host name, with the
        // https scheme and the /v1/get.do path added around it.
        configUrl = "https://" + new String(Base64.decode("dXBncmFkZS1jZmcudml2by5jb20uY24=", 0)) + "/v1/get.do";

        AppMethodBeat.o(107096);
    }

    public static void getConfigFromNginx(ConfigCenterTask configCenterTask) {
        AppMethodBeat.i(107090);

        Logger2.log("ConfigCenterTask", "getConfigFromNginx");
        try {
            AppPackageInfo packageInfo = AppInfoBridge.INSTANCE;
            String packageName = packageInfo.getPackageName();
            String valueOf = String.valueOf(packageInfo.getVersionCode());
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("code", "ZSJ0001");
            hashMap.put("strAppPackage", packageName);
            hashMap.put("pkgVerCode", valueOf);
            hashMap.put("model", SystemUtils.getDeviceName());
            hashMap.put("av", Integer.toString(Build.VERSION.SDK_INT));

            String postRequest = postRequest(configUrl, hashMap);

            // Only the first element of data is used; it is re-parsed as an object and its iplist
            // array is passed on. A missing data or iplist key throws and is logged, leaving the
            // stored list unchanged.
            if (!TextUtils.isEmpty(postRequest)) {
                JSONArray jSONArray = new JSONObject(postRequest).getJSONArray("data");
                if (jSONArray != null && jSONArray.length() > 0) {
                    saveIpList(new JSONObject(jSONArray.get(0).toString()).getJSONArray("iplist"));
                }
            }

        } catch (Exception e) {
            Logger2.error("ConfigCenterTask", "getBackStartReportTimes:  " + e.getMessage());
        }

        AppMethodBeat.o(107090);
    }

    /**
     * A null or empty array only logs, leaving DnsIpHolder.cachedIps and the stored list as they
     * are. Otherwise entries failing ipPattern are dropped: three entries with one failing store
     * the other two in their original order. If none pass, cachedIps is set to null and the
     * preferences are not touched.
     */
    public static void saveIpList(JSONArray jSONArray) {
        AppMethodBeat.i(107107);

        try {
            if (!(jSONArray == null || jSONArray.length() <= 0)) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    String string = jSONArray.getString(i);
                    if (BuildFlags.ipPattern.matcher(string).matches()) {
                        arrayList.add(string);
                    }
                }
                if (arrayList.isEmpty()) {
                    DnsIpHolder.cachedIps = null;
                    Logger2.log("ConfigCenterTask", "addHttpDnsIp iplist==null");
                } else {
                    SharedPreferenceManager sharedPreferenceManager = SharedPreferenceHolder.manager;
                    String jSONArray2 = new JSONArray(arrayList).toString();
                    SharedPreferences.Editor edit = sharedPreferenceManager.preferences.edit();
                    edit.putString("vivo_upgrade_response_config_ip_list", jSONArray2);
                    // commit writes synchronously on this thread, and its boolean result is not
                    // checked.
                    edit.commit();
                }
            } else {
                Logger2.log("ConfigCenterTask", "addHttpDnsIp iplist==null");
            }
        } catch (Exception e) {
            Logger2.error("ConfigCenterTask", e.getMessage());
        }

        AppMethodBeat.o(107107);
    }

    /**
     * Entries with an empty key or value are left out of the query, so an empty device name drops
     * the model parameter, and HashMap gives no fixed parameter order. The encoded query goes to
     * HttpConnectionHelper with the form-urlencoded content type. Any non-200 status or any
     * exception returns null.
     */
    public static String postRequest(String str, HashMap<String, String> hashMap) {
        AppMethodBeat.i(107119);
        String str2 = null;
        Uri.Builder builder = new Uri.Builder();
        HttpsURLConnection openConnection = null;
        try {
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String str3 = entry.getKey();
                String obj = entry.getValue();
                if (!(TextUtils.isEmpty(str3) || TextUtils.isEmpty(obj))) {
                    builder.appendQueryParameter(str3, obj);
                }
            }
            String encodedQuery = builder.build().getEncodedQuery();
            Logger2.log("ConfigCenterTask", "---------------start request--------------");
            URL url = new URL(str);
            openConnection = HttpConnectionHelper.openConnection(url, encodedQuery, 10000, 10000, "", "application/x-www-form-urlencoded");
            if (openConnection.getResponseCode() == 200) {
                str2 = HttpConnectionHelper.readResponseData(openConnection);
                return str2;
            }
            return null;
        } catch (Exception e) {
            Logger2.error("ConfigCenterTask", e.getMessage());
            return str2;
        } finally {
            // Runs on every path, including the early returns, so an opened connection is always
            // released.
            if (openConnection != null) {
                openConnection.disconnect();
            }
            AppMethodBeat.o(107119);
        }
    }
}
