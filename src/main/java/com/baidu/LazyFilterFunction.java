/*
 * Acts as a predicate and mapper whose real work is done by a PredicateMapper, which a factory
 * builds lazily from a source value. test and apply first check their optional preset holders and
 * return the preset when it holds a value. Otherwise they go through getFunction, which builds and
 * caches the function and rebuilds it after markDirty. A failed build gives null, so test returns
 * false and apply returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LazyFilterFunction<T, I, R> implements Matcher2<I, R> {
    public PredicateMapper cachedFunction;
    public final io.reactivex.functions.Function<T, PredicateMapper> factory;
    public final ValueHolder6<Boolean> presetFilter;
    public final ValueHolder6<R> presetResult;
    public final ValueProvider3<T> source;
    /**
     * Volatile, so a markDirty from another thread is seen by the next getFunction, which clears
     * the flag again before rebuilding.
     */
    public volatile boolean dirty = false;

    public LazyFilterFunction(ValueProvider3<T> valueProvider, io.reactivex.functions.Function<T, PredicateMapper> resultMapper) {
        this(valueProvider, resultMapper, null, null);
    }

    @Override
    public boolean test(I i) {
        AppMethodBeat.i(56650);
        ValueHolder6<Boolean> valueHolder6 = this.presetFilter;
        PredicateMapper<I, R> function;
        // While the preset filter holds a value, test never consults the function and so never
        // triggers the factory; apply treats presetResult the same way.
        if (valueHolder6 != null && valueHolder6.hasValue()) {
            boolean booleanValue = this.presetFilter.get().booleanValue();
            AppMethodBeat.o(56650);
            return booleanValue;
        } else if ((function = getFunction()) == null) {
            AppMethodBeat.o(56650);
            return false;
        } else {
            boolean test = function.test(i);
            AppMethodBeat.o(56650);
            return test;
        }
    }

    @Override
    public R apply(I i) {
        AppMethodBeat.i(56655);
        ValueHolder6<R> valueHolder6 = this.presetResult;
        PredicateMapper<I, R> function;
        if (valueHolder6 != null && valueHolder6.hasValue()) {
            R r = this.presetResult.get();
            AppMethodBeat.o(56655);
            return r;
        } else if ((function = getFunction()) == null) {
            AppMethodBeat.o(56655);
            return null;
        } else {
            R convert = function.convert(i);
            AppMethodBeat.o(56655);
            return convert;
        }
    }

    public void markDirty() {
        this.dirty = true;
    }

    /**
     * Either preset holder may be null, in which case the matching call always goes through the
     * built function.
     */
    public LazyFilterFunction(ValueProvider3<T> valueProvider, io.reactivex.functions.Function<T, PredicateMapper> resultMapper, ValueHolder6<Boolean> valueHolder6, ValueHolder6<R> valueHolder62) {
        this.source = valueProvider;
        this.factory = resultMapper;
        this.presetFilter = valueHolder6;
        this.presetResult = valueHolder62;
    }

    // Rebuilds the function when marked dirty, otherwise creates it once and caches it.
    public final PredicateMapper<I, R> getFunction() {
        AppMethodBeat.i(56660);
        // The dirty flag forces a rebuild even when a function is cached. It is cleared before
        // building, so a markDirty that arrives during the build causes one more rebuild next
        // time.
        if (this.dirty) {
            this.dirty = false;
            this.cachedFunction = createFunction();
            PredicateMapper function = this.cachedFunction;
            AppMethodBeat.o(56660);
            return function;
        }
        PredicateMapper function = this.cachedFunction;
        // A null cache, whether never built or left by a failed build, causes a fresh build
        // attempt on every call until one succeeds.
        if (function != null) {
            AppMethodBeat.o(56660);
            return function;
        }
        this.cachedFunction = createFunction();
        PredicateMapper created = this.cachedFunction;
        AppMethodBeat.o(56660);
        return created;
    }

    public final PredicateMapper<I, R> createFunction() {
        AppMethodBeat.i(56665);
        try {
            // The source value is read at build time, not when the holder is constructed.
            PredicateMapper<I, R> apply = this.factory.apply(this.source.get2());
            AppMethodBeat.o(56665);
            return apply;
        } catch (Exception unused) {
            AppMethodBeat.o(56665);
            return null;
        }
    }
}
