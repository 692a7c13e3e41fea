package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.baidu.input.ime.params.enumtype.FacadeState;

/**
 * The candidate bar's highlight animator: draws the highlight strip beside the candidates
 * (right of their content) and fades it in while the candidates are flung and out when they stop,
 * asking the attached view to redraw until the fade is done.
 */
public class ActionHandler {
    /** Length of a full fade, in milliseconds. */
    public static final long FADE_MILLIS = 150L;

    public View host;
    /** Current opacity of the strip, 0..255. */
    public int alpha;
    public long lastDrawTime;

    /** Attaches the view that draws the strip (and is redrawn during the fade). */
    public void attach(View view) {
        this.host = view;
        this.lastDrawTime = 0L;
    }

    /**
     * Draws the strip with the drawer into rect, one fade step nearer to shown (while flinging)
     * or hidden.
     */
    public void draw(Canvas canvas, Paint paint, Rect rect, FacadeDrawer drawer, boolean flinging) {
        long now = SystemClock.uptimeMillis();
        long elapsed = lastDrawTime == 0L ? FADE_MILLIS
                : (alpha == 0 || alpha == 255) ? 0L : now - lastDrawTime;
        lastDrawTime = now;
        int step = (int) Math.min(255L, Math.max(1L, elapsed * 255L / FADE_MILLIS));
        int target = flinging ? 255 : 0;
        if (alpha < target) {
            alpha = Math.min(target, alpha + step);
        } else if (alpha > target) {
            alpha = Math.max(target, alpha - step);
        }
        if (alpha > 0 && drawer != null && canvas != null && paint != null && rect != null) {
            // A layer carries the fade, since the drawer sets the paint's colour (and alpha).
            int saved = canvas.saveLayerAlpha(rect.left, rect.top, rect.right, rect.bottom, alpha);
            drawer.draw(canvas, paint, rect, FacadeState.NORMAL, (byte) 0, false);
            canvas.restoreToCount(saved);
        }
        if (alpha != target && host != null) {
            host.invalidate();
        }
    }
}
