/*
 * AspectJ join point closure. run unpacks a state array (adapter, InputConnection, text, boxed
 * int, JoinPoint), passes these to ContactCardAdapter.composeTextAroundSend and boxes its boolean
 * result. The call is bracketed by AppMethodBeat trace markers.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;

public class DialComposeClosure extends JoinPointBase {
    public DialComposeClosure(Object[] state) {
        super(state);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] args) {
        AppMethodBeat.i(35934);
        Object[] state = this.state;
        Object result = Boxing.boxBoolean(ContactCardAdapter.composeTextAroundSend((ContactCardAdapter) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(35934);
        return result;
    }
}
