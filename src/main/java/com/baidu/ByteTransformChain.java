/*
 * Runs the input through four fixed stages and returns the first StateBlock.margin bytes of the
 * final state block. The input is grown into a buffer with one margin-sized slot for the initial
 * state and one slot per stage. Each stage decodes the buffer up to its own slot and blends the
 * result into the shared block, which is then written into that slot for the next stage to read.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class ByteTransformChain
{
    public TransformStage[] stages;
    
    public ByteTransformChain() {
        AppMethodBeat.i(117198);
        this.stages = new TransformStage[] { new RotateStage(8, 0), new SwapStage(0, 1), new SwapStage(1, 1), new RotateStage(7, 1) };
        AppMethodBeat.o(117198);
    }
    
    public byte[] transform(byte[] order) {
        AppMethodBeat.i(117208);
        final StateBlock block = new StateBlock();
        // room for the initial state plus one state per stage after the input
        final byte[] buffer = BufferUtil.grow(order, order.length + (this.stages.length + 1) * StateBlock.margin);
        BufferUtil.put(buffer, block.getBytes(), order.length);
        for (int i = 0; i < this.stages.length; ++i) {
            final TransformStage transformStage = this.stages[i];
            // Stage i's slot starts at order.length + (i + 1) * margin. If margin were 16, a
            // 10-byte input would put the initial state at 10, and stage 0 would decode up to 26
            // and then write there.
            final int end = order.length + (i + 1) * StateBlock.margin;
            block.blendRegion(transformStage.decode(buffer, 0, end), transformStage.getEnd(), transformStage.getStart(), transformStage.getLength());
            BufferUtil.put(buffer, block.getBytes(), end);
        }
        final byte[] result = Arrays.copyOf(block.getBytes(), StateBlock.margin);
        AppMethodBeat.o(117208);
        return result;
    }
}
