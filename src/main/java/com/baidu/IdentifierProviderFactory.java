package com.baidu;

import android.content.Context;
import android.os.Build;

/**
 * Picks the provider of the device identifier (OAID) by the phone's maker.
 */
public class IdentifierProviderFactory {
    /** The maker's OAID provider, or null when the maker has none here. */
    public static LabelProvider2 create(Context context) {
        String maker = Build.MANUFACTURER;
        if ("vivo".equalsIgnoreCase(maker)) {
            return new OaidProvider3();
        }
        if ("nubia".equalsIgnoreCase(maker)) {
            return new NubiaOaidHelper();
        }
        return null;
    }
}
