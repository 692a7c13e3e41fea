/*
 * Presenter for a result view's editing. Switching to edit puts the view into its edit state,
 * passes the given view on to that state and records a statistics event. Resetting changes the
 * activity window's soft input mode and clears the progress bar and the sentence map.
 */
package com.baidu;

import android.app.Activity;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.ResultView;

public class EditResultPresenter extends ResultPresenterBase {
    public EditResultPresenter(ResultView resultView) {
        super(resultView);
    }

    @Override // com.baidu.ResultPresenterBase
    public void switchToEditState(View view) {
        AppMethodBeat.i(139603);
        ResultView resultView2 = this.resultView;
        // The view's state is set before the state's own switch runs on the given view.
        resultView2.setResultViewState(resultView2.getEditState());
        this.resultView.getEditState().switchToEditState(view);
        StatisticsManager.getInstance().record(742);
        AppMethodBeat.o(139603);
    }

    @Override // com.baidu.ResultPresenterBase
    public void onFinish() {
    }

    @Override // com.baidu.ResultPresenterBase
    public void resetState() {
        AppMethodBeat.i(139605);
        // The window can only be reached when the view's context is an Activity; any other context
        // skips the input mode change.
        if (this.resultView.getContext() instanceof Activity) {
            ((Activity) this.resultView.getContext()).getWindow().setSoftInputMode(32);
        }
        this.resultView.hasShowProgressBar(false);
        // Clears the map from getHlSentenceMap in place, so anything else holding that map also
        // sees it empty.
        this.resultView.getHlSentenceMap().clear();
        AppMethodBeat.o(139605);
    }
}
