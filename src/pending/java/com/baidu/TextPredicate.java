/*
 * Abstract node holding an immutable text value and building a bracketed text() predicate from it.
 * For example, with text "a", buildPredicate("=") gives [text()='a'].
 */
package com.baidu;

public abstract class TextPredicate extends NodeBase {
    public final String text;

    public TextPredicate(String str) {
        this.text = str;
    }

    public String getText() {
        return this.text;
    }

    public String buildPredicate(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[text()").append(str).append("'").append(this.text).append("']");
        return stringBuffer.toString();
    }
}
