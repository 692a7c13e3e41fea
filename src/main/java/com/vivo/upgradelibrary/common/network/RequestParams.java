/*
 * Builds the body of an update query. getBaseAppUpdateParams gathers device, system, app and
 * region values into a map, and combinePostParams merges caller extras into it and hands it to the
 * network bridge for encryption, falling back to URL-encoded form text when that throws. The
 * isEncrypt field records which form the last call produced, so it must be read after
 * combinePostParams and is shared by every caller of the same instance.
 */
package com.vivo.upgradelibrary.common.network;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.interfaces.ICountryCode;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.DefaultDeviceInfoProvider;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.DeviceInfoProvider;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 请求参数
 */

public abstract class RequestParams {
    public static final String TAG = "RequestParams";

    /**
     * post请求参数是否加密
     */
    public boolean isEncrypt = false;


    /**
     * Same as the two-argument form with no extra parameters.
     */
    public String combinePostParams(AppUpdateInfo appInfo) {
        return combinePostParams(appInfo, null);
    }

    public Map getBaseAppUpdateParams(AppUpdateInfo appInfo) {
        HashMap params = new HashMap();
        params.put("model", SystemUtils.getDeviceName()); // 设备型号
        params.put("av", Integer.toString(Build.VERSION.SDK_INT)); // 安卓API 版本号
        params.put("an", Build.VERSION.RELEASE); // 安卓系统版本号
        PackageInfo packageInfo = AppInfoBridge.INSTANCE.packageInfo;
        params.put("versionName", packageInfo == null ? "" : packageInfo.versionName); // 调用方版本名称
        params.put("sdkVersion", Integer.toString(ModuleBridge.instance.state)); // sdk 版本号
        params.put("versionCode", Long.toString(AppInfoBridge.INSTANCE.getVersionCode()));
        params.put("mfr", SystemUtils.getManufacturer()); // 设备厂商

        // 反射创建设备信息提供者，失败时使用默认实现
        DeviceInfoProvider deviceInfoProvider;
        // The provider is built anew on every call through its no-argument constructor; a missing
        // class, absent constructor or wrong type is caught as a Throwable and the default
        // provider is used instead.
        try {
            deviceInfoProvider = (DeviceInfoProvider) ModuleBridge.instance.deviceInfoProviderClass
                    .getDeclaredConstructor().newInstance();
        } catch (Throwable throwable) {
            Logger2.log("ModuleBridgeManager", "Exception:" + throwable, throwable);
            deviceInfoProvider = new DefaultDeviceInfoProvider();
        }
        ModuleBridge.instance.getContext();
        deviceInfoProvider.fillDeviceInfo(params);

        // Region fields are only added in overseas builds, and the three country codes only when a
        // country-code source is registered.
        if (BuildFlags.isOverseas) {
            // 多语言参数
            String osName = OsVersionUtils.obtainOsName();
            // An empty OS name is replaced by a fixed default so the field is always present in
            // overseas requests.
            if (TextUtils.isEmpty(osName)) {
                Logger2.debug("k", "obtainOsName: defaultValue");
                osName = "Funtouch";
            }
            params.put("osName", osName);
            ICountryCode codes = ModuleBridge.instance.countryCode;
            if (codes != null) {
                params.put("networkCountryCode", codes.networkCountryCode());
                params.put("simCountryCode", codes.simCountryCode());
                params.put("userCountryCode", codes.userCountryCode());
            }
        }

        params.put("countrycode", BuildFlags.countryCode);
        params.put("deviceType", SystemUtils.getDeviceType());
        params.put("osVersion", String.valueOf(OsVersionUtils.getOsVersion()));
        params.put("abiList", SystemUtils.getCpuAbiList());
        return params;
    }

    /**
     * 拼接POST请求参数
     *
     * @param appInfo     appInfo
     * @param extraParams 额外需要的参数
     */
    public String combinePostParams(AppUpdateInfo appInfo, Map<String, String> extraParams) {
        Map requestParams = getBaseAppUpdateParams(appInfo);
        // Extras are added after the base values, so a duplicate key takes the caller's value.
        if (extraParams != null && extraParams.isEmpty() == false) {
            requestParams.putAll(extraParams);
        }
        try {
            String result = ModuleBridge.instance.networkBridge
                    .encrypt(ModuleBridge.instance.getContext(), requestParams);
            // isEncrypt is set only after encryption returns, so a failure leaves it false for the
            // plain-text branch.
            isEncrypt = true;
            return result;
        } catch (Exception e) {
            // 加密失败，明文传输
            isEncrypt = false;
            // Plain text is key=value pairs joined by '&', each side URL-encoded as UTF-8; a model
            // of "A B" becomes model=A+B, a null value becomes the text null, and pair order
            // follows the map's iteration order.
            StringBuilder sb = new StringBuilder();
            Iterator iterator = requestParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (sb.length() != 0) {
                    sb.append('&');
                }
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                try {
                    sb.append(URLEncoder.encode(key, "UTF-8"));
                    sb.append('=');
                    sb.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                } catch (UnsupportedEncodingException uncodingException) {
                    Logger2.log(TAG, "not support encoding typeUTF-8",
                            e);
                }
            }
            return sb.toString();
        }
    }
}
