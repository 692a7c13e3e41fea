/*
 * Repeats the delete key while it is held. startRepeat records the press time and posts this
 * runnable after 500 ms. Each run sends one delete and reposts after 63 ms for as long as a
 * handler exists. stopRepeat cancels pending posts and drops the handler. A release before 500 ms
 * sends the single delete instead. new Handler() binds to the calling thread's Looper, so
 * startRepeat needs a thread that has one.
 */
package com.baidu;

import android.os.Handler;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScreenKeyRepeater implements Runnable {
    public Handler handler;
    public long lastTime;

    // 67 is KeyEvent.KEYCODE_DEL
    public final void sendDeleteKey() {
        AppMethodBeat.i(138329);
        ImeGlobal.imeService.sendDownUpKeyEvents(67);
        AppMethodBeat.o(138329);
    }

    /**
     * Example: pressed at t, released at t+300 gives false, so stopRepeat deletes once; released
     * at t+800 gives true, because the repeats have already deleted.
     */
    public final boolean isLongPressReached() {
        AppMethodBeat.i(138330);
        if (System.currentTimeMillis() - this.lastTime >= 500) {
            AppMethodBeat.o(138330);
            return true;
        }
        AppMethodBeat.o(138330);
        return false;
    }

    public final void scheduleRepeat() {
        AppMethodBeat.i(138324);
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(this, 63);
        }
        AppMethodBeat.o(138324);
    }

    public final void startRepeat() {
        AppMethodBeat.i(138326);
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.lastTime = System.currentTimeMillis();
        // The first repeat uses the same 500 ms threshold that isLongPressReached checks.
        this.handler.postDelayed(this, 500);
        AppMethodBeat.o(138326);
    }

    public final void stopRepeat() {
        AppMethodBeat.i(138327);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
        // With the handler gone, a run already in progress finds it null in scheduleRepeat and
        // does not repost.
        this.handler = null;
        // A release before the long-press delay still deletes once
        if (!isLongPressReached()) {
            sendDeleteKey();
        }
        AppMethodBeat.o(138327);
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(138328);
        sendDeleteKey();
        scheduleRepeat();
        AppMethodBeat.o(138328);
    }
}
