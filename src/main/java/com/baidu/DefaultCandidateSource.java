package com.baidu;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

/** The editor that the input method types into now, as the service sees it. */
public class DefaultCandidateSource implements ImeHost.CandidateSource {
    @Override
    public int getImeOptions() {
        ImeService service = ImeGlobal.imeService;
        EditorInfo info = service == null ? null : service.getCurrentInputEditorInfo();
        return info == null ? 0 : info.imeOptions;
    }

    @Override
    public InputConnection getInputConnection() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.getCurrentInputConnection();
    }

    @Override
    public CharSequence getText() {
        InputConnection connection = getInputConnection();
        ExtractedText extracted = connection == null ? null : connection.getExtractedText(new ExtractedTextRequest(), 0);
        return extracted == null || extracted.text == null ? "" : extracted.text;
    }

    @Override
    public int getCount() {
        return getText().length();
    }
}
