package com.vivo.upgradelibrary.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

/**
 * Device facts the upgrade query sends: system properties, the SIM serials, and whether the
 * maker's app store can take over an update.
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** The property's value, or null when it is not set. */
    public static String getSystemProperty(String key) {
        return SystemUtils.getSystemProperty(key, null);
    }

    public static String getSimSerial1() {
        return getSimSerial(0);
    }

    public static String getSimSerial2() {
        return getSimSerial(1);
    }

    private static String getSimSerial(int slot) {
        Context context = ModuleBridge.instance.getContext();
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony == null || telephony.getPhoneCount() <= slot) {
                return null;
            }
            return telephony.getSimSerialNumber();
        } catch (SecurityException e) {
            // Reading the serial needs a privileged permission; without it there is none to send.
            return null;
        }
    }

    /** The app store takes over updates on domestic builds only. */
    public static boolean isAppStoreSupported() {
        return !BuildFlags.overseas;
    }
}
