package com.baidu;

/**
 * Where a floating keyboard window sits and how it looks, kept in the preferences for one kind of
 * window (normal, game, picture-in-picture, ...): its left, right and top edges and height in px,
 * its alpha and whether alpha follows the content, and the keys that the values are stored under.
 */
public interface FloatPositionStore {
    int getLeft();

    void setLeft(int left);

    int getRight();

    void setRight(int right);

    int getTop();

    void setTop(float top);

    float getHeight();

    void setHeight(float height);

    /** Window alpha, 0 to 255. */
    int getAlphaValue();

    void setAlphaValue(int value);

    /** Whether the window's alpha is set automatically. */
    boolean isAutoAlpha();

    void setAutoAlpha(boolean autoAlpha);

    /** The part of the preference keys that tells this kind of window apart. */
    String getPositionKey();

    /** The suffix of the keys for the given orientation (true for landscape). */
    String getStateKey(boolean landscape);

    /** Whether the window keeps a fixed position. */
    boolean isFixed();

    /** Puts the window back to its default position. */
    void resetAllPositions(boolean portrait, ImeConfig config, boolean recommended);

    /** Marks the stored position as changed (or not). */
    void setSomeFlag(boolean changed);
}
