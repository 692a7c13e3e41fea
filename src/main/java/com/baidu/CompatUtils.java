package com.baidu;

import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Calls that not every Android version or phone has: a method looked up and called by reflection
 * (nothing happens where it is missing), and the weight of a text's font.
 */
public final class CompatUtils {
    private static final String TAG = "CompatUtils";

    private CompatUtils() {
    }

    /**
     * Calls target.name(args) with the given parameter types, where target's class has such a
     * method. Returns its result, or null where it is missing or fails.
     */
    public static Object invokeMethod(Object target, String name, Class<?>[] parameterTypes, Object[] args) {
        if (target == null || name == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            return method.invoke(target, args);
        } catch (Exception e) {
            Log.d(TAG, "no " + name + " on " + target.getClass().getName());
            return null;
        }
    }

    /**
     * Sets the weight of the view's font. The weights are the system font's steps: 1 is regular;
     * anything above is shown as medium (500), where the platform takes weights (API 28).
     */
    public static void setFontWeight(TextView view, int weight) {
        if (view == null) {
            return;
        }
        Typeface base = view.getTypeface() != null ? view.getTypeface() : Typeface.DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setTypeface(Typeface.create(base, weight > 1 ? 500 : 400, base.isItalic()));
        } else {
            view.setTypeface(Typeface.create(base, weight > 1 ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
