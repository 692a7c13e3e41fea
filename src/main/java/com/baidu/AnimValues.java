package com.baidu;

/**
 * The start and end values that one run of a layer animation interpolates between. Each param
 * kind keeps its own value type in them: a boxed int for alpha and rotation, an int[] pair for
 * the scales.
 */
public class AnimValues {
    public Object startValue;
    public Object endValue;

    public AnimValues(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /** Sets int start and end values. */
    public void set(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
