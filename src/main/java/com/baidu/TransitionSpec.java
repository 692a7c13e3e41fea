package com.baidu;

/**
 * How a scene layer comes in or goes: how long it takes and the alpha and vertical offset it
 * goes from and to.
 */
public class TransitionSpec {
    public long duration = 300L;
    public float fromAlpha = 0f;
    public float toAlpha = 1f;
    public float fromTranslationY;
    public float toTranslationY;

    public TransitionSpec() {
    }

    public TransitionSpec(long duration, float fromAlpha, float toAlpha, float fromTranslationY, float toTranslationY) {
        this.duration = duration;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.fromTranslationY = fromTranslationY;
        this.toTranslationY = toTranslationY;
    }
}
