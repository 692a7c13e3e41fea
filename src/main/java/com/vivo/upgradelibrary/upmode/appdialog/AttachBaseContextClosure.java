/*
 * Runs the activity's real attach step for the aspect: run reads the captured state array as the
 * activity, the base Context and the join point, in that order, and passes them to
 * attachBaseContextBody.
 */
package com.vivo.upgradelibrary.upmode.appdialog;

import android.content.Context;

import com.baidu.JoinPointBase;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class AttachBaseContextClosure extends JoinPointBase {
    public AttachBaseContextClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(103317);
        Object[] state = this.state;
        VivoUpgradeActivityDialog.attachBaseContextBody((VivoUpgradeActivityDialog) state[0], (Context) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(103317);
        return null;
    }
}
