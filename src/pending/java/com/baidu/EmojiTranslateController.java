/*
 * Singleton, created in the static initializer, that forwards emoji-translation requests to the
 * IME instance's input controller and keeps no state of its own.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class EmojiTranslateController {
    public static EmojiTranslateController sInstance;

    static {
		AppMethodBeat.i(105835);
        sInstance = new EmojiTranslateController();
		AppMethodBeat.o(105835);
    }

    public static EmojiTranslateController getInstance() {
        return sInstance;
    }

    public void flushEmojiTranslate() {
		AppMethodBeat.i(105828);
        SimejiIME.getInstance().getInputController().flushEmojiTranslate();
		AppMethodBeat.o(105828);
    }

    /**
     * Each call looks the controller up afresh, so it follows whichever IME instance is current.
     */
    public void stopTranslate() {
		AppMethodBeat.i(105833);
        SimejiIME.getInstance().getInputController().stopEmojiCloudTranslate();
		AppMethodBeat.o(105833);
    }
}
