/*
 * Runs a stored call as an object: run ignores its own argument, reads this.state, calls
 * FullHardkeyAdapter.finishComposingTextBody and returns the boolean result boxed.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class CommitInputTask extends JoinPointBase {
    public CommitInputTask(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        AppMethodBeat.i(74832);
        // Slots 0, 1 and 2 must hold the adapter, the input connection and the join point, in that
        // order, or the casts below throw.
        Object[] objArr2 = this.state;
        Object boxBoolean = Boxing.boxBoolean(FullHardkeyAdapter.finishComposingTextBody((FullHardkeyAdapter) objArr2[0], (InputConnection) objArr2[1], (JoinPoint) objArr2[2]));
        AppMethodBeat.o(74832);
        return boxBoolean;
    }
}
