package com.baidu.input.ime.searchservice.card.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.ImeGlobal;
import com.baidu.ModuleModel;
import com.baidu.NamedItem5;
import com.baidu.ResultWrapper;

/**
 * The input method module of the search cards: puts a card's text into the field being edited.
 */
public class InputMethod implements NamedItem5 {
    private final Context context;

    public InputMethod(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "inputmethod";
    }

    /** Commits the model's text at the cursor; false when no field is being edited. */
    public boolean commit(ResultWrapper<ModuleModel> model) {
        String text = AppTools.first(model);
        InputConnection connection = ImeGlobal.imeService == null ? null
                : ImeGlobal.imeService.getCurrentInputConnection();
        if (TextUtils.isEmpty(text) || connection == null) {
            return false;
        }
        return connection.commitText(text, 1);
    }
}
