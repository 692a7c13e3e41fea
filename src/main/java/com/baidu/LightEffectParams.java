/*
 * Mutable parameters for a key light effect. Each setter returns this, so several settings can be
 * chained in one expression. Frame-light values (size, count, offset, timing, fill mode, colors)
 * sit next to ripple values (speed, radii, alpha, mode). Nothing here checks ranges or ties either
 * group to mode. All fields are public, so the ripple values, which have no getters, are read
 * directly.
 */
package com.baidu;

import com.baidu.input.ime.params.light.bean.LightFillMode;

import java.util.List;

public class LightEffectParams
{
    /**
     * Width and height are plain ints with no unit or range enforced here.
     */
    public int width;
    public int height;
    public int count;
    public int offset;
    /**
     * duration and delay default to 0 until set.
     */
    public int duration;
    public int delay;
    public LightFillMode fillMode;
    /**
     * Null until setColors is called; fillMode also starts as null, and every numeric field starts
     * at 0.
     */
    public List<Integer> colors;
    
    public int getWidth() {
        return this.width;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public int getDuration() {
        return this.duration;
    }
    
    public LightEffectParams setDelay(final int delay) {
        this.delay = delay;
        return this;
    }
    
    public LightFillMode getFillMode() {
        return this.fillMode;
    }
    
    public int getDelay() {
        return this.delay;
    }
    
    public LightEffectParams setHeight(final int height) {
        this.height = height;
        return this;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public LightEffectParams setWidth(final int width) {
        this.width = width;
        return this;
    }
    
    public LightEffectParams setCount(final int count) {
        this.count = count;
        return this;
    }
    
    /**
     * Takes a value only so the chain can continue; the argument is not stored anywhere.
     */
    public LightEffectParams setReserved(final int n) {
        return this;
    }
    
    public LightEffectParams setDuration(final int duration) {
        this.duration = duration;
        return this;
    }
    
    public List<Integer> getColors() {
        return this.colors;
    }
    
    public LightEffectParams setOffset(final int offset) {
        this.offset = offset;
        return this;
    }
    
    public int getOffset() {
        return this.offset;
    }
    
    public LightEffectParams setFillMode(final LightFillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }
    
    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getColors().
     */
    public LightEffectParams setColors(final List<Integer> colors) {
        this.colors = colors;
        return this;
    }

    /** Ripple lights (mode 1): how fast the ring grows, its start and end radius and alpha. */
    public float speed;
    public float startRadius;
    public float endRadius;
    public float startAlpha;
    public float endAlpha;
    /** 0 for a frame light, 1 for a ripple from the touched key. */
    public int mode;

    public LightEffectParams setSpeed(final float speed) {
        this.speed = speed;
        return this;
    }

    public LightEffectParams setStartRadius(final float startRadius) {
        this.startRadius = startRadius;
        return this;
    }

    public LightEffectParams setEndRadius(final float endRadius) {
        this.endRadius = endRadius;
        return this;
    }

    public LightEffectParams setStartAlpha(final float startAlpha) {
        this.startAlpha = startAlpha;
        return this;
    }

    public LightEffectParams setEndAlpha(final float endAlpha) {
        this.endAlpha = endAlpha;
        return this;
    }

    /**
     * Only 0 and 1 are described for mode, but any int is accepted.
     */
    public LightEffectParams setMode(final int mode) {
        this.mode = mode;
        return this;
    }
}
