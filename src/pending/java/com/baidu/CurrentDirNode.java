/*
 * Singleton XPathExpression for the "." step. evaluate hands this node to the given BiStream, and
 * isMatch always returns false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CurrentDirNode extends XPathExpression {
    public static final CurrentDirNode INSTANCE;

    static {
        AppMethodBeat.i(81533);
        INSTANCE = new CurrentDirNode();
        AppMethodBeat.o(81533);
    }

    @Override
    public void evaluate(BiStream biStream) {
        AppMethodBeat.i(81529);
        biStream.accept(this);
        AppMethodBeat.o(81529);
    }

    @Override
    public boolean isMatch() {
        return false;
    }

    @Override
    public String toString() {
        return ".";
    }
}
