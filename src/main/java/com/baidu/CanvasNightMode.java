package com.baidu;

import android.graphics.Canvas;

import java.lang.reflect.Method;

/**
 * Sets a canvas's night mode, a method that vivo's framework adds to Canvas (0 keeps the drawing
 * out of the system's dark-mode colour inversion). Reached by reflection, so on other phones the
 * call does nothing.
 */
public final class CanvasNightMode {
    private static volatile Method setNightMode;
    private static volatile boolean looked;

    private CanvasNightMode() {
    }

    /** Calls canvas.setNightMode(mode) where the framework has it; returns whether it ran. */
    public static boolean set(Canvas canvas, int mode) {
        if (canvas == null) {
            return false;
        }
        if (!looked) {
            try {
                setNightMode = Canvas.class.getMethod("setNightMode", int.class);
            } catch (Throwable e) {
                setNightMode = null;
            }
            looked = true;
        }
        Method method = setNightMode;
        if (method == null) {
            return false;
        }
        try {
            method.invoke(canvas, mode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
