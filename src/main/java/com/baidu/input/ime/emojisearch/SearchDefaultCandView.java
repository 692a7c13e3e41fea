package com.baidu.input.ime.emojisearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.EmotionCandView;

/**
 * The search bar over the emotion candidates, the view of the emotion search module
 * (SearchCandidateView): it shows the search text, or the hint while there is none, and hands a
 * submit to the listener the module sets. Type 0 is the bar beside the emotion candidates, type 1
 * the bar while a search keyword is shown (the candidate status of type 5).
 */
public class SearchDefaultCandView extends TextView implements View.OnClickListener {
    public EmotionCandView searchBarListener;
    public byte type;
    public CharSequence hint;

    public SearchDefaultCandView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setOnClickListener(this);
    }

    public void setOnSearchBarListener(EmotionCandView listener) {
        this.searchBarListener = listener;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /** Shows the text; null or empty shows the hint again. */
    public void setText(String text) {
        super.setText(TextUtils.isEmpty(text) ? null : text);
    }

    public void setHint(String hint) {
        this.hint = hint;
        super.setHint(hint);
    }

    @Override
    public void onClick(View view) {
        // A tap on the bar submits the keyword it shows (nothing else submits).
        if (this.searchBarListener != null && !TextUtils.isEmpty(getText())) {
            this.searchBarListener.onSearchSubmit(getText().toString());
        }
    }
}
