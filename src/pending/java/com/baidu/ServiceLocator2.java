package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.utils.FallbackImplFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceLocator2 {
    public static final ServiceLocator2 INSTANCE;

    static {
        AppMethodBeat.i(126339);
        INSTANCE = new ServiceLocator2();
        AppMethodBeat.o(126339);
    }

    public final <T> T fallbackImpl(Class<T> clazz) {
        AppMethodBeat.i(126330);
        Object impl = FallbackImplFactory.INSTANCE.create(clazz);
        AppMethodBeat.o(126330);
        return (T) impl;
    }

    /**
     * Follows the Kotlin default-argument convention: bit 2 of i set means z was not given, so it
     * defaults to true.
     */
    public static Object createOrFallback$default(Class cls, boolean z, int i, Object obj2) {
        AppMethodBeat.i(126325);
        if ((i & 2) != 0) {
            z = true;
        }
        Object createOrFallback = createOrFallback(cls, z);
        AppMethodBeat.o(126325);
        return createOrFallback;
    }

    /**
     * Returns the registered module. If the lookup throws IllegalStateException and z is true, a
     * fallback is used instead. The original exception is rethrown when no fallback is produced.
     */
    public static final <T> T createOrFallback(Class<T> cls, boolean z) {
        AppMethodBeat.i(126319);
        Intrinsics.checkNotNullParameter(cls, "clazz");
        T t;
        try {
            t = (T) ModuleManager2.get(cls);
        } catch (IllegalStateException e) {
            if (z) {
                t = INSTANCE.fallbackImpl(cls);
            } else {
                t = null;
            }
            if (t == null) {
                AppMethodBeat.o(126319);
                throw e;
            }
        }
        AppMethodBeat.o(126319);
        return t;
    }
}
