/*
 * Candidate-bar state of type 8 for floating tiny-voice mode, which works through the ImeService
 * held by CandStateSwitcher. On pause it returns to the previous candidate state, unless that
 * state is missing or is itself one of the tiny-voice, game-floating or tiny-voice-floating
 * states; in those cases it falls back to the standard state. Enabling input switches into the
 * tiny-voice floating state and, when the flag is true, asks for the voice tiny view.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class TinyVoiceFloatState extends CandStateSwitcher {
    public TinyVoiceFloatState(ImeService paramImeService) {
        super(paramImeService);
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void onCandUpdated() {
        AppMethodBeat.i(57082);
        super.onCandUpdated();
        AppMethodBeat.o(57082);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(57097);
        CandState localCandState = imeService.getPreCandState();
        // Returning to standard here avoids pausing straight back into another floating voice or
        // game state.
        if ((localCandState == null) ||
                (localCandState == imeService.getTinyVoiceCandState()) ||
                (localCandState == imeService.getGameFloatCandState()) ||
                (localCandState == imeService.getTinyVoiceFloatCandState())) {
            imeService.changeCandState(imeService.getStandardCandState());
        } else {
            imeService.changeCandState(localCandState);
        }
        AppMethodBeat.o(57097);
    }

    @Override
    public void setInputEnabled(boolean paramBoolean) {
        AppMethodBeat.i(57105);
        imeService.changeCandState(imeService.getTinyVoiceFloatCandState());
        ImeGlobal.imeService.imeMarker.mark((byte) 53);
        if (paramBoolean) {
            ImeGlobal.imeService.requestVoiceTinyView();
        }
        AppMethodBeat.o(57105);
    }
}
