/*
 * Base type for animation parameters: it turns an overall time fraction into progress within one
 * cycle and hands the interpolated value to a subclass's applyFrame. getDuration works out the
 * total length from base duration, repeats, reverse play and delay, caches it, and sets
 * delayRatio, which computeProgress reads, so getDuration should run first or the delay is treated
 * as 0. updateWithFlag chains the steps: restore parent state, clamp, computeProgress,
 * interpolator, applyFrame. createParam builds a subclass from a type code, and combine nests
 * several params into one with normalized start and end points.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimParam implements LayoutSpec {
    /**
     * Shared by every param and filled lazily, one slot per interpolator type 0 to 4.
     */
    public static Interpolator[] interpolatorCache;
    /**
     * Cached by getDuration; while it is 0 the value is recomputed, and once it is nonzero later
     * setter calls don't change it.
     */
    public int totalDuration = 0;
    public Interpolator interpolator;
    public boolean enabled = true;
    public byte phase = 0;
    public int baseDuration;
    /**
     * Delay's share of the total duration; only getDuration sets it.
     */
    public float delayRatio = 0;
    public byte flags = 0;
    public byte type = 0;
    public int repeatCount = 1;
    public byte playMode = 0;
    public int delay = 0;
    public byte progressInput = 0;

    /**
     * Type 0 linear, 1 accelerate, 2 decelerate, 3 accelerate-decelerate, 4 bounce, each created
     * once and shared. A type outside 0 to 4 throws ArrayIndexOutOfBoundsException at the cache
     * lookup.
     */
    public static Interpolator getInterpolator(byte type) {
        if (interpolatorCache == null) {
            interpolatorCache = new Interpolator[5];
        }
        if (interpolatorCache[type] != null) {
            return interpolatorCache[type];
        }

        Interpolator interpolator = null;
        switch (type) {
            case 0:
                interpolator = new LinearInterpolator();
                break;
            case 1:
                interpolator = new AccelerateInterpolator();
                break;
            case 2:
                interpolator = new DecelerateInterpolator();
                break;
            case 3:
                interpolator = new AccelerateDecelerateInterpolator();
                break;
            case 4:
                interpolator = new BounceInterpolator();
                break;
        }
        if (interpolator != null) {
            interpolatorCache[type] = interpolator;
        }
        return interpolator;
    }

    public AnimParam(byte type) {
    }

    @Override
    public void setVisible(boolean visible) {
        this.enabled = visible;
    }

    public abstract void applyFrame(float timeBase, AnimValues results, LayerState parentState);

    public abstract void applyCallback(AnimValues results);

    public void setValues(int[] values) {
    }

    public void setKeys(AnimNode... nodes) {
    }

    public void setSubParams(AnimParam[] params, float[] starts, float[] ends) {
    }

    public void setStartValue(float v) {
    }

    public void setFrames(int... durations) {
    }

    public void setKeyFrames(AnimNode... nodes) {
    }

    public void update(float timeBase, AnimValues results, LayerState parentState) {
        this.updateWithFlag(timeBase, results, parentState, true);
    }

    /**
     * Counts below 1 are ignored, so repeatCount stays at least 1.
     */
    public void setRepeatCount(int count) {
        if (count > 0) {
            this.repeatCount = count;
        }
    }

    public void setInterpolatorType(byte type) {
        this.interpolator = getInterpolator(type);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final float getOffset(byte nodeEnd) {
        return 0;
    }

    public final float getWeight(byte nodeEnd) {
        if (nodeEnd != 1) {
            return 1;
        }
        return 1;
    }

    public void setPlayMode(byte mode) {
        this.playMode = mode;
    }

    @Override
    public int getDuration() {
        // Example: baseDuration 200, repeatCount 3, playMode 1 and delay 100 give 600, doubled to
        // 1200, plus 100 = 1300, and delayRatio 100/1300, about 0.077.
        if (this.totalDuration == 0) {
            this.totalDuration = this.baseDuration * this.repeatCount;
            if (this.playMode == 1) {
                this.totalDuration *= 2;
            }
            this.totalDuration += this.delay;
            if (this.totalDuration != 0) {
                this.delayRatio = (float) this.delay / this.totalDuration;
            }
        }
        return this.totalDuration;
    }

    /**
     * update always passes true. Time above 1 is clamped, and time at or below delayRatio maps to
     * 0 in computeProgress.
     */
    public void updateWithFlag(float timeBase, AnimValues results, LayerState parentState, boolean restoreState) {
        if (restoreState) {
            parentState.restore();
        }
        if (timeBase > 1) {
            timeBase = 1;
        }
        float time = getInterpolatedTime(timeBase);

        applyFrame(time, results, parentState);
    }

    public boolean isTimeBased() {
        // True when any of the bits 0x02, 0x10 or 0x20 is set.
        return (this.flags & 2) != 0 || (this.flags & 0x10) != 0
                || (this.flags & 0x20) != 0;
    }

    public boolean isValid() {
        return true;
    }

    public final void setType(byte type) {
        this.type = type;
    }

    public abstract AnimValues createValue();

    public void setState(byte state) {
        this.phase = state;
    }

    public float getInterpolatedTime(float timeBase) {
        float t = computeProgress(timeBase);
        // Falls back to the shared linear interpolator and keeps it.
        if (this.interpolator == null) this.interpolator = getInterpolator((byte) 0);
        return this.interpolator.getInterpolation(t);
    }

    public void computeRect(Rect original, Rect result) {
        // Only flags exactly equal to 0x1 take this copy shortcut; other flag sets go through
        // applyRect.
        if (flags == 0x1) {
            result.set(original);
            return;
        }
        // getWeight always gives 1 and getOffset 0, and the base applyRect just copies the
        // original rect.
        float p = getWeight(progressInput);
        applyRect(getOffset(progressInput), p, original, result);
    }

    public void setBaseDuration(int duration) {
        this.baseDuration = duration;
    }

    public void applyRect(float interpolatedTime, float progress, Rect originalRect, Rect result) {
        result.set(originalRect);
    }

    /**
     * Combines the given params into one nested param. Type 0 runs them side by side,
     * type 1 runs them one after another; start and end points are normalized to the total duration.
     */
    public static AnimParam combine(byte type, AnimParam[] params) {
        if (params == null || params.length < 1) {
            return null;
        }
        int count = params.length;
        float[] offsets = new float[count];
        float[] weights = new float[count];
        if (params[0] == null) return null;
        AnimParam param = createParam((byte) 7);
        param.setType(type);

        param.flags = params[0].flags;
        offsets[0] = 0.0F;
        weights[0] = params[0].getDuration();
        int maxDuration = params[0].getDuration();
        // Example with durations 100, 300, 200: type 1 gives starts 0, 100, 400 and ends 100, 400,
        // 600; type 0 gives every start 0 and ends 100, 300, 200. Other types return null once a
        // second param is reached.
        for (int i = 1; i < count; i++) {
            param.flags |= params[i].flags;
            switch (type) {
                case 0:
                    offsets[i] = offsets[i - 1];
                    weights[i] = offsets[i - 1] + params[i].getDuration();
                    break;
                case 1:
                    offsets[i] = weights[i - 1];
                    weights[i] = weights[i - 1] + params[i].getDuration();
                    break;
                default:
                    return null;
            }
            if (weights[i] > maxDuration) {
                maxDuration = (int) weights[i];
            }
        }

        // Dividing by the largest end, 600 in the type 1 example, gives starts 0, 0.167, 0.667 and
        // ends 0.167, 0.667, 1; that maximum becomes the nested param's base duration.
        float max = maxDuration;
        for (int i = 0; i < count; i++) {
            offsets[i] /= max;
            weights[i] /= max;
        }
        param.setSubParams(params, offsets, weights);
        param.setBaseDuration(maxDuration);
        return param;
    }

    public static AnimParam createParam(byte type) {
        // Codes outside 0 to 7 throw IllegalArgumentException; combine uses 7.
        switch (type) {
            case 0:
                return new AlphaAnimParam(type);
            case 1:
                return new RotateAnimParam(type);
            case 2:
                return new TranslateAnimParam(type);
            case 3:
                return new ScaleAnimParam(type);
            case 4:
                return new CanvasScaleAnimParam(type);
            case 5:
                return new FrameAnimParam(type);
            case 6:
                return new ColorAnimParam(type);
            case 7:
                return new NestedAnimParam(type);
            default:
                throw new IllegalArgumentException("cannot create AnimParam using invalid type!");
        }
    }

    // Maps overall time to the progress of one cycle, after the delay, with repeats and reverse play.
    public final float computeProgress(float timeBase) {
        // The delay share maps to 0 and the remainder is stretched back to the range 0 to 1.
        if (timeBase <= delayRatio) {
            return 0.0F;
        }
        float progress = (timeBase - delayRatio) / (1 - delayRatio);
        timeBase = progress;
        // Example: delayRatio 0.2 and timeBase 0.6 give 0.5; with repeatCount 3 that is 1.5,
        // reduced to 0.5. At progress 1 the modulo is skipped, so the end stays 1 rather than
        // wrapping to 0.
        if (progress < 1 && repeatCount > 1) {
            timeBase *= repeatCount;
            timeBase %= 1;
        }
        // Reverse play folds the second half back: 0.25 becomes 0.5, 0.75 becomes 1.5 then 0.5,
        // and 1 becomes 2 then 0.
        if (playMode == 1) {
            timeBase *= 2;
            if (timeBase > 1) {
                timeBase = 2 - timeBase;
            }
        }
        return timeBase;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public DrawableItem layoutFor(Rect viewpoint) {
        return new AnimRectLayout(this, viewpoint);
    }
}
