package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

/**
 * The sound wave drawn on the voice key while listening: a few sine waves across the key's
 * bounds whose height follows the input volume. It draws onto the host view's canvas and asks the
 * host to redraw while it moves.
 */
public class VoiceWaveView {

    /** At rest: a flat line. */
    public static final byte STATE_IDLE = 0;

    public final Context context;
    public final int flags;
    public final View hostView;
    public final Rect bounds;
    public final float scale;
    public int width;
    public int height;
    public byte state = STATE_IDLE;
    /** Volume 0..100 as last reported. */
    public float volume;
    /** Amplitude drawn, easing towards the volume. */
    public float amplitude;
    public float phase;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public VoiceWaveView(Context context, int flags, View hostView, Rect bounds, float scale, int width) {
        this.context = context;
        this.flags = flags;
        this.hostView = hostView;
        this.bounds = bounds;
        this.scale = scale <= 0 ? 1.0f : scale;
        this.width = width;
        this.height = bounds != null ? bounds.height() : 0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * this.scale);
        paint.setColor(0xff3b7cff);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Non-zero states animate; 0 flattens the wave. */
    public void setState(byte state) {
        this.state = state;
        if (state == STATE_IDLE) {
            reset();
        }
        invalidate();
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(100f, volume));
        invalidate();
    }

    public void reset() {
        volume = 0f;
        amplitude = 0f;
        phase = 0f;
    }

    /** Draws one frame centred in the bounds and, while animating, asks for the next. */
    public void render(Canvas canvas) {
        if (canvas == null || bounds == null) {
            return;
        }
        float w = width > 0 ? Math.min(width, bounds.width()) : bounds.width();
        float h = height > 0 ? Math.min(height, bounds.height()) : bounds.height();
        float left = bounds.centerX() - w / 2f;
        float midY = bounds.centerY();
        amplitude += ((state == STATE_IDLE ? 0f : volume / 100f) - amplitude) * 0.3f;
        phase += 0.25f;
        for (int wave = 0; wave < 3; wave++) {
            float waveAmp = amplitude * h / 2f / (wave + 1);
            paint.setAlpha(255 - wave * 70);
            path.reset();
            for (int x = 0; x <= (int) w; x += 2) {
                float t = x / Math.max(1f, w);
                // Tapers to zero at both ends.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = midY + (float) Math.sin(t * 4 * Math.PI + phase + wave) * waveAmp * envelope;
                if (x == 0) {
                    path.moveTo(left + x, y);
                } else {
                    path.lineTo(left + x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (state != STATE_IDLE) {
            invalidate();
        }
    }

    public void invalidate() {
        if (hostView != null) {
            hostView.postInvalidateOnAnimation();
        }
    }
}
