package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputConnection;

/**
 * What the IME's window offers to the modules that show things in it (emotion panels, popups,
 * voice views): its root view and on-screen position, the candidate bar's state, the editor's
 * text, and small services such as posting a task or marking a view for night mode. The IME
 * registers one with {@link ModuleManager2}; modules fetch it with
 * {@code ModuleManager2.get(ImeHost.class)}.
 */
public interface ImeHost {

    /** The root view of the input window. */
    View getRootView();

    /** The input window's position on screen, as {x, y}. */
    int[] getCoordinates();

    boolean isCandidateShown();

    /** Text is being composed in the editor. */
    boolean isComposing();

    /** The text in the editor around the cursor. */
    String getInputText();

    int getKeyCount();

    void onLayoutChanged();

    void hideKeyboard();

    /** Runs the task on the IME's main thread. */
    void postTask(Runnable task);

    /** A view inside a panel was clicked at the given position. */
    void onViewClick(View view, int[] position, PlaceholderMarker marker);

    /** Closes the add-photo window that a view click opened, if it shows. */
    default void dismissAddPhotoWindow() {
    }

    /** Moves the add-photo window with its anchor after a layout, if it shows. */
    default void updateAddPhotoWindow() {
    }

    /** The AR maker's view left the keyboard's window: the windows it opened are closed. */
    default void onArViewDetached() {
        dismissAddPhotoWindow();
    }

    /** Shows the text to the user; hide asks for the keyboard to hide as well. */
    void commitText(String text, boolean hide);

    /** Switches the view to its night look (visible) or back. */
    void setViewVisible(View view, boolean visible);

    /** Paints the night-mode layer on a canvas: turns it on (isOn) or applies the current one. */
    void drawOverlay(Canvas canvas, boolean isOn);

    ModeController getModeController();

    CandidateSource getCandidateSource();

    InputTypeSource getInputTypeSource();

    Toggleable getToggle();

    /** The views that modules registered into the keyboard (candidate and soft keyboard areas). */
    NavigationHistory getImeConfig();

    /** State of one keyboard mode: whether it is supported and shown, its size and order. */
    interface ModeController {
        /** Takes the listener of the toolbar's keys. */
        void setKeyListener(ChangeListener keyListener);


        boolean isSupported(int mode);

        short getCode();

        boolean isVisible();

        int getIndex();

        boolean isPressed();

        short getPriority();

        short getWidth();

        short getHeight();

        int getOrder();

        int getSize();

        boolean isLocked();

        /** The mode's values; none by default. */
        default int[] getValues() {
            return new int[0];
        }

        default int getCountOrDefault() {
            return 0;
        }

        default int getLengthOrDefault() {
            return 0;
        }

        /** A tri-state flag; null when unset. */
        default Boolean getFlag() {
            return null;
        }
    }

    /** Whether a keyboard mode is toggled on. */
    interface Toggleable {
        boolean isToggled();
    }

    /** The current input type of the keyboard. */
    interface InputTypeSource {
        boolean isEnabled();

        byte getCurrentInputType();
    }

    /** Whether what the IME shows may be dismissed now. */
    interface Dismissible {
        boolean canDismiss();
    }

    /** The editor the IME is typing into. */
    interface CandidateSource {
        /** The editor's IME options (EditorInfo.imeOptions). */
        int getImeOptions();

        InputConnection getInputConnection();

        /** The editor's text. */
        CharSequence getText();

        /** Length of the editor's text. */
        int getCount();
    }

    /** Flags of the keyboard window's layout (rounded corners, the layout feature). */
    LayoutFlags getLayoutFlags();

    /** Layout of the keyboard window, which popups anchor to. */
    LayoutSettings getLayoutSettings();

    /**
     * Lays out the keyboard window's cand and soft windows, with their default items and sizes;
     * {@link #getLayoutSettings()} gives them from then on.
     */
    void layoutKeys(PointValue candItem, PointValue softItem, SizeValue candSize, SizeValue softSize, Context context);

    /** The measurer of the keyboard window's views; it is reset when the window hides. */
    Measurer getMeasurer();

    /** Whether the host's views are active. */
    Active getEnabledChecker();

    /** Lets go of what the host holds. */
    void release();

    /** A size scaled by the user's text size setting. */
    float scale(float size);

    /** Measures the keyboard window's views. */
    interface Measurer {
    }

    /** Tells whether the host's views are active. */
    interface Active {
    }
}
