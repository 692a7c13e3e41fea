package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.baidu.input_vivo.R;

import java.util.List;

/**
 * Builds the dialog that lists the input languages, the current one checked; picking one
 * switches to it.
 */
public class LanguageDialogBuilder {
    private final Context context;

    public LanguageDialogBuilder(Context context) {
        this.context = context;
    }

    public Dialog build() {
        final LanguageManager manager = LanguageManager.getInstance();
        final List<InputLanguage> languages = manager.getLanguages();
        int count = languages == null ? 0 : languages.size();
        String[] names = new String[count];
        int checked = -1;
        InputLanguage current = manager.currentLanguage();
        for (int i = 0; i < count; i++) {
            InputLanguage language = languages.get(i);
            names[i] = manager.getLanguageName(language);
            if (language.equals(current)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.language_and_input_type_txt)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    manager.applyLanguageAsync(languages.get(which));
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
