/*
 * Singleton XPath expression for text(): it always matches, prints itself as text(), and on
 * evaluate hands itself to the stream's visit method.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hp.hpl.sparta.xpath.XPathException;

public class XPathTextNode extends XPathExpression {
    public final static XPathTextNode INSTANCE;

    static {
        AppMethodBeat.i(76665);
        // Built once in the static block, so every caller shares this INSTANCE.
        INSTANCE = new XPathTextNode();
        AppMethodBeat.o(76665);
    }

    @Override
    public boolean isMatch() {
        return true;
    }

    @Override
    public void evaluate(BiStream stream) throws XPathException {
        AppMethodBeat.i(76653);
        stream.visit(this);
        AppMethodBeat.o(76653);
    }

    @Override
    public String toString() {
        return "text()";
    }

}
