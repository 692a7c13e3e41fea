/*
 * An XPath index step such as [3]. It stores one int index, dispatches itself to a NodeVisitor
 * through visit, and prints as the index in square brackets.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

public class IndexPredicate extends NodeBase {
    public final int index;

    public IndexPredicate(int i) {
        this.index = i;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public void accept(NodeVisitor nodeVisitor) throws XPathException {
        AppMethodBeat.i(78454);
        nodeVisitor.visit(this);
        AppMethodBeat.o(78454);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78460);
        // An index of 3 prints as "[3]". Zero and negative values print the same way, since no
        // range is checked.
        String stringBuffer = new StringBuffer().append("[").append(this.index).append("]").toString();
        AppMethodBeat.o(78460);
        return stringBuffer;
    }
}
