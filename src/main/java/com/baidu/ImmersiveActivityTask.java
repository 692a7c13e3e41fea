/*
 * Join-point task whose run forwards its captured state to ImmersiveBaseActivity.invokeOriginal
 * and returns null.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;

public class ImmersiveActivityTask extends JoinPointBase {
    public ImmersiveActivityTask(Object[] args) {
        super(args);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] args) {
        AppMethodBeat.i(26857);
        // state must hold, in order, the activity, a Context and the MethodInvocation at indices 0
        // to 2; other types fail the casts.
        Object[] state = this.state;
        ImmersiveBaseActivity.invokeOriginal((ImmersiveBaseActivity) state[0], (Context) state[1], (MethodInvocation) state[2]);
        AppMethodBeat.o(26857);
        return null;
    }
}
