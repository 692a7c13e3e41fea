/*
 * Forwards a stored call: run ignores its arguments and passes the three captured state slots
 * (activity, context, join point) to MyActivity.attachBaseContext_aroundBody0, then returns null.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.MyActivity;

public class AttachBaseContextTask2 extends AspectClosure {
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(25039);
        Object[] state = this.state;
        // The casts fix the slot order; a state array in any other order fails with
        // ClassCastException.
        MyActivity.attachBaseContext_aroundBody0((MyActivity) state[0], (Context) state[1], (AspectJoinPoint) state[2]);
        AppMethodBeat.o(25039);
        return null;
    }

    public AttachBaseContextTask2(Object[] state) {
        super(state);
    }
}
