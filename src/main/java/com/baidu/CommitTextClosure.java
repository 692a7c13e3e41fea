package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure of the voice controller's commitText call: it runs the call with the
 * captured controller, connection, text and cursor position.
 */
public class CommitTextClosure extends AroundClosure {
    public CommitTextClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] captured = this.state;
        return Conversions.booleanObject(StandardVoiceController.commitTextAndCheck(
                (StandardVoiceController) captured[0], (InputConnection) captured[1],
                (CharSequence) captured[2], Conversions.intValue(captured[3]), (JoinPoint) captured[4]));
    }
}
