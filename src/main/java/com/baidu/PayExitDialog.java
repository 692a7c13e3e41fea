/*
 * Confirm dialog for leaving a payment, with its text taken from a JSON config. Its two buttons
 * each report a statistics event and flip a caller-supplied Switchable. parseConfig applies a
 * config once, because its first call clears the initialized flag and later calls return early.
 * showDialog builds and shows a fresh dialog on each call, and dismissDialog cancels and drops the
 * current one.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

import org.json.JSONObject;

public class PayExitDialog {
    public boolean showDialog = false;
    /**
     * True until the first parseConfig call clears it; after that, parseConfig does nothing.
     */
    public volatile boolean initialized = true;
    public String dialogText = "";
    public String dialogTitle = "确定要放弃支付吗?";
    public CommonDialog dialog;

    public void parseConfig(JSONObject jsonObject) {
        AppMethodBeat.i(15534);
        if (!initialized) {
            AppMethodBeat.o(15534);
            return;
        }
        // Cleared before the null check, so even a null config uses up the one-time parse and
        // keeps the defaults.
        initialized = false;
        if (jsonObject != null) {
            // Only is_show_dialog equal to 1 enables the dialog; a missing key, 0 or 2 leave it
            // off. Missing dialog_txt or dialog_title keys keep the current values.
            showDialog = jsonObject.optInt("is_show_dialog", 0) == 1;
            dialogText = jsonObject.optString("dialog_txt", dialogText);
            dialogTitle = jsonObject.optString("dialog_title", dialogTitle);
        }
        AppMethodBeat.o(15534);
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void showDialog(Context context, Switchable n) {
        AppMethodBeat.i(15535);
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogText);
        // Both buttons share the Switchable n, which may be null; their click listeners check for
        // that before using it.
        builder.setButtons(new AbandonButton(this, n), new ContinueButton(this, n));
        dialog = builder.create(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        AppMethodBeat.o(15535);
    }

    public void dismissDialog() {
        AppMethodBeat.i(15536);
        // Only a dialog that is showing is cancelled and its reference cleared; a dialog that is
        // not showing keeps its reference.
        if (this.dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
        AppMethodBeat.o(15536);
    }

    public class AbandonButton extends CommonDialog.DialogButton {
        public final Switchable switchable;

        /**
         * The PayExitDialog argument is not stored; only the Switchable is kept.
         */
        public AbandonButton(PayExitDialog payExitDialog, Switchable n) {
            switchable = n;
        }

        @Override
        public String getText() {
            return "放弃";
        }

        @Override
        public CommonDialog.OnButtonClickListener getClickListener() {
            AppMethodBeat.i(15529);
            // A new listener object is made on every call.
            AbandonClickListener abandonClickListener = new AbandonClickListener(this);
            AppMethodBeat.o(15529);
            return abandonClickListener;
        }

        public class AbandonClickListener implements CommonDialog.OnButtonClickListener {
            public final AbandonButton button;

            public AbandonClickListener(AbandonButton abandonButton) {
                button = abandonButton;
            }

            @Override
            public void onClick(Dialog dialog) {
                AppMethodBeat.i(15526);
                // Order is cancel, then report event 221 with type 1, then turn the Switchable on
                // if one was given.
                dialog.cancel();
                StatisticsEvent event = new StatisticsEvent("221");
                event.putContent("type", 1);
                StatisticsReporter.report(event);
                if (button.switchable != null) {
                    button.switchable.turnOn();
                }
                AppMethodBeat.o(15526);
            }
        }
    }

    public class ContinueButton extends CommonDialog.DialogButton {
        public final Switchable switchable;

        public ContinueButton(PayExitDialog payExitDialog, Switchable n) {
            switchable = n;
        }

        @Override
        public String getText() {
            return "继续支付";
        }

        @Override
        public CommonDialog.OnButtonClickListener getClickListener() {
            AppMethodBeat.i(15533);
            ContinueClickListener continueClickListener = new ContinueClickListener(this);
            AppMethodBeat.o(15533);
            return continueClickListener;
        }

        public class ContinueClickListener implements CommonDialog.OnButtonClickListener {
            public final ContinueButton button;

            public ContinueClickListener(ContinueButton continueButton) {
                button = continueButton;
            }

            @Override
            public void onClick(Dialog dialog) {
                AppMethodBeat.i(15532);
                // Mirrors the abandon path: cancel, report event 221 with type 2, then turn the
                // Switchable off if one was given.
                dialog.cancel();
                StatisticsEvent event = new StatisticsEvent("221");
                event.putContent("type", 2);

                StatisticsReporter.report(event);
                if (button.switchable != null) {
                    button.switchable.turnOff();
                }
                AppMethodBeat.o(15532);
            }
        }
    }
}
