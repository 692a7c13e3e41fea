package com.baidu;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * Reads the text of the editor the keyboard is typing into, through the service's current input
 * connection: the text around the cursor, the extracted text and the selection. Every read gives
 * null (or -1 for positions) when there is no connection.
 */
public final class InputMonitor {
    private static final InputMonitor INSTANCE = new InputMonitor();

    private InputMonitor() {
    }

    public static InputMonitor getInstance() {
        return INSTANCE;
    }

    /** Chooses the connection actions that a listener wants to hear of. */
    public interface Filter {
        boolean matches(ConnectionAction action);
    }

    /** A watcher of the input connection: its filter picks the actions, release frees it. */
    public interface Listener {
        Filter getFilter();

        void release();
    }

    private static InputConnection connection() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getCurrentInputConnection();
    }

    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        InputConnection connection = connection();
        return connection == null ? null : connection.getExtractedText(request, flags);
    }

    public CharSequence getTextBeforeCursor(InputConnection connection, int length, int flags) {
        return connection == null ? null : connection.getTextBeforeCursor(length, flags);
    }

    public CharSequence getTextBefore(int length, int flags) {
        return getTextBeforeCursor(connection(), length, flags);
    }

    /** The text just before the cursor (what was committed last). */
    public CharSequence getText(int length, int flags) {
        return getTextBefore(length, flags);
    }

    /** The text just after the cursor. */
    public CharSequence getSecondaryText(int length, int flags) {
        InputConnection connection = connection();
        return connection == null ? null : connection.getTextAfterCursor(length, flags);
    }

    /** Start of the selection in the editor's text, or -1. */
    public int getCursorStart() {
        ExtractedText text = getExtractedText(new ExtractedTextRequest(), 0);
        return text == null ? -1 : text.startOffset + text.selectionStart;
    }

    /** End of the selection in the editor's text, or -1. */
    public int getCursorEnd() {
        ExtractedText text = getExtractedText(new ExtractedTextRequest(), 0);
        return text == null ? -1 : text.startOffset + text.selectionEnd;
    }
}
