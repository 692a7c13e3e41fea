package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Takes the user to the app's page in the system settings, where the permission to create
 * home-screen shortcuts is granted; the next attempt then creates the shortcut.
 */
public final class ShortcutCreator {
    private final Context context;

    public ShortcutCreator(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger5.logError("ShortcutCreator", "no settings page", e);
        }
    }
}
