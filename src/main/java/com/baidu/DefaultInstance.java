/*
 * Eagerly built singleton whose getDefaultConfig returns null and whose withConfig returns the
 * given action unchanged, so routing calls through it alters nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Scheduler;

public class DefaultInstance {
    public static final DefaultInstance INSTANCE;

    static {
        AppMethodBeat.i(84833);
        INSTANCE = new DefaultInstance();
        AppMethodBeat.o(84833);
    }

    public static DefaultInstance getInstance() {
        return INSTANCE;
    }

    public Scheduler getDefaultConfig() {
        return null;
    }

    public VoidAction withConfig(VoidAction voidAction) {
        return voidAction;
    }
}
