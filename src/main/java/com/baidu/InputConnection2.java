package com.baidu;

/**
 * The editor-side name of {@link ImeInputController}: the two were halves of one class, whose
 * members now stand in ImeInputController. This holds only what differs here.
 */
public class InputConnection2 extends ImeInputController {
    /**
     * Text sent to the keyboard from outside (an app or panel picked by the user, see
     * FrontUtils.sendTextToIme) is committed to the editor as it is.
     */
    @Override
    public void onAppSelected(String str) {
        if (str != null && this.textSubmitter != null) {
            this.textSubmitter.submit(str, false);
        }
    }

    /** Caps state last asked for by a popup that closed (Announcement asks 10 for types 2 and 9). */
    public int capsState;

    /** Stores the caps state that the keyboard applies next. */
    public void setCapsState(int state) {
        this.capsState = state;
    }

    /** True from a floating popup's show (Announcement) until the next one starts showing. */
    public boolean popupOverKeyboard;

    /** A floating popup measured itself: the candidate popup state is laid out again under it. */
    public void onPopupMeasure() {
        InputBar state = this.currentState;
        if (state != null) {
            state.update(false);
        }
    }

    /** A touch reached a floating popup: the pending keyboard task (long press, repeat) is cancelled. */
    public void onPopupTouch() {
        cancelKeyboardTask();
    }

    /** A floating popup is about to show: the popups over the candidates close so that none overlap. */
    public void beforePopupShow() {
        this.popupOverKeyboard = false;
        hidePopup();
        dismissPopups();
    }

    /** A floating popup has been shown over the keyboard. */
    public void afterPopupShow() {
        this.popupOverKeyboard = true;
    }

    /** Applies the caps state last stored ({@link #setCapsState}): non-zero shifts the keyboard. */
    public void applyCapsState() {
        updateShift(this.capsState != 0);
    }

    /** The input mode was applied (keyboard mode 2): the status icon follows the new type. */
    public void onModeApplied() {
        refreshCandidateView();
    }
}
