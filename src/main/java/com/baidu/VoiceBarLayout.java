/*
 * Lays out the voice bar on top of BaseVoiceLayout. computeBounds sets the padding box, a fixed
 * box centred and scaled by text size in compact mode, otherwise a fraction of the content rect;
 * layoutBounds places the text area from the first image's height, the text size and charSpacing,
 * which updateCharSpacing rescales in compact mode. Hiding also dismisses the dialog after 500 ms,
 * and in landscape input mode 2 the lower region is pulled up under the upper one.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceBarLayout extends BaseVoiceLayout {
    public VoiceBarLayout(StandardVoiceController standardVoiceController) {
        super(standardVoiceController);
    }

    @Override
    public void layoutBounds(Rect rect, Rect rect2, Rect rect3, RectF rectF, Rect rect4) {
        AppMethodBeat.i(33158);
        // Only rect3 and rectF carry a result; the first two rectangles are left empty.
        rect.setEmpty();
        rect2.setEmpty();
        int height = this.images[0].getHeight();
        int textSize = (int) (AppConfig3.getTextSize() * 12.0f);
        int scaleByDensity = scaleByDensity(AppConfig3.getTextSize());
        // E.g. text size 1.0 outside compact mode, image height 40, three characters, spacing 20
        // gives (12, 6, 92, 46) before the offset by the bounds' top-left corner.
        rect3.set(textSize, scaleByDensity, (int) (textSize + height + ((getText().length() - 1) * this.charSpacing)), scaleByDensity + height);
        rect3.offset(this.bounds.left, this.bounds.top);
        rectF.set(rect3);
        AppMethodBeat.o(33158);
    }

    /**
     * Multiplies by 3.24 in compact mode and by 6 otherwise, truncating; e.g. 1.5 gives 4 and 9.
     */
    public int scaleByDensity(float f) {
        AppMethodBeat.i(33163);
        if (VoiceGlobal.getUiContext().getCustomizerGlobal().isCompact()) {
            AppMethodBeat.o(33163);
            return (int) (f * 3.24d);
        }
        AppMethodBeat.o(33163);
        return (int) (f * 6.0f);
    }

    @Override
    public void computeBounds(LayoutInfoHolder.LayoutInfo layoutInfo) {
        AppMethodBeat.i(33185);
        Rect rect = layoutInfo.contentRect;
        // A missing content rect is treated as empty at the origin, so the box is built around (0,
        // 0).
        if (rect == null) {
            rect = new Rect();
        }
        int height = rect.height();
        int width = rect.width();
        Rect rect2 = new Rect();
        if (VoiceGlobal.getUiContext().getCustomizerGlobal().isCompact()) {
            // Half-width 121.6 and half-height 16.2 times the text size; e.g. size 1.0 centred at
            // (500, 300) gives (378, 283, 621, 316).
            rect2.left = (int) (rect.centerX() - (AppConfig3.getTextSize() * 121.6f));
            rect2.right = (int) (rect.centerX() + (AppConfig3.getTextSize() * 121.6f));
            rect2.top = (int) (rect.centerY() - (AppConfig3.getTextSize() * 16.2f));
            rect2.bottom = (int) (rect.centerY() + (AppConfig3.getTextSize() * 16.2f));
        } else {
            // Middle 90% of the width and 40% of the height; e.g. (0, 0, 1000, 400) gives (50,
            // 120, 950, 280).
            rect2.left = (int) (rect.left + (0.05f * width));
            rect2.right = (int) (rect.left + (0.95f * width));
            rect2.top = (int) (rect.top + (0.3f * height));
            rect2.bottom = (int) (rect.top + (0.7f * height));
        }
        layoutInfo.paddingRect = rect2;
        AppMethodBeat.o(33185);
    }

    @Override
    public void updateCharSpacing(LayoutInfoHolder.LayoutInfo layoutInfo) {
        AppMethodBeat.i(33148);
        super.updateCharSpacing(layoutInfo);
        if (VoiceGlobal.getUiContext().getCustomizerGlobal().isCompact()) {
            // Replaces the spacing set by super with 42 scaled by text size over baseSize.
            this.charSpacing = (AppConfig3.getTextSize() * 42.0f) / AppConfig3.baseSize;
        }
        AppMethodBeat.o(33148);
    }

    @Override
    public void drawOn(Canvas canvas) {
        AppMethodBeat.i(33141);
        drawContent(canvas);
        AppMethodBeat.o(33141);
    }

    @Override
    public void scheduleHide() {
        AppMethodBeat.i(33189);
        super.scheduleHide();
        VoiceDialogBase.dismissAfterDelay(500L);
        AppMethodBeat.o(33189);
    }

    @Override
    public void onModeChanged(byte b) {
        AppMethodBeat.i(33196);
        // Modes 0 and 1 are ignored by this layout.
        if (b != 0 && b != 1) {
            super.onModeChanged(b);
            AppMethodBeat.o(33196);
            return;
        }
        AppMethodBeat.o(33196);
    }

    @Override
    public void applyState(LayoutInfoHolder.LayoutInfo layoutInfo) {
        AppMethodBeat.i(33169);
        super.applyState(layoutInfo);
        if (!AppConfig3.isPortrait && 2 == VoiceStateHelper.getInputMode()) {
            // The lower rect is stretched up to the upper rect's bottom, and regions[5] is pointed
            // at it.
            this.lowerRect.top = this.upperRect.bottom;
            this.regions[5] = this.lowerRect;
        }
        AppMethodBeat.o(33169);
    }
}
