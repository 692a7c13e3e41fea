package com.baidu;

/**
 * Marker type; adds no members to RxJava's Function.
 */
public interface LightEffectSource extends rx.functions.Function {
}
