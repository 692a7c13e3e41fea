package com.torviria.resmap;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the resources of registered contexts in step with the device configuration: a registered
 * context gets its resources updated to each new configuration (night mode, font scale, locale).
 * Dialogs that are created are tracked too, so their contexts follow along.
 */
public final class ConfigMonitor {
    private static final ConfigMonitor INSTANCE = new ConfigMonitor();

    /** Registered contexts and the callbacks registered for them. */
    private final Map<Context, ComponentCallbacks> registered = new WeakHashMap<>();

    private ConfigMonitor() {
    }

    public static ConfigMonitor get() {
        return INSTANCE;
    }

    /** Starts updating the context's resources when the configuration changes. */
    public synchronized void registerConfigChange(final Context context) {
        if (context == null || registered.containsKey(context)) {
            return;
        }
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final Context appContext = context.getApplicationContext();
        ComponentCallbacks callbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Context target = contextRef.get();
                if (target != null) {
                    updateResources(target, newConfig);
                } else {
                    appContext.unregisterComponentCallbacks(this);
                }
            }

            @Override
            public void onLowMemory() {
            }
        };
        registered.put(context, callbacks);
        appContext.registerComponentCallbacks(callbacks);
    }

    /** Stops what {@link #registerConfigChange} started for the same context. */
    public synchronized void unregisterConfigChange(Context context) {
        if (context == null) {
            return;
        }
        ComponentCallbacks callbacks = registered.remove(context);
        if (callbacks != null) {
            context.getApplicationContext().unregisterComponentCallbacks(callbacks);
        }
    }

    /** Tracks a dialog that was just built: its context follows configuration changes. */
    public void onDialogCreate(Dialog dialog) {
        if (dialog != null) {
            registerConfigChange(dialog.getContext());
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Context context, Configuration newConfig) {
        context.getResources().updateConfiguration(newConfig, context.getResources().getDisplayMetrics());
    }
}
