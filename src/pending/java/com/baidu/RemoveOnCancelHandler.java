/*
 * Cancellation handler bound to one linked-list node: cancelling removes that node. invoke adapts
 * the handler to a one-argument function by treating its argument as the cause and returning the
 * unit value.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RemoveOnCancelHandler extends AbstractDecoder {
    public final LinkedListNode job;

    public RemoveOnCancelHandler(LinkedListNode node) {
        this.job = node;
    }

    @Override
    public void onCancel(Throwable th) {
        AppMethodBeat.i(68145);
        this.job.remove();
        AppMethodBeat.o(68145);
    }

    @Override
    public Object invoke(Object obj) {
        AppMethodBeat.i(68157);
        // A non-Throwable argument throws ClassCastException here.
        onCancel((Throwable) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        AppMethodBeat.o(68157);
        return unitValue;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(68151);
        String str = "RemoveOnCancel[" + this.job + "]";
        AppMethodBeat.o(68151);
        return str;
    }
}
