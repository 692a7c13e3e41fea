package com.baidu;

import android.view.MotionEvent;
import android.view.View;

/**
 * One way the candidate area can be shown (docked, floating, game float, tiny voice, hard
 * keyboard, ...). The input method service switches between these states; the current state
 * owns the candidate and input views while it is active.
 */
public interface CandState {
    /** Which state this is (a number of the service's state table). */
    int getType();

    View getCandidatesView();

    View getInputView();

    void show();

    /** Hides the state's views; with clearOnly only their content is cleared. */
    void hide(boolean clearOnly);

    void showHardKeyboardCand();

    void attachViews();

    void startLayoutListening();

    int getViewHeight();

    void dispatchTouchEvent(MotionEvent event);

    void release();

    void setInputEnabled(boolean enabled);

    boolean isSplit();

    boolean isActive();

    void setCandListener(CandUpdate candListener);

    boolean hasCandidates();

    void onResume();

    void onPause();

    void onDestroy();

    void onCandUpdated();

    boolean shouldShowInput();

    void setTopAligned(boolean topAligned);

    void setSceneVisible(boolean visible);

    /**
     * Whether the state shows a candidate view between the keyboard and its own bar (the
     * service then reserves the keymap's height under it). None by default.
     */
    default boolean needIntermediateCandView() {
        return false;
    }

    /** Whether the state's candidate area is expanded over the keyboard. Not by default. */
    default boolean isExpanded() {
        return false;
    }

    /** Whether voice input may be started while this state is shown. Not by default. */
    default boolean isVoiceSupported() {
        return false;
    }

    /** Whether the state's candidate area docks with the keyboard (the search service's does). Not by default. */
    default boolean isDockable() {
        return false;
    }
}
