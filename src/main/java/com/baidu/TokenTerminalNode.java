/*
 * Leaf node that wraps one ChannelSpec: a visitor is handed the node itself through visit(this),
 * and the name comes from the spec's key. It has no children and no attach work, and withFlag
 * returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TokenTerminalNode implements DataSourceProvider {
    public ChannelSpec token;

    public TokenTerminalNode(ChannelSpec channelSpec) {
        this.token = channelSpec;
    }

    @Override
    public <T> T execute(NodeVisitor<? extends T> nodeVisitor) {
        AppMethodBeat.i(43196);
        T visit = nodeVisitor.visit(this);
        AppMethodBeat.o(43196);
        return visit;
    }

    @Override
    public ChannelSpec getDataSource() {
        return this.token;
    }

    @Override
    public String getName() {
        AppMethodBeat.i(43199);
        String str = this.token.getKey();
        AppMethodBeat.o(43199);
        return str;
    }

    @Override
    public void attach(PipelineContext context) {
    }

    /** A leaf has no children. */
    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public Pipeline withFlag(int i) {
        return null;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(43207);
        // A spec of type -1 prints as "<EOF>" instead of its key, while getName still returns the
        // key.
        if (this.token.getType() == -1) {
            AppMethodBeat.o(43207);
            return "<EOF>";
        }
        String str = this.token.getKey();
        AppMethodBeat.o(43207);
        return str;
    }
}
