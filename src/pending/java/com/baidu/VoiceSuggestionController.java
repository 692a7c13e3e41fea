/*
 * Keeps one KeyboardState in a CallbackHolder2 created per controller, and forwards the voice
 * visibility check and the strip reset to the router of the shared CoreKeyboard instance.
 * addSuggestion stores the state via setListener, and getSuggestion reads it back via getListener.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class VoiceSuggestionController {

    public CallbackHolder2 stripModel;

    public VoiceSuggestionController() {
        AppMethodBeat.i(13412);
        this.stripModel = new CallbackHolder2();
        AppMethodBeat.o(13412);
    }
    /**
     * Static, so it consults the global router rather than any controller state.
     */
    public static boolean shouldShowVoice() {
        AppMethodBeat.i(13419);
        boolean ret = CoreKeyboard.instance().getRouter().isShouldShowVoice();
        AppMethodBeat.o(13419);
        return ret;
    }
    public void addSuggestion(KeyboardState text) {
        AppMethodBeat.i(13426);
        this.stripModel.setListener(text);
        AppMethodBeat.o(13426);
    }
    public void resetSuggestionStrip() {
        AppMethodBeat.i(13423);
        CoreKeyboard.instance().getRouter().setNeutralSuggestionStrip();
        AppMethodBeat.o(13423);
    }
    public KeyboardState getSuggestion() {
        AppMethodBeat.i(13430);
        KeyboardState ret = this.stripModel.getListener();
        AppMethodBeat.o(13430);
        return ret;
    }
}
