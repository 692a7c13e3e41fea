package com.baidu;

import android.view.ViewGroup;

public class Scene2 {
    public Runnable enterAction;
    public ViewGroup sceneRoot;

    // Runs the action only while this scene is the current one of its root.
    public void exit() {
        if (getCurrentScene(this.sceneRoot) == this) {
            Runnable runnable = this.enterAction;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public static void setCurrentScene(ViewGroup viewGroup, Scene2 scene2) {
        viewGroup.setTag(ViewIds8.transition_current_scene, scene2);
    }

    public static Scene2 getCurrentScene(ViewGroup viewGroup) {
        return (Scene2) viewGroup.getTag(ViewIds8.transition_current_scene);
    }
}
