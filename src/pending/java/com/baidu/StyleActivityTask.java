package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.style.style.activity.BaseStyleActivity;

public class StyleActivityTask extends JoinPointBase {
    public StyleActivityTask(Object[] objArr) {
        super(objArr);
    }

    /**
     * The state array must hold the activity, context and invocation at indices 0, 1 and 2.
     */
    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(25847);
        // Runs the woven method body with the captured activity, context and join point.
        Object[] objArr2 = this.state;
        BaseStyleActivity.proceedWithContext((BaseStyleActivity) objArr2[0], (Context) objArr2[1], (MethodInvocation) objArr2[2]);
        AppMethodBeat.o(25847);
        return null;
    }
}
