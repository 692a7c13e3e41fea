/*
 * Gives a keyframe animation, its list of Lottie keyframes, and a flag saying whether the value is
 * static.
 */
package com.baidu;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface KeyframesSource<K, A> {
    BaseKeyframeAnimation<K, A> getAnimatableValue();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
