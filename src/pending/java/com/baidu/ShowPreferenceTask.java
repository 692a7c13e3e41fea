/*
 * run hands the first three entries of the inherited state array to
 * BasePreferenceActivity.invokeOriginal and returns null.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.style.style.activity.BasePreferenceActivity;

public class ShowPreferenceTask extends JoinPointBase {

    public ShowPreferenceTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(26405);
        // The casts fix the order as activity, then Context, then JoinPointInfo; an entry of
        // another type throws ClassCastException.
        BasePreferenceActivity.invokeOriginal((BasePreferenceActivity) state[0], (Context) state[1], (JoinPointInfo) state[2]);
        AppMethodBeat.o(26405);
        return null;
    }
}
