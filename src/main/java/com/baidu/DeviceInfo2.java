/*
 * Combines a gson-serialized device report with static checks on the device's ROM version. The
 * report's public fields are filled directly or through setters. Every version check reads
 * getMergedRomVersion. On first use, that method takes a float declared in the app's manifest
 * meta-data, merges it with VersionUtil's ROM version, and caches the result in the public static
 * mergedRomVersion. The checks also consult VersionUtil's overseas flag and ROM name.
 * isCompatibleRom adds a brand check that can let overseas devices pass.
 */
package com.baidu;

import java.util.List;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

/**
 * Device report model. Each field is serialized under the name in its SerializedName (gson) annotation.
 * All fields are public, so those without a setter can still be assigned directly.
 */
public class DeviceInfo2  {
    @SerializedName("accu")
    public String accu;

    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    @SerializedName("coordinateType")
    public int coordinateType;

    @SerializedName("ip")
    public String ip;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    @SerializedName("make")
    public String make;

    @SerializedName("androidId")
    public String androidId;

    @SerializedName("androidIdUmd5")
    public String androidIdUmd5;

    @SerializedName("androidId40Sha1")
    public String androidId40Sha1;

    @SerializedName("oaid")
    public String oaid;

    @SerializedName("imei")
    public String imei;

    @SerializedName("imeiMd5")
    public String imeiMd5;

    @SerializedName("imeiSha1")
    public String imeiSha1;

    @SerializedName("osType")
    public int osType;

    @SerializedName("ua")
    public String ua;

    @SerializedName("osVersion")
    public String osVersion;

    @SerializedName("imsi")
    public String imsi;

    @SerializedName("bssid")
    public String bssid;

    @SerializedName("screenWidth")
    public int screenWidth;

    @SerializedName("screenHeight")
    public int screenHeight;

    @SerializedName("screenType")
    public int screenType;

    @SerializedName("operatorType")
    public int operatorType;

    @SerializedName("mac")
    public String mac;

    @SerializedName("reffer")
    public String reffer;

    @SerializedName("checkedApps")
    public List<String> checkedApps;

    @SerializedName("connectionType")
    public int connectionType;

    @SerializedName("ppi")
    public int ppi;

    @SerializedName("deviceType")
    public int deviceType;

    @SerializedName("dpi")
    public int dpi;

    public void setOaid(String str) {
        this.oaid = str;
    }

    public void setUa(String str) {
        this.ua = str;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public void setBrand(String str) {
        this.brand = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setMake(String str) {
        this.make = str;
    }

    public void setAndroidId(String str) {
        this.androidId = str;
    }

    public void setAccu(String str) {
        this.accu = str;
    }

    public void setIp(String str) {
        this.ip = str;
    }

    public void setOsType(int i) {
        this.osType = i;
    }

    public void setConnectionType(int i) {
        this.connectionType = i;
    }

    public void setOperatorType(int i) {
        this.operatorType = i;
    }

    public void setPpi(int i) {
        this.ppi = i;
    }

    public void setDeviceType(int i) {
        this.deviceType = i;
    }

    public void setDpi(int i) {
        this.dpi = i;
    }

    public void setScreenWidth(int i) {
        this.screenWidth = i;
    }

    public void setScreenHeight(int i) {
        this.screenHeight = i;
    }

    public void setScreenType(int i) {
        this.screenType = i;
    }

    // ROM version helpers (joined from the second piece of this class)

    public static float mergedRomVersion = -1.0f;

    /**
     * Uses the same strict comparison as isBelow15, so 14.9 gives true and 15.0 gives false.
     */
    @Deprecated
    public static boolean isLowerVersion(float version) {
        AppMethodBeat.i(20599);
        boolean isBelow15 = isBelow15(version);
        AppMethodBeat.o(20599);
        return isBelow15;
    }

    public static float getRomVersion() {
        AppMethodBeat.i(20636);
        float romVersion = VersionUtil.getRomVersion();
        AppMethodBeat.o(20636);
        return romVersion;
    }

    /**
     * A domestic device passes when its merged version is at least 15. isCompatibleRom is OR-ed
     * in, so a device that passes it returns true even overseas or below 15.
     */
    public static boolean isAboveVersion15(Context context) {
        AppMethodBeat.i(20676);
        boolean result = (!VersionUtil.isOverSeas() && getMergedRomVersion(context) >= 15.0f) || isCompatibleRom(context);
        AppMethodBeat.o(20676);
        return result;
    }

    /**
     * Follows the isAboveVersion15 rule with a threshold of 16. A merged version of 15.5 passes
     * only through isCompatibleRom.
     */
    public static boolean isAboveVersion16(Context context) {
        AppMethodBeat.i(20680);
        boolean result = (!VersionUtil.isOverSeas() && getMergedRomVersion(context) >= 16.0f) || isCompatibleRom(context);
        AppMethodBeat.o(20680);
        return result;
    }

    public static boolean isVosAbove5(Context context) {
        AppMethodBeat.i(20608);
        boolean isVosVersionAbove = isVosVersionAbove(context, 5.0f);
        AppMethodBeat.o(20608);
        return isVosVersionAbove;
    }

    /**
     * Returns false unless FoldUtil.isDomesticBrand holds. A ROM name equal to the first literal,
     * ignoring case, then needs a merged version above 6. A name equal to the second literal needs
     * a version above 15, and any other name returns false. Both bounds are strict, so exactly
     * 15.0 fails the second.
     */
    public static boolean isCompatibleRom(Context context) {
        AppMethodBeat.i(20687);
        if (!isVivoDevice()) {
            AppMethodBeat.o(20687);
            return false;
        }
        boolean result = false;
        String romName = getRomName();
        if (StringUtils8.equalsIgnoreCase("vos", romName)) {
            if (getMergedRomVersion(context) > 6.0f) {
                result = true;
            }
            AppMethodBeat.o(20687);
            return result;
        } else if (StringUtils8.equalsIgnoreCase("funtouch", romName)) {
            if (getMergedRomVersion(context) > 15.0f) {
                result = true;
            }
            AppMethodBeat.o(20687);
            return result;
        } else {
            AppMethodBeat.o(20687);
            return false;
        }
    }

    public static boolean isBelow15(float version) {
        return version < 15.0f;
    }

    /**
     * Both conditions must hold: the merged version must be strictly above minVersion, and the ROM
     * name must match the literal ignoring case. With minVersion 5, a version of 5.0 fails and 5.5
     * passes. A null name fails, because equalsIgnoreCase is called on the literal.
     */
    public static boolean isVosVersionAbove(Context context, float minVersion) {
        boolean result;
        AppMethodBeat.i(20618);
        float version = getMergedRomVersion(context);
        String romName = getRomName();
        if (version <= minVersion || !"vos".equalsIgnoreCase(romName)) {
            result = false;
        } else {
            result = true;
        }
        AppMethodBeat.o(20618);
        return result;
    }

    /**
     * Domestic devices always pass. Overseas devices pass only through isCompatibleRom.
     */
    public static boolean isSupportedRom(Context context) {
        AppMethodBeat.i(20672);
        boolean result = !VersionUtil.isOverSeas() || isCompatibleRom(context);
        AppMethodBeat.o(20672);
        return result;
    }

    public static boolean isVivoDevice() {
        AppMethodBeat.i(20701);
        boolean isDomesticBrand = FoldUtil.isDomesticBrand();
        AppMethodBeat.o(20701);
        return isDomesticBrand;
    }

    public static boolean isOverseas() {
        AppMethodBeat.i(20702);
        boolean isOverSeas = VersionUtil.isOverSeas();
        AppMethodBeat.o(20702);
        return isOverSeas;
    }

    /**
     * Any cached value other than the -1 sentinel is returned without touching the package
     * manager.
     */
    public static float getMergedRomVersion(Context context) {
        AppMethodBeat.i(20658);
        float cached = mergedRomVersion;
        if (cached != -1.0f) {
            AppMethodBeat.o(20658);
            return cached;
        }
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                Object limit = metaData.get("torviria.version.limit");
                if (limit != null) {
                    String limitText = limit.toString();
                    if (!TextUtils.isEmpty(limitText)) {
                        // A declared -1 maps to Float.MAX_VALUE, so every version threshold in
                        // this class passes.
                        if (Float.parseFloat(limitText) == -1.0f) {
                            mergedRomVersion = Float.MAX_VALUE;
                        } else if (!VersionUtil.isOverSeas() || TextUtils.equals(getRomName(), "vos")) {
                            mergedRomVersion = Math.max(Float.parseFloat(limitText), getRomVersion());
                        } else {
                            Logger4.logInfoWithCaller("overseas is not vos");
                            mergedRomVersion = 1.0f;
                        }
                        Logger4.logInfoWithCaller("getMergedRomVersion sMergedRomVersion : " + mergedRomVersion + " , vcore_6.0.2.4");
                        float version = mergedRomVersion;
                        AppMethodBeat.o(20658);
                        return version;
                    }
                }
            }
        } catch (Exception e) {
            Logger4.logDebugWithException("VRomVersionUtils", "getMergedRomVersion error = ", e);
        }
        // Falls back to the ROM version when no usable limit is declared
        mergedRomVersion = getRomVersion();
        float version = mergedRomVersion;
        AppMethodBeat.o(20658);
        return version;
    }

    public static String getRomName() {
        AppMethodBeat.i(20669);
        String osName = VersionUtil.getOsName();
        AppMethodBeat.o(20669);
        return osName;
    }
}
