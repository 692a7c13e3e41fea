/*
 * Adapts the KeymapVoiceUi voice panel to a GlobalVoiceView. Most draw hooks are empty, so
 * drawContent paints only the inherited animation plus a centered hint line below the content
 * rectangle. applyParams records the layout item that drawCenter positions text against, so it
 * must run before any hint is drawn. State updates call the superclass first and then switch the
 * view between its icon button and its finished-text display.
 */
package com.baidu;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.External4Voice;

import java.util.Arrays;

public final class VoiceRecognitionPanel extends KeymapVoiceUi {
    public final GlobalVoiceView voiceView;
    public final TypefacePaint textPaint;
    public LayoutInfoHolder.LayoutInfo currentItem;
    public VoiceRecognitionPanel(
        GlobalVoiceView globalVoiceView) {
        // Each panel gives its superclass a freshly created BasicVoiceController.
        super(new BasicVoiceController());
        
        Preconditions4.checkParameterNotNull(globalVoiceView, "globalVoiceView");
        AppMethodBeat.i(9275);
        voiceView = globalVoiceView;
        textPaint = new TypefacePaint();
        // Text size is 28 units times the voice module's scale, so a scale of 2 gives 56.
        textPaint.setTextSize(28 * External4Voice.getInstance().getScale());
        textPaint.setColor(0xFFC2C8D0);
        textPaint.setAntiAlias(true);
        // With center alignment, the x passed to drawText marks the middle of the text; drawCenter
        // sets it to the content rectangle's center.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Replaces the hint at slot 6 of the inherited hint table with this panel's timeout text.
        voiceHints[6] = AppConfig3.getApplication().getResources().getString(StringResourceIds3.pad_hard_voice_timeout_hint);
        AppMethodBeat.o(9275);
    }
    @Override
    public void drawWave(Canvas canvas) {}
    @Override
    public void drawBackground(Canvas canvas) {}

    // Draws the current hint text centered below the content area.
    @Override
    public void drawCenter(Canvas canvas) {
        AppMethodBeat.i(9283);
        // Nothing is drawn while the hint is empty, and in that case currentItem is not checked.
        if (!TextUtils.isEmpty(currentHint)) {
            final LayoutInfoHolder.LayoutInfo layoutInfo = currentItem;
            Preconditions4.checkNotNull(layoutInfo);
            // The baseline sits 37 scaled units below the content bottom. For example, a bottom of
            // 400 at scale 1.5 gives y = 455.5.
            final float textY = layoutInfo.contentRect.bottom + 37 * External4Voice.getInstance().getScale();
            Preconditions4.checkNotNull(canvas);
            canvas.drawText(
                currentHint, currentItem.contentRect.centerX(),
                textY, textPaint);
        }
        AppMethodBeat.o(9283);
    }
    @Override
    public void drawFrame(Canvas canvas) {}

    @Override
    public void drawIdle(Canvas canvas) {}

    @Override
    public void drawFinish(Canvas canvas) {}

    @Override
    public void drawError(Canvas canvas) {
    }

    @Override
    public void updateListeningUIState() {
        AppMethodBeat.i(9298);
        super.updateListeningUIState();
        voiceView.showFinishedText();
        AppMethodBeat.o(9298);
    }

    @Override
    public void updatePreparingUIState() {
        AppMethodBeat.i(9300);
        super.updatePreparingUIState();
        // Preparing shows the same UI as listening, so both the preparing and the listening
        // superclass steps run, followed by the finished-text switch.
        updateListeningUIState();
        AppMethodBeat.o(9300);
    }

    @Override
    public void start() {}

    @Override
    public void updateOfflineUI(final String offlineHint,  final String... number) {
        AppMethodBeat.i(9303);
        // The varargs array must be non-null. A copy is passed on, so the superclass never holds
        // the caller's array.
        Preconditions4.checkParameterNotNull(number, "msg");
        super.updateOfflineUI(
                offlineHint,  Arrays.copyOf(number, number.length));
        voiceView.showIconButton();
        AppMethodBeat.o(9303);
    }

    @Override
    public boolean isBackgroundVisible() {
        return false;
    }

    @Override
    public View getTargetView(LayoutInfoHolder.LayoutInfo item) {
        AppMethodBeat.i(9321);
        final View view = voiceView.getView();
        AppMethodBeat.o(9321);
        return view;
    }

    public final void resetVoiceRecognition() {
        AppMethodBeat.i(9338);
        // The cancelled flag is set first, so it is already in place when onStopListening runs.
        controller.setCancelled(true);
        onStopListening();
        AppMethodBeat.o(9338);
    }

    @Override
    public void createAnimView(LayoutInfoHolder.LayoutInfo item) {
        AppMethodBeat.i(9335);
        final Application application = AppConfig3.getApplication();
        Preconditions4.checkNotNull(item);
        final int flags = item.flags;
        final View hostView = this.hostView;
        final Rect boundsRect = this.boundsRect;
        // Builds a new wave view on each call from the item's flags and the current host view and
        // bounds, with a gradient between two fixed blues.
        waveView = new GradientWaveView(application, flags, hostView, boundsRect, 1.5f, Color.parseColor("#356AF8"), Color.parseColor("#08B1FB"));
        AppMethodBeat.o(9335);
    }
    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(9316);
        // The animation is drawn first so the hint text lies on top of it.
        drawAnim(canvas);
        drawCenter(canvas);
        AppMethodBeat.o(9316);
    }

    @Override
    public void applyParams(LayoutInfoHolder.LayoutInfo layoutInfo) {
        AppMethodBeat.i(9305);
        super.applyParams(layoutInfo);
        // Stores the item that drawCenter measures against. Until this runs, currentItem stays
        // null and drawCenter's null check fails whenever a hint is set.
        currentItem = layoutInfo;
        AppMethodBeat.o(9305);
    }

    @Override
    public boolean isVoiceAvailable() {
        AppMethodBeat.i(9311);
        // Availability depends only on the long-voice setting.
        final boolean available = LongVoiceSettings.isEnabled();
        AppMethodBeat.o(9311);
        return available;
    }

    @Override
    public void updateIdleUI(boolean hasToast) {
        AppMethodBeat.i(9294);
        super.updateIdleUI(hasToast);
        // The idle and error states both return the view to its icon button.
        voiceView.showIconButton();
        AppMethodBeat.o(9294);
    }

    @Override
    public void updateErrorUI(int errorCode, String errorDescription) {
        AppMethodBeat.i(9309);
        super.updateErrorUI(errorCode, errorDescription);
        voiceView.showIconButton();
        AppMethodBeat.o(9309);
    }


}
