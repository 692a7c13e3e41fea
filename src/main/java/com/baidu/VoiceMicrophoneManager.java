/*
 * Keeps one process-wide microphone stream behind a lazily created singleton. openMicrophone opens
 * a stream only when none is held and closeMicrophone closes and clears it; both are synchronized
 * on the instance, as is isMicOpen. Failures come back as codes in the returned IntPair and as an
 * error message to the SpeechConfig listener when one is set. The started and stopRequested flags
 * are plain fields set by callers, and closeMicrophone clears started only after a successful
 * close.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.speech.MicrophoneInputStream;

import java.io.IOException;

public class VoiceMicrophoneManager {
    public static volatile VoiceMicrophoneManager instance;
    public MicrophoneInputStream microphoneStream;
    public boolean started = false;
    public boolean stopRequested = false;

    public static VoiceMicrophoneManager getInstance() {
        AppMethodBeat.i(33012);
        if (instance == null) {
            synchronized (VoiceMicrophoneManager.class) {
                try {
                    if (instance == null) {
                        instance = new VoiceMicrophoneManager();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(33012);
                    throw e;
                }
            }
        }
        VoiceMicrophoneManager voiceMicrophoneManager = instance;
        AppMethodBeat.o(33012);
        return voiceMicrophoneManager;
    }

    public synchronized IntPair openMicrophone(int audioSource) {
        IntPair intPair;
        AppMethodBeat.i(33021);
        intPair = new IntPair();
        try {
            // A call while a stream is already held opens nothing and returns a fresh IntPair with
            // no error codes set.
            if (this.microphoneStream == null) {
                this.microphoneStream = new MicrophoneInputStream(audioSource, 16000);
                this.microphoneStream.open();
                if (SpeechConfig.getInstance().getListener() != null) {
                    SpeechConfig.getInstance().getListener().info("baidu_voice_debug", "open success");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure a partly built stream is closed and cleared so the next call starts from
            // scratch; the pair gets 1000 and 1000002.
            if (this.microphoneStream != null) {
                try {
                    this.microphoneStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                this.microphoneStream = null;
            }
            intPair.first = 1000;
            intPair.second = 1000002;
            logError("open failed：subError=" + intPair.second + "  msg：[" + e.getMessage() + "]");
        }
        AppMethodBeat.o(33021);
        return intPair;
    }

    public boolean isStarted() {
        return this.started;
    }

    public synchronized boolean isMicOpen() {
        return this.microphoneStream != null;
    }

    public boolean isStopRequested() {
        return this.stopRequested;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public synchronized IntPair closeMicrophone() {
        IntPair intPair;
        AppMethodBeat.i(33055);
        intPair = new IntPair();
        // With no stream held the call does nothing and returns an untouched IntPair.
        if (this.microphoneStream != null) {
            try {
                this.microphoneStream.close();
                this.microphoneStream = null;
                if (SpeechConfig.getInstance().getListener() != null) {
                    SpeechConfig.getInstance().getListener().info("baidu_voice_debug", "closeMic success");
                }
                // getInstance returns the shared instance, so this clears started there.
                getInstance().setStarted(false);
            } catch (Exception e) {
                e.printStackTrace();
                intPair.first = 1000;
                intPair.second = 1000007;
                logError("closeMic failed：subError=" + intPair.second + "  msg：[" + e.getMessage() + "]");
                // After a failed close a second close is tried; if it also throws IOException the
                // reference is kept, so isMicOpen still reports true.
                try {
                    this.microphoneStream.close();
                    this.microphoneStream = null;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    logError("closeMic failed：subError=" + intPair.second + "  msg：[" + e2.getMessage() + "]");
                }
            }
        }
        AppMethodBeat.o(33055);
        return intPair;
    }

    /**
     * Messages are dropped when SpeechConfig has no listener.
     */
    public final void logError(String message) {
        AppMethodBeat.i(33059);
        if (SpeechConfig.getInstance().getListener() != null) {
            SpeechConfig.getInstance().getListener().error("baidu_voice_debug", message);
        }
        AppMethodBeat.o(33059);
    }
}
