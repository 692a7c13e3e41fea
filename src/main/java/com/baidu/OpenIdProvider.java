package com.baidu;

import android.content.Context;

/**
 * The device's open ids by type, read from the system id service through {@link SdkIdProvider}.
 */
public final class OpenIdProvider {
    public static final int TYPE_OAID = 0;
    public static final int TYPE_VAID = 1;
    public static final int TYPE_AAID = 2;

    private static final OpenIdProvider INSTANCE = new OpenIdProvider();

    /** The type that the open id is read as: the OAID. */
    public final int idType = TYPE_OAID;

    public static OpenIdProvider getInstance() {
        return INSTANCE;
    }

    /** The id of the given type, or null when the phone has no id service. */
    public String getId(Context context, int type) {
        switch (type) {
            case TYPE_VAID:
                return SdkIdProvider.secondValue();
            case TYPE_AAID:
                return SdkIdProvider.thirdValue();
            default:
                return SdkIdProvider.firstValue();
        }
    }

    /** Whether the phone has the id service (probed once; refresh asks for nothing more). */
    public boolean isSupported(Context context, boolean refresh) {
        return SdkIdProvider.isAvailable();
    }
}
