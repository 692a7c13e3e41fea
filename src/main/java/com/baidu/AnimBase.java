package com.baidu;

/**
 * Base of the drawable items that a {@link LayoutSpec} lays out. Subclasses give the drawing and
 * timing; an item is not animatable unless a subclass says so.
 */
public abstract class AnimBase implements DrawableItem {

    /** Whether this item plays an animation; false here. */
    public boolean isAnimatable() {
        return false;
    }
}
