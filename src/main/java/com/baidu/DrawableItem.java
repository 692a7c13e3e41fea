package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An item that can be positioned, scaled, faded, clipped and animated. It reports state changes
 * and removal to listeners.
 */
public interface DrawableItem extends AdListener, TimedTask {
    Rect getBounds();

    boolean isAnimating();

    boolean isEnabled();

    boolean isHidden();

    void remove();

    void setAlpha(byte alpha);

    void setBounds(Rect rect);

    void setClipBounds(Rect rect);

    void setEffect(AnimRenderer animationEffect);

    void setOnRemoveListener(StateListener stateListener);

    void addStateListener(StateListener stateListener);

    void setPosition(int x, int y);

    void setRect(int left, int top, int right, int bottom);

    void setScale(float scale);

    void setScaleAnimated(float scale, StateListener stateListener);

    boolean tryAdd(AnimCallback animCallback);

    boolean tryRemove(AnimCallback animCallback);

    void draw(Canvas canvas);

    void drawOverlay(Canvas canvas);

    /** Sets the readiness condition that this item is shown under. */
    void setCallback(AdEvent callback);

    /** Adds a listener told of the frame the item captured and of the end of its animation. */
    void addListener(AnimatedAction.Listener listener);

    void removeListener(AnimatedAction.Listener listener);

    /** Whether the item's animation has played to its end. */
    default boolean isAnimationEnded() {
        return isFinished();
    }
}
