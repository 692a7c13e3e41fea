/*
 * Runs a stored call: run takes a SearchCardClickListener, an InputConnection and a JoinPointInfo
 * from state slots 0 to 2, calls invokeBody with them, and returns the result converted to an
 * object.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConnectionTask extends JoinPointBase {
    public ConnectionTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(31604);
        Object[] objArr2 = this.state;
        Object valueOf = ConversionUtils.toObject(SearchCardClickListener.invokeBody((SearchCardClickListener) objArr2[0], (InputConnection) objArr2[1], (JoinPointInfo) objArr2[2]));
        AppMethodBeat.o(31604);
        return valueOf;
    }
}
