package com.baidu.input.gamekeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.ExtractedText;
import android.widget.EditText;

/**
 * Edit field of the game keyboard and the split-screen input bar: it mirrors the text of the
 * app's editor (set through setExtractedText). Changes made that way are bracketed by
 * startInternalChanges/finishInternalChanges so listeners can tell them from the user's typing.
 */
public class GameEditText extends EditText {
    private int internalChanges;

    public GameEditText(Context context) {
        super(context);
    }

    public GameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts a change that mirrors the editor; calls nest. */
    public void startInternalChanges() {
        internalChanges++;
        beginBatchEdit();
    }

    public void finishInternalChanges() {
        if (internalChanges > 0) {
            internalChanges--;
            endBatchEdit();
        }
    }

    /** True while a mirroring change runs. */
    public boolean isInInternalChange() {
        return internalChanges > 0;
    }

    /** Shows the cursor only when the mirrored text has a collapsed selection (a caret). */
    public void updateCursorVisible(ExtractedText extractedText) {
        setCursorVisible(extractedText != null && extractedText.selectionStart == extractedText.selectionEnd);
    }
}
