/*
 * Models a leaf expression node that holds a mention string. evaluate hands the node to the
 * stream's visit method, and isMatch always returns true.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MentionNode extends ExpressionNode {

    public final String mention;

    public MentionNode(String mention) {
        this.mention = mention;
    }

    @Override
    public void evaluate(BiStream stream) {
        AppMethodBeat.i(77751);
        stream.visit(this);
        AppMethodBeat.o(77751);
    }

    @Override
    public boolean isMatch() {
        return true;
    }

    public String getMention() {
        return mention;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(77756);
        // Renders as @ followed by the mention, so abc prints as @abc and a null mention as @null.
        String stringBuffer = new StringBuffer().append("@").append(mention).toString();
        AppMethodBeat.o(77756);
        return stringBuffer;
    }
}
