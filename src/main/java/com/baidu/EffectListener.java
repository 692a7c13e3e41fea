package com.baidu;

/**
 * Told by a surface light effect host about the light's shape (content bounds) and about the
 * events sent to the effect; effects that follow their own host register themselves.
 */
public interface EffectListener {

    /** The bounds of the lit content changed. */
    void onShapeChanged(float left, float top, float width, float height);

    /** An event code for the effect (for example the loading states 6001 to 6003). */
    void onEvent(int event);

    /** An event code with one argument; ignored unless the effect needs it. */
    default void onEvent(int event, int param) {
    }
}
