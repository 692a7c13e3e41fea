package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class WrappedMessageLite implements DelegateHolder {
    public final NamedList delegate;

    public WrappedMessageLite(NamedList delegate) {
        this.delegate = delegate;
    }

    @Override // com.baidu.DelegateHolder
    public NamedList getDelegate() {
        return this.delegate;
    }

    @Override
    public String toString() {
        // The detailed description is built only when debug flags are on; otherwise the default
        // Object string is used.
        AppMethodBeat.i(66325);
        String text = DebugFlags.isEnabled() ? getDelegate().describe("New") : super.toString();
        AppMethodBeat.o(66325);
        return text;
    }

    @Override // com.baidu.DelegateHolder
    public boolean isSimple() {
        // This wrapper always reports itself as not simple.
        return false;
    }
}
