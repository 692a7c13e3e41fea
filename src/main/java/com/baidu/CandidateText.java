package com.baidu;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

/** The text around the cursor in the current editor, read through the input connection. */
public final class CandidateText {
    private static final CandidateText INSTANCE = new CandidateText();

    private CandidateText() {
    }

    public static CandidateText getInstance() {
        return INSTANCE;
    }

    private static InputConnection connection() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.getCurrentInputConnection();
    }

    /**
     * Text next to the cursor: type 1 the {@code length} characters before it, type 2 the
     * selected text, otherwise the {@code length} characters after it; null without an editor.
     */
    public CharSequence getText(int type, int length) {
        InputConnection ic = connection();
        if (ic == null) {
            return null;
        }
        switch (type) {
            case 1:
                return ic.getTextBeforeCursor(length, 0);
            case 2:
                return ic.getSelectedText(0);
            default:
                return ic.getTextAfterCursor(length, 0);
        }
    }

    /** The editor's extracted text for a request, or null. */
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        InputConnection ic = connection();
        return ic == null ? null : ic.getExtractedText(request, flags);
    }
}
