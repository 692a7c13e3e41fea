/*
 * An attribute comparison that tests for equality. accept passes this object to the visitor's
 * visit method, and toString formats it with the = operator.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

public class EqualityPredicate extends AttributeComparison {
    public EqualityPredicate(String name, String value) {
        super(name, value);
    }

    @Override
    public void accept(XPathVisitor xPathVisitor) throws XPathException {
        AppMethodBeat.i(78472);
        xPathVisitor.visit(this);
        AppMethodBeat.o(78472);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78476);
        String str = format("=");
        AppMethodBeat.o(78476);
        return str;
    }
}
