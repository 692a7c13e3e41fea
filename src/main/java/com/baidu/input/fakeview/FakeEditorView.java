package com.baidu.input.fakeview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;

/**
 * An edit box shown inside the keyboard itself, such as a search or tag box. The system input
 * method never serves it: the keyboard types into it through an EditorInputConnection, which edits
 * {@link #getText()} and then calls {@link #updateText} or {@link #updateCursor}; the view passes
 * those changes on to its {@link SearchEditorCursorListener}.
 */
public class FakeEditorView extends EditText {

    /** Told about the cursor, clicks and the search action of a FakeEditorView. */
    public interface SearchEditorCursorListener {
        /** The cursor is at cursorPos; selectedText is the selected text, empty when none. */
        void onCursorUpdate(int cursorPos, CharSequence selectedText);

        /** The selection, the candidate range (-1 when none) and the composing range changed. */
        void onCursorSelectionUpdate(int selTextStartPos, int selTextEndPos,
                int candidateStartPos, int candidateEndPos, int composingStart, int composingEnd);

        void onEditorClicked();

        /** The search (or done) action was performed on the text. */
        void onPerformSearch(CharSequence query);
    }

    private SearchEditorCursorListener searchEditorCursorListener;

    public FakeEditorView(Context context) {
        this(context, null);
    }

    public FakeEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FakeEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The keyboard types here itself; focusing the box must not open another input method.
        setShowSoftInputOnFocus(false);
    }

    public void setSearchEditorCursorListener(SearchEditorCursorListener listener) {
        this.searchEditorCursorListener = listener;
    }

    /** The text typed so far; the live Editable. */
    public CharSequence getEditorText() {
        return getText();
    }

    /**
     * Called after the connection changed the text at selectionStart; commit is true when the
     * change finished the composition. The Editable already holds the change, so this only
     * reports the new cursor.
     */
    public void updateText(int selectionStart, boolean commit) {
        notifyCursor();
    }

    /**
     * Called after the connection moved the cursor from oldStart to newStart; when notify is set
     * and the cursor moved, the listener hears of the new selection and composing range.
     */
    public void updateCursor(int oldStart, int newStart, boolean notify) {
        if (!notify || oldStart == newStart || searchEditorCursorListener == null) {
            return;
        }
        Editable text = getText();
        searchEditorCursorListener.onCursorSelectionUpdate(getSelectionStart(), getSelectionEnd(),
                -1, -1, BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text));
        notifyCursor();
    }

    /** Runs the search action on the current text. */
    public void performSearch() {
        if (searchEditorCursorListener != null) {
            searchEditorCursorListener.onPerformSearch(getText());
        }
    }

    @Override
    public boolean performClick() {
        if (searchEditorCursorListener != null) {
            searchEditorCursorListener.onEditorClicked();
        }
        return super.performClick();
    }

    private void notifyCursor() {
        if (searchEditorCursorListener == null) {
            return;
        }
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        searchEditorCursorListener.onCursorUpdate(start, getText().subSequence(start, end));
    }
}
