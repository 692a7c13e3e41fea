/*
 * Runs the body of BaseStyleActivity.onConfigurationChangedBody, passing the activity,
 * configuration and invocation held in state slots 0, 1 and 2, and returns null.
 */
package com.baidu;

import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.style.style.activity.BaseStyleActivity;

public class StyleConfigTask extends JoinPointBase {
    public StyleConfigTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(27597);
        Object[] state = this.state;
        // The casts need the state array in exactly that order, and a wrong type throws
        // ClassCastException.
        BaseStyleActivity.onConfigurationChangedBody((BaseStyleActivity)state[0], (Configuration)state[1], (MethodInvocation)state[2]);
        AppMethodBeat.o(27597);
        return null;
    }
}
