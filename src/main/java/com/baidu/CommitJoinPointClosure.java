package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure of the emoji repeat's commitText call: it runs the call with the captured
 * handler, connection, text and cursor position.
 */
public class CommitJoinPointClosure extends AroundClosure {
    public CommitJoinPointClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] captured = this.state;
        return Conversions.booleanObject(DefaultEmojiCommitHandler.commitTextInternal(
                (DefaultEmojiCommitHandler) captured[0], (InputConnection) captured[1],
                (CharSequence) captured[2], Conversions.intValue(captured[3]), (JoinPoint) captured[4]));
    }
}
