package com.baidu;

import android.content.Context;

/**
 * Mode values can be checked with isSupported before passing them to setMode or setModeWithData.
 * <p>
 * This is also the scene manager of the service ({@code ImeService.getSceneManager()}): a scene is
 * a float-window item with its id ({@link ModeIds}, 103 for the translate bar). Entering a scene
 * is {@link #setModeWithData}, leaving it {@link #setMode}, "is in scene" {@link #isSupported},
 * hiding it {@link #hide}, re-choosing the due scene {@link #refresh}, and refreshing a shown bar
 * with a flag {@link #setEnabled}.
 */
public interface FloatWindowController {
    void setMode(int mode);

    void setModeWithData(int mode, Object data);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    boolean isSupported(int mode);

    void show();

    void hide();

    void onAttach();

    void onDetach2();

    void startAnimation();

    void stopAnimation();

    void refresh();

    boolean isActive();

    void release();

    /** Brings the shown scene up to date; same as {@link #refresh()}. */
    default void updateScene() {
        refresh();
    }

    /** Same as {@link #updateScene()}. */
    default void refreshScene() {
        refresh();
    }

    interface SuggestionListener {

        void reset2();

        void initWith(Context context, ContainerView v);

        void setSuggestion(ContainerView v);

        ContainerView getSuggestion();
    }
}
