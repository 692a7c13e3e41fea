/*
 * Presenter for edit mode of a result view. On stop it switches the view into its edit state,
 * forwards the stop to that state and records statistics event 742. onFinish does nothing, and
 * hideProgressBar only passes false to the view.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.ResultView;

public class ResultEditPresenter extends ResultPresenterBase {

    public ResultEditPresenter(ResultView r) {
        super(r);
    }

    @Override
    public void onStop(View v) {
        AppMethodBeat.i(150609);
        resultView.setResultViewState(resultView.getEditState());
        resultView.getEditState().onStop(v);
        StatisticsManager.getInstance().addEvent(742);
        AppMethodBeat.o(150609);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void hideProgressBar() {
        AppMethodBeat.i(150610);
        resultView.hasShowProgressBar(false);
        AppMethodBeat.o(150610);
    }
}
