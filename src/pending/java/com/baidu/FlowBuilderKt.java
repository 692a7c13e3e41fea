/*
 * Static Java entry points that each forward their arguments unchanged to a single call on vec,
 * FlowKt, wec, xec or yec and return that call's result, with an AppMethodBeat i/o pair around it.
 * Function2 and Function3 parameters ending in a Continuation have the JVM shape of Kotlin suspend
 * lambdas, and the methods that take a Continuation and return Object are compiled suspend
 * functions, so callers pass a live Continuation and handle whatever object comes back.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowBuilderKt {
    /**
     * block is passed to vec.a as an object and is not invoked here.
     */
    public static final <T> sec<T> scopedFlow(Function2<? super gec<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        AppMethodBeat.i(82326);
        sec result = vec.a(block);
        AppMethodBeat.o(82326);
        return result;
    }

    /**
     * Same forwarding as scopedFlow but to vec.b, with block taking a tec argument.
     */
    public static final <T> sec<T> collectorFlow(Function2<? super tec<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        AppMethodBeat.i(82257);
        sec result = vec.b(block);
        AppMethodBeat.o(82257);
        return result;
    }

    /**
     * Whatever FlowKt.a returns, including a suspension marker, goes back to the caller as is,
     * which is how a compiled suspend call passes suspension up.
     */
    public static final Object collect(sec<?> flow, kotlin.coroutines.Continuation<? super Unit> continuation) {
        AppMethodBeat.i(82356);
        Object result = FlowKt.a(flow, continuation);
        AppMethodBeat.o(82356);
        return result;
    }

    /**
     * timeMillis is forwarded unchanged; no range check is made here.
     */
    public static final <T> sec<T> delayed(sec<? extends T> flow, long timeMillis) {
        AppMethodBeat.i(82437);
        sec result = FlowKt.a(flow, timeMillis);
        AppMethodBeat.o(82437);
        return result;
    }

    /**
     * Differs from emitAllFromFlow only in taking an iec; Java picks the FlowKt.a overload from
     * that static type.
     */
    public static final <T> Object emitAllFromChannel(tec<? super T> collector, iec<? extends T> channel, kotlin.coroutines.Continuation<? super Unit> continuation) {
        AppMethodBeat.i(82334);
        Object result = FlowKt.a(collector, channel, continuation);
        AppMethodBeat.o(82334);
        return result;
    }

    public static final <T> Object emitAllFromFlow(tec<? super T> collector, sec<? extends T> flow, kotlin.coroutines.Continuation<? super Unit> continuation) {
        AppMethodBeat.i(82375);
        Object result = FlowKt.a(collector, flow, continuation);
        AppMethodBeat.o(82375);
        return result;
    }

    public static final <T> sec<T> emptyFlow() {
        AppMethodBeat.i(82286);
        sec<T> result = vec.a();
        AppMethodBeat.o(82286);
        return result;
    }

    public static final void checkCollector(tec<?> collector) {
        AppMethodBeat.i(82491);
        // Returns nothing; any effect, including an exception, comes from xec.a.
        xec.a(collector);
        AppMethodBeat.o(82491);
    }

    public static final <T> sec<T> singleValueFlow(T value) {
        AppMethodBeat.i(82281);
        sec result = vec.a(value);
        AppMethodBeat.o(82281);
        return result;
    }

    public static final <T> sec<T> flowOnContext(sec<? extends T> flow, CoroutineContext context) {
        AppMethodBeat.i(82411);
        // The only method forwarding to wec; flow and context are passed in that order.
        sec result = wec.a(flow, context);
        AppMethodBeat.o(82411);
        return result;
    }

    public static final <T> kotlinx.coroutines.Job launchInScope(sec<? extends T> flow, mbc scope) {
        AppMethodBeat.i(82362);
        // Returns the Job that FlowKt.a produces for flow in scope, so the caller can cancel or
        // join it.
        kotlinx.coroutines.Job job = FlowKt.a(flow, scope);
        AppMethodBeat.o(82362);
        return job;
    }

    public static final <T> sec<T> transformEach(sec<? extends T> flow,
            Function2<? super T, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> action) {
        AppMethodBeat.i(82828);
        sec result = FlowKt.a(flow, action);
        AppMethodBeat.o(82828);
        return result;
    }

    /**
     * transform receives a tec for the output type R, the input value and a Continuation, the JVM
     * form of a two-parameter suspend lambda.
     */
    public static final <T, R> sec<R> transformWith(sec<? extends T> flow,
            kotlin.jvm.functions.Function3<? super tec<? super R>, ? super T, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> transform) {
        AppMethodBeat.i(82574);
        sec result = yec.a(flow, transform);
        AppMethodBeat.o(82574);
        return result;
    }
}
