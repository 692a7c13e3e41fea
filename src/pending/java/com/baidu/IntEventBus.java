package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * One process-wide subject. Every publish goes to whatever has subscribed to it.
 */
public class IntEventBus {
    public static EventSubject<Integer> subject;

    static {
        AppMethodBeat.i(95633);
        subject = EventSubject.create();
        AppMethodBeat.o(95633);
    }

    public static void publish(int msg) {
        AppMethodBeat.i(95629);
        subject.emit(msg);
        AppMethodBeat.o(95629);
    }

}
