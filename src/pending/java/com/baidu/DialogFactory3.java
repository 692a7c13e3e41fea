/*
 * Builds one of two dialog layouts from a DialogConfig with DialogBuilder4 and keeps the result in
 * the dialog field. Type 1 is a single-choice list with a positive button and optional neutral and
 * negative buttons. Type 2 picks a builder style from the buttons present and the region, then
 * puts the config's view into the created dialog. Any other type leaves the field as it was, so
 * the previous dialog or null is returned.
 */
package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.torviria.widget.dialog.VDialog;

public class DialogFactory3 extends DialogBase {

    public Dialog dialog;

    public DialogFactory3(Context baseContext, DialogConfig config) {
        super(baseContext, config);
    }

    @Override
    public Dialog createDialog(final Context context, final DialogConfig config) {
        int type = config.getType();

        switch (type) {
            case 1:
                // This uses the inherited baseContext, not the context argument, with a fixed
                // style for list dialogs.
                DialogBuilder4 builder2 = new DialogBuilder4(baseContext,
                        -4);
                builder2.setSingleChoiceItems(config.getItems(), config.getCheckedItem(), config.getItemClickListener());
                // The positive button gets only its text here, with no listener attached.
                builder2.setPositiveButton(config.getPositiveText());
                if (!TextUtils.isEmpty(config.getNeutralText())) {
                    // This wrapper runs the config's neutral listener and then dismisses. That
                    // listener must be non-null whenever neutral text is set.
                    builder2.setNeutralButton(config.getNeutralText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            config.getNeutralListener().onClick(dialog, which);
                            dialog.dismiss();
                        }
                    });
                }
                if (!TextUtils.isEmpty(config.getNegativeText())) {
                    builder2.setNegativeButton(config.getNegativeText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike the neutral wrapper, this one does not dismiss, so the
                            // negative listener must do it if needed.
                            config.getNegativeListener().onClick(dialog, which);
                        }
                    });
                }
                dialog = builder2.create();
                break;
            case 2:
                // Style -2 needs both neutral and negative text, plus either a non-overseas region
                // or a compatible ROM. Example: both texts, overseas and an incompatible ROM give
                // -1.
                int style = !TextUtils.isEmpty(config.getNeutralText())
                        && !TextUtils.isEmpty(config.getNegativeText())
                        && (!RegionUtil.isOverSeas() || VRomVersion.isCompatibleRom(baseContext)) ? -2 : -1;
                DialogBuilder4 builder3 = new DialogBuilder4(baseContext, style);
                builder3.setPositiveButton(config.getPositiveText());
                if (!TextUtils.isEmpty(config.getNeutralText())) {
                    // Here the listeners are passed straight through, with no dismissing wrapper
                    // as in type 1.
                    builder3.setNeutralButton(config.getNeutralText(), config.getNeutralListener());
                }
                if (!TextUtils.isEmpty(config.getNegativeText())) {
                    builder3.setNegativeButton(config.getNegativeText(), config.getNegativeListener());
                }
                dialog = builder3.create();
                // The view is set only on VDialog or AlertDialog results; any other Dialog class
                // gets no view.
                if (dialog instanceof VDialog) {
                    VDialog vDialog = (VDialog) dialog;
                    vDialog.setView(config.getView());
                } else if (dialog instanceof AlertDialog) {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    alertDialog.setView(config.getView());
                }
                break;
        }

        return dialog;
    }
}
