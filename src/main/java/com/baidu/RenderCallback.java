package com.baidu;

/**
 * Told by an {@link EffectRenderer} when its effect should be drawn again, and when it stops.
 */
public interface RenderCallback {

    /** The effect changed: redraw it. */
    void onRender(EffectRenderer renderer);

    /** The effect stopped. */
    void onStop(EffectRenderer renderer);
}
