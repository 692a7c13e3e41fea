package com.baidu;

import android.graphics.Rect;

import com.baidu.input.ime.params.light.bean.LightFillMode;

import java.util.List;

/**
 * One panel light animation of a skin, as PanelLightConverter reads it from the skin's light
 * config: its timing (duration, frame interval, delay, start offset, repeats), its frames (per key
 * name, the colours to light), the fill mode and colours for keys that no frame names, and whether
 * it is laid under the keys (a touch layer) or not (an idle layer). The light effect plays it from
 * these values; it lays out no skin drawable of its own, so {@link #layoutFor} gives null.
 */
public class LightAnimationInfo implements LayoutSpec {
    public int duration;
    /** Milliseconds between two frames; 0 when the skin gave no frame rate. */
    public int frameInterval;
    public int delay;
    public int repeatCount;
    public int startOffset;
    public List<StringIntListMap> frames;
    public List<StringIntListMap> secondaryFrames;
    public LightFillMode fillMode = LightFillMode.NONE;
    public List<Integer> colors;
    public boolean addToBottom;
    public boolean visible = true;

    /** The number of frames. */
    @Override
    public int getCount() {
        return frames != null ? frames.size() : 0;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    /** A light animation is drawn by the light effect from its frames, not as a skin drawable. */
    @Override
    public DrawableItem layoutFor(Rect rect) {
        return null;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public List<StringIntListMap> getFrames() {
        return frames;
    }

    public void setFrames(List<StringIntListMap> frames) {
        this.frames = frames;
    }

    public List<StringIntListMap> getSecondaryFrames() {
        return secondaryFrames;
    }

    public void setSecondaryFrames(List<StringIntListMap> secondaryFrames) {
        this.secondaryFrames = secondaryFrames;
    }

    public LightFillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(LightFillMode fillMode) {
        this.fillMode = fillMode;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public boolean isAddToBottom() {
        return addToBottom;
    }

    public void setAddToBottom(boolean addToBottom) {
        this.addToBottom = addToBottom;
    }
}
