/*
 * Keeps one process-wide ThemeAdapter that forwards dark-theme opt-in and opt-out calls for views
 * and canvases to a single registered IThemeSupport. The holder class creates the instance when
 * getInstance first touches it, under Java's class-initialization rules. Each setter passes true
 * or false to the callback. registerThemeSupport replaces any earlier callback, and unRegister
 * clears it.
 */
package com.baidu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ThemeAdapter {
    /**
     * While this is null, every setter call is silently dropped.
     */
    public IThemeSupport themeSupport;

    public interface IThemeSupport {
        void setCanvasWhetherSupportBlackTheme(boolean support, Canvas canvas);

        void setViewWhetherSupportBlackTheme(boolean support, View view);
    }

    public static class ThemeAdapterHolder {
        public static ThemeAdapter themeAdapter;

        static {
            AppMethodBeat.i(47779);
            themeAdapter = new ThemeAdapter();
            AppMethodBeat.o(47779);
        }
    }

    private ThemeAdapter() {
    }

    public static ThemeAdapter getInstance() {
        AppMethodBeat.i(20424);
        ThemeAdapter instance = ThemeAdapterHolder.themeAdapter;
        AppMethodBeat.o(20424);
        return instance;
    }

    public void registerThemeSupport(IThemeSupport iThemeSupport) {
        this.themeSupport = iThemeSupport;
    }

    public void setCanvasDoNotSupportBlackTheme(Canvas canvas) {
        AppMethodBeat.i(20438);
        if (this.themeSupport != null) {
            this.themeSupport.setCanvasWhetherSupportBlackTheme(false, canvas);
        }
        AppMethodBeat.o(20438);
    }

    public void setCanvasSupportBlackTheme(Canvas canvas) {
        AppMethodBeat.i(20443);
        if (this.themeSupport != null) {
            this.themeSupport.setCanvasWhetherSupportBlackTheme(true, canvas);
        }
        AppMethodBeat.o(20443);
    }

    public void setViewDoNotSupportBlackTheme(View view) {
        AppMethodBeat.i(20429);
        if (this.themeSupport != null) {
            this.themeSupport.setViewWhetherSupportBlackTheme(false, view);
        }
        AppMethodBeat.o(20429);
    }

    /**
     * The context parameter is not used; only the view is forwarded.
     */
    public void setViewSupportBlackTheme(Context context, View view) {
        AppMethodBeat.i(20433);
        if (this.themeSupport != null) {
            this.themeSupport.setViewWhetherSupportBlackTheme(true, view);
        }
        AppMethodBeat.o(20433);
    }

    public void unRegister() {
        this.themeSupport = null;
    }
}
