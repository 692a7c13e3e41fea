package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

/**
 * The setComposingText call that {@link ScriptRunnable} runs: the text goes to the connection with
 * the new cursor position.
 */
public class SetComposingTextAdvice {
    public static final boolean setComposingTextBody(SetComposingTextAdvice advice, InputConnection inputConnection,
            CharSequence text, int newCursorPosition, JoinPoint joinPoint) {
        return inputConnection.setComposingText(text, newCursorPosition);
    }
}
