package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.input.ime.params.scene.SceneLayout;

/**
 * Wraps a SceneLayout placed into a host view. updateLayout sizes the layout and then calls
 * attachToParent, which moves it into the given parent when the parent differs or a scene-type
 * switch has set the relayout flag. Scene type 2 is appended above its siblings; other types are
 * inserted at index 0, beneath them. setSceneType must be called before updateLayout for a switch
 * to take effect at the next attach.
 */
public class SceneContainer implements SceneHost {

    public SceneLayout sceneLayout;

    public boolean needsRelayout;

    public int sceneType;

    public SceneContainer(Context context) {
        sceneLayout = new SceneLayout(context);
    }

    @Override
    public void updateLayout(View parent, int left, int top, int right, int bottom, boolean needTrans) {
        if (sceneLayout != null) {
            sceneLayout.setSizeOffset(left, top, right, bottom, needTrans);
        }
        attachToParent(parent);
    }

    public final boolean isRelayoutNeeded() {
        return needsRelayout;
    }

    @Override
    public View getContainer() {
        return sceneLayout;
    }

    // Switching between scene type 2 and scene types 1 or 3 requires re-adding the layout.
    @Override
    public void setSceneType(int type) {
        if (type == 1 || type == 3) {
            // For example, 2 to 1 sets the flag; 1 to 3 clears it.
            needsRelayout = sceneType == 2;
        } else if (type == 2) {
            needsRelayout = sceneType == 1 || sceneType == 3;
        }
        sceneType = type;
    }

    public final void attachToParent(View parent) {
        if (sceneLayout != null) {
            if (sceneLayout.getParent() != null) {
                // With the same parent and no flag, nothing is moved, so the current child order
                // stays.
                if (!sceneLayout.getParent().equals(parent) || isRelayoutNeeded()) {
                    ((ViewGroup) sceneLayout.getParent()).removeView(sceneLayout);
                    addInnerView((ViewGroup) parent);
                }
            } else {
                addInnerView((ViewGroup) parent);
            }
            // Cleared after attaching, so each type switch causes only one re-add.
            if (isRelayoutNeeded()) {
                needsRelayout = false;
            }
        }
    }

    public final void addInnerView(ViewGroup parentView) {
        if (parentView == null) {
            Logger5.error("SceneContainer", "addInnerView : parentView is null");
            return;
        }
        Logger5.info("SceneContainer", "addInnerView : " + sceneType);
        // Android draws later children on top, so type 2 ends up above its siblings and other
        // types below them.
        if (sceneType == 2) {
            parentView.addView(sceneLayout);
        } else {
            parentView.addView(sceneLayout, 0);
        }
    }

    @Override
    public void removeSelfFromParent() {
        if (sceneLayout.getParent() != null) {
            ((ViewGroup) sceneLayout.getParent()).removeView(sceneLayout);
            Logger5.error("SceneContainer", "removeSelfFromParent : parentView is removed");
        }
    }

    public void addLayoutChangeListener(View.OnLayoutChangeListener layoutChangeListener) {
        if (sceneLayout != null) {
            sceneLayout.addOnLayoutChangeListener(layoutChangeListener);
        }
    }
}
