/*
 * Picks a DrawableChecker for a drawable: ClickFeedbackDrawable instances get a DrawableChecker2,
 * and every other drawable gets a DefaultDrawableHandler whose matches returns false. Both shared
 * instances are created lazily on first request, without locking.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultDrawableHandler implements DrawableChecker {
    public static DrawableChecker defaultInstance;
    public static DrawableChecker svgInstance;

    /**
     * The fallback checker matches no drawable.
     */
    public boolean matches(Drawable drawable) {
        return false;
    }

    public static DrawableChecker forDrawable(Drawable drawable) {
        AppMethodBeat.i(24012);
        // Any Throwable while choosing falls back to the no-op checker, so callers still receive a
        // checker.
        try {
            if (drawable instanceof ClickFeedbackDrawable) {
                DrawableChecker svgChecker = getSvgInstance();
                AppMethodBeat.o(24012);
                return svgChecker;
            }
            DrawableChecker noOpInstance = getNoOpInstance();
            AppMethodBeat.o(24012);
            return noOpInstance;
        } catch (Throwable unused) {
            DrawableChecker noOpInstance2 = getNoOpInstance();
            AppMethodBeat.o(24012);
            return noOpInstance2;
        }
    }

    public static DrawableChecker getNoOpInstance() {
        AppMethodBeat.i(24271);
        if (defaultInstance == null) {
            defaultInstance = new DefaultDrawableHandler();
        }
        DrawableChecker drawableChecker = defaultInstance;
        AppMethodBeat.o(24271);
        return drawableChecker;
    }

    public static DrawableChecker getSvgInstance() {
        AppMethodBeat.i(24265);
        if (svgInstance == null) {
            svgInstance = new DrawableChecker2();
        }
        DrawableChecker drawableChecker = svgInstance;
        AppMethodBeat.o(24265);
        return drawableChecker;
    }
}
