/*
 * Animates properties of one target with spring simulations and reports when they have all
 * finished. Each call to animateWithType, through animateTo, either creates a PropertyAnimation
 * for the given Property and stores it in animators, or uses a single directAnimator when the
 * property is null and the target is a FloatHolder. start, applyValues, listener adders and
 * start-value setters act only on animators that already exist, so animateWithType must come first
 * for each property. One shared AnimationEndListener removes each finished property animator from
 * the map and calls the ResultCallback11 once the map is empty.
 */
package com.baidu;

import android.util.Property;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicAnimation<T> {
    /**
     * Set in the static block to the simple class name; animateWithType uses it as its log tag.
     */
    public static final String TAG;

    static {
        AppMethodBeat.i(88869);
        TAG = DynamicAnimation.class.getSimpleName();
        AppMethodBeat.o(88869);
    }

    /**
     * Registered on every animator this instance creates. It reaches the owner only through a
     * WeakReference, so it does not itself keep the owner alive.
     */
    public static class AnimationEndListener implements AnimationBase.OnEndListener {
        public WeakReference<DynamicAnimation> ownerRef;

        public AnimationEndListener(WeakReference<DynamicAnimation> dynamicWeakRef) {
            this.ownerRef = dynamicWeakRef;
        }

        @Override
        public void onAnimationEnd(AnimationBase animation, boolean canceled, float value, float velocity) {
            AppMethodBeat.i(90897);
            // If the owner has already been collected there is nobody to notify, so it returns at
            // once.
            DynamicAnimation dynamicAnimation = this.ownerRef.get();
            if (dynamicAnimation == null) {
                AppMethodBeat.o(90897);
                return;
            }
            // ConcurrentHashMap.contains tests values, so this matches the ending
            // PropertyAnimation itself. Removal then goes by its property, the key animateWithType
            // stored it under.
            if (DynamicAnimation.getAnimators(dynamicAnimation) != null && DynamicAnimation.getAnimators(dynamicAnimation).contains(animation)) {
                DynamicAnimation.getAnimators(dynamicAnimation).remove(animation.property);
            }
            // Example: with X and Y animating, X ending leaves Y in the map and nothing is
            // reported; Y ending empties it, and the callback receives Y's canceled flag. The
            // direct animator is never in the map, so when it is the only animator, its end
            // reports immediately.
            if (DynamicAnimation.getAnimators(dynamicAnimation).isEmpty()) {
                ResultCallback11 resultCallback = DynamicAnimation.getListener(dynamicAnimation);
                if (resultCallback != null) {
                    resultCallback.onResult(DynamicAnimation.getTarget(dynamicAnimation), dynamicAnimation, canceled);
                }
            }
            AppMethodBeat.o(90897);
        }
    }

    /**
     * Entries are added only by animateWithType and removed by the end listener. A property whose
     * animation has ended must go through animateTo again before start will run it.
     */
    public ConcurrentHashMap<Property, PropertyAnimation> animators = new ConcurrentHashMap<>();
    /**
     * Used only for a null property; it animates the target itself, which validateTarget requires
     * to be a FloatHolder.
     */
    public PropertyAnimation directAnimator = null;
    /**
     * Added to the target value in applyValues; this class only overwrites existing entries with 0
     * and never adds new ones.
     */
    public HashMap<Property, Float> offsets = new HashMap<>();
    public ResultCallback11 listener = null;
    public final WeakReference<DynamicAnimation> selfRef = new WeakReference<>(this);
    public AnimationEndListener endListener = new AnimationEndListener(this.selfRef);
    public T target;
    /**
     * Written on every animateWithType call for a property, so each key in animators has an entry
     * here, which applyValues relies on when it unboxes it.
     */
    public HashMap<Property, Float> targetValues = new HashMap<>();
    /**
     * startOffset and startValue play the role of offsets and targetValues for the direct
     * animator; animateWithType sets startValue to the last target and resets startOffset to 0.
     */
    public float startOffset;
    public float startValue;

    /**
     * No animator exists until animateWithType is called.
     */
    public DynamicAnimation(T target, ResultCallback11 listener) {
        AppMethodBeat.i(88311);
        this.target = target;
        this.listener = listener;
        AppMethodBeat.o(88311);
    }

    /**
     * The three static accessors let the nested listener read the owner's map, callback and
     * target.
     */
    public static ConcurrentHashMap getAnimators(DynamicAnimation dynamicAnimation) {
        return dynamicAnimation.animators;
    }

    public static ResultCallback11 getListener(DynamicAnimation dynamicAnimation) {
        return dynamicAnimation.listener;
    }

    public static Object getTarget(DynamicAnimation dynamicAnimation) {
        return dynamicAnimation.target;
    }

    /**
     * Uses mode 1, so mass and stiff become the two arguments of setDurationBounce.
     */
    public DynamicAnimation animateTo(Property<T, Object> property, float targetValue, float mass, float stiff) {
        AppMethodBeat.i(88328);
        animateWithType(property, targetValue, mass, stiff, 1);
        AppMethodBeat.o(88328);
        return this;
    }

    public DynamicAnimation start() {
        AppMethodBeat.i(88769);
        // Starts only animators still in the map; ended ones were removed and are not restarted.
        for (PropertyAnimation animation : this.animators.values()) {
            if (animation != null) {
                animation.start();
            }
        }
        if (this.directAnimator != null) {
            this.directAnimator.start();
        }
        AppMethodBeat.o(88769);
        return this;
    }

    /**
     * Example: target 100 with offset 5 sets the value to 105; with no offset entry it sets 100.
     */
    public void applyValues() {
        AppMethodBeat.i(88500);
        for (Map.Entry<Property, PropertyAnimation> entry : this.animators.entrySet()) {
            Property key = entry.getKey();
            Float f = this.offsets.get(key);
            Float f2 = this.targetValues.get(key);
            PropertyAnimation value = entry.getValue();
            if (f != null) {
                value.setValue(f2.floatValue() + f.floatValue());
            } else {
                value.setValue(f2.floatValue());
            }
        }
        if (this.directAnimator != null) {
            // After animateWithType this is the last target plus an offset of 0.
            this.directAnimator.setValue(this.startValue + this.startOffset);
        }
        AppMethodBeat.o(88500);
    }

    public final DynamicAnimation animateWithType(Property<T, Object> property, float targetValue, float mass, float stiff, int animType) {
        PropertyAnimation springAnim;
        AppMethodBeat.i(88375);
        VAnimationLog.logInfo(TAG, "animWithType() called with: property = [" + property + "], targetValue = [" + targetValue + "], param1 = [" + mass + "], param2 = [" + stiff + "], type = [" + animType + "]");
        // Runs before any state changes, so a null target, or a null property on a non-FloatHolder
        // target, throws without leaving partial entries.
        validateTarget(property);
        if (property != null) {
            springAnim = this.animators.get(property);
            // The target is recorded even when an existing animator is reused.
            this.targetValues.put(property, Float.valueOf(targetValue));
            // Only an existing offset is reset; a missing one stays missing, and applyValues then
            // treats it as no offset.
            if (this.offsets.get(property) != null) {
                this.offsets.put(property, Float.valueOf(0.0f));
            }
            // The end listener is added only when the animator is created, so reusing it later
            // never registers the listener twice.
            if (springAnim == null) {
                PropertyAnimation floatPropertyCompat = new PropertyAnimation(this.target, property);
                floatPropertyCompat.setSpring(createValueHolder(mass, stiff, animType));
                this.animators.put(property, floatPropertyCompat);
                floatPropertyCompat.addEndListener(this.endListener);
            } else {
                SpringSimulation springSimulation = springAnim.getSpring();
                // An existing spring is reconfigured only when the mode differs or it is running.
                // When the mode is the same and the spring is idle, it keeps its earlier
                // parameters.
                if (springSimulation.getSpringMode() != animType || springSimulation.isRunning()) {
                    applyAnimationType(springSimulation, mass, stiff, animType);
                }
            }
        } else {
            if (this.directAnimator == null) {
                // The cast holds because validateTarget already required a FloatHolder target for
                // a null property.
                this.directAnimator = new PropertyAnimation((FloatHolder) this.target);
                this.directAnimator.setSpring(createValueHolder(mass, stiff, animType));
                this.directAnimator.addEndListener(this.endListener);
            } else {
                SpringSimulation springSimulation2 = this.directAnimator.getSpring();
                if (springSimulation2.getSpringMode() != animType || springSimulation2.isRunning()) {
                    applyAnimationType(springSimulation2, mass, stiff, animType);
                }
            }
            this.startOffset = 0.0f;
            this.startValue = targetValue;
        }
        AppMethodBeat.o(88375);
        return this;
    }

    /**
     * Mode 0 sets stiffness and damping, 1 sets duration and bounce, 2 sets rebound stiffness and
     * damping; any other mode leaves the spring unchanged.
     */
    public final void applyAnimationType(SpringSimulation springAnim, float param1, float param2, int animType) {
        AppMethodBeat.i(88433);
        switch (animType) {
            case 0:
                springAnim.setStiffnessAndDamping(param1, param2);
                break;
            case 1:
                springAnim.setDurationBounce(param1, param2);
                break;
            case 2:
                springAnim.setReboundStiffnessAndDamping(param1, param2);
                break;
        }
        AppMethodBeat.o(88433);
    }

    /**
     * Unlike applyAnimationType, any mode other than 1 or 2, including 0, falls through to
     * stiffness and damping, so a new spring is configured for every mode.
     */
    public final SpringSimulation createValueHolder(float param1, float param2, int animType) {
        AppMethodBeat.i(88448);
        SpringSimulation springSimulation = new SpringSimulation();
        if (animType == 1) {
            springSimulation.setDurationBounce(param1, param2);
        } else if (animType == 2) {
            springSimulation.setReboundStiffnessAndDamping(param1, param2);
        } else {
            springSimulation.setStiffnessAndDamping(param1, param2);
        }
        AppMethodBeat.o(88448);
        return springSimulation;
    }

    /**
     * The listener is added only if the animator exists and is idle; otherwise it is dropped
     * without notice. A null property addresses the direct animator.
     */
    public DynamicAnimation addUpdateListener(Property property, AnimationBase.OnUpdateListener updateListener) {
        AppMethodBeat.i(88459);
        validateTarget(property);
        if (property != null) {
            PropertyAnimation springAnim = this.animators.get(property);
            if (!(springAnim == null || springAnim.isRunning())) {
                springAnim.addUpdateListener(updateListener);
            }
        } else if (!(this.directAnimator == null || this.directAnimator.isRunning())) {
            this.directAnimator.addUpdateListener(updateListener);
        }
        AppMethodBeat.o(88459);
        return this;
    }

    /**
     * For a property the listener is added whether or not it is running; for the direct animator
     * only while it is idle.
     */
    public DynamicAnimation addEndListener(Property property, AnimationBase.OnEndListener endListener2) {
        AppMethodBeat.i(88465);
        validateTarget(property);
        if (property != null) {
            PropertyAnimation springAnim = this.animators.get(property);
            if (springAnim != null) {
                springAnim.addEndListener(endListener2);
            }
        } else if (!(this.directAnimator == null || this.directAnimator.isRunning())) {
            this.directAnimator.addEndListener(endListener2);
        }
        AppMethodBeat.o(88465);
        return this;
    }

    public boolean isRunning() {
        AppMethodBeat.i(88520);
        boolean running = false;
        // True if any single property animator or the direct animator is running.
        for (PropertyAnimation animation : this.animators.values()) {
            running |= animation.isRunning();
        }
        if (this.directAnimator != null) {
            running |= this.directAnimator.isRunning();
        }
        AppMethodBeat.o(88520);
        return running;
    }

    /**
     * On each path out, including before each throw, AppMethodBeat.o is called so the i/o pair
     * stays balanced.
     */
    public final void validateTarget(Property property) {
        AppMethodBeat.i(88532);
        if (this.target == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("DynamicAnimation must have a target");
            AppMethodBeat.o(88532);
            throw illegalArgumentException;
        } else if (property == null && !(this.target instanceof FloatHolder)) {
            IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException("Target here must be FloatValueHolder");
            AppMethodBeat.o(88532);
            throw illegalArgumentException2;
        } else {
            AppMethodBeat.o(88532);
        }
    }

    /**
     * Same as forceStartValue with force set to true.
     */
    public DynamicAnimation setStartValue(float startValue2) {
        AppMethodBeat.i(88827);
        forceStartValue(startValue2, true);
        AppMethodBeat.o(88827);
        return this;
    }

    /**
     * Gives every existing animator, and the direct one, the same start value.
     */
    public DynamicAnimation forceStartValue(float startValue2, boolean force) {
        AppMethodBeat.i(88838);
        for (PropertyAnimation animation : this.animators.values()) {
            if (animation != null) {
                animation.setStartValue(startValue2, force);
            }
        }
        if (this.directAnimator != null) {
            this.directAnimator.setStartValue(startValue2, force);
        }
        AppMethodBeat.o(88838);
        return this;
    }

    /**
     * Affects one animator only, through the one-argument setStartValue; a property with no
     * animator yet is ignored.
     */
    public DynamicAnimation setStartValueFor(Property property, float startValue2) {
        AppMethodBeat.i(88863);
        if (property != null) {
            PropertyAnimation springAnim = this.animators.get(property);
            if (springAnim != null) {
                springAnim.setStartValue(startValue2);
            }
        } else if (this.directAnimator != null) {
            this.directAnimator.setStartValue(startValue2);
        }
        AppMethodBeat.o(88863);
        return this;
    }

    /**
     * Stops every running animation, property and direct alike, where it is; their end listeners
     * hear canceled = true.
     */
    public void cancel() {
        // Only animators still in the map are cancelled; ones that already ended were removed by
        // the end listener.
        for (PropertyAnimation animation : this.animators.values()) {
            animation.cancel();
        }
        if (this.directAnimator != null) {
            this.directAnimator.cancel();
        }
    }
}
