/*
 * Builds and runs a dialog for choosing between a custom and a traditional keyboard layout. The
 * constructor inflates the content, colours it for day or night mode and highlights the layout
 * stored under "choose_layout_tradition". Row clicks change only the in-memory choice and the
 * highlight. Confirm saves a changed choice and reloads the skin, and cancel can force the
 * traditional layout. Every dismissal records that the choice was offered and refreshes the
 * keyboard view. Nothing appears until showDialog is called.
 */
package com.baidu;

import com.baidu.input.ImeService;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class VivoLayoutChooserDialog implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Context context;
    public final ImageView customIcon;
    public final LinearLayout customLayoutView;
    public Dialog dialog;
    /**
     * Set by either row click; confirm saves only when this is true.
     */
    public boolean layoutChanged;
    /**
     * When true, the cancel button stores the traditional layout and reloads the skin instead of
     * leaving the setting alone.
     */
    public final boolean resetOnCancel;
    public final ImageView traditionalIcon;
    public final LinearLayout traditionalLayoutView;
    public boolean traditionalSelected;

    public VivoLayoutChooserDialog(Context context, boolean resetOnCancel) {
        AppMethodBeat.i(54085);
        this.context = context;
        this.resetOnCancel = resetOnCancel;
        DialogBuilder builder = new DialogBuilder(this.context, -2);
        builder.setTitleRes(R.string.keyboard_choose_layout);
        builder.setPositiveButton(R.string.bt_confirm, this);
        DialogBuilder dialogBuilder = builder;
        dialogBuilder.setNegativeButton(com.baidu.input_vivo.R.string.bt_cancel, this);
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.vivo_choose_layout_dialog_view, null);
        VivoNightModeHelper.applyNightModeToView(this.context, dialogView);
        DialogBuilder dialogBuilder2 = dialogBuilder;
        dialogBuilder2.setCustomViewHolder(dialogView);
        DialogBuilder dialogBuilder3 = dialogBuilder2;
        View findViewById = dialogView.findViewById(R.id.ll_custom);
        this.customLayoutView = (LinearLayout) findViewById;
        View findViewById2 = dialogView.findViewById(R.id.ll_tradition);
        this.traditionalLayoutView = (LinearLayout) findViewById2;
        View findViewById3 = dialogView.findViewById(R.id.iv_custom);
        this.customIcon = (ImageView) findViewById3;
        View findViewById4 = dialogView.findViewById(R.id.iv_tradition);
        this.traditionalIcon = (ImageView) findViewById4;
        View findViewById5 = dialogView.findViewById(R.id.tv_left_layout);
        TextView textView = (TextView) findViewById5;
        View findViewById6 = dialogView.findViewById(R.id.tv_right_layout);
        TextView textView2 = (TextView) findViewById6;
        // Day mode uses black labels and light images; night mode uses white labels (-1 is opaque
        // white) and night images.
        if (!VivoNightModeHelper.isNightModeEnabled(this.context)) {
            textView.setTextColor(Color.BLACK);
            textView2.setTextColor(Color.BLACK);
            this.customIcon.setImageDrawable(ColorResolver.getDrawable(this.context, R.drawable.img_choose_layout_custom_light));
            this.traditionalIcon.setImageDrawable(ColorResolver.getDrawable(this.context, R.drawable.img_choose_layout_tradition_lignt));
        } else {
            textView.setTextColor(-1);
            textView2.setTextColor(-1);
            this.customIcon.setImageDrawable(ColorResolver.getDrawable(this.context, R.drawable.img_choose_layout_custom_night));
            this.traditionalIcon.setImageDrawable(ColorResolver.getDrawable(this.context, R.drawable.img_choose_layout_tradition_nignt));
        }
        this.customLayoutView.setOnClickListener(this);
        this.traditionalLayoutView.setOnClickListener(this);
        // The dismiss listener runs after confirm, after cancel and after outside touches alike.
        dialogBuilder3.setOnDismissListener((DialogInterface.OnDismissListener) VivoLayoutChooserDialog::onLayoutDialogDismissed);
        // Defaults to false, so without a stored value the custom layout starts highlighted.
        this.traditionalSelected = AppPrefs.defaultLog.getBoolean("choose_layout_tradition", false);
        if (this.traditionalSelected) {
            this.traditionalIcon.setBackground(ColorResolver.getDrawable(this.context, R.drawable.shape_choose_layout_img_bg));
            this.customIcon.setBackground(null);
        } else {
            this.customIcon.setBackground(ColorResolver.getDrawable(this.context, R.drawable.shape_choose_layout_img_bg));
            this.traditionalIcon.setBackground(null);
        }
        this.dialog = builder.create();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Outside touches cancel the dialog without calling onClick, so they neither save the
            // choice nor apply resetOnCancel.
            dialog.setCanceledOnTouchOutside(true);
        }
        AppMethodBeat.o(54085);
    }

    /**
     * Exactly one icon carries the highlight background. Clicking a row moves the highlight to
     * that row's icon and clears the other; other view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(54102);
        int viewId = v.getId();
        if (viewId != R.id.ll_custom) {
            if (viewId == R.id.ll_tradition) {
                this.layoutChanged = true;
                this.traditionalSelected = true;
                this.traditionalIcon.setBackground(ColorResolver.getDrawable(this.context, R.drawable.shape_choose_layout_img_bg));
                this.customIcon.setBackground(null);
            }
        } else {
            this.layoutChanged = true;
            this.traditionalSelected = false;
            this.customIcon.setBackground(ColorResolver.getDrawable(this.context, R.drawable.shape_choose_layout_img_bg));
            this.traditionalIcon.setBackground(null);
        }
        AppMethodBeat.o(54102);
    }

    public final void showDialog() {
        AppMethodBeat.i(54092);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            ImeGlobal.showDialogDefault(dialog);
            // Recorded in AppConfig3 as the current dialog.
            AppConfig3.currentDialog = dialog;
        }
        AppMethodBeat.o(54092);
    }

    /**
     * which -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. Any other button does
     * nothing and leaves the dialog open.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(54115);
        if (which != -2) {
            if (which == -1) {
                // An unchanged choice skips both the write and the skin reload. commit writes
                // synchronously, before reloadSkin is called.
                if (this.layoutChanged) {
                    if (this.traditionalSelected) {
                        AppPrefs.defaultLog.putBoolean("choose_layout_tradition", true).commit();
                    } else {
                        AppPrefs.defaultLog.putBoolean("choose_layout_tradition", false).commit();
                    }
                    ImeService imeService = ImeGlobal.imeService;
                    imeService.reloadSkin();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            // Cancel ignores the in-memory choice; with resetOnCancel it always stores true
            // (traditional), not the earlier value.
            if (this.resetOnCancel) {
                AppPrefs.defaultLog.putBoolean("choose_layout_tradition", true).commit();
                ImeService imeService2 = ImeGlobal.imeService;
                imeService2.reloadSkin();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        AppMethodBeat.o(54115);
    }

    /**
     * Runs on every dismissal and sets "choose_layout_already" in AppPrefs.prefs, a different
     * store from the one holding the layout choice.
     */
    public static final void onLayoutDialogDismissed(DialogInterface dialog) {
        AppMethodBeat.i(54117);
        AppPrefs.prefs.putBoolean("choose_layout_already", true).commit();
        ElderGuideDialog.refreshKeyboardView(false);
        AppMethodBeat.o(54117);
    }
}
