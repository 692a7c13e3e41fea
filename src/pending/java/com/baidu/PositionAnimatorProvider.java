package com.baidu;

/**
 * Implemented by anything that can hand out its position animator.
 */
public interface PositionAnimatorProvider {
    PositionAnimator getPositionAnimator();
}
