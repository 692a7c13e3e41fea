/*
 * Input connection for a search editor. It turns paste menu actions, private commands and hardware
 * key releases into edits of the editor text. commitText sends each commit to InputManager2 before
 * the superclass applies it. Commits made inside this class go through
 * InputConnectionAspect.aroundCommitText when the text is a String, and through the static commit
 * helpers otherwise. Either way they carry a join point built from one of four static sites that
 * initJoinPoints fills during class initialization. Throwables from that path are rethrown
 * unchecked through sneakyThrow.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchInputConnection3 extends EditorInputConnection {
    /**
     * One static join-point site for each commitText call made below: truncated paste, short
     * paste, digit key and private commit. All four stay null until the static initializer runs
     * initJoinPoints, which happens before any instance exists.
     */
    public static JoinPoint.StaticPart pasteCommitSite = null;
    public static JoinPoint.StaticPart pasteShortSite = null;
    public static JoinPoint.StaticPart digitKeySite = null;
    public static JoinPoint.StaticPart privateCommitSite = null;

    static {
        AppMethodBeat.i(79308);
        initJoinPoints();
        AppMethodBeat.o(79308);
    }

    public SearchInputConnection3(View textView, View editorView2, boolean fullEditor) {
        super(textView, editorView2, fullEditor);
    }

    // Direct commitText calls used when the advice is not applied.
    public static final boolean commitLongText(SearchInputConnection3 self, SearchInputConnection3 target, CharSequence text, int newCursorPosition, JoinPoint joinPoint) {
        AppMethodBeat.i(79311);
        boolean committed = target.commitText(text, newCursorPosition);
        AppMethodBeat.o(79311);
        return committed;
    }

    /**
     * Fallback used by the short-paste path, like the three sibling helpers. Its parameters follow
     * the same order as the closure argument array {self, target, text, position, joinPoint}
     * passed to the aspect.
     */
    public static final boolean commitShortText(SearchInputConnection3 self, SearchInputConnection3 target, CharSequence text, int newCursorPosition, JoinPoint joinPoint) {
        AppMethodBeat.i(79317);
        boolean committed = target.commitText(text, newCursorPosition);
        AppMethodBeat.o(79317);
        return committed;
    }

    public static final boolean commitDigitText(SearchInputConnection3 self, SearchInputConnection3 target, CharSequence text, int newCursorPosition, JoinPoint joinPoint) {
        AppMethodBeat.i(79318);
        boolean committed = target.commitText(text, newCursorPosition);
        AppMethodBeat.o(79318);
        return committed;
    }

    public static final boolean commitPrivateText(SearchInputConnection3 self, SearchInputConnection3 target, CharSequence text, int newCursorPosition, JoinPoint joinPoint) {
        AppMethodBeat.i(79323);
        boolean committed = target.commitText(text, newCursorPosition);
        AppMethodBeat.o(79323);
        return committed;
    }

    /**
     * Shown for any context-menu id other than the paste id, and for key codes sendKeyEvent does
     * not handle.
     */
    public final void showNotSupportedToast() {
        AppMethodBeat.i(79301);
        ToastUtil.showTextRes(this.editorView.getContext(), StringResourceIds3.translate_notsupport, Toast.LENGTH_SHORT);
        AppMethodBeat.o(79301);
    }

    /**
     * InputManager2 receives the text before the superclass applies it. The return value is only
     * the superclass result.
     */
    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        AppMethodBeat.i(79306);
        InputManager2.getInstance().commitText(text, newCursorPosition);
        boolean success = super.commitText(text, newCursorPosition);
        AppMethodBeat.o(79306);
        return success;
    }

    /**
     * Gives a fixed 100 ms vibration through the system vibrator service; it is used only after a
     * paste was cut short.
     */
    public void vibrate2() {
        AppMethodBeat.i(79177);
        ((Vibrator) this.editorView.getContext().getSystemService("vibrator")).vibrate(100);
        AppMethodBeat.o(79177);
    }

    /**
     * Returns true for every id, whether it pasted text, showed a toast or found the clipboard
     * empty.
     */
    @Override
    public boolean performContextMenuAction(int id) {
        try {
            AppMethodBeat.i(79207);
            Logger11.log("SearchInputConnection", "performContextMenuAction: " + id);
            // Every id except this one only gets the not-supported toast; this id reads the
            // clipboard and pastes it.
            if (id != 16908322) {
                showNotSupportedToast();
            } else {
                CharSequence text = InputManager2.getInstance().getClipboardText();
                // An empty or null clipboard shows a hint and commits nothing.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showTextRes(this.editorView.getContext(), StringResourceIds3.paste_empty_hint, Toast.LENGTH_SHORT);
                } else if (text.length() > 200) {
                    // Text longer than 200 chars is cut. getOffsetBefore steps back one whole
                    // character from offset 201, so a surrogate pair is never split. With 250
                    // ASCII chars this gives 200, and the first 200 chars are committed. If chars
                    // 199 and 200 form a pair, it gives 199.
                    int cut_index = TextUtils.getOffsetBefore(text, 201);
                    String tmp_text = text.toString().substring(0, cut_index);
                    // The join point is built before the branch so both the advised path and the
                    // fallback get it.
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(pasteCommitSite, this, this, tmp_text, Boxing.boxInt(0));
                    if (tmp_text instanceof String) {
                        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                        Object[] closureArgs = {this, this, tmp_text, Boxing.boxInt(0), joinPoint};
                        // The advice's boolean result is unboxed and dropped; the method returns
                        // true whatever it was.
                        Boxing.unboxBoolean(aspect.aroundCommitText(new SequenceTask(closureArgs).linkClosureAndJoinPoint(4113), this, tmp_text, 0));
                    } else {
                        commitLongText(this, this, tmp_text, 0, joinPoint);
                    }
                    // Vibrates only when the paste was truncated.
                    vibrate2();
                } else {
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(pasteShortSite, this, this, text, Boxing.boxInt(0));
                    // Only String clipboard text goes through the aspect. Other CharSequence
                    // types, such as styled text, commit through commitShortText.
                    if (text instanceof String) {
                        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                        Object[] closureArgs = {this, this, text, Boxing.boxInt(0), joinPoint};
                        Boxing.unboxBoolean(aspect.aroundCommitText(new ScriptRunTask(closureArgs).linkClosureAndJoinPoint(4113), this, (String) text, 0));
                    } else {
                        commitShortText(this, this, text, 0, joinPoint);
                    }
                }
            }
            AppMethodBeat.o(79207);
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the action string to a case index, then acts on that index. Unknown actions go to
     * InputManager2's input proxy, and the proxy's answer is returned.
     */
    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        try {
            int i;
            AppMethodBeat.i(79296);
            // Must stay first: switching on a null String throws NullPointerException. Null or
            // empty actions return false and are not forwarded.
            if (TextUtils.isEmpty(action)) {
                AppMethodBeat.o(79296);
                return false;
            }
            switch (action) {
                case "get_category":
                    i = 4;
                    break;
                case "clear_text":
                    i = 0;
                    break;
                case "clear_commit":
                    i = 1;
                    break;
                case "set_category":
                    i = 2;
                    break;
                case "clear_category":
                    i = 3;
                    break;
                case "set_hint":
                    i = 5;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                // clear_text empties the editor and turns composing state off.
                case 0:
                    updateComposingState(false);
                    AppMethodBeat.o(79296);
                    return true;
                case 1:
                    // Without a bundle, clear_commit returns true and does nothing, not even a
                    // composing-state update.
                    if (data == null) {
                        AppMethodBeat.o(79296);
                        return true;
                    }
                    String text = data.getString("commit");
                    // A missing isCallback reads as false, so isFinishing becomes true. Example: a
                    // bundle with only "commit" clears the editor with superOp true.
                    boolean isFinishing = !data.getBoolean("isCallback");
                    updateComposingState(isFinishing);
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(privateCommitSite, this, this, text, Boxing.boxInt(-1));
                    // A missing "commit" key gives null. Null fails the String check, so it goes
                    // through commitPrivateText.
                    if (text instanceof String) {
                        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                        Object[] closureArgs = {this, this, text, Boxing.boxInt(-1), joinPoint};
                        Boxing.unboxBoolean(aspect.aroundCommitText(new ReplaceTask(closureArgs).linkClosureAndJoinPoint(4113), this, text, -1));
                    } else {
                        commitPrivateText(this, this, text, -1, joinPoint);
                    }
                    AppMethodBeat.o(79296);
                    return true;
                case 2:
                    // The composing state is set even when data is null. With data, the text is
                    // replaced only if it is non-empty, but notifyTextUpdate runs either way.
                    updateComposingState(true);
                    if (data != null) {
                        String text2 = data.getString("commit");
                        if (!TextUtils.isEmpty(text2)) {
                            setText(text2);
                        }
                        notifyTextUpdate(0, false);
                    }
                    AppMethodBeat.o(79296);
                    return true;
                case 3:
                    setText((String) null);
                    AppMethodBeat.o(79296);
                    return true;
                case 4:
                    // Copies the text view's current text into the bundle under "get_category". It
                    // returns false when there is no bundle to write into.
                    if (data != null) {
                        data.putCharSequence("get_category", getTextView().getText());
                        AppMethodBeat.o(79296);
                        return true;
                    }
                    AppMethodBeat.o(79296);
                    return false;
                case 5:
                    if (data != null) {
                        String hint = data.getString("hint_text");
                        // A missing or empty hint becomes "", so the old hint is cleared rather
                        // than left in place.
                        if (TextUtils.isEmpty(hint)) {
                            hint = "";
                        }
                        getEditorView().setHint(hint);
                        AppMethodBeat.o(79296);
                        return true;
                    }
                    AppMethodBeat.o(79296);
                    return false;
                default:
                    boolean performPrivateCommand = InputManager2.getInstance().getInputProxy().performPrivateCommand(action, data);
                    AppMethodBeat.o(79296);
                    return performPrivateCommand;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts only on key releases. Digits, arrows, enter and delete are handled, and anything else
     * shows the not-supported toast and returns false.
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        try {
            Layout layout;
            AppMethodBeat.i(79262);
            Logger11.log("SearchInputConnection", "sendKeyEvent: " + event.toString());
            // Down and multiple events return false, so each key press acts once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                AppMethodBeat.o(79262);
                return false;
            }
            switch (event.getKeyCode()) {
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
                    // KEYCODE_0 is 7 and the digit codes run in order, so subtracting 7 gives the
                    // digit. For example, KEYCODE_5 (12) becomes "5". The digit is committed with
                    // cursor position 1.
                    String text = "" + (event.getKeyCode() - 7);
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(digitKeySite, this, this, text, Boxing.boxInt(1));
                    if (text instanceof String) {
                        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                        Object[] closureArgs = {this, this, text, Boxing.boxInt(1), joinPoint};
                        Boxing.unboxBoolean(aspect.aroundCommitText(new ComputeTask(closureArgs).linkClosureAndJoinPoint(4113), this, text, 1));
                    } else {
                        commitDigitText(this, this, text, 1, joinPoint);
                    }
                    AppMethodBeat.o(79262);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT /*21*/:
                    // Moves one whole character left of the selection start; at offset 0
                    // getOffsetBefore stays at 0.
                    int new_pos = TextUtils.getOffsetBefore(getEditable(), this.editorView.getSelectionStart());
                    notifyCursorUpdate(this.editorView.getSelectionStart(), new_pos);
                    AppMethodBeat.o(79262);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT /*22*/:
                    int new_pos2 = TextUtils.getOffsetAfter(getEditable(), this.editorView.getSelectionStart());
                    notifyCursorUpdate(this.editorView.getSelectionStart(), new_pos2);
                    AppMethodBeat.o(79262);
                    return true;
                case KeyEvent.KEYCODE_ENTER /*66*/:
                    this.editorView.performSearch();
                    AppMethodBeat.o(79262);
                    return true;
                case KeyEvent.KEYCODE_DEL /*67*/:
                    Editable sb = getEditable();
                    // The selection start is clamped into [0, length], so a missing selection (-1)
                    // counts as 0 and falls to the empty-text branch.
                    int end = clampSelection(Selection.getSelectionStart(sb), sb);
                    if (end > 0) {
                        layout = this.editorView.getLayout();
                        // extendLeft moves the selection end back by one layout unit. If it
                        // throws, one char is selected by hand, from end back to end-1.
                        try {
                            Selection.extendLeft(sb, layout);
                        } catch (Exception e) {
                            Selection.setSelection(sb, end, end - 1);
                        }
                        int start = clampSelection(Selection.getSelectionStart(sb), sb);
                        int realEnd = clampSelection(Selection.getSelectionEnd(sb), sb);
                        // The cursor is put at the lower bound, then the range is deleted.
                        // Example: "abc" with the cursor at 3 selects 3→2, the cursor goes to 2
                        // and delete(2,3) leaves "ab". notifyTextUpdate still gets the pre-delete
                        // position, 3.
                        Selection.setSelection(sb, Math.min(start, realEnd));
                        sb.delete(Math.min(start, realEnd), Math.max(start, realEnd));
                        notifyTextUpdate(end, false);
                    } else if (end == 0 && !TextUtils.isEmpty(this.textView.getText())) {
                        this.textView.setText("");
                        notifyTextUpdate(0, false);
                    }
                    AppMethodBeat.o(79262);
                    return true;
                default:
                    // Up jumps the cursor to 0 and down jumps it to the editor's length. All
                    // remaining codes get the toast and return false.
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_UP /*19*/:
                            notifyCursorUpdate(this.editorView.getSelectionStart(), 0);
                            AppMethodBeat.o(79262);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN /*20*/:
                            notifyCursorUpdate(this.editorView.getSelectionStart(), this.editorView.length());
                            AppMethodBeat.o(79262);
                            return true;
                        default:
                            showNotSupportedToast();
                            AppMethodBeat.o(79262);
                            return false;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps a selection index within the text. Example: with length 4, -1 becomes 0 and 10 becomes
     * 4.
     */
    public static int clampSelection(int selection, Editable text) {
        AppMethodBeat.i(79266);
        int clamped = Math.max(0, Math.min(text.length(), selection));
        AppMethodBeat.o(79266);
        return clamped;
    }

    public void updateComposingState(boolean state) {
        AppMethodBeat.i(79212);
        // The editor is cleared first, then InputManager2 gets the same composing flag.
        clearText(state);
        InputManager2.getInstance().setComposingState(state);
        AppMethodBeat.o(79212);
    }

    @Override
    public void clearText(boolean superOp) {
        AppMethodBeat.i(79303);
        getEditable().clear();
        // The editable is cleared in every case; the update is sent only when an editor view
        // exists.
        if (this.editorView != null) {
            notifyTextUpdate(0, superOp);
        }
        AppMethodBeat.o(79303);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(79336);
        JoinPointFactory factory = new JoinPointFactory("TranslateInputConnection.java", SearchInputConnection3.class);
        // All four sites describe the same commitText signature. They differ only in the trailing
        // position number, which is what tells the call sites apart.
        pasteCommitSite = factory.createMethodId("method-call", factory.parseMethod("1", "commitText", "com.baidu.input.ime.scene.TranslateInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 52);
        pasteShortSite = factory.createMethodId("method-call", factory.parseMethod("1", "commitText", "com.baidu.input.ime.scene.TranslateInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 55);
        digitKeySite = factory.createMethodId("method-call", factory.parseMethod("1", "commitText", "com.baidu.input.ime.scene.TranslateInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 134);
        privateCommitSite = factory.createMethodId("method-call", factory.parseMethod("1", "commitText", "com.baidu.input.ime.scene.TranslateInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 168);
        AppMethodBeat.o(79336);
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. Callers
        // write throw sneakyThrow(...) so the compiler treats the branch as ended, even though the
        // call itself never returns.
        throw (T) thrown;
    }
}
