package com.baidu;

import android.view.MotionEvent;

/**
 * Contract for a floating panel's lifecycle, from attach and show through pause, resume and close,
 * plus its touch handling.
 */
public interface FloatingPanel {
    void attach();

    void close();

    void pause();

    void reset();

    void resume();

    void show();

    boolean isExpanded();

    boolean isShowing();

    boolean isTouchable();

    boolean onTouchEvent(MotionEvent motionEvent);

    void refresh();

    void setEnabled(boolean b);

    /** Opens the panel: it shows. */
    default void open() {
        show();
    }

    /** The keyboard window was shown; a panel that follows the window overrides this. */
    default void onShown() {
    }

    /** The keyboard window was hidden; a panel that follows the window overrides this. */
    default void onHidden() {
    }

    /** Whether the slide input that this panel offers is on: while the panel shows. */
    default boolean isSlideInputOn() {
        return isShowing();
    }

    /** Turns the slide input on once its model is in place: the keyboard takes the slide mode. */
    default void applySlideSkin() {
        MenuIcon.resetKeyboardMode();
    }

    /** Turns the slide input on, or off as the logo menu does. */
    default void setSlideSkinEnabled(boolean enabled) {
        if (enabled) {
            applySlideSkin();
        } else {
            close();
        }
    }

    /** Whether the panel's resources are to be loaded before it first shows; none by default. */
    default boolean needsPreload() {
        return false;
    }

    /** Whether the panel draws in the plain (skin-less) theme; a panel with its own skin says so. */
    default boolean isPlainTheme() {
        return false;
    }
}
