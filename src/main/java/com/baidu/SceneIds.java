package com.baidu;

/**
 * Ids of the keyboard scenes that the service turns on and off (ImeService.isSceneOn, the scene
 * manager's addScene/removeScene/switchScene). Only scene 103 stands as a number in the code.
 * The values below are placeholders: the code does not give them. They are negative so that they
 * never stand for a scene that the code does number.
 */
public final class SceneIds {
    /**
     * The scene shown above the keymap (its bar's height is KeymapViewManager.getSceneHeight());
     * popups placed over the keyboard move up by that height while it is on. Placeholder value.
     */
    public static final int KEYMAP = -1;
    /** The AI illustration (picture) feature scene. Placeholder value. */
    public static final int FEATURE_SCENE = -2;
    /** The scene switched to once the user confirmed the illustration reopen guide. Placeholder value. */
    public static final int GUIDE_CONFIRMED = -3;

    private SceneIds() {
    }
}
