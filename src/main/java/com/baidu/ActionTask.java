package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ActionTask extends DelayedTask {
    public String key;

    public ActionTask(SizeChangeListener2 sizeChangeListener2, byte b, String str) {
        super(sizeChangeListener2, b);
        this.key = str;
    }

    @Override
    public final void execute() {
        AppMethodBeat.i(148343);
        // Mode 1 (the byte given to the task) applies the key's entry; any other mode removes it.
        // The callback gets both mode and result.
        int mode = this.errorCode;
        int result = mode == 1 ? ImeGlobal.getCacheManager().applyEntry(this.key) : ImeGlobal.getCacheManager().removeEntry(this.key);
        this.callback.onSizeChanged(mode, result);
        AppMethodBeat.o(148343);
    }
}
