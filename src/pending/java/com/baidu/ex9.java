/*
 * Static factories for ex9. The b overloads build a new instance each time and pass their argument
 * to an inherited a overload. c instead returns one of two cached instances chosen by its flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ex9 extends yw9<ex9> {

    public static ex9 A;
    public static ex9 B;


    public static ex9 b(tq9 strategy) {
        AppMethodBeat.i(5802);
        ex9 forSource;
        forSource = new ex9().a(strategy);
        AppMethodBeat.o(5802);
        return forSource;
    }

    public static ex9 c(boolean isMul) {
        AppMethodBeat.i(5830);
        ex9 of;
        if (isMul) {
            // The instance for each flag value is built on the first call, then kept in A or B and
            // reused by later calls.
            if (A == null) {
                A = new ex9().a(true).a();
            }
            of = A;
        } else {
            if (B == null) {
                B = new ex9().a(false).a();
            }
            of = B;
        }
        AppMethodBeat.o(5830);
        return of;
    }

    public static ex9 b(mp9 dataUpdater) {
        AppMethodBeat.i(5849);
        ex9 forType;
        forType = new ex9().a(dataUpdater);
        AppMethodBeat.o(5849);
        return forType;
    }

    public static ex9 b(Class<?> cls) {
        AppMethodBeat.i(5903);
        ex9 forClass;
        forClass = new ex9().a(cls);
        AppMethodBeat.o(5903);
        return forClass;
    }
}
