/*
 * A terminal node that hands itself to the visitor and returns whatever that visit produces,
 * completing the visitor's double dispatch.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DispatchNode extends TokenTerminalNode implements StickerPackSource {
    public DispatchNode(ChannelSpec channelSpec) {
        super(channelSpec);
    }

    @Override
    public <T> T execute(NodeVisitor<? extends T> nodeVisitor) {
        AppMethodBeat.i(44528);
        T visit = nodeVisitor.visit(this);
        AppMethodBeat.o(44528);
        return visit;
    }
}
