package com.baidu;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeSequence<K, A> implements KeyframesSource<K, A> {
    public final List<Keyframe<K>> keyframes;

    public BaseKeyframeSequence(K value) {
        // A single value becomes one keyframe in an immutable singleton list.
        this(Collections.singletonList(new Keyframe<K>(value)));
    }

    public BaseKeyframeSequence(List<Keyframe<K>> keyframes) {
        // The list is kept as given, not copied.
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<K>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static. A single keyframe is static only when that keyframe is
        // static (it has no interpolator), and two or more never are.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }

        return sb.toString();
    }
}
