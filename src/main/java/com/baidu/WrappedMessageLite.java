package com.baidu;

import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class WrappedMessageLite implements Incomplete {
    public final NodeList delegate;

    public WrappedMessageLite(NodeList delegate) {
        this.delegate = delegate;
    }

    @Override // kotlinx.coroutines.Incomplete
    public NodeList getList() {
        return this.delegate;
    }

    @Override
    public String toString() {
        // The detailed description is built only in coroutine debug mode; otherwise the default
        // Object string is used.
        AppMethodBeat.i(66325);
        String text = DebugKt.getDEBUG() ? getList().getString("New") : super.toString();
        AppMethodBeat.o(66325);
        return text;
    }

    @Override // kotlinx.coroutines.Incomplete
    public boolean isActive() {
        // This wrapper always reports itself as inactive.
        return false;
    }
}
