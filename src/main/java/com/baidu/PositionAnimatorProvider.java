/*
 * Lets callers get a ViewPositionAnimator without knowing the object's type.
 */
package com.baidu;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorProvider {
    ViewPositionAnimator getPositionAnimator();
}
