/*
 * Builds and sends an app upgrade check. getBaseAppUpdateParams extends the base parameters with
 * package, hash, flag-driven, locale and network fields, and when no SIM serial is stored yet it
 * writes SIM serials and the default data slot into system settings. request holds a partial wake
 * lock while it sends the combined parameters to the bridge-provided URL up to three times,
 * falling back to IP-based requests when the host is unknown. It then parses the response and
 * reports the entry point and any failure through the bridge's report listener. addPatchProperty
 * and addPaddingProperty split parsed patch and padding strings into typed fields.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.JoinPointFactory;
import com.baidu.PrivacyPermissionAspect;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.AppPackageInfo;
import com.vivo.upgradelibrary.common.modulebridge.PackageInfoUtils;
import com.vivo.upgradelibrary.common.modulebridge.bridge.BridgeHandle;
import com.vivo.upgradelibrary.common.network.BaseRequest2;
import com.vivo.upgradelibrary.common.network.HttpConnectionHelper;
import com.vivo.upgradelibrary.common.network.IpRequestHelper;
import com.vivo.upgradelibrary.common.utils.ApkHasher;
import com.vivo.upgradelibrary.common.utils.DeviceUtils2;
import com.vivo.upgradelibrary.common.utils.LanguageUtils2;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.common.utils.SettingsWriter;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.common.patch.PatchManager;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.normal.NormalUrlPathImpl;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.aspectj.lang.JoinPoint;

/**
 * Abstract, so a concrete subclass is needed; the per-thread flag word sFlagLocal decides patch
 * and padding support, the manual and SDK type fields, and the reported entry code.
 */
public abstract class AppUpgradeRequest extends BaseRequest2 {
    public final static int TOP_RETURN_CODE_SUCCESS = 0;

    public static final String TAG = "RequestApp";
    /**
     * Six capture groups; for "v5_120_118:4096:abc:def" they are v5, 120, 118, 4096, abc and def,
     * and only the first three are read by addPatchProperty.
     */
    public final static String PATCH_REGEX = "(v\\d+)_(\\d+)_(\\d+):(\\d+):(\\w+):(\\w+)";
    /**
     * Five capture groups, and the last one needs at least one whitespace character; for
     * "v2_1024:77:88: " they are v2, 1024, 77, 88 and the trailing space, and groups 2 to 4 are
     * read by addPaddingProperty.
     */
    public final static String PADDING_REGEX = "(v\\d+)_(\\d+):(\\d+):(\\d+):(\\s+)";
    /**
     * Static descriptors of the two Settings.System.getString call sites; they are filled once by
     * the static initializer and used to build a join point on every read.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Must run before getBaseAppUpdateParams, which passes ajc$tjp_0 and ajc$tjp_1 to makeJP.
        ajc$preClinit();
    }

    /**
     * Each descriptor names the static getString of Settings$System, taking (ContentResolver
     * resolver, String name) and returning String.
     */
    public static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("SourceFile", AppUpgradeRequest.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "getString", "android.provider.Settings$System",
                        "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 10);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "getString", "android.provider.Settings$System",
                        "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 18);
    }

    /**
     * The actual settings read that GetStringClosure1 runs once the aspect lets the call proceed;
     * request and joinPoint are not used by the body and only fill the closure's argument layout.
     */
    public static final String readSettingFirst(AppUpgradeRequest request, ContentResolver resolver, String name,
                                                JoinPoint joinPoint) {
        return Settings.System.getString(resolver, name);
    }

    /**
     * Same as readSettingFirst, reached through GetStringClosure3 for the second serial key.
     */
    public static final String readSettingSecond(AppUpgradeRequest request, ContentResolver resolver, String name,
                                                 JoinPoint joinPoint) {
        return Settings.System.getString(resolver, name);
    }

    @Override
    public Map<String, String> getBaseAppUpdateParams(AppUpdateInfo updateInfo) {
        Map<String, String> param = super.getBaseAppUpdateParams(updateInfo);
        ModuleBridgeManager bridge = ModuleBridge.instance;
        ContentResolver resolver = bridge.getContext().getContentResolver();
        String capacitySn;
        // The read is handed to PrivacyPermissionAspect as a closure whose state array is ordered
        // {first, resolver, name, joinPoint}, the order GetStringClosure1.run unpacks; any
        // exception is logged and counts as no stored value.
        if (resolver != null && !TextUtils.isEmpty("sn1")) {
            try {
                JoinPoint joinPoint = JoinPointFactory.makeJP(ajc$tjp_0, param, null, resolver, "sn1");
                PrivacyPermissionAspect aspect = PrivacyPermissionAspect.getInstance();
                Object[] state = {param, resolver, "sn1", joinPoint};
                capacitySn = (String) aspect.interceptSettingsGet(new GetStringClosure1(state).linkClosureAndJoinPoint(4096));
            } catch (Exception e) {
                ExceptionLogger.logException("Exception:", e, "SystemSettingUtils", e);
                capacitySn = null;
            }
        } else {
            capacitySn = null;
        }
        String capacitySn2;
        // Second serial key, read the same way through GetStringClosure3; a missing resolver also
        // yields null.
        if (resolver != null && !TextUtils.isEmpty("sn2")) {
            try {
                JoinPoint joinPoint = JoinPointFactory.makeJP(ajc$tjp_1, param, null, resolver, "sn2");
                PrivacyPermissionAspect aspect = PrivacyPermissionAspect.getInstance();
                Object[] state = {param, resolver, "sn2", joinPoint};
                capacitySn2 = (String) aspect.interceptSettingsGet(new GetStringClosure3(state).linkClosureAndJoinPoint(4096));
            } catch (Exception e) {
                ExceptionLogger.logException("Exception:", e, "SystemSettingUtils", e);
                capacitySn2 = null;
            }
        } else {
            capacitySn2 = null;
        }
        // no sim serial stored yet: count the sims and store their serials
        if (capacitySn == null && capacitySn2 == null) {
            ContentResolver cr = bridge.getContext().getContentResolver();
            // On hardware reporting qcom, both slots' operators share one comma-separated
            // property; otherwise each slot has its own property.
            String simorder = DeviceUtils2.getSystemProperty("ro.boot.hardware");
            int simCount;
            if (simorder != null && simorder.equals("qcom")) {
                String operatorStr = DeviceUtils2.getSystemProperty("gsm.sim.operator.numeric");
                String[] operators;
                if (operatorStr != null && operatorStr.length() > 0) {
                    operators = operatorStr.split(",");
                } else {
                    operators = null;
                }
                if (operators != null && operators.length > 0) {
                    // Examples: "310260,46001" gives two non-empty parts, so 2; "310260," splits
                    // to one part because split drops trailing empties, so 1; ",46001" gives an
                    // empty first part, so 1; a missing or empty property gives 0.
                    if (operators.length != 1 && operators.length == 2) {
                        String esn1 = operators[0];
                        String esn2 = operators[1];
                        if ((esn1 == null || esn1.equals("")) || (esn2 == null || esn2.equals(""))) {
                            simCount = 1;
                        } else {
                            simCount = 2;
                        }
                    } else {
                        simCount = 1;
                    }
                } else {
                    simCount = 0;
                }
            } else {
                String esn1 = DeviceUtils2.getSystemProperty("gsm.sim.operator.numeric");
                String esn2 = DeviceUtils2.getSystemProperty("gsm.sim.operator.numeric.2");
                // Counts properties that exist, not their content, so an empty-string value still
                // counts as a SIM.
                if (esn1 != null || esn2 != null) {
                    if (esn1 != null && esn2 != null) {
                        simCount = 2;
                    } else {
                        simCount = 1;
                    }
                } else {
                    simCount = 0;
                }
            }
            // With one SIM, slot 1's serial is stored if readable, otherwise slot 2's; sim_state
            // records 1, 2 or 3 for slot 1, slot 2 or both, and sf the count. With a count of 0
            // only "ms" is written below.
            if (simCount == 1) {
                String sim1serial = DeviceUtils2.getSimSerial1();
                if (sim1serial != null) {
                    SettingsWriter.put(cr, "st1", SystemClock.elapsedRealtime());
                    SettingsWriter.put(cr, "sn1", sim1serial);
                    SettingsWriter.put(cr, "sf", simCount);
                    SettingsWriter.put(cr, "sim_state", 1);
                } else {
                    SettingsWriter.put(cr, "st2", SystemClock.elapsedRealtime());
                    SettingsWriter.put(cr, "sn2", DeviceUtils2.getSimSerial2());
                    SettingsWriter.put(cr, "sf", simCount);
                    SettingsWriter.put(cr, "sim_state", 2);
                }
            } else if (simCount == 2) {
                SettingsWriter.put(cr, "st1", SystemClock.elapsedRealtime());
                SettingsWriter.put(cr, "sn1", DeviceUtils2.getSimSerial1());
                SettingsWriter.put(cr, "st2", SystemClock.elapsedRealtime());
                SettingsWriter.put(cr, "sn2", DeviceUtils2.getSimSerial2());
                SettingsWriter.put(cr, "sf", simCount);
                SettingsWriter.put(cr, "sim_state", 3);
            }
            // Stays -99 if any reflective step throws.
            int messageSlotId = -99;
            try {
                // Both SubscriptionManager methods are looked up by name and invoked statically
                // (null receiver), mapping the default data subscription to its SIM slot.
                Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                Method getDefaultDataSubIdMethod = subscriptionManagerClass.getMethod("getDefaultDataSubId");
                int defaultDataSubId = (Integer) getDefaultDataSubIdMethod.invoke(null);

                Method getSlotIdMethod = subscriptionManagerClass.getMethod("getSlotId", int.class);
                messageSlotId = (Integer) getSlotIdMethod.invoke(null, defaultDataSubId);
            } catch (Exception e) {
                Logger2.warn("Device", "getDefaultDataPhoneId , " + e);
            }

            SettingsWriter.put(cr, "ms", String.valueOf(messageSlotId));
        }

        // Defaults to the host app's package and is overwritten when updateInfo names a package.
        AppPackageInfo appPackageInfo = AppInfoBridge.INSTANCE;
        param.put("pkgName", appPackageInfo.getPackageName());
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getPkgName())) {
            param.put("pkgName", updateInfo.getPkgName());

            if (updateInfo.getPkgName().equals(appPackageInfo.getPackageName())) {
                // For the host app the APK hash is computed once and kept in sCurrentApkSha256
                // across calls; "000000" stands in when no source path is known.
                if (TextUtils.isEmpty(sCurrentApkSha256)) {
                    String currentNormalApkPath = "";
                    PackageInfo packageInfo = appPackageInfo.packageInfo;
                    if (packageInfo != null) {
                        currentNormalApkPath = packageInfo.applicationInfo.sourceDir;
                    }
                    sCurrentApkSha256 = TextUtils.isEmpty(currentNormalApkPath) ? "000000" : ApkHasher.computeHash(new File(currentNormalApkPath));
                }
                param.put("appSha256", sCurrentApkSha256);

            } else {
                // For another package, version fields and hash are read on every call with no
                // caching; an unknown package gives an empty versionName and the "000000" hash.
                PackageInfoUtils pkg = new PackageInfoUtils(updateInfo.getPkgName());
                PackageInfo packageInfo = pkg.packageInfo;
                param.put("versionName", packageInfo == null ? "" : packageInfo.versionName);
                param.put("versionCode", Long.toString(pkg.getVersionCode()));
                String apkPath = "";
                PackageInfo sourceInfo = pkg.packageInfo;
                if (sourceInfo != null) {
                    apkPath = sourceInfo.applicationInfo.sourceDir;
                }
                if (TextUtils.isEmpty(apkPath)) {
                    param.put("appSha256", "000000");
                } else {
                    param.put("appSha256", ApkHasher.computeHash(new File(apkPath)));
                }
            }
        }
        param.put("origin", Integer.toString(1));
        // Bit 2 enables patch support: the current patch keys are sent, otherwise "0"; supPadding
        // below follows the same bit.
        param.put("supPatch", (sFlagLocal.get() & 2) == 2 ? PatchManager.instance.getPatchKeys() : "0");
        // Bit 4 forces "0"; otherwise bit 0x4000000 gives "1". For flags 0x4000004 the result is
        // "0", for 0x4000000 it is "1".
        param.put("manual", (sFlagLocal.get() & 4) == 4 ?
                "0" : (sFlagLocal.get() & 0x4000000) == 0x4000000 ? "1" : "0");
        // Bit 4 also selects SDK type "2" instead of "1".
        param.put("sdkType", (sFlagLocal.get() & 4) == 4 ?
                "2" : "1");
        param.put("locale", Locale.getDefault().getLanguage());
        param.put("language", LanguageUtils2.getLanguage());
        param.put("country", Locale.getDefault().getCountry());
        param.put("elapsedtime", Long.toString(SystemClock.elapsedRealtime()));
        param.put("nt", String.valueOf(NetworkUtils2.getNetworkType(ModuleBridge.instance.getContext())));
        param.put("build_number", SystemUtils.getBuildNumber());
        param.put("supPadding", (sFlagLocal.get() & 2) == 2 ? "1" : "0");
        return param;
    }

    @Override
    public Object request(Object args) {
        // Casts the argument, so anything other than an AppUpdateInfo or null throws
        // ClassCastException.
        return request((AppUpdateInfo) args);
    }

    /**
     * Returns the parsed update info, or null when every attempt failed or parsing failed; parsed
     * info with a failure stat is still returned.
     */
    public AppUpdateInfo request(AppUpdateInfo appUpdateInfo) {

        PowerManager pm = null;
        PowerManager.WakeLock wakeLock = null;
        try {
            // If acquiring the wake lock fails, any lock already held is released at once and the
            // check goes on without one.
            pm = (PowerManager) ModuleBridge.instance.getContext().getSystemService(Context.POWER_SERVICE);
            if (null != pm) {
                //创建一个PowerManager.WakeLock对象，该对象可以用来进行休眠控制
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "icupgrade:check_update_tag");
                //不使用引用计数：一次release即彻底释放
                wakeLock.setReferenceCounted(false);
                // The 10-second timeout frees the lock even if the release at the end is never
                // reached.
                wakeLock.acquire(10000);
            } else {
                Logger2.warn(TAG, "PowerManager is null");
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "get PowerManager error!" + e.getMessage());
            try {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e1) {
                Logger2.warn("PowerManager", "Exception occurred when releasing wake lock: " + e1.getMessage());
            }
        }
        AppUpdateInfo updateInfo = null;
        // Package name used only in the start report.
        String pkgName = appUpdateInfo == null ? AppInfoBridge.INSTANCE.getPackageName()
                : appUpdateInfo.getPkgName();
        HttpsURLConnection urlConnection = null;
        int responseCode = -1;
        // The first matching flag wins: 0x4000000 gives 1; 0x10 gives 3 only for a non-null info
        // without push info, otherwise 2 is kept; 8 gives 4; 4 gives 5; otherwise 0. With flags
        // 0x18 the 0x10 branch is taken, so 8 is never checked.
        int entry = 2;
        if ((sFlagLocal.get() & 0x4000000) == 0x4000000) {
            entry = 1;
        } else if ((sFlagLocal.get() & 0x10) == 0x10) {
            if (appUpdateInfo != null) {
                if (appUpdateInfo.mPushUpdateInfo == null) {
                    entry = 3;
                }
            }
        } else if ((sFlagLocal.get() & 8) == 8) {
            entry = 4;
        } else if ((sFlagLocal.get() & 0x10) == 0x10) {
            entry = 0;
        } else if ((sFlagLocal.get() & 4) == 4) {
            entry = 5;
        } else {
            entry = 0;
        }
        // Reports the start of the check with the package, patch keys, entry code and whether bit
        // 0x10 is set.
        ModuleBridge.instance.getReportListener().report(pkgName, (sFlagLocal.get()
                        & 2)
                        == 2 ? PatchManager.instance.getPatchKeys() : "0",
                Integer.toString(entry), (sFlagLocal.get() & 0x10) == 0x10);
        URL url = null;
        // Built once and reused for every attempt and for the failure report.
        final String combinePostParams = combinePostParams(appUpdateInfo);
        int currentRequestCount = 0;
        boolean shouldContinue = true;
        String responseStr = null;
        String errorMsg = "";
        // At most three attempts; the loop stops as soon as a body is read or a 4xx or 5xx code is
        // seen. Other codes and exceptions retry, so three timeouts make three attempts and leave
        // the last exception's message in errorMsg.
        while (shouldContinue && currentRequestCount < 3 && responseStr == null) {
            currentRequestCount++;

            try {
                try {
                    BridgeHandle requestHandle = ModuleBridge.instance.bridgeHandle;
                    // With no bridge handle the URL is empty, new URL throws, and that attempt
                    // counts as failed.
                    url = new URL(requestHandle == null
                            ? "" : ((NormalUrlPathImpl) requestHandle).getUrl());
                    urlConnection = HttpConnectionHelper.openConnection(url, combinePostParams, 10000, 10000, "",
                            "application/x-www-form-urlencoded");
                } catch (UnknownHostException e) {
                    // On an unknown host the handle's resolved IPs are tried; the original
                    // exception is rethrown when there is no handle, no IPs or no connection, and
                    // it falls through to the generic catch.
                    Logger2.info(TAG, "unknown host and try request http dns!");
                    ModuleBridgeManager bridge = ModuleBridge.instance;
                    BridgeHandle requestHandle = bridge.bridgeHandle;
                    if (requestHandle == null) {
                        throw e;
                    }
                    ArrayList ips = ((NormalUrlPathImpl) requestHandle).resolveIps();
                    if (ips == null || ips.isEmpty()) {
                        throw e;
                    }
                    // Disconnects any connection still held in the variable before it is replaced.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    BridgeHandle ipRequestHandle = bridge.bridgeHandle;
                    urlConnection = IpRequestHelper.requestByIp(ips, ipRequestHandle == null
                            ? "" : ((NormalUrlPathImpl) ipRequestHandle).getUrl(), combinePostParams);
                    if (urlConnection == null) {
                        throw e;
                    }
                }
                responseCode = urlConnection.getResponseCode();
                Logger2.debug(TAG, "doHttpRequest responseCode = " + responseCode + " thread id:" + Thread.currentThread().getId());
                if (responseCode == 200) {
                    responseStr = HttpConnectionHelper.readResponseData(urlConnection);
                } else {
                    if ((responseCode >= 400 && responseCode <= 499)
                            || (responseCode >= 500 && responseCode <= 599)) {
                        // Client and server errors end the retries; the code becomes the error
                        // message.
                        shouldContinue = false;
                    } else {
                        shouldContinue = true;
                    }
                    Logger2.debug(TAG, "doHttpRequest response code not ok, return null");
                    errorMsg = String.valueOf(responseCode);
                }
            } catch (Exception e) {
                Logger2.warn(TAG, "request error " + e);
                // An exception without a message leaves errorMsg null, which TextUtils.isEmpty
                // treats as empty, so no failure report follows.
                errorMsg = e.getMessage();
            } finally {
                // Each attempt's connection is closed after its body has been read.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        if (responseStr != null) {
            // A null parse result turns the raw body into a "parse error" message.
            updateInfo = (AppUpdateInfo) parse(responseStr, appUpdateInfo);
            if (updateInfo == null) {
                errorMsg = "parse error " + responseStr;
            } else {
                int stat = updateInfo.stat;
                switch (stat) {
                    // Stats 300 and 303 mark failure but the parsed info is still returned; 301,
                    // 302 and any other stat leave errorMsg unchanged.
                    case 300:
                        errorMsg = "SERVER_FAILED " + responseStr;
                        break;
                    case 301:
                    case 302:
                        break;
                    case 303:
                        errorMsg = "QUERY_FAILED " + responseStr;
                        break;
                    default:
                        break;
                }
            }
        }
        // Failure report: response code (-1 if none was received), message, URL with the
        // parameters, patch version and bit 0x10.
        if (!TextUtils.isEmpty(errorMsg)) {
            String patchVersion = (sFlagLocal.get() & 2) == 2 ? PatchManager.instance.getPatchKeys() : "0";
            ModuleBridgeManager bridge = ModuleBridge.instance;
            BridgeHandle requestHandle = bridge.bridgeHandle;
            bridge.getReportListener().report(Integer.toString(responseCode),
                    errorMsg, (requestHandle != null ?
                            ((NormalUrlPathImpl) requestHandle).getUrl() : "") + " " + combinePostParams,
                    patchVersion,
                    (sFlagLocal.get() & 0x10) == 0x10);
        }
        try {
            // The isHeld check makes this a no-op when the 10-second timeout has already released
            // the lock or none was acquired.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            Logger2.warn("PowerManager", "Exception occurred when releasing wake lock: " + e.getMessage());
        }
        return updateInfo;
    }

    /**
     * An empty patch clears patchProperties; a string that does not match leaves any earlier value
     * untouched.
     */
    public void addPatchProperty(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {
            if (TextUtils.isEmpty(updateInfo.patch)) {
                updateInfo.patchProperties = null;
                return;
            }
            String patchStr = updateInfo.patch;
            if (TextUtils.isEmpty(patchStr)) {
                return;
            }
            Pattern pattern = Pattern.compile(PATCH_REGEX);
            Matcher matcher = pattern.matcher(patchStr);
            // For "v5_120_118:4096:abc:def" this yields patchVersion "5", newVersionCode 120 and
            // oldVersionCode 118.
            if (matcher.find()) {
                if (matcher.groupCount() < 7) {
                    updateInfo.patchProperties = new AppUpdateInfo.PatchProperty();
                    try {
                        String patchVersion = matcher.group(1);
                        /**
                         * patchversion = v5  ---> substring --->5
                         */
                        updateInfo.patchProperties.patchVersion = TextUtils.isEmpty(patchVersion) ? null : patchVersion.substring(1);
                        // A number too long for a long throws NumberFormatException, and the catch
                        // then resets patchProperties to null.
                        updateInfo.patchProperties.newVersionCode = Long.parseLong(matcher.group(2));
                        updateInfo.patchProperties.oldVersionCode = Long.parseLong(matcher.group(3));
                    } catch (Exception e) {
                        Logger2.info(TAG, e.getMessage());
                        updateInfo.patchProperties = null;
                    }
                }
            }
        }
    }

    /**
     * An empty padding clears paddingProperty; a string that does not match, for example one
     * without whitespace after the last colon, leaves any earlier value untouched.
     */
    public void addPaddingProperty(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {
            if (TextUtils.isEmpty(updateInfo.padding)) {
                updateInfo.paddingProperty = null;
                return;
            }
            String paddingStr = updateInfo.padding;
            if (TextUtils.isEmpty(paddingStr)) {
                return;
            }
            Pattern pattern = Pattern.compile(PADDING_REGEX);
            Matcher matcher = pattern.matcher(paddingStr);
            // For "v2_1024:77:88: " this yields paddingSize 1024, paddingSha256 77 and patchSha256
            // 88; groups 1 and 5 are ignored.
            if (matcher.find()) {
                if (matcher.groupCount() < 6) {
                    updateInfo.paddingProperty = new AppUpdateInfo.PaddingProperty();
                    try {
                        updateInfo.paddingProperty.paddingSize = Long.parseLong(matcher.group(2));
                        updateInfo.paddingProperty.paddingSha256 = Long.parseLong(matcher.group(3));
                        updateInfo.paddingProperty.patchSha256 = Long.parseLong(matcher.group(4));
                    } catch (Exception e) {
                        Logger2.info(TAG, e.getMessage());
                        // Any parse failure discards the partly filled property.
                        updateInfo.paddingProperty = null;
                    }
                }
            }
        }
    }
}
