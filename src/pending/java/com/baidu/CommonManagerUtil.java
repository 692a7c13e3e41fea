/*
 * Reads device identifiers and properties by first asking a device-info SDK through
 * DeviceSdkHelper. When the helper returns the marker "no_device_sdk", each getter falls back to a
 * local Android source. The local reads of the Android ID, CUID, device id, vendor code and
 * operator only run when DeviceConfig allows privacy access. The Android ID and device id also
 * need ErrorReporter2.hasPermission. The Android ID and the local device id are cached in static
 * fields, and the vendor code is cached in DeviceConfig. Every getter except getVendorCode reports
 * a Throwable to ErrorReporter2 and returns an empty string or a formatted numeric error code.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.searchbox.common.security.DeviceIdBag;
import com.baidu.searchbox.common.security.DeviceInfoManager;

public class CommonManagerUtil {
    /**
     * Set only by the local path of getDeviceId, and only with a non-empty key. It is read back
     * only when the caller passes useCache.
     */
    public static String cachedDeviceId;
    /**
     * Starts empty and is filled by the first local read. It is also the fallback result when
     * privacy is off or an exception is thrown, so it can hold a value read earlier.
     */
    public static String androidId = "";

    public static String getAndroidId(Context context, String callerTag) {
        AppMethodBeat.i(19158);
        try {
            // This local variable shadows the static field of the same name, which is why the
            // field is always referenced through the class name below.
            String androidId = DeviceSdkHelper.getAndroidId(context, callerTag);
            // 设备SDK不可用时走本地获取
            if ("no_device_sdk".equals(androidId)) {
                DeviceConfig config = DeviceConfig.getInstance(context);
                // With privacy off, this returns whatever an earlier call cached, which is empty
                // unless a previous local read succeeded.
                if (!config.isPrivacyAllowed()) {
                    AppMethodBeat.o(19158);
                    return CommonManagerUtil.androidId;
                }

                if (!TextUtils.isEmpty(CommonManagerUtil.androidId)) {
                    AppMethodBeat.o(19158);
                    return CommonManagerUtil.androidId;
                }

                // Without permission it returns an empty string and leaves the cache untouched, so
                // a later call can still try the read.
                if (!ErrorReporter2.hasPermission(context)) {
                    AppMethodBeat.o(19158);
                    return "";
                }

                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Settings.Secure.getString can return null. It is normalized to an empty string,
                // and the cache check above treats that as not cached, so the next call reads
                // again.
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "";
                }
                CommonManagerUtil.androidId = androidId;
            }
            AppMethodBeat.o(19158);
            return androidId;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        String result = CommonManagerUtil.androidId;
        AppMethodBeat.o(19158);
        return result;
    }

    public static String getCuid(Context context) {
        AppMethodBeat.i(19195);
        try {
            DeviceConfig config = DeviceConfig.getInstance(context);
            // The CUID is only fetched with privacy allowed. Any failure is reported and gives an
            // empty string.
            if (!config.isPrivacyAllowed()) {
                AppMethodBeat.o(19195);
                return "";
            }
            String cuid = DeviceId.getCUID(context);
            AppMethodBeat.o(19195);
            return cuid;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            AppMethodBeat.o(19195);
            return "";
        }
    }

    /**
     * useCache only affects the local fallback path. supportOldErrorCode is passed to
     * ErrorCodeUtil.formatErrorCode for every error result: -1000 when privacy is off, -1002
     * without permission, and -1003 when the key is empty.
     */
    public static String getDeviceId(Context context, boolean useCache, boolean supportOldErrorCode, String callerTag) {
        AppMethodBeat.i(19151);
        try {
            String oaid = DeviceSdkHelper.getOaid(callerTag);
            // 设备SDK不可用时走本地获取
            if ("no_device_sdk".equals(oaid)) {
                DeviceConfig config = DeviceConfig.getInstance(context);
                if (!config.isPrivacyAllowed()) {
                    String errorCode = ErrorCodeUtil.formatErrorCode(String.valueOf(-1000), supportOldErrorCode);
                    AppMethodBeat.o(19151);
                    return errorCode;
                }

                // The privacy check comes before the cache check, so a cached id is never returned
                // while privacy is off.
                if (useCache && !TextUtils.isEmpty(cachedDeviceId)) {
                    String cached = cachedDeviceId;
                    AppMethodBeat.o(19151);
                    return cached;
                }

                if (!ErrorReporter2.hasPermission(context)) {
                    String errorCode = ErrorCodeUtil.formatErrorCode(String.valueOf(-1002), supportOldErrorCode);
                    AppMethodBeat.o(19151);
                    return errorCode;
                }

                String deviceId = DeviceIdManager.getInstance().getKey();
                if (TextUtils.isEmpty(deviceId)) {
                    String errorCode = ErrorCodeUtil.formatErrorCode(String.valueOf(-1003), supportOldErrorCode);
                    AppMethodBeat.o(19151);
                    return errorCode;
                }
                // Only a non-empty key reaches the cache. Error codes are never stored.
                cachedDeviceId = deviceId;
                AppMethodBeat.o(19151);
                return deviceId;
            }
            // An SDK answer is returned as-is and not cached. This includes "" or "-1004" from
            // extractDeviceId.
            AppMethodBeat.o(19151);
            return oaid;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }

        AppMethodBeat.o(19151);
        return "";
    }

    public static String getVendorCode(Context context) {
        AppMethodBeat.i(19174);
        // 优先从缓存获取
        String cachedCode = DeviceConfig.getInstance(context).getVendorCode();
        if (!TextUtils.isEmpty(cachedCode)) {
            AppMethodBeat.o(19174);
            return cachedCode;
        }

        String vendorCode = "0";
        // Returns "0" without caching it, so a later call made with privacy allowed still computes
        // the code.
        if (!DeviceConfig.getInstance(context).isPrivacyAllowed()) {
            AppMethodBeat.o(19174);
            return vendorCode;
        }
        // Build.MANUFACTURER is compared case-insensitively against eight names that map to "1"
        // through "8", and any other value keeps "0". For example, an unlisted manufacturer yields
        // "0". That "0" is cached and, being non-empty, is returned from the cache on every later
        // call.
        String manufacturer = android.os.Build.MANUFACTURER;
        boolean isHuawei = manufacturer.equalsIgnoreCase("HUAWEI");
        if (isHuawei) {
            vendorCode = "1";
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            vendorCode = "2";
        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            vendorCode = "3";
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            vendorCode = "4";
        } else if (manufacturer.equalsIgnoreCase("realme")) {
            vendorCode = "5";
        } else if (manufacturer.equalsIgnoreCase("honor")) {
            vendorCode = "6";
        } else if (manufacturer.equalsIgnoreCase("OnePlus")) {
            vendorCode = "7";
        } else if (manufacturer.equalsIgnoreCase("samsung")) {
            vendorCode = "8";
        }
        // 缓存厂商编码
        DeviceConfig.getInstance(context).setVendorCode(vendorCode);
        AppMethodBeat.o(19174);
        return vendorCode;
    }

    public static String getManufacturer(Context context, String callerTag) {
        AppMethodBeat.i(19163);
        try {
            String manufacturer = DeviceSdkHelper.getManufacturer(callerTag);
            // Unlike the identifier getters, the manufacturer and model fallbacks read Build
            // fields without any privacy check.
            if ("no_device_sdk".equals(manufacturer)) {
                String localManufacturer = Build.MANUFACTURER;
                AppMethodBeat.o(19163);
                return localManufacturer;
            }
            AppMethodBeat.o(19163);
            return manufacturer;
        }
        catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        AppMethodBeat.o(19163);
        return "";
    }

    public static String getOperator(Context context, String callerTag) {
        AppMethodBeat.i(19190);
        try {
            String operator = DeviceSdkHelper.getOperator(context, callerTag);
            if ("no_device_sdk".equals(operator)) {
                try {
                    if (!DeviceConfig.getInstance(context).isPrivacyAllowed()) {
                        AppMethodBeat.o(19190);
                        return "";
                    }

                    // "phone" is the value of Context.TELEPHONY_SERVICE. A missing service gives
                    // the string "-1003" instead of a SIM operator.
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    String simOperator = telephonyManager != null ? telephonyManager.getSimOperator() : String.valueOf(-1003);
                    AppMethodBeat.o(19190);
                    return simOperator;
                } catch (Throwable e) {
                    AppMethodBeat.o(19190);
                    return String.valueOf(-1003);
                }
            }
            AppMethodBeat.o(19190);
            return operator;
        }
        catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        AppMethodBeat.o(19190);
        return "";
    }

    public static String getModel(Context context, String callerTag) {
        AppMethodBeat.i(19182);
        try {
            String model = DeviceSdkHelper.getModel(callerTag);
            if ("no_device_sdk".equals(model)) {
                String localModel = Build.MODEL;
                AppMethodBeat.o(19182);
                return localModel;
            }
            AppMethodBeat.o(19182);
            return model;
        }
        catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        AppMethodBeat.o(19182);
        return "";
    }

    /**
     * Each read method asks DeviceInfoManager with "sso" and the caller tag only when the SDK is
     * available, and converts the returned bag with extractDeviceId. If the SDK is unavailable or
     * the call throws, it returns "no_device_sdk", the marker the outer getters use to switch to
     * local reads. The matching get methods only delegate to them.
     */
    public static class DeviceSdkHelper {
        // 0: 未检查, 1: SDK不可用, 2: SDK可用
        public static int sdkState = 0;
        public static String getOaid(String callerTag) {
            AppMethodBeat.i(16187);
            String oaid = readOaid(callerTag);
            AppMethodBeat.o(16187);
            return oaid;
        }

        public static String readOaid(String callerTag) {
            AppMethodBeat.i(16150);
            try {
                if(isSdkAvailable()) {
                    DeviceIdBag bag = DeviceInfoManager.INSTANCE.getOAID("sso", callerTag);
                    String oaid = extractDeviceId(bag);
                    AppMethodBeat.o(16150);
                    return oaid;
                }
            }
            catch (Throwable e) {
                // SDK调用失败时按不可用处理
            }
            AppMethodBeat.o(16150);
            return "no_device_sdk";
        }

        public static String getManufacturer(String callerTag) {
            AppMethodBeat.i(16196);
            String manufacturer = readManufacturer(callerTag);
            AppMethodBeat.o(16196);
            return manufacturer;
        }

        public static String readManufacturer(String callerTag) {
            AppMethodBeat.i(16166);
            try {
                if(isSdkAvailable()) {
                    DeviceIdBag bag = DeviceInfoManager.INSTANCE.getManufacturer("sso", callerTag);
                    String manufacturer = extractDeviceId(bag);
                    AppMethodBeat.o(16166);
                    return manufacturer;
                }
            }
            catch (Throwable e) {
                // SDK调用失败时按不可用处理
            }
            AppMethodBeat.o(16166);
            return "no_device_sdk";
        }

        public static String getModel(String callerTag) {
            AppMethodBeat.i(16200);
            String model = readModel(callerTag);
            AppMethodBeat.o(16200);
            return model;
        }

        public static String readModel(String callerTag) {
            AppMethodBeat.i(16173);
            try {
                if(isSdkAvailable()) {
                    DeviceIdBag bag = DeviceInfoManager.INSTANCE.getModel("sso", callerTag);
                    String model = extractDeviceId(bag);
                    AppMethodBeat.o(16173);
                    return model;
                }
            }
            catch (Throwable e) {
                // SDK调用失败时按不可用处理
            }
            AppMethodBeat.o(16173);
            return "no_device_sdk";
        }

        public static String getAndroidId(Context context, String callerTag) {
            AppMethodBeat.i(16192);
            String androidId = readAndroidId(context, callerTag);
            AppMethodBeat.o(16192);
            return androidId;
        }

        public static String readAndroidId(Context context, String callerTag) {
            AppMethodBeat.i(16158);
            try {
                if(isSdkAvailable()) {
                    DeviceIdBag bag = DeviceInfoManager.INSTANCE.getAndroidId(context, "sso", callerTag);
                    String androidId = extractDeviceId(bag);
                    AppMethodBeat.o(16158);
                    return androidId;
                }
            }
            catch (Throwable e) {
                // SDK调用失败时按不可用处理
            }
            AppMethodBeat.o(16158);
            return "no_device_sdk";
        }

        public static String getOperator(Context context, String callerTag) {
            AppMethodBeat.i(16203);
            String operator = readOperator(context, callerTag);
            AppMethodBeat.o(16203);
            return operator;
        }

        public static String readOperator(Context context, String callerTag) {
            AppMethodBeat.i(16177);
            try {
                if(isSdkAvailable()) {
                    final DeviceIdBag bag = DeviceInfoManager.INSTANCE.getOperator(context, "sso", callerTag, true);
                    String operator = extractDeviceId(bag);
                    AppMethodBeat.o(16177);
                    return operator;
                }
            }
            catch (Throwable e) {
                // SDK调用失败时按不可用处理
            }
            AppMethodBeat.o(16177);
            return "no_device_sdk";
        }

        /**
         * Probes only once. Touching DeviceInfoManager.INSTANCE throws if the class cannot be
         * loaded, and that is caught as Throwable and recorded as unavailable. Once sdkState is 1
         * or 2, it stays fixed for the life of the process.
         */
        public static boolean isSdkAvailable() {
            if(sdkState == 0) {
                try {
                    if (DeviceInfoManager.INSTANCE == null) {
                        sdkState = 1;
                    } else {
                        sdkState = 2;
                    }
                }
                catch (Throwable e) {
                    sdkState = 1;
                }
            }
            return sdkState == 2;
        }

        /**
         * Returns "" for a null bag, "-1004" when errorCode is 3, and otherwise the bag's deviceId
         * or "" when that is empty. None of these results is "no_device_sdk", so an SDK that
         * answers with an error or empty value never triggers the local fallback.
         */
        public static String extractDeviceId(DeviceIdBag bag) {
            AppMethodBeat.i(16182);
            if(bag == null) {
                AppMethodBeat.o(16182);
                return "";
            }

            if(bag.errorCode == 3) {
                String errorCode = String.valueOf(-1004);
                AppMethodBeat.o(16182);
                return errorCode;
            }

            String deviceId = !TextUtils.isEmpty(bag.deviceId) ? bag.deviceId : "";
            AppMethodBeat.o(16182);
            return deviceId;
        }
    }
}
