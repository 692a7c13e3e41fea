/*
 * Calls InputConnectionHelper.setComposingRegionBody with arguments taken from the state array and
 * returns its boolean result boxed.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// Woven closure: unpacks the captured call arguments and invokes the original method.
public class ImeCommandTask extends JoinPointBase {
    public ImeCommandTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(33562);
        // The state order is fixed: helper, InputConnection, two boxed ints, then the JoinPoint. A
        // different layout fails the casts or unboxing.
        Object result = Boxing.boxBoolean(InputConnectionHelper.setComposingRegionBody((InputConnectionHelper) this.state[0], (InputConnection) this.state[1], Boxing.unboxInt(this.state[2]), Boxing.unboxInt(this.state[3]), (org.aspectj.lang.JoinPoint) this.state[4]));
        AppMethodBeat.o(33562);
        return result;
    }
}
