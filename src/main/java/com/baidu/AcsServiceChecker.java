package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Asks the system's accessibility settings about the app's accessibility service (ACS): whether
 * accessibility is switched on at all, and whether a given service ("package/class") is among the
 * enabled ones. A failure to read the settings goes to the error callback and counts as "no".
 */
public class AcsServiceChecker {
    public final Context context;
    public final ErrorCallback2 errorCallback;

    public AcsServiceChecker(Context context, ErrorCallback2 errorCallback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.errorCallback = errorCallback;
    }

    /** Whether accessibility is switched on in the system settings. */
    public boolean isEnabled() {
        if (context == null) {
            return false;
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
        } catch (Exception e) {
            report(e, "read accessibility_enabled");
            return false;
        }
    }

    /**
     * Whether the accessibility service {@code service}, in "package/class" form, is one of the
     * enabled services.
     */
    public boolean isServiceEnabled(String service) {
        if (context == null || TextUtils.isEmpty(service)) {
            return false;
        }
        ComponentName wanted = ComponentName.unflattenFromString(service);
        try {
            String enabled = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (TextUtils.isEmpty(enabled)) {
                return false;
            }
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            splitter.setString(enabled);
            while (splitter.hasNext()) {
                String name = splitter.next();
                if (name.equalsIgnoreCase(service)) {
                    return true;
                }
                ComponentName component = ComponentName.unflattenFromString(name);
                if (component != null && wanted != null && component.equals(wanted)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            report(e, "read enabled_accessibility_services");
            return false;
        }
    }

    private void report(Exception e, String what) {
        if (errorCallback != null) {
            errorCallback.onError(e, what);
        }
    }
}
