/*
 * Static time helpers that read the monotonic System.nanoTime clock in milliseconds, plus a cached
 * value that takes precedence once it is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class TimeUtils {
    public static long cachedTime;

    public static long getCachedTime() {
        AppMethodBeat.i(105615);
        // -1 is the unset marker assigned in the static block; any other value is returned
        // unchanged.
        long ret = cachedTime == -1 ? currentMillis() : cachedTime;
        AppMethodBeat.o(105615);
        return ret;
    }

    public static long elapsedMillis() {
        AppMethodBeat.i(105626);
        long ret = System.nanoTime() / 1000000L;
        AppMethodBeat.o(105626);
        return ret;
    }

    public static long currentMillis() {
        AppMethodBeat.i(105630);
        long ret = System.nanoTime() / 1000000L;
        AppMethodBeat.o(105630);
        return ret;
    }

    static {
        AppMethodBeat.i(105597);
        registerExitTrace();
        cachedTime = -1;
        AppMethodBeat.o(105597);
    }

    public static void registerExitTrace() {
        AppMethodBeat.i(105641);
        // Builds an AspectJ static join point that describes a call to System.exit(int) made from
        // this class.
        Factory reflect = new Factory("<Unknown>", TimeUtils.class);
        MethodSignature method = reflect.makeMethodSig("9", "exit", "java.lang.System",
                "int", "status", "", "void");
        reflect.makeSJP("method-call", method, 0);
        AppMethodBeat.o(105641);
    }
}
