/*
 * Keeps the editor's composing region in step with handwriting results. The text is held in three
 * parts, confirmedText, composingText and trailingText, and their concatenation is sent to the
 * current InputConnection as composing text. setStatus(str, true) replaces the pending
 * composingText, and setStatus(str, false) appends str to the confirmed part. show folds pending
 * text into the confirmed part. hide puts the cursor after the composed span, finishes composing,
 * refreshes the editor and clears all parts. Each InputConnection call goes through a matching
 * around method that lets the aspect choose the route.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HandWritingComposeHandler implements PanelController2 {
    /**
     * Join point descriptors built once by initStaticParts in the static initializer; each
     * InputConnection call builds its invocation from one of them.
     */
    public static JoinPoint.StaticPart setSelectionPart = null;
    public static JoinPoint.StaticPart finishComposingTextPart = null;
    public static JoinPoint.StaticPart setComposingTextPart = null;
    /**
     * Offset where the composed span starts, used by hide to place the cursor; the constructor
     * sets it to -1.
     */
    public int composeStart;
    public ImeInputController host;
    /**
     * Sent in the order confirmedText, composingText, trailingText; trailingText is only ever set
     * to empty in this class.
     */
    public String confirmedText;
    public String trailingText;
    public String composingText;
    /**
     * 1 while composingText holds a pending result from setStatus(str, true), 0 otherwise; only
     * show reads it.
     */
    public int composeState;

    static {
        AppMethodBeat.i(150907);
        initStaticParts();
        AppMethodBeat.o(150907);
    }

    public HandWritingComposeHandler(ImeInputController inputConnection2) {
        AppMethodBeat.i(150896);
        this.composeStart = -1;
        this.host = inputConnection2;
        this.confirmedText = "";
        this.trailingText = "";
        this.composingText = "";
        this.composeState = 0;
        // Global flag 73 is cleared on construction and again in hide.
        ImeGlobal.featureFlags[73] = false;
        AppMethodBeat.o(150896);
    }

    // Calls setSelection directly unless the aspect routes it through the connection wrapper.
    public static final Object aroundSetSelection(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, int i, int i2, JoinPoint methodInvocation, InputConnectionAspect inputConnectionAspect, ProceedingJoinPoint proceedingJoinPoint, InputConnection inputConnection2, int i3, int i4) {
        AppMethodBeat.i(150909);
        if (!inputConnectionAspect.isSysInputConnection()) {
            Object boxBoolean = Boxing.boxBoolean(callSetSelection(handWritingComposeHandler, inputConnection, i, i2, proceedingJoinPoint));
            AppMethodBeat.o(150909);
            return boxBoolean;
        }
        // On the routed path the second argument set is used; every caller here passes it equal to
        // the first set.
        Boolean valueOf = SysInputConnectionHelper.getSecondaryWrapper(inputConnection2).setSelection(i3, i4);
        AppMethodBeat.o(150909);
        return valueOf;
    }

    // Calls finishComposingText directly unless the aspect routes it through the connection wrapper.
    public static final Object aroundFinishComposingText(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, JoinPoint methodInvocation, InputConnectionAspect inputConnectionAspect, ProceedingJoinPoint proceedingJoinPoint, InputConnection inputConnection2) {
        AppMethodBeat.i(150911);
        if (!inputConnectionAspect.isSysInputConnection()) {
            Object boxBoolean = Boxing.boxBoolean(callFinishComposingText(handWritingComposeHandler, inputConnection, proceedingJoinPoint));
            AppMethodBeat.o(150911);
            return boxBoolean;
        }
        Boolean finishComposingText = SysInputConnectionHelper.getSecondaryWrapper(inputConnection2).finishComposingText();
        AppMethodBeat.o(150911);
        return finishComposingText;
    }

    // Calls setComposingText directly unless the aspect routes it through the connection wrapper.
    public static final Object aroundSetComposingText(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect inputConnectionAspect, ProceedingJoinPoint proceedingJoinPoint, InputConnection inputConnection2, CharSequence charSequence2, int i2) {
        AppMethodBeat.i(150913);
        if (!inputConnectionAspect.isSysInputConnection()) {
            Object boxBoolean = Boxing.boxBoolean(callSetComposingText(handWritingComposeHandler, inputConnection, charSequence, i, proceedingJoinPoint));
            AppMethodBeat.o(150913);
            return boxBoolean;
        }
        Boolean composingText = SysInputConnectionHelper.getSecondaryWrapper(inputConnection2).setComposingText(charSequence2, i2);
        AppMethodBeat.o(150913);
        return composingText;
    }

    /**
     * Builds descriptors for three boolean InputConnection calls: setSelection(int, int),
     * finishComposingText() and setComposingText(CharSequence, int). The strings give each
     * method's declaring type and its parameter types and names.
     */
    public static void initStaticParts() {
        AppMethodBeat.i(150914);
        JoinPointFactory reflectFactory = new JoinPointFactory("HandWritingComposeHandler.java", HandWritingComposeHandler.class);
        setSelectionPart = reflectFactory.makeStaticPart("method-call", reflectFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 82);
        finishComposingTextPart = reflectFactory.makeStaticPart("method-call", reflectFactory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 83);
        setComposingTextPart = reflectFactory.makeStaticPart("method-call", reflectFactory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 98);
        AppMethodBeat.o(150914);
    }

    /**
     * Plain call used when the aspect does not route the call; returns the connection's own
     * result.
     */
    public static final boolean callFinishComposingText(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, JoinPoint methodInvocation) {
        AppMethodBeat.i(150910);
        boolean finishComposingText = inputConnection.finishComposingText();
        AppMethodBeat.o(150910);
        return finishComposingText;
    }

    public static final boolean callSetComposingText(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(150912);
        boolean composingText = inputConnection.setComposingText(charSequence, i);
        AppMethodBeat.o(150912);
        return composingText;
    }

    public static final boolean callSetSelection(HandWritingComposeHandler handWritingComposeHandler, InputConnection inputConnection, int i, int i2, JoinPoint methodInvocation) {
        AppMethodBeat.i(150908);
        boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(150908);
        return selection;
    }

    /**
     * Closes the host's keyboard task, and clears its touch event only when the host's key event
     * mode is 0.
     */
    public final void refreshEditor() {
        AppMethodBeat.i(150901);
        this.host.closeKeyboardTask();
        ImeInputController inputConnection2 = this.host;
        if (inputConnection2.keyEventB.mode == 0) {
            inputConnection2.clearTouchEvent();
        }
        AppMethodBeat.o(150901);
    }

    public final void updateComposingText() {
        AppMethodBeat.i(150900);
        // Nothing is sent when no editor is connected; the text parts are still updated by the
        // caller.
        if (ImeGlobal.imeService.getCurrentInputConnection() != null) {
            int length = this.confirmedText.length();
            int length2 = this.composingText.length();
            InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
            String composingText = getComposingText();
            // newCursorPosition 1 puts the cursor just after the composing text; the boolean
            // result is discarded.
            JoinPoint invocation = JoinPointFactory.newInvoker(setComposingTextPart, this, currentInputConnection, composingText, Boxing.boxInt(1));
            Boxing.unboxBoolean(aroundSetComposingText(this, currentInputConnection, composingText, 1, invocation, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) invocation, currentInputConnection, composingText, 1));
        }
        AppMethodBeat.o(150900);
    }

    /**
     * Reports false for every index.
     */
    @Override
    public boolean isEnabledAt(int i) {
        return false;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void hide() {
        AppMethodBeat.i(150899);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        if (currentInputConnection != null) {
            // Example: confirmed "ab", pending "c", empty trailing part and composeStart 10 give
            // length 3 and a collapsed selection at 13, right after the composed text.
            int length = getComposingText().length();
            int i2 = this.composeStart;
            int i3 = i2 + length;
            int i4 = i2 + length;
            JoinPoint invocation = JoinPointFactory.newInvoker(setSelectionPart, this, currentInputConnection, Boxing.boxInt(i3), Boxing.boxInt(i4));
            Boxing.unboxBoolean(aroundSetSelection(this, currentInputConnection, i3, i4, invocation, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) invocation, currentInputConnection, i3, i4));
            // Finishing after the selection move commits the whole composed text with the cursor
            // already at its end.
            JoinPoint invocation2 = JoinPointFactory.newInvoker(finishComposingTextPart, this, currentInputConnection);
            Boxing.unboxBoolean(aroundFinishComposingText(this, currentInputConnection, invocation2, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) invocation2, currentInputConnection));
        }
        // The refresh and reset run even with no connected editor, so the three parts are always
        // empty after hide.
        refreshEditor();
        ImeGlobal.featureFlags[73] = false;
        this.confirmedText = "";
        this.trailingText = "";
        this.composingText = "";
        // Flag 11 is cleared before the host service's helper is told to update.
        ImeGlobal.featureFlags[11] = false;
        this.host.imeService.helper.update();
        AppMethodBeat.o(150899);
    }

    @Override
    public void show() {
        AppMethodBeat.i(150903);
        int i = this.composeState;
        // Example: confirmed "ab" and pending "c" become confirmed "abc" and pending "". The
        // concatenation does not change, so the editor is not sent the text again.
        if (i == 1) {
            this.confirmedText += this.composingText;
            this.composingText = "";
            this.composeState = 0;
        }
        AppMethodBeat.o(150903);
    }

    @Override
    public final void setStatus(String str, boolean z) {
        AppMethodBeat.i(150902);
        // A null result is ignored and nothing is sent to the editor.
        if (str == null) {
            AppMethodBeat.o(150902);
            return;
        }
        // Example: with confirmed "ab", setStatus("c", true) sends "abc" with "c" pending.
        // setStatus("d", false) then drops "c" and sends "abd" with all of it confirmed.
        if (z) {
            this.composingText = str;
            this.composeState = 1;
        } else {
            this.composingText = "";
            this.confirmedText += str;
            this.composeState = 0;
        }
        updateComposingText();
        AppMethodBeat.o(150902);
    }

    /**
     * Joins the three parts in a fixed order; this string is both sent as composing text and
     * measured by hide.
     */
    public String getComposingText() {
        AppMethodBeat.i(150897);
        String str = this.confirmedText + this.composingText + this.trailingText;
        AppMethodBeat.o(150897);
        return str;
    }
}
