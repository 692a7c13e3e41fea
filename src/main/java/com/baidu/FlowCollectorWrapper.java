/*
 * Adapts a two-argument function into a FlowCollector, so each value a flow emits is passed with
 * its continuation straight to that function.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Hands every emitted value on to the delegate.
 */
public final class FlowCollectorWrapper<T> implements FlowCollector<T> {
   public final Function2<T, Continuation<? super Unit>, Object> delegate;

   @Override
   public Object emit(T value, Continuation<? super Unit> continuation) {
      AppMethodBeat.i(78584);
      Object result = this.delegate.invoke(value, continuation);
      // A suspended marker is passed back so the caller suspends too; any other result is dropped
      // and Unit returned, as emit completes with no value.
      if (result == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         AppMethodBeat.o(78584);
         return result;
      } else {
         Unit unit = Unit.INSTANCE;
         AppMethodBeat.o(78584);
         return unit;
      }
   }

   public FlowCollectorWrapper(Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> delegate) {
      this.delegate = (Function2<T, Continuation<? super Unit>, Object>) delegate;
   }
}
