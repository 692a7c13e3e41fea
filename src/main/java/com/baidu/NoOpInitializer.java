/*
 * A process initializer that reports itself disabled and whose initialize only checks that the
 * context is non-null, doing no other work.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class NoOpInitializer implements ProcessInitializer {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void initialize(Context context) {
        AppMethodBeat.i(51283);
        Preconditions4.checkNotNull(context, "context");
        AppMethodBeat.o(51283);
    }
}
