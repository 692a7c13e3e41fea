/*
 * A Flow that can be fused with a coroutine context, buffer capacity and overflow policy to give a
 * new Flow. The nested DefaultImpls holder lets Java callers call fuse with some arguments left at
 * defaults by passing a bit mask.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusableFlow<T> extends Flow<T> {
   Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

   public static final class DefaultImpls {
      // Applies the default arguments of fuse() selected by the mask bits.
      public static Flow fuse$default(FusableFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object handler) {
         AppMethodBeat.i(79299);
         // A non-null handler marks a super call, which is rejected; AppMethodBeat.o runs before
         // the throw so the pair stays matched.
         if(handler != null) {
            UnsupportedOperationException error = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            AppMethodBeat.o(79299);
            throw error;
         } else {
            // Bit 1 swaps in the empty context, bit 2 sets capacity to -3 and bit 4 sets SUSPEND;
            // for example mask 5 keeps only the given capacity.
            if((mask & 1) != 0) {
               context = EmptyCoroutineContext.INSTANCE;
            }

            if((mask & 2) != 0) {
               capacity = -3;
            }

            if((mask & 4) != 0) {
               onBufferOverflow = BufferOverflow.SUSPEND;
            }

            Flow result = flow.fuse(context, capacity, onBufferOverflow);
            AppMethodBeat.o(79299);
            return result;
         }
      }
   }
}
