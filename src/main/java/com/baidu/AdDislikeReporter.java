/*
 * Handles ad feedback. Closing an ad shows a thank-you toast at once and sends a close report
 * through ServiceLocator3 on an io thread, with the result handed to ReportCallback on the main
 * thread. Feedback show and click events go straight to AdFeedbackStats, and each method brackets
 * its work with AppMethodBeat.i and o under one shared id.
 */
package com.baidu;

import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AdDislikeReporter extends AppStateHolder implements FeedbackService {

    @Override
    public void reportCloseAd(int adType, int reason, String disLikeReason, String sessionId, String scene) {
        AppMethodBeat.i(27776);
        AdLog.Companion.log("AdFeedBack", "reportCloseAd");
        // The toast is shown before the request starts, so the user sees it even if the report
        // later fails.
        ToastUtil.showText(AppConfig3.getApplication(), "感谢反馈，我们会及时处理", Toast.LENGTH_SHORT);
        // reason is boxed to Integer, and the two empty strings fill parameters this call passes
        // no value for.
        ServiceLocator3.getInstance()
                .reportCloseAd(adType, Integer.valueOf(reason), scene, "", sessionId, "", disLikeReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportCallback());
        AppMethodBeat.o(27776);
    }

    @Override
    public void reportFeedbackShow(int adType, int businessCode, String retInfo, String sessionId) {
        AppMethodBeat.i(27782);
        AdFeedbackStats.INSTANCE.onShow(adType, businessCode, sessionId, retInfo);
        AppMethodBeat.o(27782);
    }

    @Override
    public void reportFeedbackClick(int adType, int businessCode, String retInfo, String sessionId) {
        AppMethodBeat.i(27789);
        AdFeedbackStats.INSTANCE.onClick(adType, businessCode, sessionId, retInfo);
        AppMethodBeat.o(27789);
    }
}
