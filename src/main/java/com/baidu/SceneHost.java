package com.baidu;

import android.view.View;

/**
 * Holds one scene layer (the view that scene animations draw into) and places it in the
 * keyboard's view tree.
 */
public interface SceneHost {
    /** Sizes the scene view to the given offsets and attaches it to parent. */
    void updateLayout(View parent, int left, int top, int right, int bottom, boolean needTrans);

    /** The scene view. */
    View getContainer();

    /** Scene type 1 or 3 puts the view beneath its siblings, 2 above them. */
    void setSceneType(int type);

    void removeSelfFromParent();
}
