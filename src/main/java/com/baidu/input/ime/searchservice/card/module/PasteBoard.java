package com.baidu.input.ime.searchservice.card.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.ModuleModel;
import com.baidu.NamedItem5;
import com.baidu.ResultWrapper;

/**
 * The clipboard module of the search cards: copies a card's text, and reads the copied text.
 */
public class PasteBoard implements NamedItem5 {
    private final Context context;

    public PasteBoard(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "pasteboard";
    }

    /** Puts the model's text on the clipboard. */
    public boolean copy(ResultWrapper<ModuleModel> model) {
        String text = AppTools.first(model);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (TextUtils.isEmpty(text) || clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /** The text on the clipboard, or null. */
    public String getText(ResultWrapper<ModuleModel> model) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }
}
