package com.baidu;

import android.content.Context;

/**
 * Mode values can be checked with isSupported before passing them to setMode or setModeWithData.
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
