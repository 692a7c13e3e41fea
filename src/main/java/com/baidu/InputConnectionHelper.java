/*
 * Wraps the editor's InputConnection for keyboard-driven cursor and selection edits: moving the
 * caret, growing or shrinking a selection around a fixed anchor, and replacing text through
 * composing calls. Each operation reads a fresh ExtractedText snapshot through the pluggable
 * provider, works out new bounds and writes them with setSelection. Each write to the connection
 * is routed through InputConnectionAspect's around advice. The advice receives a JoinPoint built
 * from a static part that the static initializer prepares, plus a closure object made from the
 * same arguments. selectionAnchor is state shared across calls: updateSelectionAnchor sets it,
 * resetSelectionAnchor clears it, and moveCursorOrExtend chooses its path by it.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class InputConnectionHelper {
    public static JoinPoint.StaticPart finishComposingAfterClearPoint;
    /**
     * The single shared helper, created in the static initializer.
     */
    public static InputConnectionHelper instance;
    /**
     * Null until setConnectionProvider is called; while it is null, reads return null or -1 and
     * writes do nothing.
     */
    public InputConnectionProvider connectionProvider;

    /**
     * Twenty characters that are merged with punctuationChars into the character class
     * stripPattern.
     */
    public static final char[] digitSymbols;
    public static JoinPoint.StaticPart finishComposingPoint;
    public static final char[] punctuationChars;
    public static JoinPoint.StaticPart setComposingEmptyPoint;
    public static JoinPoint.StaticPart setComposingRegionPoint;
    public static JoinPoint.StaticPart setComposingSpacePoint;
    public static JoinPoint.StaticPart setSelectionPoint;
    /**
     * A regex character class, "[" followed by every entry of both arrays and then "]", which
     * matches any single one of those characters. Example: '(' is appended as "\(" and '.' as ".".
     */
    public static final String stripPattern;
    /**
     * -1 means no anchor. While it is set, extendSelection keeps this index as one end of the
     * selection.
     */
    public int selectionAnchor = -1;

    public interface InputConnectionProvider {
        InputConnection getConnection();
    }

    static {
        AppMethodBeat.i(34933);
        // Runs first, so the static parts exist before any method can build a JoinPoint from them.
        initJoinPoints();
        instance = new InputConnectionHelper();
        digitSymbols = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '@', '#', '$', '%', '&', '(', ')', '*', '~', '`'};
        punctuationChars = new char[]{'.', ',', ':', ';', '!', '?', '-', '+', '\"', '\'', '|', '>', '<', '=', '^', '{', '}', '\\', '/', '_'};
        StringBuffer sb = new StringBuffer((digitSymbols.length * 2) + (punctuationChars.length * 2) + 1);
        sb.append("[");
        for (char c : digitSymbols) {
            sb.append(escapeRegexChar(c));
        }
        for (char c2 : punctuationChars) {
            sb.append(escapeRegexChar(c2));
        }
        stripPattern = sb.append("]").toString();
        String replacePattern = stripPattern + "|\\s";
        AppMethodBeat.o(34933);
    }

    /**
     * Adds a backslash before ^ $ ( ) * + ? ' - and \, so that '-' cannot form a range, '^' cannot
     * negate and '\' cannot escape the next character inside the class. Example: '-' becomes "\-",
     * while 'a' is returned unchanged.
     */
    public static String escapeRegexChar(char c) {
        AppMethodBeat.i(34727);
        String ret = Character.toString(c);
        if (ret.matches("[\\^\\$\\(\\)\\*\\+\\?\\'\\-\\\\]")) {
            ret = "\\" + ret;
        }
        AppMethodBeat.o(34727);
        return ret;
    }

    /**
     * Builds one static part per advised call site. The two finishComposingText sites and the two
     * setComposingText sites share a signature but still get separate parts.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(34986);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("InputConnectionHelper.java", InputConnectionHelper.class);
        finishComposingPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 232);
        setComposingRegionPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "setComposingRegion", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 235);
        setComposingSpacePoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 236);
        setComposingEmptyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 237);
        finishComposingAfterClearPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 238);
        setSelectionPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 291);
        AppMethodBeat.o(34986);
    }

    public static InputConnectionHelper getInstance() {
        return instance;
    }

    public void setConnectionProvider(InputConnectionProvider provider) {
        this.connectionProvider = provider;
    }

    public void onStateChanged(boolean selection) {
    }

    /**
     * The provider is asked on every call rather than cached, so each operation uses whatever
     * connection is current; the result may be null.
     */
    public InputConnection getInputConnection() {
        AppMethodBeat.i(34747);
        if (this.connectionProvider != null) {
            InputConnection connection = this.connectionProvider.getConnection();
            AppMethodBeat.o(34747);
            return connection;
        }
        AppMethodBeat.o(34747);
        return null;
    }

    /**
     * Collapses the selection and moves the caret n characters, clamped to the text. Example: text
     * length 5, selection 2..4: forward with n=2 gives end 5, then 6 clamped to 5, so the result
     * is 5..5; backward with n=1 gives 1..1.
     */
    public void moveCursor(int n, boolean forward) {
        AppMethodBeat.i(34792);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (et != null) {
            int len = et.text.length();
            int start = et.selectionStart;
            int end = et.selectionEnd;
            for (int i = 0; i < n; i++) {
                if (forward) {
                    end++;
                    if (end > len) {
                        end = len;
                    }
                    start = end;
                } else {
                    start--;
                    if (start < 0) {
                        start = 0;
                    }
                    end = start;
                }
            }
            setSelection(start, end);
        }
        AppMethodBeat.o(34792);
    }

    /**
     * True only when both ends are known and differ, so a bare caret counts as no selection.
     */
    public boolean hasSelection() {
        AppMethodBeat.i(34874);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        boolean hasSelection = false;
        if (!(et == null || et.selectionStart == -1 || et.selectionEnd == -1 || et.selectionStart == et.selectionEnd)) {
            hasSelection = true;
        }
        AppMethodBeat.o(34874);
        return hasSelection;
    }

    /**
     * The anchor stays put while the other end moves one character per step, and a step is skipped
     * when there is no text left in its direction. Example with anchor 3: from 3..3, forward with
     * n=2 moves end to get 3..5. From 3..3, backward with n=2 moves start to get 1..3. From 1..3,
     * forward with n=3 gives 2..3, then 3..3, then 3..4.
     */
    public void extendSelection(int n, boolean forward) {
        AppMethodBeat.i(34773);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (et != null) {
            int start = et.selectionStart;
            int end = et.selectionEnd;
            int len = et.text.length();
            for (int i = 0; i < n; i++) {
                if (forward) {
                    CharSequence after = et.text.subSequence(start < this.selectionAnchor ? start : end, len);
                    if (after != null && after.length() > 0) {
                        if (start < this.selectionAnchor) {
                            start++;
                        } else {
                            end++;
                        }
                        // If start ends up past the anchor, the range is rebuilt as anchor..start.
                        if (start > this.selectionAnchor) {
                            end = start;
                            start = this.selectionAnchor;
                        }
                    }
                } else {
                    CharSequence before = et.text.subSequence(0, end > this.selectionAnchor ? end : start);
                    if (before != null && before.length() > 0) {
                        if (end > this.selectionAnchor) {
                            end--;
                        } else {
                            start--;
                        }
                        // The mirror case: an end that falls below the anchor becomes the new
                        // start, and the anchor becomes the end.
                        if (end < this.selectionAnchor) {
                            int selectionEnd2 = end;
                            end = this.selectionAnchor;
                            start = selectionEnd2;
                        }
                    }
                }
            }
            setSelection(start, end);
        }
        AppMethodBeat.o(34773);
    }

    /**
     * Extends the selection when an anchor is set and moves the caret otherwise.
     */
    public void moveCursorOrExtend(int n, boolean forward) {
        AppMethodBeat.i(34846);
        if (this.selectionAnchor != -1) {
            extendSelection(n, forward);
        } else {
            moveCursor(n, forward);
        }
        AppMethodBeat.o(34846);
    }

    /**
     * Keeps the anchor while it still matches either end of the current selection; otherwise it
     * takes the selection start from a second snapshot. Example: anchor 3 with selection 3..6 is
     * kept; after the caret jumps to 8..8, the anchor becomes 8. With no snapshot, the anchor is
     * cleared.
     */
    public void updateSelectionAnchor() {
        AppMethodBeat.i(34807);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (et == null) {
            this.selectionAnchor = -1;
            AppMethodBeat.o(34807);
            return;
        }
        int selectionStart = et.selectionStart;
        int selectionEnd = et.selectionEnd;
        if (!(selectionEnd == this.selectionAnchor || selectionStart == this.selectionAnchor)) {
            this.selectionAnchor = getSelectionStart();
        }
        AppMethodBeat.o(34807);
    }

    public void resetSelectionAnchor() {
        this.selectionAnchor = -1;
    }

    /**
     * With a connection, runs five advised calls in order: finish composing; set the caret to 0;
     * set composing region n..n; set composing text to " " and then to "", each with new cursor
     * position n; finish composing again. Any throwable is passed on unchecked.
     */
    @TargetApi(9)
    public void replaceWithSpaces(int n) {
        try {
            AppMethodBeat.i(34840);
            InputConnection conn = getInputConnection();
            if (conn != null) {
                // Each call on the connection goes through the aspect's around advice
                JoinPoint finishInvocation = org.aspectj.runtime.reflect.Factory.makeJP(finishComposingPoint, this, conn);
                InputConnectionAspect finishAspect = InputConnectionAspect.aspectOf();
                Object[] finishArgs = {this, conn, finishInvocation};
                Boxing.unboxBoolean(finishAspect.aroundFinishComposingText(new InputConnectionTask5(finishArgs).linkClosureAndJoinPoint(4113), conn));
                setSelection(0, 0);
                JoinPoint regionInvocation = org.aspectj.runtime.reflect.Factory.makeJP(setComposingRegionPoint, this, conn, Boxing.boxInt(n), Boxing.boxInt(n));
                InputConnectionAspect regionAspect = InputConnectionAspect.aspectOf();
                Object[] regionArgs = {this, conn, Boxing.boxInt(n), Boxing.boxInt(n), regionInvocation};
                Boxing.unboxBoolean(regionAspect.aroundSetComposingRegion(new ImeCommandTask(regionArgs).linkClosureAndJoinPoint(4113), conn, n, n));
                JoinPoint spaceInvocation = org.aspectj.runtime.reflect.Factory.makeJP(setComposingSpacePoint, this, conn, " ", Boxing.boxInt(n));
                InputConnectionAspect spaceAspect = InputConnectionAspect.aspectOf();
                Object[] spaceArgs = {this, conn, " ", Boxing.boxInt(n), spaceInvocation};
                Boxing.unboxBoolean(spaceAspect.aroundSetComposingText(new ComposingSpaceTask(spaceArgs).linkClosureAndJoinPoint(4113), conn, (CharSequence) " ", n));
                JoinPoint emptyInvocation = org.aspectj.runtime.reflect.Factory.makeJP(setComposingEmptyPoint, this, conn, "", Boxing.boxInt(n));
                InputConnectionAspect emptyAspect = InputConnectionAspect.aspectOf();
                Object[] emptyArgs = {this, conn, "", Boxing.boxInt(n), emptyInvocation};
                Boxing.unboxBoolean(emptyAspect.aroundSetComposingText(new ComposingEmptyTask(emptyArgs).linkClosureAndJoinPoint(4113), conn, (CharSequence) "", n));
                JoinPoint clearInvocation = org.aspectj.runtime.reflect.Factory.makeJP(finishComposingAfterClearPoint, this, conn);
                InputConnectionAspect clearAspect = InputConnectionAspect.aspectOf();
                Object[] clearArgs = {this, conn, clearInvocation};
                Boxing.unboxBoolean(clearAspect.aroundFinishComposingText(new FinishComposingAfterClearTask(clearArgs).linkClosureAndJoinPoint(4113), conn));
            }
            // Runs even without a connection, where setSelection finds none and does nothing.
            setSelection(n, n);
            AppMethodBeat.o(34840);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns -1 when there is no connection or snapshot.
     */
    public int getSelectionStart() {
        AppMethodBeat.i(34855);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (et == null) {
            AppMethodBeat.o(34855);
            return -1;
        }
        int i = et.selectionStart;
        AppMethodBeat.o(34855);
        return i;
    }

    // Bodies of the advised calls, run by the closures
    public static final boolean finishComposingTextBody(InputConnectionHelper helper, InputConnection connection, JoinPoint invocation) {
        AppMethodBeat.i(34937);
        boolean finishComposingText = connection.finishComposingText();
        AppMethodBeat.o(34937);
        return finishComposingText;
    }

    public static final boolean setComposingRegionBody(InputConnectionHelper helper, InputConnection connection, int start, int end, JoinPoint invocation) {
        AppMethodBeat.i(34943);
        boolean setComposingRegion = connection.setComposingRegion(start, end);
        AppMethodBeat.o(34943);
        return setComposingRegion;
    }

    public static final boolean setComposingSpaceBody(InputConnectionHelper helper, InputConnection connection, CharSequence text, int newCursorPosition, JoinPoint invocation) {
        AppMethodBeat.i(34949);
        boolean setComposingText = connection.setComposingText(text, newCursorPosition);
        AppMethodBeat.o(34949);
        return setComposingText;
    }

    public static final boolean setComposingEmptyBody(InputConnectionHelper helper, InputConnection connection, CharSequence text, int newCursorPosition, JoinPoint invocation) {
        AppMethodBeat.i(34953);
        boolean setComposingText = connection.setComposingText(text, newCursorPosition);
        AppMethodBeat.o(34953);
        return setComposingText;
    }

    public static final boolean finishComposingAfterClearBody(InputConnectionHelper helper, InputConnection connection, JoinPoint invocation) {
        AppMethodBeat.i(34958);
        boolean finishComposingText = connection.finishComposingText();
        AppMethodBeat.o(34958);
        return finishComposingText;
    }

    /**
     * Plain forward to the connection, returning its result unchanged.
     */
    public static final boolean setSelectionBody(InputConnectionHelper helper, InputConnection connection, int start, int end, JoinPoint invocation) {
        AppMethodBeat.i(34962);
        boolean setSelection = connection.setSelection(start, end);
        AppMethodBeat.o(34962);
        return setSelection;
    }

    /**
     * Returns -1 when there is no connection or snapshot.
     */
    public int getSelectionEnd() {
        AppMethodBeat.i(34865);
        InputConnection ic = getInputConnection();
        ExtractedText et = ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (et == null) {
            AppMethodBeat.o(34865);
            return -1;
        }
        int i = et.selectionEnd;
        AppMethodBeat.o(34865);
        return i;
    }

    /**
     * Either bound at -1 makes it return false without touching the connection, so the -1 from
     * getSelectionStart or getSelectionEnd never reaches the editor. Otherwise it returns the
     * advice's result, or false when there is no connection.
     */
    public boolean setSelection(int start, int end) {
        try {
            AppMethodBeat.i(34887);
            boolean ret = false;
            if (!(start == -1 || end == -1)) {
                InputConnection conn = getInputConnection();
                if (conn != null) {
                    JoinPoint invocation = org.aspectj.runtime.reflect.Factory.makeJP(setSelectionPoint, this, conn, Boxing.boxInt(start), Boxing.boxInt(end));
                    InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                    Object[] args = {this, conn, Boxing.boxInt(start), Boxing.boxInt(end), invocation};
                    ret = Boxing.unboxBoolean(aspect.aroundSetSelection(new InputConnectionTask4(args).linkClosureAndJoinPoint(4113), conn, start, end));
                }
            }
            AppMethodBeat.o(34887);
            return ret;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the declared return
        // type only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
