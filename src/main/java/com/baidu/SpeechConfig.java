/*
 * Holds speech settings in one lazily created shared instance: a native library path, a Logger3
 * listener, and flags for voice activity detection, test mode and long recognition. Test mode
 * picks which host each endpoint getter returns. The library path is also passed to the QuicEngine
 * singleton, and the turbonet flag lives in ConfigUtil rather than in this object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.quic.QuicEngine;

public class SpeechConfig {
    /**
     * Being volatile lets the double-checked locking in getInstance hand a fully constructed
     * object to other threads.
     */
    public static volatile SpeechConfig instance = null;

    public String libraryPath;
    public Logger3 listener;
    /**
     * Voice activity detection starts enabled, while the other flags default to false.
     */
    public boolean vadEnabled = true;
    public boolean testMode;
    public boolean longAsrEnabled;

    public static SpeechConfig getInstance() {
        AppMethodBeat.i(30701);
        if (instance == null) {
            synchronized (SpeechConfig.class) {
                // Checked again inside the lock so that two threads passing the first check
                // together create only one instance.
                if (instance == null) {
                    instance = new SpeechConfig();
                }
            }
        }
        SpeechConfig speechConfig = instance;
        AppMethodBeat.o(30701);
        return speechConfig;
    }

    public void setListener(Logger3 listener) {
        this.listener = listener;
    }

    public String getLibraryPath() {
        return libraryPath;
    }

    public Logger3 getListener() {
        return listener;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public String getShortAsrUrl() {
        if (testMode) {
            return "wss://audiotest.example/earphone_v2/short_asr";
        }
        return "wss://vse.example/ws/asr";
    }

    public boolean isLongAsrEnabled() {
        return longAsrEnabled;
    }

    public void setLibraryPath(String libraryPath) {
        AppMethodBeat.i(30732);
        this.libraryPath = libraryPath;
        // Assigning the public field directly skips this call and leaves QuicEngine with its
        // previous path.
        QuicEngine.getInstance().setLibraryPath(libraryPath);
        AppMethodBeat.o(30732);
    }

    public boolean isVadEnabled() {
        return vadEnabled;
    }

    public boolean isUseTurbonet() {
        AppMethodBeat.i(30719);
        boolean isUseTurbonet = ConfigUtil.isUseTurbonet();
        AppMethodBeat.o(30719);
        return isUseTurbonet;
    }

    public void setUseTurbonet(boolean isUseTurbonet) {
        AppMethodBeat.i(30724);
        ConfigUtil.setUseTurbonet(isUseTurbonet);
        AppMethodBeat.o(30724);
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getV2Url() {
        if (testMode) {
            return "https://audiotest.example/v2";
        }
        return "https://vse.example/v2";
    }

    public String getLongAsrUrl() {
        if (testMode) {
            return "wss://audiotest.example/earphone_v2/long_asr";
        }
        return "wss://vse.example/ws/long_asr";
    }

    public void setLongAsrEnabled(boolean longAsrEnabled) {
        this.longAsrEnabled = longAsrEnabled;
    }

    public void setVadEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }
}
