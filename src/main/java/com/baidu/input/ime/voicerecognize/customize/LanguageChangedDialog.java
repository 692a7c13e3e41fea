package com.baidu.input.ime.voicerecognize.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.PopupFactory;
import com.baidu.PopupListView;

/**
 * The dialog that the voice input's languages are picked in: the view given (the language list),
 * or else a list of the given names with the selected one checked, whose touched row goes to the
 * item listener.
 */
public class LanguageChangedDialog implements PopupFactory.ListPopup {
    private final Dialog dialog;
    private final ListView listView;
    private final CharSequence[] items;
    private PopupListView.OnItemClickListener itemListener;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public LanguageChangedDialog(Context context, View contentView, CharSequence[] items, int selected) {
        this.items = items;
        dialog = new Dialog(context);
        if (contentView != null) {
            listView = null;
            dialog.setContentView(contentView);
        } else {
            listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice,
                    items == null ? new CharSequence[0] : items));
            if (items != null && selected >= 0 && selected < items.length) {
                listView.setItemChecked(selected, true);
            }
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (itemListener != null) {
                    itemListener.onClick(position, String.valueOf(this.items[position]), true);
                }
            });
            dialog.setContentView(listView);
        }
    }

    @Override
    public void setOnItemClick(PopupListView.OnItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return listView != null && listView.isEnabled();
    }

    @Override
    public void setNegativeListener(DialogInterface.OnClickListener onClickListener) {
        this.negativeListener = onClickListener;
    }

    @Override
    public void setPositiveListener(DialogInterface.OnClickListener onClickListener) {
        this.positiveListener = onClickListener;
    }
}
