/*
 * Supplies a voice input controller as the observer for an observable IME service and relays
 * rectangle changes to the Latin input bridge. buildObserver delegates to createCandidateView, so
 * both return a newly built VoiceImeController on each call, with nothing cached; onRectChanged
 * forwards its six ints unchanged and in order to the bridge singleton's onUpdateSelection.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ImeExtensionProvider extends ObserverPresenter implements RectUpdateListener {
    @Override
    public void onRectChanged(int extractedChars, int extractedText, int trayHeight, int compWidth,
            int leftSpace,
            int rightSpace) {
        AppMethodBeat.i(112536);
        LatinInputBridge.getInstance()
                .onUpdateSelection(extractedChars, extractedText, trayHeight, compWidth,
                        leftSpace, rightSpace);
        AppMethodBeat.o(112536);
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(112543);
        VoiceImeController createCandidateView = createCandidateView(observableImeService);
        AppMethodBeat.o(112543);
        return createCandidateView;
    }

    public VoiceImeController createCandidateView(ObservableImeService observableImeService) {
        AppMethodBeat.i(112531);
        VoiceImeController voiceImeController = new VoiceImeController(observableImeService);
        AppMethodBeat.o(112531);
        return voiceImeController;
    }
}
