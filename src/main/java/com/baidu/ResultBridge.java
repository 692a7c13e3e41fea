/*
 * Pairs a URL with an optional UI callback. init must run before getCall or getMapper, which
 * return null until then. init builds a network call that fetches a Long length and a mapper that
 * turns that Long into a one-element String array. Each mapping first sends toUI(40, {"100"}) to
 * the callback when one is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ResultBridge
{
    public final String url;
    public final UiCallback callback;
    public ApiCall<Long> call;
    public ApiFunction<Long, String[]> mapper;
    
    public ResultBridge(final String url, final UiCallback callback) {
        super();
        this.url = url;
        this.callback = callback;
    }

    public ApiCall<Long> getCall() {
        return this.call;
    }
    
    public void init() {
        AppMethodBeat.i(148502);
        this.call = NetworkApi.fetchLength(this.url);
        this.mapper = new ApiFunction() {
            public String[] map(final Long value) {
                AppMethodBeat.i(95466);
                if (ResultBridge.this.callback != null) {
                    ResultBridge.this.callback.toUI(40, new String[] { "100" });
                }
                final String[] s = { Long.toString(value) };
                AppMethodBeat.o(95466);
                return s;
            }

            @Override
            public Object apply(Object o) throws Exception {
                AppMethodBeat.i(95470);
                String[] s = map((Long)o);
                AppMethodBeat.o(95470);
                return s;
            }
        };
        AppMethodBeat.o(148502);
    }

    public ApiFunction<Long, String[]> getMapper() {
        return this.mapper;
    }
}
