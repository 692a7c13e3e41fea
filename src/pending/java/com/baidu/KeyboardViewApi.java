package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.baidu.facemoji.input.SuggestedWords;

/**
 * Contract for a keyboard view. It covers lifecycle (init, onAttach, onResume, onPause, onDetach,
 * release), drawing and touch dispatch, and state such as mode, flags, visibility and suggestions.
 */
public interface KeyboardViewApi {
    DrawableItem createTouchTracker(EventTrigger eventTrigger);

    void dismiss();

    void dispatchTouchEvent(MotionEvent motionEvent);

    void drawKeyboard(Canvas canvas);

    KeyboardEditor getEditor();

    /**
     * Read back the byte set through setStateFlags.
     */
    byte getFlags();

    HoverDelegate getInputState();

    int getHeight();

    /**
     * Takes the same TextDrawer type that setKeyDetector accepts.
     */
    KeyboardContainerView getKeyDetector(TextDrawer textDrawer);

    Rect getBounds();

    int getCurrentMode();

    ViewParent getParent();

    IBinder getWindowToken();

    void init();

    void invalidate();

    void refresh();

    void release();

    void requestLayout();

    void setClipBounds(Rect rect);

    void recycle();

    void reset();

    void setKeyDetector(TextDrawer textDrawer);

    void setLabels(String[] labels);

    void setListener(CandMode.Listener listener);

    void setColors(int[] colors);

    /**
     * Takes a byte of flags together with an enabled switch, instead of replacing all flags.
     */
    void setStateFlags(byte flags, boolean enabled);

    void setMode(int mode);

    void setKeyboardLayout(PageCallback pageCallback);

    void setVisible(boolean isVisible);

    void setTimestamp(long timestamp);

    void showSuggestions(SuggestedWords suggestedWords);

    void setShifted(boolean shifted);

    void show();

    ImeCandidateHost getTheme();

    ChoiceDialog getKeyboardModel();

    ImeCandidateHost getPopupController();

    CandidateHeader getPreferences();

    KeyboardViewState getViewState();

    void hide();

    void clear();

    boolean isGestureActive();

    boolean isAttached();

    boolean isKeyEnabled(int keyCode);

    boolean isShowing();

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    void onAttach();

    void onDetach();

    void onResume();

    void onPause();

    void setSticky(boolean sticky);

    void update();

    /** The candidate view that this keyboard view holds, or null before it is made. */
    ImeCandidateHost getCandView();

    /** The view that holds the keyboard; popups over the keyboard are anchored on it. */
    KeyboardContainerView getContainerView();
}
