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
    /** The item of the candidate view that the trigger (a touch or gesture) falls on, or null. */
    DrawableItem findView(EventTrigger eventTrigger);

    void dismiss();

    void dispatchTouchEvent(MotionEvent motionEvent);

    void drawKeyboard(Canvas canvas);

    KeyboardEditor getEditor();

    /**
     * Read back the byte set through setStateFlags.
     */
    byte getFlags();

    /** The hover (accessibility touch exploration) delegate of the candidate view. */
    HoverDelegate getHoverDelegate();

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

    void setListener(CandidateViewContract.CandModeListener listener);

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

    /**
     * The theme's bar strip over the candidate area (the ornament image of the current custom
     * theme): drawn into the ornament popup and keyboard snapshots, measure(true) is its height
     * (0 when the theme has none).
     */
    CandidateHeader getCandBar();

    /** The candidate view itself (its active state is dropped when a popup takes the candidates). */
    CandidatePanelView getCandidateView();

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

    // ---- what the service and the keyboard views ask of the candidate view ----

    /** The host of the candidate list that the keyboard reads and speaks. */
    ImeCandidateHost getCandidateHost();

    /** The candidate view itself, as a View (for its window position and attach state). */
    android.view.View getView();

    /** The view that accessibility focus goes to when the candidates are announced. */
    android.view.View getContentView();

    /** The popup anchor at the top of the candidate view. */
    android.view.View getAnchorView();

    /** Writes the candidate view's position on screen into location (x, y). */
    void getLocation(int[] location);

    /** How far the candidate view reaches above the keyboard, in pixels. */
    int getTopOffset();

    /** The area of the candidate bar that takes touches, in keyboard coordinates. */
    Rect getTouchRect();

    /** Sets the area the candidate bar draws in. */
    void setRect(Rect rect);

    /** Draws the candidate view into the canvas (for a snapshot of the whole keyboard). */
    void drawInto(Canvas canvas);

    /** Redraws the candidate view after the delay. */
    void postInvalidate(long delayMillis);

    /** Whether the candidates are expanded into the full list. */
    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** Folds the expanded candidate list back into the bar. */
    void collapse();

    /** Scrolls the candidates one page, forward or back. */
    void scroll(boolean forward);

    /** A touch went down on the keyboard: the candidate view drops its own selection. */
    void onKeyboardTouch();

    /** Drops the touch that the candidate view is tracking. */
    void cancelTouch();

    /** Shows these words as candidates; null clears them. */
    void setCandidates(String[] candidates);

    /**
     * Gives the candidate view's key focus to an area (0 none, 1 logo menu, 2 bar, 3 between);
     * refresh resets the bar's focus.
     */
    void setInputMode(byte mode, boolean refresh);

    /** Shows or hides the candidate view. */
    void setShown(boolean shown);

    void refreshCandidates();

    void refreshList();

    void refreshLogo();

    void refreshState(boolean force);

    /** Lays the candidate view out again (after the toolbar changed). */
    void updateLayout();

    /** Updates the switch button of the candidate bar. */
    void updateSwitch();

    /** The frame animator of the candidate bar's skin animation, or null while it has none. */
    BitmapFrameAnimator getFrameAnimator();

    /** The view that holds the candidate bar's task area (the skin reapplies to it). */
    KeyboardContainerView getCandTaskView();

    /** The candidate bar of the wrapper's panel (its words row), or null before it is built. */
    CandidateBar2 getCandidateBar();

    /** The toolbar shown in place of the candidates when there is no input, or null. */
    CandidateToolbar getToolbar();

    /** The bar that shows the core's info and update notes over the candidates, or null. */
    CandidateInfoBar getInfoBar();

    /** The candidate view the wrapper shows now (set with setKeyDetector), or null. */
    CandidateView5 getCurrentView();

    /** Closes the popups that the candidate view shows (its menus and tips). */
    void dismissPopups();

    /** Redraws the header row of the candidate view (after the clipboard record changed). */
    void refreshHeader();

    /**
     * A digit key was typed: the candidate view picks the candidate of that digit where it shows
     * numbered candidates. Returns whether the digit was taken.
     */
    boolean selectDigit(int code);

    /** Makes the candidate panel that the drawer's floating candidate list pages through. */
    CandidatePanel createPanel(TextDrawer textDrawer);

    /** The tip drawn over the candidate bar (visible or not). */
    CandTipDrawer getOverlay();
}
