/*
 * Stand-in for AcsClient, the client library of the ACS accessibility service
 * (component "<package>/com.baidu.acs.service.AcsService"), which is outside code that the build
 * cannot have. It never binds to that service, so it never reports itself connected; whether the
 * service is switched on is read for real from the system's list of enabled accessibility
 * services. Registered parts are only kept.
 */
package com.baidu;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AcsClient {
    private final Context context;
    private final ErrorCallback2 errorCallback;
    private final List<Object> registered = new ArrayList<>();
    private final String clientId = UUID.randomUUID().toString();

    public AcsClient(Context context, ErrorCallback2 errorCallback) {
        this.context = context;
        this.errorCallback = errorCallback;
    }

    /** Keeps a listener, provider or configuration for the service. */
    public void register(Object part) {
        if (part != null) {
            registered.add(part);
        }
    }

    /** The stand-in never binds to the service. */
    public boolean isConnected() {
        return false;
    }

    /** Whether the accessibility service with this flattened component name is switched on. */
    public boolean isServiceEnabled(String component) {
        String enabled;
        try {
            enabled = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        } catch (RuntimeException e) {
            if (errorCallback != null) {
                errorCallback.onError(e, component);
            }
            return false;
        }
        if (TextUtils.isEmpty(enabled) || TextUtils.isEmpty(component)) {
            return false;
        }
        for (String name : enabled.split(":")) {
            if (component.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public String getClientId() {
        return clientId;
    }
}
