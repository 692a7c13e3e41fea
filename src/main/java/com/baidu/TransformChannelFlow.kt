/*
 * Flow wrapper over the coroutines library's internal ChannelFlowOperator that re-emits its
 * upstream unchanged. Operators such as buffer or flowOn fuse by calling create with the merged
 * context, capacity and overflow policy. Collection runs flowCollect on the upstream, and the
 * file-level suppressions permit extending these internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class TransformChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * Returns a new instance over the same upstream instead of changing this one.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        AppMethodBeat.i(80165)
        val newFlow = TransformChannelFlow(
            flow,
            context,
            capacity,
            onBufferOverflow
        )
        AppMethodBeat.o(80165)
        return newFlow
    }


    /**
     * Passes each upstream value straight to the collector without transformation.
     */
    override suspend fun flowCollect(collector: FlowCollector<T>) {
        AppMethodBeat.i(80175)
        flow.collect(collector)
        AppMethodBeat.o(80175)
    }

}
