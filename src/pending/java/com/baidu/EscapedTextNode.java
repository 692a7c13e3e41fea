/*
 * An XPath expression node that holds an interned text string. evaluate hands the node to the
 * visitor's visit overload, and the text doubles as the node's string form. isMatch always reports
 * false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.Sparta;

public class EscapedTextNode extends XPathExpression {
    public final String text;

    public EscapedTextNode(String text) {
        AppMethodBeat.i(82671);
        this.text = Sparta.intern(text);
        AppMethodBeat.o(82671);
    }

    @Override
    public void evaluate(XPathVisitor visitor) {
        AppMethodBeat.i(82673);
        visitor.visit(this);
        AppMethodBeat.o(82673);
    }

    @Override
    public boolean isMatch() {
        return false;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
