package com.baidu;

/**
 * Steps the layer through its frames: each frame is shown for its own duration (set with
 * {@link #setFrames}), and each animation frame sets the layer's level to the index of the frame
 * that the progress falls into.
 */
public class FrameAnimParam extends AnimParam {
    /** Duration of each frame in milliseconds. */
    public int[] durations;
    /** End of each frame as a share of the whole run (0..1). */
    public float[] frameEnds;

    public FrameAnimParam(byte type) {
        super(type);
        if (type != 5) {
            throw new IllegalArgumentException("FrameAnimParam must has type TYPE_FRAME");
        }
        this.flags = 2;
    }

    @Override
    public void setFrames(int... frameDurations) {
        durations = frameDurations;
        frameEnds = null;
        int total = 0;
        if (frameDurations != null) {
            for (int d : frameDurations) {
                total += Math.max(d, 0);
            }
        }
        setBaseDuration(total);
        if (total > 0) {
            frameEnds = new float[frameDurations.length];
            int sum = 0;
            for (int i = 0; i < frameDurations.length; i++) {
                sum += Math.max(frameDurations[i], 0);
                frameEnds[i] = (float) sum / total;
            }
        }
    }

    @Override
    public int getCount() {
        return durations == null ? 0 : durations.length;
    }

    @Override
    public boolean isValid() {
        return frameEnds != null && frameEnds.length > 0;
    }

    @Override
    public AnimValues createValue() {
        AnimValues values = new AnimValues(0, 0);
        applyCallback(values);
        return values;
    }

    @Override
    public void applyCallback(AnimValues values) {
        values.set(0, getCount() - 1);
    }

    @Override
    public void applyFrame(float progress, AnimValues values, LayerState layerState) {
        if (frameEnds == null) {
            return;
        }
        int index = frameEnds.length - 1;
        for (int i = 0; i < frameEnds.length; i++) {
            if (progress < frameEnds[i]) {
                index = i;
                break;
            }
        }
        layerState.mLevel = index;
        layerState.levelSet = true;
    }
}
