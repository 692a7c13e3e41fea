/*
 * Deferred Settings.Global read that the privacy aspect can run; its state array holds the
 * resolver, setting name and join point built in ExtendUtils.getDialogShowTimes.
 */
package com.vivo.upgradelibrary.common.utils;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointBase;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlobalSettingClosure extends JoinPointBase {
    public GlobalSettingClosure(Object[] state) {
        super(state);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] state) {
        AppMethodBeat.i(109706);
        Object[] state2 = this.state;
        // The indices must match that array's order.
        String result = ExtendUtils.getGlobalSetting((ContentResolver) state2[0], (String) state2[1], (JoinPoint) state2[2]);
        AppMethodBeat.o(109706);
        return result;
    }
}
