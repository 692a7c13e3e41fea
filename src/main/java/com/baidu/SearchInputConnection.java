/*
 * Input connection for a search box that handles paste, private commands and hardware key-ups
 * itself. Each text commit or deletion goes through a woven call site. The site builds a JoinPoint
 * from a static part created in initJoinPoints, and an Advised helper then asks
 * InputConnectionAspect whether the system connection is active. If it is, the call goes to a
 * secondary wrapper of the connection; otherwise a plain helper calls this object's commitText or
 * deleteSurroundingText. Actions that are not supported show a toast hint.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

public class SearchInputConnection extends EditorInputConnection {
    /**
     * Command names matched in performPrivateCommand. The get_category name doubles as the bundle
     * key for the returned text.
     */
    private static final String PRIVATE_COMMAND_CLEAR_TEXT = "clear_text";
    private static final String PRIVATE_COMMAND_CLEAR_COMMIT = "clear_commit";
    private static final String PRIVATE_COMMAND_SET_CATEGORY = "set_category";
    private static final String PRIVATE_COMMAND_GET_CATEGORY = "get_category";
    private static final String PRIVATE_COMMAND_CLEAR_CATEGORY = "clear_category";
    private static final String PRIVATE_COMMAND_SET_HINT = "set_hint";

    /**
     * Static descriptors for the woven call sites, one per site. initJoinPoints fills them and the
     * call sites pass them to JoinPointFactory.newInvoker.
     */
    public static JoinPoint.StaticPart joinPointPasteLong;
    public static JoinPoint.StaticPart joinPointPasteShort;
    public static JoinPoint.StaticPart joinPointDeleteSurrounding;
    public static JoinPoint.StaticPart joinPointDigitKey;
    public static JoinPoint.StaticPart joinPointPrivateCommit;

    static {
        AppMethodBeat.i(141199);
        // This runs at class load, so every descriptor exists before any instance reaches a woven
        // call site.
        initJoinPoints();
        AppMethodBeat.o(141199);
    }

    public SearchInputConnection(View textView, View editorView, boolean z) {
        super(textView, editorView, z);
    }

    /**
     * Input mode 5 selects the translate message. The same mode check sets the paste length cap in
     * performContextMenuAction.
     */
    public final void showNotSupportedHint() {
        AppMethodBeat.i(141197);
        ToastUtil.showMessage(InputState.getInputMode() == 5 ? R.string.translate_notsupport : R.string.search_editor_notsupport, false);
        AppMethodBeat.o(141197);
    }

    public final void vibrateFeedback() {
        AppMethodBeat.i(141192);
        // Called only after a long paste has been cut to length.
        VibratorHelper.vibrate((Vibrator) editorView.getContext().getSystemService("vibrator"), 100L);
        AppMethodBeat.o(141192);
    }

    @Override
    public boolean performContextMenuAction(int i) {
        AppMethodBeat.i(141193);
        if (i != android.R.id.paste) {
            showNotSupportedHint();
        } else {
            CharSequence clipboardText = ClipboardUtils.getClipboardText(AppConfig3.getApplication());
            if (!TextUtils.isEmpty(clipboardText)) {
                // The length cap is 200 characters in input mode 5 and 38 otherwise. For example,
                // a 50-character clip in any other mode exceeds 38 and is cut.
                int length = InputState.getInputMode() == 5 ? 200 : 38;
                if (clipboardText.length() > length) {
                    // getOffsetBefore(text, length + 1) steps back one character from length + 1.
                    // For plain text and a cap of 38 it returns 38, so the first 38 chars are
                    // kept. A surrogate pair sitting across the cut is dropped whole rather than
                    // split.
                    String substring = clipboardText.toString().substring(0, TextUtils.getOffsetBefore(clipboardText, length + 1));
                    JoinPoint newInvoker = JoinPointFactory.newInvoker(joinPointPasteLong, this, this, substring, Boxing.boxInt(0));
                    if (substring instanceof String) {
                        Boxing.unboxBoolean(commitPasteLongAdvised(this, this, substring, 0, newInvoker, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) newInvoker, this, substring, 0));
                    } else {
                        commitPasteLong(this, this, substring, 0, newInvoker);
                    }
                    vibrateFeedback();
                } else {
                    JoinPoint newInvoker2 = JoinPointFactory.newInvoker(joinPointPasteShort, this, this, clipboardText, Boxing.boxInt(0));
                    // A clipboard CharSequence that is not a String, such as a styled Spanned,
                    // bypasses the aspect and is committed through commitPasteShort directly.
                    if (clipboardText instanceof String) {
                        Boxing.unboxBoolean(commitPasteShortAdvised(this, this, clipboardText, 0, newInvoker2, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) newInvoker2, this, (String) clipboardText, 0));
                    } else {
                        commitPasteShort(this, this, clipboardText, 0, newInvoker2);
                    }
                }
            } else {
                // A null or empty clipboard only shows a toast; nothing is committed.
                ToastUtil.showMessage(R.string.paste_empty_hint, false);
            }
        }
        AppMethodBeat.o(141193);
        return true;
    }

    @Override
    public boolean performPrivateCommand(String str, Bundle bundle) {
        AppMethodBeat.i(141196);
        // Null or empty commands return false without being forwarded.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(141196);
            return false;
        }
        // c stays 65535 for any unmatched name. No case of the second switch handles that value,
        // so unknown commands reach the default branch.
        char c = 65535;
        switch (str) {
            case PRIVATE_COMMAND_GET_CATEGORY:
                c = 4;
                break;
            case PRIVATE_COMMAND_CLEAR_TEXT:
                c = 0;
                break;
            case PRIVATE_COMMAND_CLEAR_COMMIT:
                c = 1;
                break;
            case PRIVATE_COMMAND_SET_CATEGORY:
                c = 2;
                break;
            case PRIVATE_COMMAND_CLEAR_CATEGORY:
                c = 3;
                break;
            case PRIVATE_COMMAND_SET_HINT:
                c = 5;
                break;
        }
        switch (c) {
            // clear_text calls closeSearchSession(false), so clearText and notifyTextUpdate
            // receive false.
            case 0:
                //清空文本
                closeSearchSession(false);
                AppMethodBeat.o(141196);
                return true;
            case 1:
                // With no bundle, clear_commit does nothing but still returns true. Otherwise the
                // commit string goes through the woven path with cursor position -1.
                if (bundle != null) {
                    String string = bundle.getString("commit");
                    // The XOR inverts the flag. isCallback true closes the session with false, and
                    // a false or missing isCallback closes it with true.
                    closeSearchSession(true ^ bundle.getBoolean("isCallback"));
                    JoinPoint newInvoker = JoinPointFactory.newInvoker(joinPointPrivateCommit, this, this, string, Boxing.boxInt(-1));
                    // A missing commit string is null, fails this test and goes straight to
                    // commitPrivate.
                    if (string instanceof String) {
                        Boxing.unboxBoolean(commitPrivateAdvised(this, this, string, -1, newInvoker, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) newInvoker, this, string, -1));
                    } else {
                        commitPrivate(this, this, string, -1, newInvoker);
                    }
                }
                AppMethodBeat.o(141196);
                return true;
            // set_category closes the session with true before writing anything. An empty or
            // missing commit leaves the just-cleared text empty, and notifyTextUpdate runs
            // whenever a bundle is given.
            case 2:
                closeSearchSession(true);
                if (bundle != null) {
                    String string2 = bundle.getString("commit");
                    if (!TextUtils.isEmpty(string2)) {
                        setText(string2);
                    }
                    notifyTextUpdate(0, false);
                }
                AppMethodBeat.o(141196);
                return true;
            case 3:
                // clear_category empties the text through setText(null) without closing the
                // session.
                setText((String) null);
                AppMethodBeat.o(141196);
                return true;
            case 4:
                // get_category writes the current text view text into the caller's bundle under
                // the same name. With no bundle there is nowhere to write, so it returns false.
                if (bundle != null) {
                    bundle.putCharSequence(PRIVATE_COMMAND_GET_CATEGORY, getTextView().getText());
                    AppMethodBeat.o(141196);
                    return true;
                }
                AppMethodBeat.o(141196);
                return false;
            case 5:
                if (bundle != null) {
                    String string3 = bundle.getString("hint_text");
                    // A null or empty hint is normalised to an empty string before it is applied.
                    if (TextUtils.isEmpty(string3)) {
                        string3 = "";
                    }
                    getEditorView().setHint(string3);
                    AppMethodBeat.o(141196);
                    return true;
                }
                AppMethodBeat.o(141196);
                return false;
            // Any other command goes to the system input connection, and that connection's result
            // is returned unchanged.
            default:
                // Forwarding relies on ImeGlobal.imeService being non-null at this point.
                boolean performPrivateCommand = ImeGlobal.imeService.getSysConnection().performPrivateCommand(str, bundle);
                AppMethodBeat.o(141196);
                return performPrivateCommand;
        }
    }

    /**
     * Clears the text first, then resets composing state on the IME side. z is passed through to
     * clearText.
     */
    public void closeSearchSession(boolean z) {
        AppMethodBeat.i(141194);
        clearText(z);
        ImeService imeService = ImeGlobal.imeService;
        // The null checks allow a call before the IME service or its connection exists; in that
        // case only the text is cleared.
        if (imeService != null) {
            InputConnection2 inputConnection2 = imeService.inputConnection;
            if (inputConnection2 != null) {
                inputConnection2.onDeprecatedReset();
                LatinInputBridge.getInstance().clearComposing();
                ImeGlobal.imeService.resetSysState();
            }
        }
        AppMethodBeat.o(141194);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        AppMethodBeat.i(141195);
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            int offsetBefore;
            switch(keyEvent.getKeyCode()) {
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
                    // KEYCODE_0 to KEYCODE_9 are 7 to 16, so subtracting 7 gives the digit. For
                    // example, KEYCODE_5 (12) becomes "5", which is committed with cursor position
                    // 1.
                    String str2 = "" + (keyEvent.getKeyCode() - 7);
                    JoinPoint newInvoker = JoinPointFactory.newInvoker(joinPointDigitKey, this, this, str2, Boxing.boxInt(1));
                    if (str2 instanceof String) {
                        Boxing.unboxBoolean(commitDigitAdvised(this, this, str2, 1, newInvoker, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) newInvoker, this, str2, 1));
                    } else {
                        commitDigit(this, this, str2, 1, newInvoker);
                    }
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_DEL:
                    // These two steps compute the width of the character before the cursor. With
                    // the cursor at 5 and a plain char before it, getOffsetBefore returns 4 and
                    // the width is 1; a surrogate pair gives 2.
                    offsetBefore = TextUtils.getOffsetBefore(getEditable(), editorView.getSelectionStart());
                    offsetBefore = editorView.getSelectionStart() - offsetBefore;
                    // That width is deleted before the cursor and nothing after it, through the
                    // woven delete path.
                    if (offsetBefore > 0) {
                        JoinPoint newInvoker2 = JoinPointFactory.newInvoker(joinPointDeleteSurrounding, this, this, Boxing.boxInt(offsetBefore), Boxing.boxInt(0));
                        Boxing.unboxBoolean(deleteSurroundingAdvised(this, this, offsetBefore, 0, newInvoker2, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) newInvoker2, this, offsetBefore, 0));
                    } else if (offsetBefore == 0 && !TextUtils.isEmpty(textView.getText())) {
                        textView.setText("");
                        notifyTextUpdate(0, false);
                    }
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // UP passes 0 and DOWN passes editorView.length() as the second argument,
                    // which are the two ends of the text.
                    notifyCursorUpdate(editorView.getSelectionStart(), 0);
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // LEFT passes the offset one character back, treating a surrogate pair as one
                    // step. For example, cursor 3 gives 2; RIGHT mirrors this forward.
                    offsetBefore = TextUtils.getOffsetBefore(getEditable(), editorView.getSelectionStart());
                    notifyCursorUpdate(editorView.getSelectionStart(), offsetBefore);
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    offsetBefore = TextUtils.getOffsetAfter(getEditable(), editorView.getSelectionStart());
                    notifyCursorUpdate(editorView.getSelectionStart(), offsetBefore);
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    notifyCursorUpdate(editorView.getSelectionStart(), editorView.length());
                    AppMethodBeat.o(141195);
                    return true;
                case KeyEvent.KEYCODE_ENTER:
                    // Enter starts the search instead of inserting a line break.
                    editorView.performSearch();
                    AppMethodBeat.o(141195);
                    return true;
                default:
                    showNotSupportedHint();
                    AppMethodBeat.o(141195);
                    return false;
            }
        }
        // Reached for every action other than key-up.
        AppMethodBeat.o(141195);
        return false;
    }

    @Override
    public void clearText(boolean z) {
        AppMethodBeat.i(141198);
        getEditable().clear();
        if (this.editorView != null) {
            notifyTextUpdate(0, z);
        }
        AppMethodBeat.o(141198);
    }

    /**
     * Builds one static part per call site. Four sites describe commitText(CharSequence, int) and
     * one describes deleteSurroundingText(int, int), each with parameter names and a boolean
     * return. Call sites read these fields, so this must run before any of them.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(141210);
        JoinPointFactory joinPointFactory = new JoinPointFactory("SearchInputConnection.java", SearchInputConnection.class);
        joinPointPasteLong = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "commitText", "com.baidu.input.ime.searchservice.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 58);
        joinPointPasteShort = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "commitText", "com.baidu.input.ime.searchservice.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 61);
        joinPointDeleteSurrounding = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "deleteSurroundingText", "com.baidu.input.ime.searchservice.SearchInputConnection", "int:int", "beforeLength:afterLength", "", "boolean"), 100);
        joinPointDigitKey = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "commitText", "com.baidu.input.ime.searchservice.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 138);
        joinPointPrivateCommit = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "commitText", "com.baidu.input.ime.searchservice.SearchInputConnection", "java.lang.CharSequence:int", "text:newCursorPosition", "", "boolean"), 165);
        AppMethodBeat.o(141210);
    }

    /**
     * Advice for the digit site. When the aspect reports the system connection as active, the text
     * goes to the secondary wrapper with the same position; otherwise commitDigit calls this
     * object's commitText. Callers pass the text and position twice: charSequence and i for the
     * plain path, str and i2 for the wrapper path.
     */
    public static final Object commitDigitAdvised(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher, ProceedingJoinPoint proceedingCall, InputConnection inputConnection, String str, int i2) {
        AppMethodBeat.i(141207);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object boxed = Boxing.boxBoolean(commitDigit(searchInputConnection, searchInputConnection2, charSequence, i, proceedingCall));
            AppMethodBeat.o(141207);
            return boxed;
        }
        Object valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection).commitText(str, i2));
        AppMethodBeat.o(141207);
        return valueOf;
    }

    /**
     * Same routing as commitDigitAdvised, applied to the clear_commit site.
     */
    public static final Object commitPrivateAdvised(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher, ProceedingJoinPoint proceedingCall, InputConnection inputConnection, String str, int i2) {
        AppMethodBeat.i(141209);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object boxed = Boxing.boxBoolean(commitPrivate(searchInputConnection, searchInputConnection2, charSequence, i, proceedingCall));
            AppMethodBeat.o(141209);
            return boxed;
        }
        Object valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection).commitText(str, i2));
        AppMethodBeat.o(141209);
        return valueOf;
    }

    /**
     * Same routing as commitDigitAdvised, but for deleteSurroundingText. i and i2 feed the plain
     * path, and i3 and i4 feed the wrapper path.
     */
    public static final Object deleteSurroundingAdvised(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, int i, int i2, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher, ProceedingJoinPoint proceedingCall, InputConnection inputConnection, int i3, int i4) {
        AppMethodBeat.i(141205);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object boxed = Boxing.boxBoolean(deleteSurroundingRaw(searchInputConnection, searchInputConnection2, i, i2, proceedingCall));
            AppMethodBeat.o(141205);
            return boxed;
        }
        Object valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection).deleteSurroundingText(i3, i4));
        AppMethodBeat.o(141205);
        return valueOf;
    }

    /**
     * Plain path for the digit site, used when the aspect does not divert the call.
     */
    public static final boolean commitDigit(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(141206);
        boolean commitText = searchInputConnection2.commitText(charSequence, i);
        AppMethodBeat.o(141206);
        return commitText;
    }

    public static final boolean commitPasteLong(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(141200);
        boolean commitText = searchInputConnection2.commitText(charSequence, i);
        AppMethodBeat.o(141200);
        return commitText;
    }

    /**
     * Same routing as commitDigitAdvised, applied to a paste that was cut to length.
     */
    public static final Object commitPasteLongAdvised(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher, ProceedingJoinPoint proceedingCall, InputConnection inputConnection, String str, int i2) {
        AppMethodBeat.i(141201);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object boxed = Boxing.boxBoolean(commitPasteLong(searchInputConnection, searchInputConnection2, charSequence, i, proceedingCall));
            AppMethodBeat.o(141201);
            return boxed;
        }
        Object valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection).commitText(str, i2));
        AppMethodBeat.o(141201);
        return valueOf;
    }

    public static final boolean commitPasteShort(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(141202);
        boolean commitText = searchInputConnection2.commitText(charSequence, i);
        AppMethodBeat.o(141202);
        return commitText;
    }

    /**
     * Same routing as commitDigitAdvised, applied to a paste within the cap.
     */
    public static final Object commitPasteShortAdvised(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher, ProceedingJoinPoint proceedingCall, InputConnection inputConnection, String str, int i2) {
        AppMethodBeat.i(141203);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object boxed = Boxing.boxBoolean(commitPasteShort(searchInputConnection, searchInputConnection2, charSequence, i, proceedingCall));
            AppMethodBeat.o(141203);
            return boxed;
        }
        Object valueOf = Boolean.valueOf(ConnectionWrapperCache.getSecondaryWrapper(inputConnection).commitText(str, i2));
        AppMethodBeat.o(141203);
        return valueOf;
    }

    /**
     * Asks for i chars before the cursor and i2 after it to be deleted; the DEL key passes one
     * character's width and 0.
     */
    public static final boolean deleteSurroundingRaw(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, int i, int i2, JoinPoint methodInvocation) {
        AppMethodBeat.i(141204);
        boolean deleteSurroundingText = searchInputConnection2.deleteSurroundingText(i, i2);
        AppMethodBeat.o(141204);
        return deleteSurroundingText;
    }

    public static final boolean commitPrivate(SearchInputConnection searchInputConnection, SearchInputConnection searchInputConnection2, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(141208);
        boolean commitText = searchInputConnection2.commitText(charSequence, i);
        AppMethodBeat.o(141208);
        return commitText;
    }
}
