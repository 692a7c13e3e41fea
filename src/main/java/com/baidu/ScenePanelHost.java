package com.baidu;

/**
 * Something that shows panels over the keyboard; the panel it shows now is bound to the keyboard
 * scene so that it hears scene changes.
 */
public interface ScenePanelHost {
    SceneAnimController.Callback getCurrentPanel();
}
