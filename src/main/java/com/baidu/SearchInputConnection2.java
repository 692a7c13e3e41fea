/*
 * Connects the input method to an in-app search field. performPrivateCommand handles named
 * commands that clear text, commit text, set or read the category text and set the hint.
 * sendKeyEvent turns key-up events into cursor moves, a search, digit commits or deletions. The
 * commits and deletions it issues itself go through InputConnectionAspect's around advice, which
 * is given the static join-point descriptions that initJoinPoints creates when the class
 * initializes. Other edits call EditorInputConnection helpers such as setText, clearText and
 * notifyTextUpdate directly.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 搜索输入连接
 */
public class SearchInputConnection2 extends EditorInputConnection {
    /**
     * Join-point descriptions for the deletion in sendKeyEvent and the two commit sites; they are
     * filled once during class initialization and only read afterwards.
     */
    public static JoinPoint.StaticPart deleteTextJoinPoint;
    public static JoinPoint.StaticPart commitTextJoinPoint;
    public static JoinPoint.StaticPart commitTextCommandJoinPoint;

    public SearchInputConnection2(View view, View view2, boolean z) {
        super(view, view2, z);
    }

    @Override
    public boolean performPrivateCommand(String str, Bundle bundle) {
        AppMethodBeat.i(132017);
        // Null or empty commands are rejected before the switch, which would throw on a null
        // string.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(132017);
            return false;
        }
        // 65535 marks an unknown command; it matches no branch below and ends in a false return.
        char c = 65535;
        switch (str) {
            case "get_category":
                c = 4;
                break;
            case "clear_text":
                c = 0;
                break;
            case "clear_commit":
                c = 1;
                break;
            case "set_category":
                c = 2;
                break;
            case "clear_category":
                c = 3;
                break;
            case "set_hint":
                c = 5;
                break;
        }
        // Codes: 0 clear_text, 1 clear_commit, 2 set_category, 3 clear_category, 4 get_category, 5
        // set_hint.
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    if (c == 3) {
                        // clear_category empties the text with setText(null) and needs no bundle.
                        setText((String) null);
                        AppMethodBeat.o(132017);
                        return true;
                    } else if (c == 4) {
                        // get_category writes the text view's current text into the caller's
                        // bundle under the same key; without a bundle there is nowhere to write
                        // it, so false is returned.
                        if (bundle != null) {
                            bundle.putCharSequence("get_category", getTextView().getText());
                            AppMethodBeat.o(132017);
                            return true;
                        }
                        AppMethodBeat.o(132017);
                        return false;
                    } else if (c != 5) {
                        AppMethodBeat.o(132017);
                        return false;
                    } else if (bundle == null) {
                        AppMethodBeat.o(132017);
                        return false;
                    } else {
                        String string = bundle.getString("hint_text");
                        // A missing or empty hint_text becomes an empty hint, replacing any
                        // earlier hint.
                        if (TextUtils.isEmpty(string)) {
                            string = "";
                        }
                        getEditorView().setHint(string);
                        AppMethodBeat.o(132017);
                        return true;
                    }
                } else {
                    // set_category clears first with the callback flag true, then, given a bundle,
                    // sets the commit text when it is non-empty and notifies a text update; it
                    // returns true even without a bundle.
                    clearTextWithCallback(true);
                    if (bundle != null) {
                        String commit = bundle.getString("commit");
                        if (!TextUtils.isEmpty(commit)) {
                            setText(commit);
                        }
                        notifyTextUpdate(0, false);
                    }
                    AppMethodBeat.o(132017);
                    return true;
                }
            } else if (bundle == null) {
                AppMethodBeat.o(132017);
                return true;
            } else {
                String commit = bundle.getString("commit");
                // isCallback is inverted: true clears with the flag false, and an absent key reads
                // as false, which gives true.
                clearTextWithCallback(!bundle.getBoolean("isCallback"));
                JoinPoint joinPoint = JoinPointFactory.newInvoker(commitTextCommandJoinPoint, this, this, commit, Conversions.intObject(-1));
                // A null commit fails instanceof and skips the aspect, going straight to
                // commitTextCommandAdvice; a string goes through aroundCommitText with -1 as
                // newCursorPosition.
                if (commit instanceof String) {
                    InputConnectionAspect dispatcher = InputConnectionAspect.aspectOf();
                    Object[] args = {this, this, commit, Conversions.intObject(-1), joinPoint};
                    try {
                        Conversions.booleanValue(dispatcher.aroundCommitText(new ParseTask(args).linkClosureAndJoinPoint(4113), this, commit, -1));
                    } catch (Throwable thrown) {
                        // The around advice declares Throwable; it is rethrown unchanged.
                        throw rethrowUnchecked(thrown);
                    }
                } else {
                    commitTextCommandAdvice(this, this, commit, -1, joinPoint);
                }
                AppMethodBeat.o(132017);
                return true;
            }
        } else {
            // clear_text clears with the callback flag false.
            clearTextWithCallback(false);
            AppMethodBeat.o(132017);
            return true;
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        AppMethodBeat.i(132016);
        // Only key-up events act, so each press triggers one action; key-down events are declined
        // with false.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            AppMethodBeat.o(132016);
            return false;
        }
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right moves to the offset after the next character; TextUtils keeps surrogate pairs
            // together when stepping.
            int offsetAfter = TextUtils.getOffsetAfter(getEditable(), editorView.getSelectionStart());
            notifyCursorUpdate(editorView.getSelectionStart(), offsetAfter);
            AppMethodBeat.o(132016);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter starts a search instead of inserting a line break.
            editorView.performSearch();
            AppMethodBeat.o(132016);
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DEL) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    // KEYCODE_0 is 7 and the digit codes are consecutive, so subtracting 7 gives
                    // the digit: KEYCODE_5, which is 12, commits "5".
                    String str = "" + (keyEvent.getKeyCode() - 7);
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(commitTextJoinPoint, this, this, str, Conversions.intObject(1));
                    // A freshly built string always passes this test, so digits go through
                    // aroundCommitText with cursor position 1.
                    if (str instanceof String) {
                        InputConnectionAspect dispatcher = InputConnectionAspect.aspectOf();
                        Object[] args = {this, this, str, Conversions.intObject(1), joinPoint};
                        try {
                            Conversions.booleanValue(dispatcher.aroundCommitText(new CommitTextTask3(args).linkClosureAndJoinPoint(4113), this, str, 1));
                        } catch (Throwable thrown) {
                            // The around advice declares Throwable; it is rethrown unchanged.
                            throw rethrowUnchecked(thrown);
                        }
                    } else {
                        commitTextAdvice(this, this, str, 1, joinPoint);
                    }
                    AppMethodBeat.o(132016);
                    return true;
                default:
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            // Up and down jump to the start and end of the text; left mirrors
                            // right, using the offset before the cursor.
                            notifyCursorUpdate(editorView.getSelectionStart(), 0);
                            AppMethodBeat.o(132016);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            notifyCursorUpdate(editorView.getSelectionStart(), editorView.length());
                            AppMethodBeat.o(132016);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            int offsetBefore = TextUtils.getOffsetBefore(getEditable(), editorView.getSelectionStart());
                            notifyCursorUpdate(editorView.getSelectionStart(), offsetBefore);
                            AppMethodBeat.o(132016);
                            return true;
                        // Any other key is declined with false.
                        default:
                            AppMethodBeat.o(132016);
                            return false;
                    }
            }
        }
        // For delete, selectionStart ends up as the length of the character before the cursor: a
        // cursor at 5 after a two-unit surrogate pair gives offset 3 and length 2.
        int previousOffset = TextUtils.getOffsetBefore(getEditable(), editorView.getSelectionStart());
        int selectionStart = editorView.getSelectionStart() - previousOffset;
        // A positive length deletes that many units before the cursor through
        // aroundDeleteSurroundingText; with the cursor at the start and text present, the whole
        // text view is emptied instead. Delete always returns true.
        if (selectionStart > 0) {
            JoinPoint joinPoint = JoinPointFactory.newInvoker(deleteTextJoinPoint, this, this, Conversions.intObject(selectionStart), Conversions.intObject(0));
            InputConnectionAspect dispatcher = InputConnectionAspect.aspectOf();
            Object[] args = {this, this, Conversions.intObject(selectionStart), Conversions.intObject(0), joinPoint};
            try {
                Conversions.booleanValue(dispatcher.aroundDeleteSurroundingText(new DeleteTextClosure(args).linkClosureAndJoinPoint(4113), this, selectionStart, 0));
            } catch (Throwable thrown) {
                // The around advice declares Throwable; it is rethrown unchanged.
                throw rethrowUnchecked(thrown);
            }
        } else if (selectionStart == 0 && !TextUtils.isEmpty(textView.getText())) {
            this.textView.setText("");
            notifyTextUpdate(0, false);
        }
        AppMethodBeat.o(132016);
        return true;
    }

    /**
     * Entry to clearText used by the command branches.
     */
    public final void clearTextWithCallback(boolean z) {
        AppMethodBeat.i(132019);
        clearText(z);
        AppMethodBeat.o(132019);
    }

    static {
        AppMethodBeat.i(132020);
        // Builds the join points before any instance exists, so they are ready before any event is
        // handled.
        initJoinPoints();
        AppMethodBeat.o(132020);
    }

    @Override
    public void clearText(boolean z) {
        AppMethodBeat.i(132018);
        // The editable is cleared even when editorView is null; only the update notification needs
        // the view.
        getEditable().clear();
        if (editorView != null) {
            notifyTextUpdate(0, z);
        }
        AppMethodBeat.o(132018);
    }

    @Override
    public boolean performContextMenuAction(int i) {
        // Declines every context menu action, such as cut, copy or paste.
        return false;
    }

    public static final boolean deleteSurroundingTextAdvice(SearchInputConnection2 target, SearchInputConnection2 connection, int beforeLength, int afterLength, JoinPoint jp) {
        AppMethodBeat.i(132021);
        // Runs the plain deleteSurroundingText on connection and returns its result.
        boolean deleteSurroundingText = connection.deleteSurroundingText(beforeLength, afterLength);
        AppMethodBeat.o(132021);
        return deleteSurroundingText;
    }

    public static final boolean commitTextAdvice(SearchInputConnection2 target, SearchInputConnection2 connection, CharSequence charSequence, int i, JoinPoint jp) {
        AppMethodBeat.i(132022);
        // Plain commitText for the digit site; sendKeyEvent calls it directly when the text fails
        // the String test.
        boolean commitText = connection.commitText(charSequence, i);
        AppMethodBeat.o(132022);
        return commitText;
    }

    public static final boolean commitTextCommandAdvice(SearchInputConnection2 target, SearchInputConnection2 connection, CharSequence charSequence, int i, JoinPoint jp) {
        AppMethodBeat.i(132023);
        // Plain commitText for the clear_commit site, called directly when the commit text is
        // null.
        boolean commitText = connection.commitText(charSequence, i);
        AppMethodBeat.o(132023);
        return commitText;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throws the Throwable as it is: the cast to T is erased, so checked exceptions pass
        // without wrapping or a throws clause, and the RuntimeException return type lets callers
        // write throw for flow analysis.
        throw (T) thrown;
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(132024);
        JoinPointFactory factory = new JoinPointFactory("SearchInputConnection.java", SearchInputConnection2.class);
        // Each static part names the advised call kind, the method signature on the declaring
        // search connection class and a source position; both commitText parts share one signature
        // and differ only in position.
        deleteTextJoinPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "deleteSurroundingText", "com.baidu.input.emotion.widget.fakeedit.SearchInputConnection", "int:int", "beforeLength:afterLength", "", "boolean"), 28);
        commitTextJoinPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "commitText", "com.baidu.input.emotion.widget.fakeedit.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 66);
        commitTextCommandJoinPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "commitText", "com.baidu.input.emotion.widget.fakeedit.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 95);
        AppMethodBeat.o(132024);
    }
}
