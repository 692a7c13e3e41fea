/*
 * Holds one shared NoOpFunctions object that implements a range of callback interfaces, and
 * getInstance hands that same object to every caller.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class Functions {
    public static final NoOpFunctions instance;

    static {
        AppMethodBeat.i(99253);
        instance = new NoOpFunctions();
        AppMethodBeat.o(99253);
    }

    /**
     * The single raw instance is returned for any requested type arguments, which works because it
     * keeps no typed state.
     */
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> NoOpFunctions<T0, T1, T2, T3, T4, T5, T6, T7, T8> getInstance() {
        return instance;
    }

    public static final class NoOpFunctions<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements VoidAction, ValueConsumer2<T0>, PairSource<T0, T1>, TripleFunction<T0, T1, T2>, QuadFunction<T0, T1, T2, T3>, FiveArgFunction<T0, T1, T2, T3, T4>, Function6<T0, T1, T2, T3, T4, T5>, Function7<T0, T1, T2, T3, T4, T5, T6>, Function8<T0, T1, T2, T3, T4, T5, T6, T7>, NineParamFunction<T0, T1, T2, T3, T4, T5, T6, T7, T8>, LightEffectSource {
        /**
         * accept ignores its argument and call does nothing, so the object can fill any slot that
         * needs one of these callbacks.
         */
        @Override
        public void accept(T0 t0) {
        }

        @Override
        public void call() {
        }
    }
}
