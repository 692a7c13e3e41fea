package com.baidu;

import android.graphics.Rect;

/**
 * Runs a key's press effect: moves from the start style to the end style through the frame
 * styles, keeping a progress value per track, and tells its callback when to redraw. Built with
 * {@link Builder}.
 */
public class EffectRenderer {

    public byte type;
    public byte mode;
    public StyleIndex startStyle;
    public Rect startRect;
    public StyleIndex endStyle;
    public Rect endRect;
    public StyleIndex[] frameStyles;
    public RenderCallback callback;
    /** Progress values, one per track (0 is the main track). */
    public final int[] values = new int[4];
    public boolean running;

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        if (callback != null) {
            callback.onRender(this);
        }
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (callback != null) {
            callback.onStop(this);
        }
    }

    /** Back to the start style, without changing whether it runs. */
    public void reset() {
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
        if (running && callback != null) {
            callback.onRender(this);
        }
    }

    /** Sets the progress of a track; out-of-range tracks are ignored. */
    public void update(int track, int value) {
        if (track < 0 || track >= values.length) {
            return;
        }
        values[track] = value;
        if (running && callback != null) {
            callback.onRender(this);
        }
    }

    public static class Builder {
        public byte type;
        public byte mode;
        public StyleIndex startStyle;
        public Rect startRect;
        public StyleIndex endStyle;
        public Rect endRect;
        public StyleIndex[] frameStyles;
        public RenderCallback callback;

        public Builder setType(byte type) {
            this.type = type;
            return this;
        }

        public Builder setMode(byte mode) {
            this.mode = mode;
            return this;
        }

        public Builder setStartStyle(StyleIndex style, Rect rect) {
            this.startStyle = style;
            this.startRect = rect;
            return this;
        }

        public Builder setEndStyle(StyleIndex style, Rect rect) {
            this.endStyle = style;
            this.endRect = rect;
            return this;
        }

        public Builder setFrameStyles(StyleIndex[] styles) {
            this.frameStyles = styles;
            return this;
        }

        public Builder setCallback(RenderCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Null when there is nothing to run: no start and no end style. */
        public EffectRenderer build() {
            if (startStyle == null && endStyle == null) {
                return null;
            }
            EffectRenderer renderer = new EffectRenderer();
            renderer.type = type;
            renderer.mode = mode;
            renderer.startStyle = startStyle;
            renderer.startRect = startRect;
            renderer.endStyle = endStyle;
            renderer.endRect = endRect;
            renderer.frameStyles = frameStyles;
            renderer.callback = callback;
            return renderer;
        }
    }
}
