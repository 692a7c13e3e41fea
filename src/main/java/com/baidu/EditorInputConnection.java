/*
 * Connects an input method to a FakeEditorView. It edits that view's Editable through
 * BaseInputConnection, then tells the view to redraw through notifyTextUpdate or
 * notifyCursorUpdate. Each editing call records the selection start before delegating, so the view
 * learns where the change began. Committed text can pass through a TextFilter that sees the
 * current composing text, which this class keeps in composingText from setComposingText until a
 * commit or finish. Notifications made off the main thread are posted to the view, so updateText
 * and updateCursor run on the main thread.
 */
package com.baidu;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.fakeview.FakeEditorView;

public abstract class EditorInputConnection extends BaseInputConnection {
    public boolean ignoreNewline = false;
    public TextFilter inputListener;
    public FakeEditorView editorView;
    public final TextView textView;
    /**
     * Holds the last text passed to setComposingText. It is cleared after commitText and
     * finishComposingText, and is handed to the filter as context.
     */
    public CharSequence composingText;

    /**
     * Both views must be non-null and of the expected types, otherwise IllegalArgumentException is
     * thrown; fullEditor goes straight to BaseInputConnection.
     */
    public EditorInputConnection(final View view, final View view2, final boolean fullEditor) {
        super(view, fullEditor);
        if (view == null || !(view instanceof FakeEditorView)) {
            throw new IllegalArgumentException("target view should not be null");
        }
        if (view2 == null || !(view2 instanceof TextView)) {
            throw new IllegalArgumentException("target view should not be null");
        }
        this.editorView = (FakeEditorView)view;
        this.textView = (TextView)view2;
    }

    public void setInputListener(final TextFilter inputListener) {
        this.inputListener = inputListener;
    }

    public int getInputType() {
        return this.editorView.getInputType();
    }

    public TextView getTextView() {
        return this.textView;
    }

    @Override
    public boolean beginBatchEdit() {
        return false;
    }

    @Override
    public boolean clearMetaKeyStates(final int states) {
        return super.clearMetaKeyStates(states);
    }

    @Override
    public boolean commitCompletion(final CompletionInfo completionInfo) {
        return false;
    }

    @Override
    public boolean commitCorrection(final CorrectionInfo correctionInfo) {
        return false;
    }

    @Override
    public boolean commitText(CharSequence text, final int newCursorPosition) {
        // A lone newline is sent as an Enter key event unless newlines are committed as text.
        if (!TextUtils.isEmpty(text) && text.toString().equals("\n") && !this.ignoreNewline) {
            // KeyEvent(1, 66) is an ACTION_UP of KEYCODE_ENTER, so only the up event is sent.
            this.sendKeyEvent(new KeyEvent(1, 66));
            return true;
        }
        // The filter gets the committed string plus the composing text it replaces, or null when
        // nothing was composing, and its result is what gets inserted.
        if (this.inputListener != null) {
            final TextFilter inputListener = this.inputListener;
            final String string = text.toString();
            final CharSequence composingText = this.composingText;
            text = inputListener.filter(string, (composingText == null) ? null : composingText.toString());
        }
        final int cursorPos = this.editorView.getSelectionStart();
        final boolean commitText = super.commitText(text, newCursorPosition);
        this.composingText = null;
        // Reports the change as a commit only when newCursorPosition is not 1, so the usual value
        // 1 reports false.
        this.notifyTextUpdate(cursorPos, newCursorPosition != 1);
        return commitText;
    }

    public FakeEditorView getEditorView() {
        return this.editorView;
    }

    @Override
    public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
        final int composingSpanStart = BaseInputConnection.getComposingSpanStart(this.getEditable());
        final int composingSpanEnd = BaseInputConnection.getComposingSpanEnd(this.getEditable());
        // A composing span counts only when both ends are valid and the span is non-empty, for
        // example start 2 and end 5; in that case the requested lengths are ignored.
        if (composingSpanEnd > 0 && composingSpanStart >= 0 && composingSpanEnd > composingSpanStart) {
            // Removes the last character of the composing text instead of committed text.
            this.setComposingText(this.getEditable().subSequence(composingSpanStart, TextUtils.getOffsetBefore(this.getEditable(), composingSpanEnd)), 1);
        }
        else {
            final int selectionStart = this.editorView.getSelectionStart();
            super.deleteSurroundingText(beforeLength, afterLength);
            this.notifyTextUpdate(selectionStart, false);
        }
        return true;
    }

    @Override
    public abstract boolean performPrivateCommand(final String p0, final Bundle p1);

    @Override
    public abstract boolean sendKeyEvent(final KeyEvent p0);

    public void reapplyComposingText() {
        // Re-runs the filter over the stored composing text, passing it as both input and context,
        // and sets the result as the new composing text. Nothing happens without both a filter and
        // composing text.
        if (this.inputListener != null && this.composingText != null) {
            final String s = this.composingText.toString();
            this.setComposingText(this.inputListener.filter(s, s), 1);
        }
    }

    @Override
    public boolean finishComposingText() {
        final int cursorPos = this.editorView.getSelectionStart();
        super.finishComposingText();
        // Finishing always notifies as a commit, unlike setComposingText, which notifies as a
        // non-commit.
        this.notifyTextUpdate(cursorPos, true);
        this.composingText = null;
        return true;
    }

    @Override
    public Editable getEditable() {
        return this.editorView.getText();
    }

    @Override
    public ExtractedText getExtractedText(final ExtractedTextRequest extractedTextRequest, final int flags) {
        final ExtractedText extractedText = new ExtractedText();
        extractedText.flags |= 0x1;
        // When the request flags equal exactly 1, the live Editable is returned with its spans;
        // any other value, including combined flags, gets a plain String snapshot.
        if (extractedTextRequest.flags == 1) {
            extractedText.text = this.editorView.getText();
        }
        else {
            extractedText.text = this.editorView.getText().toString();
        }
        extractedText.selectionStart = this.editorView.getSelectionStart();
        extractedText.selectionEnd = this.editorView.getSelectionEnd();
        return extractedText;
    }

    @Override
    public CharSequence getSelectedText(final int flags) {
        return super.getSelectedText(flags);
    }

    @Override
    public CharSequence getTextAfterCursor(final int length, final int flags) {
        return super.getTextAfterCursor(length, flags);
    }

    @Override
    public CharSequence getTextBeforeCursor(final int length, final int flags) {
        return super.getTextBeforeCursor(length, flags);
    }

    @Override
    public boolean performEditorAction(final int actionCode) {
        // Only the low byte is compared, so flags in higher bits are ignored. A value of 3
        // triggers the view's search instead of the default action, and true is returned either
        // way.
        if ((actionCode & 0xFF) != 0x3) {
            super.performEditorAction(actionCode);
        }
        else {
            this.editorView.performSearch();
        }
        return true;
    }

    @Override
    public boolean setComposingRegion(final int start, final int end) {
        return super.setComposingRegion(start, end);
    }

    @Override
    public boolean setComposingText(final CharSequence composingText, final int newCursorPosition) {
        // Stored before delegating so that a later commit or reapplyComposingText can hand it to
        // the filter.
        this.composingText = composingText;
        final int selectionStart = this.editorView.getSelectionStart();
        super.setComposingText(composingText, newCursorPosition);
        this.notifyTextUpdate(selectionStart, false);
        return true;
    }

    @Override
    public boolean setSelection(final int start, final int end) {
        final int selectionStart = this.editorView.getSelectionStart();
        final boolean selection = super.setSelection(start, end);
        // Cursor movement is notified only for a collapsed selection; a range selection such as 2
        // to 5 sends no update.
        if (start == end) {
            this.notifyCursorUpdate(selectionStart, this.editorView.getSelectionStart());
        }
        return selection;
    }

    public void setText(final String s) {
        if (TextUtils.isEmpty(s)) {
            this.textView.setText("");
        }
        this.textView.setText(s);
    }

    public void clearText(boolean commit) {
        // Clears the shared Editable and reports cursor position 0, as a commit when requested.
        this.getEditable().clear();
        if (this.editorView != null) {
            this.notifyTextUpdate(0, commit);
        }
    }

    public int getImeOptions() {
        return this.editorView.getImeOptions();
    }

    public void notifyTextUpdate(final int selectionStart, final boolean commit) {
        // Negative starts are dropped without notifying the view.
        if (selectionStart < 0) {
            return;
        }
        // Off the main thread the update is posted to the view's queue, so it runs later with the
        // captured values; on the main thread it runs immediately.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.editorView.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(42336);
                    EditorInputConnection.this.editorView.updateText(selectionStart, commit);
                    AppMethodBeat.o(42336);
                }
            });
        }
        else {
            this.editorView.updateText(selectionStart, commit);
        }
    }

    public void notifyCursorUpdate(final int oldStart, final int newStart) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.editorView.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(43792);
                    EditorInputConnection.this.editorView.updateCursor(oldStart, newStart, true);
                    AppMethodBeat.o(43792);
                }
            });
        }
        else {
            this.editorView.updateCursor(oldStart, newStart, true);
        }
    }

    @Override
    public int getCursorCapsMode(final int reqModes) {
        return 0;
    }
}
