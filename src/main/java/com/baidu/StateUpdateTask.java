/*
 * Join-point task whose run reads the base class's state array and passes item 0 and item 1, cast
 * to ImeApplicationLifecycleOwner and MethodInvocation, to initEmotionSdk, then returns null;
 * items in another order or of another type throw ClassCastException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StateUpdateTask extends JoinPointBase {
    public StateUpdateTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(141277);
        Object[] objArr2 = this.state;
        ImeApplicationLifecycleOwner.initEmotionSdk((ImeApplicationLifecycleOwner) objArr2[0], (MethodInvocation) objArr2[1]);
        AppMethodBeat.o(141277);
        return null;
    }
}
