package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Singleton handle with no effect: dispose does nothing, childCancelled always returns false and getParent
 * returns null.
 */
public final class NonDisposableHandle implements kotlinx.coroutines.DisposableHandle, kotlinx.coroutines.ChildHandle {
    public static final NonDisposableHandle INSTANCE;

    static {
        AppMethodBeat.i(66200);
        INSTANCE = new NonDisposableHandle();
        AppMethodBeat.o(66200);
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public kotlinx.coroutines.Job getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
