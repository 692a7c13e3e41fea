/*
 * Handles a tap on the search card. It notifies the adapter's listener, clears the composing text
 * in the current input connection, asks the listener to remove the card, and starts a search for
 * the card's text with a type picked from its content.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class SearchCardClickListener implements View.OnClickListener {
    private final SearchCardAdapter adapter;

    public SearchCardClickListener(SearchCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SearchCardAdapter.getListener(adapter).onCardSelected();
        InputConnection ic = VoiceGlobal.getInputHost().getInputConnection();
        // Replacing the composing region with an empty string before finishing it removes the
        // uncommitted text instead of committing it.
        ic.setComposingText("", 1);
        ic = VoiceGlobal.getInputHost().getInputConnection();
        ic.finishComposingText();
        SearchCardAdapter.getListener(adapter).remove();
        // Type 1 by default, 2 when the text contains the picture string, and otherwise 3 when it
        // contains the emoji string; if both appear, the picture check wins.
        int type = 1;
        if (SearchCardAdapter.getText(adapter).contains(SearchCardAdapter.getContext(adapter).getString(R.string.picture))) {
            type = 2;
        } else if (SearchCardAdapter.getText(adapter).contains(SearchCardAdapter.getContext(adapter).getString(R.string.emoji))) {
            type = 3;
        }
        External4Voice.getInstance().startSearch(SearchCardAdapter.getText(adapter), type);
    }

}
