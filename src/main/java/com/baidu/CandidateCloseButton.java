/*
 * Draws a pressable close button in the candidate area: a pressed-style background and then a
 * close icon bitmap sized from the current text size. updateLayout must run before drawing because
 * it computes iconRect. onDraw resets the shared paint, draws the background, sets a color filter
 * from press state and theme, and then draws the icon. Clicks go to a ClickAction created in the
 * constructor.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class CandidateCloseButton extends PressableFacade {

    public Rect iconRect;

    /**
     * Decoded from resources on the first icon draw and kept after that.
     */
    public Bitmap closeBitmap;

    /**
     * One Paint is reused for both the background and the icon draw, and onDraw resets it at the
     * start of every frame.
     */
    public Paint paint;

    public ClickListener clickListener;
    public CandidateCloseButton(View view) {
        super(view);
        AppMethodBeat.i(134656);
        clickListener = new ClickAction();
        resetPaint();
        AppMethodBeat.o(134656);
    }

    public final void drawContent(Canvas canvas) {
        AppMethodBeat.i(134662);
        FacadeDrawer facade = this.pressedStyle;
        if (facade != null) {
            // The background is drawn before updateColorFilter runs, so the icon filter never
            // tints it.
            drawFacade(facade, canvas, getOuterBounds(), this.paint, pressed);
        }
        AppMethodBeat.o(134662);
    }

    public final void drawCloseIcon(Canvas canvas) {
        AppMethodBeat.i(134661);
        loadCloseIcon();
        if (this.closeBitmap != null) {
            canvas.drawBitmap(this.closeBitmap, null, iconRect, this.paint);
        }
        AppMethodBeat.o(134661);
    }

    @Override
    public void onClick() {
        AppMethodBeat.i(134659);
        if (this.clickListener != null) {
            clickListener.onClick();
        }
        AppMethodBeat.o(134659);
    }


    public final float getIconScale() {
        AppMethodBeat.i(134666);
        // In multi-window mode the icon uses the fixed base size; otherwise it follows the
        // configured text size.
        if (SettingsManager.getInstance().isMultiWindowShown()) {
            float f = AppConfig3.baseSize;
            AppMethodBeat.o(134666);
            return f;
        }
        float textSize = AppConfig3.getTextSize();
        AppMethodBeat.o(134666);
        return textSize;
    }

    public final void loadCloseIcon() {
        AppMethodBeat.i(134657);
        if (closeBitmap == null) {
            closeBitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(),
                    R.drawable.icon_close_cand_normal);
        }
        AppMethodBeat.o(134657);
    }

    public final void resetPaint() {
        AppMethodBeat.i(134658);
        if (this.paint == null) {
            this.paint = new Paint();
        } else {
            this.paint.reset();
        }
        AppMethodBeat.o(134658);
    }

    public final void updateColorFilter() {
        AppMethodBeat.i(134663);
        if (DeviceRomInfo.isFilterDisabled()) {
            this.paint.setColorFilter(null);
        } else if (SettingsManager2.getSkinState().isDarkMode()) {
            // A LightingColorFilter that multiplies by 0 replaces every pixel's RGB with the add
            // color and keeps alpha, so the pressed dark-mode icon turns one flat color;
            // unpressed, it is drawn without a filter.
            this.paint.setColorFilter(pressed ? new LightingColorFilter(0, 4689151) : null);
        } else {
            this.paint.setColorFilter(!pressed ? getNormalFilter() : getPressedFilter());
        }
        AppMethodBeat.o(134663);
    }

    @Override
    public boolean onDraw(Canvas canvas) {
        AppMethodBeat.i(134660);
        // Order matters: resetting first clears the filter left by the previous frame, so the
        // background draws unfiltered and the filter applies only to the icon.
        resetPaint();
        drawContent(canvas);
        updateColorFilter();
        drawCloseIcon(canvas);
        AppMethodBeat.o(134660);
        return true;
    }

    @Override
    public void setMessage(String s) {

    }

    @Override
    public void updateLayout(Rect rect, StyleIndex dataBox, StyleIndex dataBox2) {
        AppMethodBeat.i(134664);
        super.updateLayout(rect, dataBox, dataBox2);
        // This is half the icon height. With scale 1.5, (int)24.0 >> 1 = 12, so the icon spans
        // centerY-12 to centerY+12.
        int bitmapWidth = (int) (16.0f * getIconScale()) >> 1;
        // With scale 1.5 this is 27, inset from both the left and right edges, so the icon is 54
        // pixels narrower than the button.
        int iconSpace = (int) (18.0f * getIconScale());
        this.iconRect = new Rect(rect.left + iconSpace, rect.centerY() - bitmapWidth, rect.right - iconSpace,
                rect.centerY() + bitmapWidth);
        AppMethodBeat.o(134664);
    }

}
