/*
 * Overlay layer that draws extra content only while ImeGlobal.miniMapMode is positive, and in
 * input mode type 50 in landscape turns a view's horizontal margins into padding. attachContainer
 * must run before the first onDraw, which reads the container's context.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class OverlayDrawable implements ImeLayer {
    public ViewGroup container;
    public boolean drawn;

    @Override // com.baidu.ImeLayer
    public void applyLayout(View view, ViewGroup.MarginLayoutParams marginLayoutParams, boolean z) {
        AppMethodBeat.i(136163);
        ImeLayer.super.applyLayout(view, marginLayoutParams, z);
        InputModeController inputModeController = null;
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            inputModeController = imeService.modeController;
        }
        if (inputModeController != null && inputModeController.currentType == 50 && !AppConfig3.isPortrait && view != null) {
            // Margins move into padding, so the view's background color now covers the side strips
            // that the margins had left uncovered.
            view.setPadding(marginLayoutParams.leftMargin, 0, marginLayoutParams.rightMargin, 0);
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            view.setBackgroundColor(OverScrollHelper.getListener().getBackgroundColor());
        }
        AppMethodBeat.o(136163);
    }

    @Override // com.baidu.ImeLayer
    public void attachContainer(ViewGroup viewGroup, int i, int i2, Rect rect) {
        this.container = viewGroup;
    }

    public final void drawContent(Canvas canvas) {
        AppMethodBeat.i(136162);
        // Draws only when the global settings report a positive count.
        if (SettingsManager2.getInstance().getGlobalSettings().getCount() > 0) {
            DeviceLevel.drawSpecialAt(canvas, null, 0, (byte) 0);
        }
        AppMethodBeat.o(136162);
    }

    @Override // com.baidu.ImeLayer
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(136161);
        if (!this.drawn) {
            // Night mode is applied to the canvas once, on the first draw after construction or
            // after onRelease, which clears the flag.
            this.drawn = true;
            VivoNightModeHelper.applyCanvasNightMode(this.container.getContext(), canvas);
        }
        if (ImeGlobal.miniMapMode > 0) {
            int height = canvas.getHeight();
            if (height > ImeGlobal.statusBarHeight) {
                canvas.save();
                // Shifts drawing so content lands in the bottom statusBarHeight pixels; e.g.
                // height 1000 and statusBarHeight 80 translate by 920, and save and restore undo
                // the shift.
                canvas.translate(0.0f, (float) (height - ImeGlobal.statusBarHeight));
                drawContent(canvas);
                canvas.restore();
            } else {
                drawContent(canvas);
            }
        }
        AppMethodBeat.o(136161);
    }

    @Override // com.baidu.ImeLayer
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Never consumes touch events.
        return false;
    }

    @Override // com.baidu.ImeLayer
    public void onRelease() {
        this.drawn = false;
    }
}
