/*
 * Exposes a list holding only "onCreate", built once when the class loads and returned by the
 * getter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class LifecycleMethodsKt {
    public static final List<String> onCreateMethods;

    static {
        AppMethodBeat.i(149740);
        List<String> methods = CollectionUtilsKt.toSingletonList("onCreate");
        onCreateMethods = methods;
        AppMethodBeat.o(149740);
    }

    public static final List getOnCreateMethods() {
        return onCreateMethods;
    }
}
