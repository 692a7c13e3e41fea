package com.baidu;

import android.content.Context;

/**
 * The device token of the app's push and account services: the token that the token service issued
 * to this installation, kept once fetched. This build has no token service, so the component is
 * off: there is no token, and a fetch reports an error.
 */
public final class ComponentManager {
    private static volatile ComponentManager instance;

    private volatile String token = "";

    private ComponentManager() {
    }

    public static ComponentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ComponentManager.class) {
                if (instance == null) {
                    instance = new ComponentManager();
                }
            }
        }
        return instance;
    }

    /** The token service runs (it does not in this build). */
    public boolean isEnabled() {
        return false;
    }

    /** The token fetched last, "" when none. */
    public String getToken() {
        return token;
    }

    /** Asks the token service for the token; the callback hears the token or the error. */
    public void fetchToken(ResultCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (!isEnabled()) {
            callback.onError(-1, new IllegalStateException("no token service"), null);
            return;
        }
        callback.onSuccess(token, null);
    }
}
