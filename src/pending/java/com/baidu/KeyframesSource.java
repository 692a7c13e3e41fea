package com.baidu;

import java.util.List;

/**
 * Source of keyframes and of the animation built over them.
 */
public interface KeyframesSource<K, A> {
    BaseKeyframeAnimation<K, A> getAnimatableValue();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
