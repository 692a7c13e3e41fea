package com.baidu;

import android.content.Context;

/**
 * Whether voice input may read the contacts (to recognise names): the system permission is held
 * and the contacts' CTA (type 5) is agreed to.
 */
public final class VoiceContactsPermission implements VoicePermissionHandler {
    @Override
    public boolean hasContactsPermission() {
        Context context = AppConfig3.getAppContext();
        return context != null && PermissionUtils2.hasPermission(context, "android.permission.READ_CONTACTS")
                && CtaPermissionManager.isNoneDenied(5);
    }
}
