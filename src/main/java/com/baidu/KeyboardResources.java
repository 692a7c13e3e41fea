package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The shared rectangles of the keyboard's bar area (the whole bar, its content part, the candidate
 * area and its inset, the scroll bar), a dirty flag that says they must be laid out again, and the
 * current keymap's hint section. Everything is static: there is one keyboard.
 */
public final class KeyboardResources {
    private static final Rect sBounds = new Rect();
    private static final Rect sBarRect = new Rect();
    private static final Rect sContentRect = new Rect();
    private static final Rect sCandidateBounds = new Rect();
    private static final Rect sInsetBounds = new Rect();
    private static final Rect sScrollBarBounds = new Rect();
    private static volatile boolean sDirty = true;

    private KeyboardResources() {
    }

    /** The area of the whole keyboard view. */
    public static Rect getBounds() {
        return sBounds;
    }

    /** The bar above the keys (candidates or toolbar). */
    public static Rect getBarRect() {
        return sBarRect;
    }

    /** The part of the bar that holds its content, right of any switch arrows. */
    public static Rect getContentRect() {
        return sContentRect;
    }

    /** The area in which candidates are drawn. */
    public static Rect getCandidateBounds() {
        return sCandidateBounds;
    }

    /** The candidate area less its icon margins. */
    public static Rect getInsetBounds() {
        return sInsetBounds;
    }

    /** The area of the bar's scroll bar. */
    public static Rect scrollBarBounds() {
        return sScrollBarBounds;
    }

    /** Whether the rectangles wait for a new layout. */
    public static boolean isDirty() {
        return sDirty;
    }

    /** Marks the rectangles as laid out (false) or as needing a new layout (true). */
    public static void setDirty(boolean dirty) {
        sDirty = dirty;
    }

    /** The hint section of the current keymap, or null while no keymap is loaded. */
    public static KeyStyle3 getCurrent() {
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        return params == null ? null : params.getKeyStyle();
    }

    /**
     * Fills the bar with the theme's background: its nine-patch or bitmap when it has one,
     * else its background colour.
     */
    public static void drawThemeBackground(Canvas canvas, Paint textPaint, Paint bgPaint, CustomTheme theme) {
        if (canvas == null || theme == null) {
            return;
        }
        Rect bar = sBarRect.isEmpty() ? new Rect(0, 0, canvas.getWidth(), canvas.getHeight()) : sBarRect;
        if (theme.bgNinePatch != null) {
            theme.bgNinePatch.draw(canvas, bar, bgPaint);
        } else if (theme.bgBitmap != null && !theme.bgBitmap.isRecycled()) {
            canvas.drawBitmap(theme.bgBitmap, null, bar, bgPaint);
        } else if (bgPaint != null) {
            int color = bgPaint.getColor();
            bgPaint.setColor(theme.bgColor);
            canvas.drawRect(bar, bgPaint);
            bgPaint.setColor(color);
        }
        if (textPaint != null) {
            textPaint.setColor(theme.textColor);
        }
    }
}
