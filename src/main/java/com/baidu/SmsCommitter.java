/*
 * Types an SMS verification code into the active input connection one character per frame.
 * startCommit stores the code and the package name of the current session, then posts a
 * Choreographer frame callback. doFrame reschedules itself until the whole code is committed, and
 * it resets if that session changes. The committing flag, set from outside, gates actual commits;
 * while it is false, frames keep polling without advancing.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SmsCommitter implements Choreographer.FrameCallback {
    public boolean committing;
    /**
     * Index of the next character to commit; it only advances on a successful commitText.
     */
    public int commitIndex;
    /**
     * Package name captured at start; any frame where the current package differs ends the run.
     */
    public String inputSession;
    public String smsCode;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM guarantees happens once and
         * thread-safely.
         */
        public static final SmsCommitter INSTANCE;

        static {
            AppMethodBeat.i(151946);
            INSTANCE = new SmsCommitter();
            AppMethodBeat.o(151946);
        }

        public static SmsCommitter getInstance() {
            return INSTANCE;
        }
    }

    public static SmsCommitter getInstance() {
        AppMethodBeat.i(134227);
        SmsCommitter instance = SingletonHolder.getInstance();
        AppMethodBeat.o(134227);
        return instance;
    }

    public SmsCommitter() {
    }

    public void setCommitting(boolean committing) {
        this.committing = committing;
    }

    public void startCommit(String code) {
        AppMethodBeat.i(134228);
        // Reset first cancels any pending callback, so a new code replaces a run in progress
        // rather than interleaving with it.
        reset();
        this.smsCode = code;
        this.inputSession = AppConfig3.getPackageName2();
        scheduleFrame();
        // Only the code's length is logged, with 0 for null.
        Logger5.log("bdimelog", "SmsCommitter#prepare to commit sms code length:" + (code == null ? 0 : code.length()));
        AppMethodBeat.o(134228);
    }

    public final void scheduleFrame() {
        AppMethodBeat.i(134229);
        Choreographer.getInstance().postFrameCallback(this);
        AppMethodBeat.o(134229);
    }

    public final void stopFrameCallback() {
        AppMethodBeat.i(134230);
        Choreographer.getInstance().removeFrameCallback(this);
        AppMethodBeat.o(134230);
    }

    public void reset() {
        AppMethodBeat.i(134231);
        this.smsCode = null;
        this.inputSession = null;
        this.commitIndex = 0;
        stopFrameCallback();
        AppMethodBeat.o(134231);
    }

    // Commits the code one character per frame while the same input session stays active.
    @Override
    public void doFrame(long frameTimeNanos) {
        AppMethodBeat.i(134233);
        // For code "1234", commits move the index 0 to 4; the next frame sees 4 >= length and
        // resets, ending the loop.
        if (this.smsCode == null || this.commitIndex >= this.smsCode.length() || this.commitIndex < 0 || !TextUtils.equals(AppConfig3.getPackageName2(), this.inputSession)) {
            reset();
            AppMethodBeat.o(134233);
            return;
        }
        long delayMillis;
        if (this.committing && ImeGlobal.imeService != null && ImeGlobal.imeService.getCurrentInputConnection() != null && ImeGlobal.imeService.inputHandler != null && ImeGlobal.imeService.inputHandler.isActive()) {
            int index = this.commitIndex;
            this.commitIndex++;
            String substring = this.smsCode.substring(index, this.commitIndex);
            InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
            boolean committed = currentInputConnection.commitText(substring, 1);
            if (committed) {
                Logger5.log("bdimelog", "SmsCommitter#current index: " + index);
                // A success waits 50 ms before the next character; a failed commit rolls the index
                // back and retries on the next frame.
                delayMillis = 50;
            } else {
                this.commitIndex--;
                Logger5.log("bdimelog", "SmsCommitter#commit failed, index: " + index);
                delayMillis = 0;
            }
        } else {
            Logger5.log("bdimelog", "SmsCommitter#can't commit, index: " + this.commitIndex);
            delayMillis = 0;
        }
        Choreographer.getInstance().postFrameCallbackDelayed(this, delayMillis);
        AppMethodBeat.o(134233);
    }
}
