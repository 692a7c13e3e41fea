/*
 * Lazily built singleton that reads device capability values once, in its constructor, and serves
 * them through getters and predicates. The constructor checks system feature flags through
 * FtFeature for an effect type, a space level and version and a border light version, and reads a
 * device type property through reflection. Each read has its own try block, so a failure is only
 * logged and leaves that value at its default. systemEffectType and deviceType are static, so
 * every construction overwrites them for all instances, while the other values belong to the
 * instance. Callers reach it through getInstance.
 */
package com.baidu;

import android.os.FtBuild;
import android.os.SystemProperties;
import android.util.FtFeature;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceFeatureInfo {
    /**
     * Shared across instances; stays "phone" if the reflective property read throws, and the read
     * itself also falls back to "phone".
     */
    public static String deviceType = "phone";
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile DeviceFeatureInfo instance = null;
    /**
     * Stays 0 unless a supported feature attribute parses; the isSystemEffect predicates compare
     * it with 0, 1 and 2.
     */
    public static int systemEffectType = 0;
    public int borderLightVersion;
    public float defaultRadius;
    public int spaceLevel;
    public int spaceVersion;

    public DeviceFeatureInfo() {
        AppMethodBeat.i(88570);
        // -1, and -1.0 for the radius, means not read; a missing feature or a failed parse leaves
        // the value there.
        this.spaceLevel = -1;
        this.spaceVersion = -1;
        this.borderLightVersion = -1;
        this.defaultRadius = -1.0f;
        // Integer.parseInt throws NumberFormatException on a non-numeric attribute; the catch logs
        // it and leaves systemEffectType at its earlier value, 0 on first build.
        try {
            if (FtFeature.isFeatureSupport("vivo.software.systemeffect")) {
                systemEffectType = Integer.parseInt(FtFeature.getFeatureAttribute("vivo.software.systemeffect", "system_effect_type", "0"));
                Logger12.logInfo("DeviceUtils", "system effect type = " + systemEffectType);
            } else {
                Logger12.logInfo("DeviceUtils", "system effect type not support");
            }
        } catch (Exception e) {
            Logger12.logError("DeviceUtils", "system effect type error = " + e.getMessage(), null);
        }
        try {
            // Calls SystemProperties.get by reflection with "phone" as the fallback; the result is
            // cast to String.
            deviceType = (String) ReflectUtils2.invokeStaticMethodAuto("android.os.SystemProperties", "get", new Object[]{"ro.vivo.device.type", "phone"});
            Logger12.logInfo("DeviceUtils", "deviceType = " + deviceType);
        } catch (Exception e2) {
            Logger12.logError("DeviceUtils", "deviceType e : " + e2.getMessage(), null);
        }
        // Level and version are read in separate try blocks, so a bad level attribute does not
        // stop the version read.
        try {
            if (FtFeature.isFeatureSupport("vivo.software.spacesystem")) {
                this.spaceLevel = Integer.parseInt(FtFeature.getFeatureAttribute("vivo.software.spacesystem", "level", "-1"));
            }
        } catch (Exception e3) {
            Logger12.logError("DeviceUtils", "system space type error = " + e3.getMessage(), null);
        }
        try {
            if (FtFeature.isFeatureSupport("vivo.software.spacesystem")) {
                this.spaceVersion = Integer.parseInt(FtFeature.getFeatureAttribute("vivo.software.spacesystem", "version", "-1"));
            }
        } catch (Exception e4) {
            Logger12.logError("DeviceUtils", "system space version error = " + e4.getMessage(), null);
        }
        try {
            // A version of 0 is what isBorderLightOff tests; -1 means the feature is absent or
            // unreadable.
            if (FtFeature.isFeatureSupport("vivo.software.spacesystem.borderlight")) {
                this.borderLightVersion = Integer.parseInt(FtFeature.getFeatureAttribute("vivo.software.spacesystem.borderlight", "version", "-1"));
            }
        } catch (Exception e5) {
            Logger12.logError("DeviceUtils", "system space close border light feature error = " + e5.getMessage(), null);
        }
        AppMethodBeat.o(88570);
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check keeps two threads that both saw null from each building one. If construction
     * throws, the catch only closes the trace span and rethrows; instance stays null, so a later
     * call tries again.
     */
    public static DeviceFeatureInfo getInstance() {
        AppMethodBeat.i(88576);
        if (instance == null) {
            synchronized (DeviceFeatureInfo.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceFeatureInfo();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(88576);
                    throw th;
                }
            }
        }
        DeviceFeatureInfo deviceFeatureInfo = instance;
        AppMethodBeat.o(88576);
        return deviceFeatureInfo;
    }

    public int getBorderLightVersion() {
        return this.borderLightVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getSpaceLevel() {
        return this.spaceLevel;
    }

    public int getSpaceVersion() {
        return this.spaceVersion;
    }

    public float getDefaultRadius() {
        AppMethodBeat.i(88582);
        float f = this.defaultRadius;
        // The negated test also catches NaN as well as 0 and negatives. With the constructor's
        // -1.0, an overseas build returns 7.0 and any other build returns 16.0.
        if (!(f > 0.0f)) {
            f = FtBuild.isOverSeas() ? 7.0f : 16.0f;
        }
        AppMethodBeat.o(88582);
        return f;
    }

    public boolean isBorderLightOff() {
        return this.borderLightVersion == 0;
    }

    public boolean isSystemEffectNone() {
        return systemEffectType == 0;
    }

    public boolean isSystemEffectType1() {
        return systemEffectType == 1;
    }

    public boolean isSystemEffectType2() {
        return systemEffectType == 2;
    }

    public boolean isSystemEffectSupported() {
        AppMethodBeat.i(88603);
        float romVersion = FtBuild.getRomVersion();
        float minVersion = getDefaultRadius();
        // True when the ROM version is at least getDefaultRadius(), or a debug property turns that
        // comparison off, and in either case only while the debug switch property is not false (it
        // defaults to true). Example: ROM 13.0 against the fallback 16.0 fails the comparison, so
        // the result is true only with the version-switch property set.
        boolean z = (romVersion >= minVersion
                || SystemProperties.getBoolean("persist.debug.systemeffect.support.version.switch", false))
                && SystemProperties.getBoolean("persist.debug.systemeffect.switch", true);
        AppMethodBeat.o(88603);
        return z;
    }

    /**
     * How the system blends vibrancy (its material blur) under the light effects: 0 when the
     * device has no vibrancy blending, 1 when it has.
     */
    public int getVibrancyBlendMode() {
        return VibrancyUtils2.isVibrancySupported() ? 1 : 0;
    }
}
