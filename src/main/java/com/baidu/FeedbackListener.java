/*
 * Handles a feedback click: it dismisses the dialog, opens the manager's feedback URL in a web
 * view activity when one is set, then ends the payment.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;
import com.baidu.poly.widget.activity.PolyWebViewActivity;

public class FeedbackListener implements CommonDialog.OnButtonClickListener {
    public final FeedbackButton button;

    public FeedbackListener(FeedbackButton feedbackButton) {
        this.button = feedbackButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(536);
        dialog.dismiss();
        // The URL is checked again here; when it is empty, no page opens but the payment still
        // ends.
        if (!TextUtils.isEmpty(this.button.manager.getFeedbackUrl())) {
            Intent intent = PolyWebViewActivity.openActivity(this.button.activity, this.button.manager.getFeedbackUrl());
            this.button.activity.startActivity(intent);
        }
        // Runs whether or not the page was opened, so every feedback click reports the payment as
        // failed.
        this.button.manager.finishPayment(this.button.activity);
        AppMethodBeat.o(536);
    }
}
