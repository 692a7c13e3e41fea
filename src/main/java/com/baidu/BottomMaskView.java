/*
 * Fills the whole view with a chosen color and punches a transparent hole over the keyboard area,
 * using a paint with the CLEAR transfer mode. The fill starts 500 ms after the view is attached.
 * The hole is recomputed on each draw from global screen sizes, the suggestion height and the
 * current layout mode.
 */
package com.baidu;

import com.baidu.ScreenCapability;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BottomMaskView extends View implements Runnable {
    public int sugHeight;
    public int currentState;
    public int backgroundColor;
    public final Paint paint;
    public final Rect rect;
    public final Handler handler;
    public boolean visible;

    public BottomMaskView(Context context) {
        super(context);
        AppMethodBeat.i(54844);
        this.sugHeight = 0;
        // 1992 is the initial state and the only state for which onDraw clears the hole.
        this.currentState = 1992;
        this.backgroundColor = 0;
        this.paint = new Paint();
        this.rect = new Rect();
        this.handler = new Handler();
        this.visible = false;
        // CLEAR makes drawRect erase pixels to transparent instead of painting over them.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        AppMethodBeat.o(54844);
    }

    public final void updateRect() {
        AppMethodBeat.i(54886);
        // This local shadows the field and holds the total hole height, e.g. 200 + 50 + 30 = 280
        // px.
        int sugHeight = ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight + this.sugHeight;
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            this.rect.set(SettingsManager.getInstance().getLeftOffset(), getHeight() - sugHeight, SettingsManager.getInstance().getSplitWidth(), getHeight());
        } else if (ImeGlobal.isInSkinMode()) {
            this.rect.set(ScreenCapability.getStartPosition() + ScreenCapability.getBackgroundPadding().left, ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight(), ScreenCapability.getEndPosition() + ScreenCapability.getBackgroundPadding().left, (ImeGlobal.getCandidateHeightA() - ScreenCapability.getSavedHeight()) + sugHeight);
        } else {
            // Default case is a full-width strip at the bottom: a 1080x900 view with height 280
            // gives (0, 620, 1080, 900).
            this.rect.set(0, getHeight() - sugHeight, getWidth(), getHeight());
        }
        AppMethodBeat.o(54886);
    }

    public void setSugHeight(int sugHeight) {
        this.sugHeight = sugHeight;
        // Negative heights are clamped to 0; no redraw is requested, so the change shows on the
        // next draw.
        if (this.sugHeight < 0) {
            this.sugHeight = 0;
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the color for onDraw; the View's own background is left unchanged.
        this.backgroundColor = color;
    }

    public void setCurrentState(int mCurrentState) {
        this.currentState = mCurrentState;
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(54861);
        super.onAttachedToWindow();
        // Removing first keeps only one pending reveal when the view is reattached quickly.
        this.handler.removeCallbacks(this);
        this.handler.postDelayed(this, 500);
        AppMethodBeat.o(54861);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(54866);
        super.onDetachedFromWindow();
        this.handler.removeCallbacks(this);
        // Reset so that a later attach waits the full 500 ms again before drawing.
        this.visible = false;
        AppMethodBeat.o(54866);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(54855);
        super.onDraw(canvas);
        if (this.visible) {
            canvas.drawColor(this.backgroundColor);
            if (this.currentState == 1992) {
                updateRect();
                canvas.drawRect(this.rect, this.paint);
            }
        }
        AppMethodBeat.o(54855);
    }

    @Override
    public void run() {
        AppMethodBeat.i(54871);
        this.visible = true;
        // Skips invalidate when the view currently has no window.
        if (getWindowToken() != null) {
            invalidate();
        }
        AppMethodBeat.o(54871);
    }
}
