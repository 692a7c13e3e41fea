/*
 * Draws a voice panel for a space-hold delegate. Each onDraw has the shared panel renderer draw,
 * then draws the renderer's wave drawer shifted left by the delegate's horizontal offset and down
 * by the panel layout's top offset, and finally fills the canvas with a background colour. That
 * colour is picked once from the voice theme when the view is built.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.popview.SpaceHoldFloatVoicePanelDelegate;

@SuppressLint("ViewConstructor")
public final class VoicePanelView extends View {
    public SpaceHoldFloatVoicePanelDelegate spaceHoldDelegate;
    public final Paint panelPaint;
    public final int backgroundColor;

    public VoicePanelView(Context context, SpaceHoldFloatVoicePanelDelegate spaceHoldFloatVoicePanelDelegate) {
        super(context);
        // The context and delegate are checked through Preconditions4 before anything is stored.
        Preconditions4.checkNotNull(context, "context");
        Preconditions4.checkNotNull(spaceHoldFloatVoicePanelDelegate, "mSpaceHoldDelegate");
        AppMethodBeat.i(9862);
        this.spaceHoldDelegate = spaceHoldFloatVoicePanelDelegate;
        // Paint(1) sets the anti-alias flag; this paint is handed only to the wave drawer.
        this.panelPaint = new Paint(1);
        // The colour is fixed at construction, so a later dark or light theme change is not picked
        // up by this instance.
        this.backgroundColor = VoiceGlobal.getThemeState().isDark() ? ColorResolver.getColor(context, R.color.voice_float_dialog_bg_color_dark) : ColorResolver.getColor(context, R.color.voice_float_dialog_bg_color);
        AppMethodBeat.o(9862);
    }

    public final void drawVoicePanel(Canvas canvas) {
        AppMethodBeat.i(9879);
        VoiceGlobal.getPanelRenderer().draw(canvas);
        AppMethodBeat.o(9879);
    }

    public final SpaceHoldFloatVoicePanelDelegate getMSpaceHoldDelegate() {
        return this.spaceHoldDelegate;
    }

    public final void setMSpaceHoldDelegate(SpaceHoldFloatVoicePanelDelegate spaceHoldFloatVoicePanelDelegate) {
        AppMethodBeat.i(9870);
        Preconditions4.checkNotNull(spaceHoldFloatVoicePanelDelegate, "<set-?>");
        this.spaceHoldDelegate = spaceHoldFloatVoicePanelDelegate;
        AppMethodBeat.o(9870);
    }

    public final void drawWaveform(Canvas canvas) {
        AppMethodBeat.i(9891);
        // save and restore bracket the translation, so drawing after this method in onDraw uses
        // untranslated coordinates.
        canvas.save();
        canvas.translate((float) (-this.spaceHoldDelegate.getOffsetX()), VoiceGlobal.getPanelLayout().getTopOffset());
        VoicePanelView voicePanelView = this;
        VoiceDrawers.Drawer drawer = VoiceGlobal.getPanelRenderer().getWaveDrawer();
        // A null wave drawer skips the wave, but the canvas is still restored.
        if (drawer != null) {
            drawer.drawContent(canvas, voicePanelView.panelPaint);
        }
        canvas.restore();
        AppMethodBeat.o(9891);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(9875);
        Preconditions4.checkNotNull(canvas, "canvas");
        super.onDraw(canvas);
        drawVoicePanel(canvas);
        drawWaveform(canvas);
        canvas.drawColor(this.backgroundColor);
        AppMethodBeat.o(9875);
    }
}
