/*
 * Shows a language-choosing dialog whose wheel picker starts on the saved translation language.
 * The constructor builds the whole view, and show and dismiss open and close it. The commit button
 * posts the picker's current selection as an event and then closes the dialog, while cancel only
 * closes it. Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o calls that
 * share one number.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.ocr.bean.OcrTranslateLanguagesSelectedEvent;
import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;
import com.baidu.input.ime.searchservice.view.wheel.WheelTransPicker;
import com.baidu.input_vivo.R;

public class LangChooserDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public WheelTransPicker picker;

    public LangChooserDialog(Context context) {
        AppMethodBeat.i(153051);
        this.context = context;
        initView();
        AppMethodBeat.o(153051);
    }

    /**
     * The constructor calls this, so dialog and picker are non-null once an instance exists. The
     * content view must be set before the findViewById lookups, or those lookups would find
     * nothing.
     */
    public final void initView() {
        AppMethodBeat.i(153052);
        dialog = new Dialog(context, R.style.OcrTranslateResultLangChooseDialog);
        dialog.setContentView(R.layout.view_trans_selector);
        picker = dialog.findViewById(R.id.trans_wheel_picker);
        picker.setPickerManager(new TranslateLanguageManager(context));
        picker.setInitData();
        picker.initSelectedPosition(OcrHelper.getSavedTranslateLang(context));

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_commit).setOnClickListener(this);
        AppMethodBeat.o(153052);
    }

    public void show() {
        AppMethodBeat.i(153054);
        if (dialog != null) {
            dialog.show();
        }
        AppMethodBeat.o(153054);
    }

    public void dismiss() {
        AppMethodBeat.i(153055);
        // The isShowing check makes a repeated or early dismiss a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(153055);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(153053);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            // Commit posts through the default EventBus3 instance so subscribers receive the
            // selection, and then it closes the dialog the same way cancel does.
            final WheelLangSelectedBean currentSelected = picker.getCurrentSelected();
            EventBus3.getDefault().post(new OcrTranslateLanguagesSelectedEvent(currentSelected));
            dismiss();
        }
        AppMethodBeat.o(153053);
    }
}
