package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Hands every emitted value on to the delegate.
 */
public final class FlowCollectorWrapper<T> implements FlowValueCollector<T> {
   public final FlowAction<T> delegate;

   @Override
   public Object emit(T value, SuspendContinuation<? super UnitValue> continuation) {
      AppMethodBeat.i(78584);
      Object result = this.delegate.invoke(value, continuation);
      if (result == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         AppMethodBeat.o(78584);
         return result;
      } else {
         UnitValue unit = UnitValue.INSTANCE;
         AppMethodBeat.o(78584);
         return unit;
      }
   }

   public FlowCollectorWrapper(FlowAction<? super T> delegate) {
      this.delegate = (FlowAction<T>) delegate;
   }
}
