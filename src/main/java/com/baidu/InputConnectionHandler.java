package com.baidu;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * The interactive correction command (domain 7, command type 7): the spoken correction came back
 * from the server as the whole corrected text ({@link NlpResult#segments}, text_show). Running it
 * puts that text in place of the editor's text through the input connection, and hands the
 * voice controller a {@link CorrectionCommand.Result}: success, whether text was deleted, and the
 * server's message as the hint.
 */
public class InputConnectionHandler extends CorrectionCommand {
    public final ViewGroup container;
    public final NlpResult result;
    public final CardHost.CardHostCallback listener;
    /** Set by {@link #remove()} and {@link #dispose()}: the command no longer runs. */
    public boolean removed;

    public InputConnectionHandler(ViewGroup container, NlpResult result, CardHost.CardHostCallback listener) {
        this.container = container;
        this.result = result;
        this.listener = listener;
    }

    /** The corrected text: the segments' contents in order; null when the result has none. */
    public String getCorrectedText() {
        if (result == null || result.segments == null || result.segments.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (NlpResult.TextSegment segment : result.segments) {
            if (segment != null && segment.getContent() != null) {
                text.append(segment.getContent());
            }
        }
        return text.toString();
    }

    @Override
    public void execute() {
        if (removed) {
            return;
        }
        CorrectionCommand.Result outcome = new CorrectionCommand.Result();
        outcome.hint = result == null || TextUtils.isEmpty(result.message) ? null : result.message;
        String corrected = getCorrectedText();
        InputConnection ic = VoiceGlobal.getEditor().getInputConnection();
        // Code 0 is the server's success; any other code leaves the text alone.
        if (result != null && result.code == 0 && corrected != null && ic != null) {
            ExtractedText before = ic.getExtractedText(new ExtractedTextRequest(), 0);
            int oldLength = before == null || before.text == null ? 0 : before.text.length();
            ic.beginBatchEdit();
            ic.finishComposingText();
            ic.setSelection(0, oldLength);
            ic.commitText(corrected, 1);
            ic.endBatchEdit();
            outcome.success = true;
            outcome.containsDelete = corrected.length() < oldLength;
        }
        if (listener != null) {
            listener.handleCommandData(outcome);
        }
    }

    @Override
    public void dispose() {
        removed = true;
    }

    @Override
    public void remove() {
        removed = true;
    }

    /** The command edits the committed text, not the composing text. */
    @Override
    public int getComposingTextOperationResult() {
        return 0;
    }
}
