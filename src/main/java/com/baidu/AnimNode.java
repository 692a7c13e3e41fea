package com.baidu;

/**
 * One key value of a layer animation (an alpha, an angle, a scale step): the animation params
 * (AnimParam and its kinds) take their start keys and end key frames as these.
 */
public class AnimNode {
    /** The key that a param starts from before any key is set: value 0. */
    public static final AnimNode DEFAULT = new AnimNode(0);

    private final int value;

    public AnimNode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AnimNode(" + value + ")";
    }

    /** The key's value as an int, as the params read their start and end keys. */
    public int intValue() {
        return value;
    }
}
