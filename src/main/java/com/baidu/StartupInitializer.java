/*
 * Initialization step that constructs a FeedbackInstaller with the given context; the instance is
 * discarded, so any effect comes from its constructor.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class StartupInitializer implements ContextInitializer {

    @Override
    public void initialize(Context context) {
        AppMethodBeat.i(7220);

        new FeedbackInstaller(context);

        AppMethodBeat.o(7220);
    }
}
