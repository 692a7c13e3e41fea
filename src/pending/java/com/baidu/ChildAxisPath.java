/*
 * An XPath comparison expression that hands itself to a NodeVisitor through visit and prints its
 * text by calling format with ">". The constructor passes the string and int straight to
 * XPathCompareExpr.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

public class ChildAxisPath extends XPathCompareExpr {
    public ChildAxisPath(String str, int i) {
        super(str, i);
    }

    @Override
    public void visit(NodeVisitor nodeVisitor) throws XPathException {
        AppMethodBeat.i(81360);
        nodeVisitor.visit(this);
        AppMethodBeat.o(81360);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(81364);
        String text = format(">");
        AppMethodBeat.o(81364);
        return text;
    }
}
