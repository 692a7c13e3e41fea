/*
 * Runs SearchInputConnection3.commitPrivateText with arguments taken from the stored state, and
 * returns its boolean result boxed.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ReplaceTask extends JoinPointBase {
	public ReplaceTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(75242);
		Object[] state = this.state;
		// Slots 0 to 4 must hold two connections, a CharSequence, a boxed int and a JoinPoint, in
		// that order.
		Object obj = Boxing.boxBoolean(SearchInputConnection3.commitPrivateText((SearchInputConnection3)state[0], (SearchInputConnection3)state[1], (CharSequence)state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
		AppMethodBeat.o(75242);
		return obj;
	}
}
