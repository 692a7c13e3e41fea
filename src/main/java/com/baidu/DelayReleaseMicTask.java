/*
 * Delays releasing the microphone so that a quick restart does not have to reopen it.
 * scheduleRelease posts this runnable on a main-thread Handler for ten seconds, but only while a
 * stop has been requested and the microphone is still open. cancel drops the pending post. When
 * run fires, it closes the microphone if the recognizer no longer reports running, and otherwise
 * clears pending work. Scheduling and cancelling both go through cancelPending, which clears the
 * handler only while a stop is requested.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelayReleaseMicTask implements Runnable {
    private final BaiduSpeechRecognizer micManager;
    private final Handler handler;

    public DelayReleaseMicTask(BaiduSpeechRecognizer baiduSpeechRecognizer) {
        AppMethodBeat.i(33282);
        this.handler = new Handler(Looper.getMainLooper());
        this.micManager = baiduSpeechRecognizer;
        AppMethodBeat.o(33282);
    }

    public void scheduleRelease() {
        AppMethodBeat.i(33288);
        if (VoiceMicrophoneManager.getInstance().isStopRequested() && VoiceMicrophoneManager.getInstance().isMicOpen()) {
            // Clears any earlier post first, so repeated calls leave a single ten-second timer
            // instead of stacking several.
            cancelPending();
            // release the microphone after 10 seconds unless cancelled
            this.handler.postDelayed(this, 10000L);
        }
        AppMethodBeat.o(33288);
    }

    public void cancel() {
        AppMethodBeat.i(33293);
        cancelPending();
        AppMethodBeat.o(33293);
    }

    private void cancelPending() {
        AppMethodBeat.i(33300);
        if (VoiceMicrophoneManager.getInstance().isStopRequested()) {
            // The null token removes every callback and message queued on this handler, not only
            // this runnable.
            this.handler.removeCallbacksAndMessages(null);
        }
        AppMethodBeat.o(33300);
    }

    @Override // java.lang.Runnable
    public void run() {
        AppMethodBeat.i(33311);
        if (!this.micManager.checkRunning()) {
            VoiceMicrophoneManager.getInstance().closeMicrophone();
            VoiceMicrophoneManager.getInstance().setStarted(true);
            if (SpeechConfig.getInstance().getListener() != null) {
                SpeechConfig.getInstance().getListener().info("baidu_voice_debug", "DelayReleaseMicResource > run DelayCloseMic success; isClosedByIntention: true");
            }
        } else {
            // The recognizer is still running, so the microphone stays open and any pending
            // release is dropped.
            cancelPending();
        }
        AppMethodBeat.o(33311);
    }
}
