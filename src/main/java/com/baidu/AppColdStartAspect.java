/*
 * Holds the single aspect instance that woven code gets through aspectOf, and passes timed calls
 * on to MethodCostTracker.traceMethod. The static initializer creates the instance. If that
 * throws, the error is kept in initError, and every later aspectOf call throws
 * NoAspectBoundException carrying it. recordRuntime wraps an AspectJ join point as a
 * ProceedingCall: invoking the call proceeds the join point, and its signature gives the method
 * name.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class AppColdStartAspect {
    public static AppColdStartAspect instance = null;
    public static Throwable initError;

    static {
        AppMethodBeat.i(142620);
        try {
            initAspect();
        } catch (Throwable e) {
            // The error is stored rather than rethrown, so class loading succeeds and the failure
            // shows up at aspectOf instead.
            initError = e;
        }
        AppMethodBeat.o(142620);
    }

    public static void initAspect() {
        AppMethodBeat.i(142619);
        instance = new AppColdStartAspect();
        AppMethodBeat.o(142619);
    }

    public static AppColdStartAspect aspectOf() {
        AppMethodBeat.i(142618);
        AppColdStartAspect appColdStartAspect = instance;
        if (appColdStartAspect != null) {
            AppMethodBeat.o(142618);
            return appColdStartAspect;
        }
        NoAspectBoundException noAspectBoundException = new NoAspectBoundException("feedback.AppColdStartAspect", initError);
        AppMethodBeat.o(142618);
        throw noAspectBoundException;
    }

    public void recordFeedback(ProceedingCall call) {
        AppMethodBeat.i(142617);
        MethodCostTracker.traceMethod(call);
        AppMethodBeat.o(142617);
    }

    /**
     * Times one step of the application's start: the join point is proceeded (running the step)
     * and its cost is recorded under the step's method name, as for the other woven calls.
     */
    public void recordRuntime(final ProceedingJoinPoint point) {
        MethodCostTracker.traceMethod(new ProceedingCall() {
            @Override
            public Object invokeWithoutArgs() throws Throwable {
                return point.proceed();
            }

            @Override
            public Named2 getSignature() {
                return point.getSignature()::getName;
            }
        });
    }
}
