/*
 * Extends the platform Animatable with an adapter class that turns Animatable2 start and end
 * events into overridable hooks. A subclass overrides onStart or onEnd, registers the object from
 * getCallback with a drawable, and the anonymous callback forwards each event to those hooks.
 */
package com.baidu;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public interface AnimatableExtensions extends Animatable {

    abstract class AnimationCallbacks {
        public Animatable2.AnimationCallback callback;

        // Lazily creates the platform callback that forwards to this object.
        public Animatable2.AnimationCallback getCallback() {
            // Later calls return this same instance, so the object that was registered can also be
            // passed when unregistering.
            if (this.callback == null) {
                this.callback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        AnimationCallbacks.this.onEnd(drawable);
                    }

                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        AnimationCallbacks.this.onStart(drawable);
                    }
                };
            }
            return this.callback;
        }

        /**
         * Both hooks do nothing by default, so a subclass overrides only the one it needs.
         */
        public void onStart(Drawable drawable) {
        }

        public void onEnd(Drawable drawable) {
        }
    }
}
