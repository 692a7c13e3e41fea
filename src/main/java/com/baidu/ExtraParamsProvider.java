/*
 * Supplies extra string parameters through getParams. DEFAULT is set once, when the interface is
 * initialised, to whatever createDefault returns, which is the object built by a
 * LazyExtraParams.Builder with no options set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.Map;

public interface ExtraParamsProvider {
    public static final ExtraParamsProvider DEFAULT = createDefault();

    static ExtraParamsProvider createDefault() {
        new ExtraParamsProvider() {
            @Override
            public Map<String, String> getParams() {
                AppMethodBeat.i(28831);
                Map<String, String> emptyMap = Collections.emptyMap();
                AppMethodBeat.o(28831);
                return emptyMap;
            }
        };
        return new LazyExtraParams.Builder().build();
    }

    Map<String, String> getParams();
}
