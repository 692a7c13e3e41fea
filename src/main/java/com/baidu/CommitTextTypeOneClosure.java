package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The woven commit of a type 1 voice action's String text: runs
 * CommitTextAction.commitTextMode1 with the arguments captured in state (action, connection,
 * text, cursor position, join point) and boxes its boolean result.
 */
public class CommitTextTypeOneClosure extends AroundClosure {
    public CommitTextTypeOneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = this.state;
        return Conversions.booleanObject(VoiceSceneWhiteListBean.CommitTextAction.commitTextMode1(
                (VoiceSceneWhiteListBean.CommitTextAction) captured[0], (InputConnection) captured[1],
                (CharSequence) captured[2], Conversions.intValue(captured[3]), (JoinPoint) captured[4]));
    }
}
