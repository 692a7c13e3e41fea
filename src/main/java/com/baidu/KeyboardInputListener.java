/*
 * Declares the callbacks an input-method keyboard implements for configuration, insets, key and
 * touch events, selection updates, and the window and input lifecycle. The four default start
 * methods funnel into the deprecated two-argument onStartInput and onStartInputView. The plain
 * variants pass restarting=true and the NoRestart variants pass false, so an implementation
 * supplies the two-argument forms.
 */
package com.baidu;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorInfo;

public interface KeyboardInputListener {
    void applyConfiguration(Configuration configuration);

    void applyInsets(InputMethodService.Insets insets);

    /**
     * This and startInputNoRestart differ only in the restarting flag they pass on to
     * onStartInput.
     */
    default void startInput(EditorInfo editorInfo) {
        onStartInput(editorInfo, true);
    }

    default void startInputNoRestart(EditorInfo editorInfo) {
        onStartInput(editorInfo, false);
    }

    /**
     * Like startInput, this passes restarting=true, and startInputViewNoRestart passes false.
     */
    default void startInputView(EditorInfo editorInfo) {
        onStartInputView(editorInfo, true);
    }

    default void startInputViewNoRestart(EditorInfo editorInfo) {
        onStartInputView(editorInfo, false);
    }

    int getInputMode();

    void handleCursorAnchorInfo(CursorAnchorInfo cursorAnchorInfo);

    void handleMotionEvent(MotionEvent motionEvent);

    @Deprecated
    void onStartInput(EditorInfo editorInfo, boolean restarting);

    @Deprecated
    void onStartInputView(EditorInfo editorInfo, boolean restarting);

    boolean isShowing();

    int onKeyUp(int keyCode, KeyEvent keyEvent);

    void reset();

    void setActive(boolean active);

    int onKeyDown(int keyCode, KeyEvent keyEvent);

    void onConfigChanged(Configuration configuration);

    void setInputMode(int mode);

    void show();

    void hide();

    int getState();

    void refresh();

    void refreshLayout();

    void pauseInput();

    void resumeInput();

    void onDestroy();

    void onFinishInput();

    void onFinishInputView(boolean finishingInput);

    void onInitFinish(EditorInfo editorInfo, boolean restarting);

    /**
     * The parameters follow the order of InputMethodService.onUpdateSelection: the old selection,
     * the new selection, then the candidate span.
     */
    void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd);

    void onWindowHidden();

    void onWindowShown();
}
