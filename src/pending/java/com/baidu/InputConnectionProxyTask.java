/*
 * Task that forwards a stored call to InputConnectionProxy.invokeOriginal. run ignores its
 * argument, unpacks the saved state as proxy, connection, two ints and an invocation point, and
 * boxes the result.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionProxyTask extends Task {
    public InputConnectionProxyTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(36490);
        Object[] objArr2 = this.state;
        // The state must keep exactly this order and these types; a mismatch fails a cast or
        // unboxing at run time.
        Object result = Boxing.toObject(InputConnectionProxy.invokeOriginal((InputConnectionProxy) objArr2[0], (InputConnection) objArr2[1], Boxing.unboxInt(objArr2[2]), Boxing.unboxInt(objArr2[3]), (InvocationPoint) objArr2[4]));
        AppMethodBeat.o(36490);
        return result;
    }
}
