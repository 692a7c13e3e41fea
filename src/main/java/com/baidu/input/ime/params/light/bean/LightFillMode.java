package com.baidu.input.ime.params.light.bean;

/**
 * How a light effect fills its colours over the lights: not at all, one after another in order,
 * or at random.
 */
public enum LightFillMode {
    NONE,
    SEQ,
    RANDOM
}
