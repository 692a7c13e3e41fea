/*
 * Shared singleton node with no content. accept calls the visitor's visit overload for this type,
 * and toString yields an empty string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmptyNode extends NodeBase {
    public static final EmptyNode INSTANCE;

    static {
        AppMethodBeat.i(75008);
        INSTANCE = new EmptyNode();
        AppMethodBeat.o(75008);
    }

    @Override
    public void accept(NodeVisitor nodeVisitor) {
        AppMethodBeat.i(74999);
        nodeVisitor.visit(this);
        AppMethodBeat.o(74999);
    }

    @Override
    public String toString() {
        return "";
    }
}
