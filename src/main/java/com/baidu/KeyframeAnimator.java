/*
 * Keyframe animation base whose input and output value types are both T.
 */
package com.baidu;

import java.util.List;

public abstract class KeyframeAnimator<T> extends BaseKeyframeAnimation<T, T> {

    public KeyframeAnimator(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

}
