package com.baidu;

import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure of the voice controller's setComposingRegion call: it runs the call with
 * the captured controller, connection, start and end.
 */
public class SetComposingRegionClosure extends AroundClosure {
    public SetComposingRegionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] captured = this.state;
        return Conversions.booleanObject(StandardVoiceController.setComposingRegionAndCheck(
                (StandardVoiceController) captured[0], (InputConnection) captured[1],
                Conversions.intValue(captured[2]), Conversions.intValue(captured[3]), (JoinPoint) captured[4]));
    }
}
