package com.baidu.input.emotion.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that works as a download button: it shows its hint text while idle
 * and the percentage while a download runs. The state codes are the callers' own (101 idle or
 * failed, 102 downloading, 104 done); the bar keeps the last one and draws the text for it.
 */
public class CustomProgressBar extends ProgressBar {
    public static final int STATE_DOWNLOADING = 102;

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int state;
    public String defaultHint = "";
    /** Text colour while a download runs. */
    public int progressColor = Color.WHITE;
    /** Text colour of the hint. */
    public int defaultColor = Color.BLACK;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        setMax(100);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setDefaultHint(String hint) {
        this.defaultHint = hint == null ? "" : hint;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text;
        if (state == STATE_DOWNLOADING) {
            int max = getMax();
            text = (max > 0 ? getProgress() * 100 / max : 0) + "%";
            textPaint.setColor(progressColor);
        } else {
            text = defaultHint;
            textPaint.setColor(defaultColor);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
