package com.baidu;

import android.view.View;

/**
 * Holds the view that a skin's scene (its animated layers) is drawn in, and places it in the
 * keyboard's view tree.
 */
public interface SceneHost {

    /** Sizes the scene view to the given bounds and adds it to parent if it is not there yet. */
    void updateLayout(View parent, int left, int top, int right, int bottom, boolean needTrans);

    /** The scene view. */
    View getContainer();

    /** The kind of scene (1, 2 or 3), which decides whether the view lies above or below. */
    void setSceneType(int type);

    /** Takes the scene view out of its parent. */
    void removeSelfFromParent();
}
