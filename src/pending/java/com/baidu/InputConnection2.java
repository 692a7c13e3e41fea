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
}
