/*
 * Runs a captured argument array as a join-point body that forwards to
 * SecureSettingsAccessor.getStringBody and returns its string.
 */
package com.baidu;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentQueryTask6 extends JoinPointBase {
    public ContentQueryTask6(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(32466);
        Object[] state = this.state;
        // state must hold, in order, the accessor, a ContentResolver, a String and a JoinPoint, or
        // a cast fails.
        String result = SecureSettingsAccessor.getStringBody((SecureSettingsAccessor) state[0], (ContentResolver) state[1], (String) state[2], (JoinPoint) state[3]);
        AppMethodBeat.o(32466);
        return result;
    }
}
