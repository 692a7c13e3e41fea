/*
 * Lazily fetches a value from a delegate provider and caches it, with a second provider used when
 * no delegate is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DelegateProvider<T> implements ValueHolder4<T> {

    public ValueProvider4<T> delegate;
    public ValueProvider4<T> fallback;
    public T value;

    @Override
    public void addListener(ValueProvider4<T> delegate) {
        this.delegate = delegate;
        this.value = null;
    }

    @Override
    public T get() {
        AppMethodBeat.i(48657);
        if (value != null) {
            AppMethodBeat.o(48657);
            return value;
        } else {
            if (delegate != null) {
                value = delegate.get();
                AppMethodBeat.o(48657);
                return value;
            }
            if (fallback != null) {
                T result = fallback.get();
                AppMethodBeat.o(48657);
                return result;
            }
        }
        AppMethodBeat.o(48657);
        return null;
    }

    public static <T> DelegateProvider<T> create() {
        AppMethodBeat.i(48668);
        DelegateProvider<T> provider = new DelegateProvider<>();
        AppMethodBeat.o(48668);
        return provider;
    }
}
