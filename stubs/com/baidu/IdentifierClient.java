/*
 * Stand-in for the client of vivo's device identifier service (the VMS "IdentifierId" SDK that
 * hands out the OAID on vivo phones; the service lives in the phone's system image only). This
 * stand-in has no such service behind it: it answers "not supported" and gives no identifier.
 */
package com.baidu;

import android.content.Context;

/**
 * Client of the device identifier service: says whether the device supports it and reads the
 * identifier (OAID). Without the service, isEnabled() is false and getValue() is null.
 */
public final class IdentifierClient {
    private static volatile IdentifierClient instance;

    private IdentifierClient() {
    }

    /** The process-wide client; the context is not held. */
    public static IdentifierClient obtain(Context context) {
        if (instance == null) {
            synchronized (IdentifierClient.class) {
                if (instance == null) {
                    instance = new IdentifierClient();
                }
            }
        }
        return instance;
    }

    /** Whether the device identifier service is there: never, for this stand-in. */
    public boolean isEnabled() {
        return false;
    }

    /** The device identifier (OAID), or null when the service is not there. */
    public String getValue() {
        return null;
    }

    /** Called by an observer when the identifier of the given type changed; nothing is cached. */
    public void onIdentifierChanged(int clientId, String idType) {
    }
}
