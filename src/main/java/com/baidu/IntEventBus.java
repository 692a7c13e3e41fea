/*
 * Holds one process-wide RxJava PublishSubject of integers, created at class initialization;
 * publish delivers each value only to observers subscribed at that moment.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.subjects.PublishSubject;

public class IntEventBus {
    public static PublishSubject<Integer> subject;

    static {
        AppMethodBeat.i(95633);
        subject = PublishSubject.create();
        AppMethodBeat.o(95633);
    }

    public static void publish(int msg) {
        AppMethodBeat.i(95629);
        subject.onNext(msg);
        AppMethodBeat.o(95629);
    }

}
