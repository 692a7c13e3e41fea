package com.baidu;

/**
 * The editor of the skin's scene animation, shown over the keyboard while the service asks for it
 * ({@code ImeService.needShowSceneAnimEditor()}). While the user edits, the animation waits; when
 * editing ends, the editor plays the animation through the service's scene handler, and a session
 * that comes back restores the scene the editor showed. {@link SettingsManager2#getSceneEditor()}
 * holds the one in use (none until one is set).
 */
public class SceneAnimEditor {
    private boolean editing;

    /** Whether the user is editing the animation now. */
    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** Plays the scene animation, unless the user is editing it. */
    public void playAnim() {
        SceneAnimHandler handler = getHandler();
        if (!editing && handler != null) {
            handler.updateAnim();
        }
    }

    /** Leaves editing and brings the scene back as it was before the session went away. */
    public void restore() {
        editing = false;
        SceneAnimHandler handler = getHandler();
        if (handler != null) {
            handler.resumeScene();
        }
    }

    private static SceneAnimHandler getHandler() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getAnimHandler();
    }
}
