package com.baidu;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads the device's advertising identifiers (OAID, VAID, AAID) from the system id service that
 * the phone maker's ROM ships, through reflection. On a phone without that service it is not
 * available and every value is null.
 */
public final class SdkIdProvider {
    private static final String PROVIDER_CLASS = "com.android.id.impl.IdProviderImpl";

    private static volatile Object provider;
    private static volatile boolean probed;

    private SdkIdProvider() {
    }

    /** True when the system id service exists on this phone. */
    public static boolean isAvailable() {
        return getProvider() != null;
    }

    /** The OAID (open anonymous device id), or null. */
    public static String firstValue() {
        return call("getOAID");
    }

    /** The VAID (vendor advertising id, the same for one maker's apps), or null. */
    public static String secondValue() {
        return call("getVAID");
    }

    /** The AAID (application anonymous id), or null. */
    public static String thirdValue() {
        return call("getAAID");
    }

    private static Object getProvider() {
        if (!probed) {
            synchronized (SdkIdProvider.class) {
                if (!probed) {
                    try {
                        provider = Class.forName(PROVIDER_CLASS).newInstance();
                    } catch (Throwable e) {
                        provider = null;
                    }
                    probed = true;
                }
            }
        }
        return provider;
    }

    private static String call(String methodName) {
        Object target = getProvider();
        if (target == null) {
            return null;
        }
        try {
            Context context = AppHolder.getApplication();
            Method method = target.getClass().getMethod(methodName, Context.class);
            method.setAccessible(true);
            return (String) method.invoke(target, context);
        } catch (Throwable e) {
            return null;
        }
    }
}
