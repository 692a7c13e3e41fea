package com.baidu.input.ime.voicerecognize.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.VoiceWaveView;
import com.baidu.input_vivo.R;

/**
 * The voice panel of a search scene, shown over the app while the user speaks: a hint or the text
 * recognised so far, a sound wave that follows the volume, and a line telling that releasing now
 * cancels. It has a light and a dark style (initShow).
 */
public class SceneVoiceUpScreen extends LinearLayout {
    private final TextView resultView;
    private final TextView cancelView;
    private final Rect waveBounds = new Rect();
    private final VoiceWaveView waveView;
    private boolean dark;

    public SceneVoiceUpScreen(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, padding, padding, padding);
        resultView = new TextView(context);
        resultView.setGravity(Gravity.CENTER);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        resultView.setMaxLines(3);
        resultView.setEllipsize(TextUtils.TruncateAt.START);
        addView(resultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancelView = new TextView(context);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        cancelView.setText(R.string.scene_voice_release_to_cancel);
        LayoutParams cancelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = (int) (48 * density);
        addView(cancelView, cancelParams);
        waveView = new VoiceWaveView(context, 0, this, waveBounds, density, 0);
        resetView();
    }

    /** Takes the light or the dark style (dark over a night-mode or dark skin). */
    public void initShow(boolean dark) {
        this.dark = dark;
        int text = dark ? 0xFFAAAAAA : 0xFFFFFFFF;
        resultView.setTextColor(text);
        cancelView.setTextColor(dark ? 0xFF888888 : 0xCCFFFFFF);
        waveView.paint.setColor(dark ? 0xFF5B8CFF : 0xFFFFFFFF);
        invalidate();
    }

    /** Back to the start: the hint shown, the wave flat, no cancel line. */
    public void resetView() {
        resultView.setText(R.string.scene_voice_hint);
        cancelView.setVisibility(GONE);
        waveView.setState(VoiceWaveView.STATE_IDLE);
    }

    /** Listening: the wave moves with the volume. */
    public void startRecording() {
        resultView.setText(R.string.scene_voice_hint);
        waveView.setState((byte) 1);
    }

    /** The speech ended and is being recognised. */
    public void startRecognition() {
        resultView.setText(R.string.scene_voice_recognizing);
        waveView.setState(VoiceWaveView.STATE_IDLE);
    }

    /** The text recognised so far. */
    public void setResultTextContent(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            resultView.setText(text);
        }
    }

    /** The finger moved into the cancel zone: releasing now cancels. */
    public void showCancelView() {
        cancelView.setVisibility(VISIBLE);
    }

    public void hideCancelViewIfNeeded() {
        if (cancelView.getVisibility() != GONE) {
            cancelView.setVisibility(GONE);
        }
    }

    /** The input volume: level 0..1 scales the wave; volume is the raw level reported. */
    public void updateVolume(float level, int volume) {
        waveView.setVolume(Math.max(0f, Math.min(1f, level)) * 100f);
    }

    public boolean isDark() {
        return dark;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wave sits in the band between the text and the bottom edge.
        waveBounds.set(getPaddingLeft(), h / 3, w - getPaddingRight(), h * 2 / 3);
        waveView.setSize(waveBounds.width(), waveBounds.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        waveView.render(canvas);
    }
}
