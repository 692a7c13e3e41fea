package com.baidu;

/**
 * Told by a {@link FlingAnimator} as it moves: on every step, when it starts and when it comes
 * to rest.
 */
public interface SpringListener {

    void onUpdate(FlingAnimator spring);

    void onStart(FlingAnimator spring);

    void onAtRest(FlingAnimator spring);
}
