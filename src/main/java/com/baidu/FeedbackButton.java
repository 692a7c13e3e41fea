/*
 * Optional feedback button on the upgrade dialog. showUpgradeDialog adds it only when the manager
 * holds a non-empty feedback URL, and its listener opens that URL before ending the payment.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class FeedbackButton extends CommonDialog.DialogButton {
    public final Activity activity;

    public final PayAuthManager manager;

    public FeedbackButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "问题反馈";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(551);
        FeedbackListener feedbackListener = new FeedbackListener(this);
        AppMethodBeat.o(551);
        return feedbackListener;
    }
}
