/*
 * An equality text predicate. accept hands itself to the visitor's visit overload, and toString
 * renders the predicate through buildPredicate with the "=" operator.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

public class XPathEqualityExpr extends TextPredicate {
    public XPathEqualityExpr(String context) {
        super(context);
    }

    @Override
    public void accept(NodeVisitor visitor) throws XPathException {
        AppMethodBeat.i(78276);
        visitor.visit(this);
        AppMethodBeat.o(78276);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78282);
        String buildPredicate = buildPredicate("=");
        AppMethodBeat.o(78282);
        return buildPredicate;
    }
}
