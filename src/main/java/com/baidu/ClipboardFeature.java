package com.baidu;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * The keyboard's clipboard panel (panel 22): it can open only where the system gives a
 * clipboard service to read.
 */
public final class ClipboardFeature {
    private static volatile ClipboardFeature instance;

    private ClipboardFeature() {
    }

    /** The one clipboard feature of the process. */
    public static ClipboardFeature getInstance() {
        if (instance == null) {
            synchronized (ClipboardFeature.class) {
                if (instance == null) {
                    instance = new ClipboardFeature();
                }
            }
        }
        return instance;
    }

    /** True when the system's clipboard service is there. */
    public boolean isSupported() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        return context.getSystemService(Context.CLIPBOARD_SERVICE) instanceof ClipboardManager;
    }
}
