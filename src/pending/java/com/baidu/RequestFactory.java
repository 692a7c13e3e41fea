package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

/**
 * Builds a new xq9 from all eight arguments, passed through in the same order with no checks and
 * no caching.
 */
public class RequestFactory {
    public xq9 buildRequest(Object o, mp9 key, int i, int j, Map<Class<?>, sp9<?>> map, Class<?> cls, Class<?> otherCls, pp9 options) {
        AppMethodBeat.i(10360);
        xq9 result = new xq9(o, key, i, j, map, cls, otherCls, options);
        AppMethodBeat.o(10360);
        return result;
    }
}
