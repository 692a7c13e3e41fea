/*
 * Computes an animated value of type A from a list of keyframes as progress changes. setProgress
 * clamps the new progress to the keyframes' start and end and passes it to a KeyframeProvider,
 * chosen by keyframe count, which tracks the current keyframe and says whether listeners should
 * hear of the change. getValue turns the current keyframe's interpolated progress into a value
 * through the subclass's getValue(Keyframe, float). It reuses the last result when the provider
 * reports the same keyframe and progress and no value callback is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * -1 marks a bound as not yet read; getEndProgress and getStartProgress fill these from the
     * provider on first use, so the provider's range is treated as fixed afterwards.
     */
    public float cachedEndProgress = -1.0f;
    public float cachedStartProgress = -1.0f;
    /**
     * Last value computed by getValue, returned again while the provider's isCachedFor reports a
     * hit.
     */
    public A cachedValue = null;
    /**
     * Set only by setIsDiscrete; once true, getLinearProgress returns 0, so every non-static
     * keyframe is sampled at interpolator(0).
     */
    public boolean complete = false;
    public final KeyframeProvider<K> keyframesProvider;
    public final List<UpdateListener> listeners = new ArrayList(1);
    public float progress = 0.0f;
    public LottieValueCallback<A> valueCallback;

    public interface UpdateListener {
        void onUpdate();
    }

    /**
     * Provider for an empty keyframe list: setProgress skips it through isEmpty and its range is 0
     * to 1, but asking it for a keyframe or cache state throws, so getValue on an animation with
     * no keyframes fails with IllegalStateException.
     */
    public static final class EmptyKeyframes<T> implements KeyframeProvider<T> {
        @Override
        public Keyframe<T> getCurrentKeyframe() {
            AppMethodBeat.i(43536);
            IllegalStateException illegalStateException = new IllegalStateException("not implemented");
            AppMethodBeat.o(43536);
            throw illegalStateException;
        }

        @Override
        public float getEndProgress() {
            return 1.0f;
        }

        @Override
        public float getStartProgress() {
            return 0.0f;
        }

        @Override
        public boolean isCachedFor(float progress) {
            AppMethodBeat.i(43541);
            IllegalStateException illegalStateException = new IllegalStateException("not implemented");
            AppMethodBeat.o(43541);
            throw illegalStateException;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean updateProgress(float progress) {
            return false;
        }

        public EmptyKeyframes() {
        }
    }

    public interface KeyframeProvider<T> {
        Keyframe<T> getCurrentKeyframe();

        float getEndProgress();

        float getStartProgress();

        boolean isCachedFor(float progress);

        boolean isEmpty();

        boolean updateProgress(float progress);
    }

    /**
     * Provider for two or more keyframes; currentKeyframe holds the latest progress, and
     * cachedKeyframe with cachedProgress remember the last pair checked by isCachedFor.
     */
    public static final class ListKeyframes<T> implements KeyframeProvider<T> {
        public Keyframe<T> cachedKeyframe = null;
        public float cachedProgress = -1.0f;
        public Keyframe<T> currentKeyframe;
        public final List<? extends Keyframe<T>> keyframes;

        public ListKeyframes(List<? extends Keyframe<T>> keyframes) {
            AppMethodBeat.i(50562);
            this.keyframes = keyframes;
            // Starts at the keyframe for progress 0; currentKeyframe is still null here, so
            // findKeyframe's skip of the current keyframe excludes nothing.
            this.currentKeyframe = findKeyframe(0.0f);
            AppMethodBeat.o(50562);
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public float getEndProgress() {
            AppMethodBeat.i(50593);
            // The range runs from the first entry's start to the last entry's end, so the list is
            // read as being in time order.
            float endProgress = ((Keyframe) this.keyframes.get(this.keyframes.size() - 1)).getEndProgress();
            AppMethodBeat.o(50593);
            return endProgress;
        }

        @Override
        public float getStartProgress() {
            AppMethodBeat.i(50589);
            float startProgress = ((Keyframe) this.keyframes.get(0)).getStartProgress();
            AppMethodBeat.o(50589);
            return startProgress;
        }

        @Override
        public boolean isCachedFor(float progress) {
            // Both tests and records: a miss stores the current keyframe and progress, so calling
            // isCachedFor(0.5) twice without a keyframe change gives false, then true.
            if (this.cachedKeyframe == this.currentKeyframe && this.cachedProgress == progress) {
                return true;
            }
            this.cachedKeyframe = this.currentKeyframe;
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean updateProgress(float progress) {
            AppMethodBeat.i(50573);
            // The result tells setProgress whether to notify: inside the current keyframe only a
            // non-static one counts as a change, while moving to another keyframe always does.
            if (this.currentKeyframe.containsProgress(progress)) {
                boolean hold = !this.currentKeyframe.isStatic();
                AppMethodBeat.o(50573);
                return hold;
            }
            this.currentKeyframe = findKeyframe(progress);
            AppMethodBeat.o(50573);
            return true;
        }

        /**
         * Tests the last keyframe by its start alone, then the middle ones from back to front, and
         * falls back to the first. With keyframes starting at 0, 0.3 and 0.6, progress 0.7 returns
         * the third at once; for 0.4 the middle one is returned if it contains 0.4, otherwise the
         * first.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            AppMethodBeat.i(50582);
            List keyframeList = this.keyframes;
            Keyframe<T> result = (Keyframe) keyframeList.get(keyframeList.size() - 1);
            if (progress >= result.getStartProgress()) {
                AppMethodBeat.o(50582);
                return result;
            }
            for (int i = this.keyframes.size() - 2; i >= 1; i--) {
                Keyframe<T> kf = (Keyframe) this.keyframes.get(i);
                // The current keyframe is skipped because updateProgress only reaches findKeyframe
                // after that keyframe failed containsProgress for this progress.
                if (this.currentKeyframe != kf && kf.containsProgress(progress)) {
                    AppMethodBeat.o(50582);
                    return kf;
                }
            }
            Keyframe<T> result2 = (Keyframe) this.keyframes.get(0);
            AppMethodBeat.o(50582);
            return result2;
        }
    }

    /**
     * Provider for exactly one keyframe, which stays current for every progress; cache hits depend
     * on the progress alone, and notification only on whether the keyframe is static.
     */
    public static final class SingleKeyframe<T> implements KeyframeProvider<T> {
        public float cachedProgress = -1.0f;
        public final Keyframe<T> keyframe;

        public SingleKeyframe(List<? extends Keyframe<T>> keyframes) {
            AppMethodBeat.i(47215);
            this.keyframe = (Keyframe) keyframes.get(0);
            AppMethodBeat.o(47215);
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public float getEndProgress() {
            AppMethodBeat.i(47243);
            float endProgress = this.keyframe.getEndProgress();
            AppMethodBeat.o(47243);
            return endProgress;
        }

        @Override
        public float getStartProgress() {
            AppMethodBeat.i(47233);
            float startProgress = this.keyframe.getStartProgress();
            AppMethodBeat.o(47233);
            return startProgress;
        }

        @Override
        public boolean isCachedFor(float progress) {
            if (this.cachedProgress == progress) {
                return true;
            }
            this.cachedProgress = progress;
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean updateProgress(float progress) {
            AppMethodBeat.i(47226);
            boolean hold = !this.keyframe.isStatic();
            AppMethodBeat.o(47226);
            return hold;
        }
    }

    /**
     * Zero keyframes give EmptyKeyframes, one gives SingleKeyframe, and two or more give
     * ListKeyframes, so each provider can rely on its own count.
     */
    public static <T> KeyframeProvider<T> createKeyframeProvider(List<? extends Keyframe<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new EmptyKeyframes<>();
        }
        if (keyframes.size() == 1) {
            return new SingleKeyframe(keyframes);
        }
        return new ListKeyframes(keyframes);
    }

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframesProvider = createKeyframeProvider(keyframes);
    }

    public void addUpdateListener(UpdateListener listener) {
        this.listeners.add(listener);
    }

    public float getEndProgress() {
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframesProvider.getEndProgress();
        }
        return this.cachedEndProgress;
    }

    public Keyframe<K> getCurrentKeyframe() {
        TraceSection.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        Keyframe<K> currentKeyframe = this.keyframesProvider.getCurrentKeyframe();
        TraceSection.endSection();
        return currentKeyframe;
    }

    /**
     * A static keyframe yields 0 without calling the interpolator; otherwise the linear fraction
     * is passed through the keyframe's interpolator.
     */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public float getLinearProgress() {
        if (this.complete) {
            return 0.0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        // Fraction of the way through the current keyframe: with a keyframe from 0.2 to 0.6 and
        // progress 0.5, (0.5 - 0.2) / 0.4 gives 0.75.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public float getProgress() {
        return this.progress;
    }

    public A getValue() {
        // The local holds the interpolated progress, which is also the cache key handed to
        // isCachedFor.
        float linearProgress = getInterpolatedProgress();
        // With a value callback set, the && skips isCachedFor, so nothing is recorded and the
        // value is recomputed on every call.
        if (this.valueCallback == null && this.keyframesProvider.isCachedFor(linearProgress)) {
            return this.cachedValue;
        }
        A value = getValue(getCurrentKeyframe(), linearProgress);
        this.cachedValue = value;
        return value;
    }

    public abstract A getValue(Keyframe<K> keyframe, float progress);

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onUpdate();
        }
    }

    public void setIsDiscrete() {
        this.complete = true;
    }

    /**
     * Ignored for an empty provider. Out-of-range progress is clamped, so with a range of 0.1 to
     * 0.9, setProgress(1.2) stores 0.9. An unchanged value returns before the provider or
     * listeners are touched; since progress starts at 0, a first setProgress(0) on a range
     * starting at 0 does nothing.
     */
    public void setProgress(float progress) {
        if (!this.keyframesProvider.isEmpty()) {
            if (progress < getStartProgress()) {
                progress = getStartProgress();
            } else if (progress > getEndProgress()) {
                progress = getEndProgress();
            }
            if (progress != this.progress) {
                this.progress = progress;
                // Listeners run only when the provider reports a change, and after this.progress
                // is updated, so getProgress inside onUpdate already sees the new value.
                if (this.keyframesProvider.updateProgress(progress)) {
                    notifyListeners();
                }
            }
        }
    }

    /**
     * The replaced callback is detached with setAnimation(null) before the new one is attached to
     * this animation; passing null only detaches.
     */
    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        LottieValueCallback<A> lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            lottieValueCallback.setAnimation((BaseKeyframeAnimation<?, ?>) null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    public final float getStartProgress() {
        if (this.cachedStartProgress == -1.0f) {
            this.cachedStartProgress = this.keyframesProvider.getStartProgress();
        }
        return this.cachedStartProgress;
    }
}
