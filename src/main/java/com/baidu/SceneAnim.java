package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame animation of a keyboard scene layer: its frames, shown one after another for a fixed
 * time each, looping while it runs. As an overlay it draws the current frame over the canvas's
 * clip, then its overlay items, and keeps its anchor view redrawing while it runs.
 */
public class SceneAnim extends AnimationOverlay {
    public final List<Bitmap> frames = new ArrayList<>();
    public long frameDuration = 40L;
    public boolean looping = true;
    public long startTime;
    public boolean running;

    public SceneAnim() {
    }

    public SceneAnim(List<Bitmap> frames, long frameDuration) {
        if (frames != null) {
            this.frames.addAll(frames);
        }
        this.frameDuration = Math.max(1L, frameDuration);
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        running = !frames.isEmpty();
        invalidateAnchor();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        if (running && !looping && SystemClock.uptimeMillis() - startTime >= frameDuration * frames.size()) {
            running = false;
        }
        return running;
    }

    /** The frame to show now; the first frame when stopped, null without frames. */
    public Bitmap getCurrentFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        if (!running) {
            return frames.get(0);
        }
        long index = (SystemClock.uptimeMillis() - startTime) / frameDuration;
        if (!looping && index >= frames.size()) {
            return frames.get(frames.size() - 1);
        }
        return frames.get((int) (index % frames.size()));
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Bitmap frame = getCurrentFrame();
        if (frame != null && !frame.isRecycled()) {
            Rect clip = canvas.getClipBounds();
            canvas.drawBitmap(frame, null, clip, paint);
        }
        super.draw(canvas, paint);
        if (isRunning()) {
            invalidateAnchor();
        }
    }

    @Override
    public boolean isAnimating() {
        return isRunning() || super.isAnimating();
    }

    /** Stops the animation and drops its frames and items. */
    @Override
    public void release() {
        running = false;
        frames.clear();
        super.release();
    }
}
