/*
 * Callbacks for a slide's stages: prepare, move, release, rebound end, completion, reset.
 */
package com.baidu;

public interface SlideStateListener {
    void onComplete();

    void onMove(int i, boolean z, boolean z2, boolean z3);

    void onPrepare();

    void onReboundAnimationEnd();

    void onRelease();

    void onReset();
}
