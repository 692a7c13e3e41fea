/*
 * Closure that the privacy aspect is given for the secure-setting read. Its state array holds the
 * resolver, the key and the join point in that order, as built in
 * DialogUtils.isMaterialYouOverlayEnabled, and run forwards them to DialogUtils.getSecureString.
 */
package com.vivo.upgradelibrary.moduleui.common.utils;

import android.content.ContentResolver;

import com.baidu.JoinPointBase;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class SettingsGetClosure extends JoinPointBase {
    public SettingsGetClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(100823);
        Object[] state = this.state;
        Object obj = state[0];
        Object obj2 = state[1];

        Object invoke = DialogUtils.getSecureString((ContentResolver) obj,
                (String) obj2,
                (JoinPoint) state[2]);
        AppMethodBeat.o(100823);
        return invoke;
    }
}
