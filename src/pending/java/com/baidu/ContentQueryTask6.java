package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentQueryTask6 extends Task {
    public ContentQueryTask6(Object[] state) {
        super(state);
    }

    @Override // com.baidu.Task
    public Object run(Object[] args) {
        AppMethodBeat.i(32466);
        Object[] state = this.state;
        // The state array layout is fixed: accessor, resolver, setting name, intercepted call. Any
        // other order fails with ClassCastException.
        String result = SecureSettingsAccessor.getStringBody((SecureSettingsAccessor) state[0], (ContentResolver) state[1], (String) state[2], (InterceptedCall) state[3]);
        AppMethodBeat.o(32466);
        return result;
    }
}
