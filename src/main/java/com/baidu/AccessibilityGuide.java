package com.baidu;

import android.content.Context;
import android.widget.Toast;

import com.baidu.input_vivo.R;

/**
 * Guides the user through the system's accessibility settings, which open right after it starts:
 * a long hint says which entry to find and switch on.
 */
public class AccessibilityGuide {

    private final Context context;

    public AccessibilityGuide(Context context) {
        this.context = context;
    }

    /** Shows the hint; must run on the main thread. */
    public void start() {
        if (context != null) {
            Toast.makeText(context, R.string.accessibility_guide_hint, Toast.LENGTH_LONG).show();
        }
    }
}
