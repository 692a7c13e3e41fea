package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.baidu.input.layout.widget.DownloadButton;

/**
 * The round download button of a dictionary row: while the dictionary can be downloaded (state 0)
 * it shows a down arrow, once it is installed (state 1) a tick, and while it downloads (state 2) a
 * ring that fills with the progress around the percent. It draws in its blue colour.
 */
public class CikuDownloadButton extends DownloadButton {
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_INSTALLED = 1;
    public static final int STATE_DOWNLOADING = 2;

    /** The look of the button: 0 the round one. */
    public final byte style;
    public int blueColor = 0xFF456FFF;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF ring = new RectF();

    /** textSize is the size of the percent, in sp. */
    public CikuDownloadButton(Context context, float textSize, byte style) {
        super(context, null);
        this.style = style;
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setContentDescription("下载");
    }

    public void setBlueColor(int color) {
        blueColor = color;
        invalidate();
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        setContentDescription(state == STATE_INSTALLED ? "已下载" : state == STATE_DOWNLOADING ? "下载中" : "下载");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        float cx = w / 2;
        float cy = h / 2;
        linePaint.setColor(blueColor);
        path.reset();
        switch (getState()) {
            case STATE_DOWNLOAD:
                path.moveTo(cx, cy - size * 0.22f);
                path.lineTo(cx, cy + size * 0.2f);
                path.moveTo(cx - size * 0.16f, cy + size * 0.04f);
                path.lineTo(cx, cy + size * 0.2f);
                path.lineTo(cx + size * 0.16f, cy + size * 0.04f);
                canvas.drawPath(path, linePaint);
                break;
            case STATE_INSTALLED:
                path.moveTo(cx - size * 0.2f, cy);
                path.lineTo(cx - size * 0.05f, cy + size * 0.15f);
                path.lineTo(cx + size * 0.22f, cy - size * 0.14f);
                canvas.drawPath(path, linePaint);
                break;
            case STATE_DOWNLOADING:
                float inset = linePaint.getStrokeWidth();
                ring.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);
                canvas.drawArc(ring, -90, 360f * progressPercent / 100, false, linePaint);
                paint.setColor(blueColor);
                canvas.drawText(progressPercent + "%", cx, cy + paint.getTextSize() / 3, paint);
                break;
            default:
                super.onDraw(canvas);
                break;
        }
    }
}
