/*
 * A candidate-bar state of type 1 that shows the input view, hides the candidates and allows
 * voice. Its callbacks move the service to other states through changeCandState. Enabling input
 * goes to the tiny voice float state, a candidate update goes to the standard state, and a pause
 * goes to the game float state.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CandStateSwitcher extends BaseCandState {

    public CandStateSwitcher(ImeService imeService) {
        super(imeService);
    }

    @Override
    public View getCandidatesView() {
        return imeService.candidatesView;
    }

    @Override
    public View getInputView() {
        return imeService.inputView.rootView;
    }

    @Override
    public View getDecorView() {
        AppMethodBeat.i(148709);
        View decorView = imeService.inputView.getSoftPopwinDecorView();
        // Falls back to the base decor view when the soft popup has none.
        if (decorView == null) {
            decorView = super.getDecorView();
        }
        AppMethodBeat.o(148709);
        return decorView;
    }

    @Override
    public boolean shouldShowInput() {
        return true;
    }

    @Override
    public boolean shouldShowCandidates() {
        return false;
    }

    @Override
    public boolean isVoiceSupported() {
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        AppMethodBeat.i(148711);
        // The state switch and the statistic record happen whether or not enabled is true; only
        // the request for the tiny voice view depends on it.
        imeService.changeCandState(imeService.getTinyVoiceFloatCandState());
        ImeGlobal.imeService.statistics.record((byte) 53);
        if (enabled) {
            ImeGlobal.imeService.requestVoiceTinyView();
        }
        AppMethodBeat.o(148711);
    }

    @Override
    public void onCandUpdated() {
        AppMethodBeat.i(148708);
        imeService.changeCandState(imeService.getStandardCandState());
        AppMethodBeat.o(148708);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(148707);
        // Destroy only resets the candidate manager; it does not change state.
        imeService.candManager.reset();
        AppMethodBeat.o(148707);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(148710);
        imeService.changeCandState(imeService.getGameFloatCandState());
        AppMethodBeat.o(148710);
    }
}
