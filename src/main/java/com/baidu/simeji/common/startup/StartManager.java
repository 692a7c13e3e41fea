package com.baidu.simeji.common.startup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens from any context: outside an activity the intent gets a new task. The success
 * action runs once the screen was started; nothing runs when no app can show the intent.
 */
public final class StartManager {
    public static boolean startActivity(Context context, Intent intent, Runnable onSuccess) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
        if (onSuccess != null) {
            onSuccess.run();
        }
        return true;
    }

    private StartManager() {
    }
}
