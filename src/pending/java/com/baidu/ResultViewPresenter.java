/*
 * Switches a ResultView into editing when an item is selected, and resets its sentence map, input
 * mode and progress bar when preparing.
 */
package com.baidu;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.view.ResultView;

public class ResultViewPresenter extends ResultPresenterBase {

    public ResultViewPresenter(ResultView resultView) {
        super(resultView);
    }

    @Override
    public void onSelected(View view) {
        AppMethodBeat.i(75570);
        // The view is put in its edit state before that state's onSelected receives the view, and
        // stat 734 is recorded after the hand-off.
        resultView.setResultViewState(resultView.getEditState());
        resultView.removeOldItemSpan();
        resultView.postEvent(3);
        resultView.getEditState().onSelected(view);

        ActionStats.getInstance().record(734);
        AppMethodBeat.o(75570);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(75587);
        resultView.getHlSentenceMap().clear();
        // ADJUST_PAN is set only when the view's context is an Activity; other contexts leave the
        // window mode unchanged.
        if (resultView.getContext() instanceof Activity) {
            ((Activity) resultView.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        resultView.hasShowProgressBar(false);
        AppMethodBeat.o(75587);
    }
}
