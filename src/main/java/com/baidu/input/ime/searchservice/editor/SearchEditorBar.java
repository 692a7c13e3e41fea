package com.baidu.input.ime.searchservice.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box of the search service panel. Each change of its text is passed to the
 * registered search-update listeners.
 */
public class SearchEditorBar extends LinearLayout {

    /** Told of every change of the search text. */
    public interface SearchUpdateListener {
        void onSearchUpdate(String text);
    }

    public final EditText editText;
    private final List<SearchUpdateListener> listeners = new ArrayList<>();
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s == null ? "" : s.toString();
            for (SearchUpdateListener listener : new ArrayList<>(listeners)) {
                listener.onSearchUpdate(text);
            }
        }
    };

    public SearchEditorBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.addTextChangedListener(watcher);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The search text. */
    public Editable getText() {
        return editText.getText();
    }

    public void addSearchUpdateLisner(SearchUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSearchUpdateListener(SearchUpdateListener listener) {
        listeners.remove(listener);
    }

    /** Stops passing on changes; the bar is not used again. */
    public void release() {
        editText.removeTextChangedListener(watcher);
        listeners.clear();
    }
}
