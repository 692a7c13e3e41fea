/*
 * Declares two abstract operations: evaluate, which takes a BiStream and may throw XPathException,
 * and isMatch, which returns a boolean.
 */
package com.baidu;

import com.hp.hpl.sparta.xpath.XPathException;

public abstract class XPathExpression {
    public abstract void evaluate(BiStream biStream) throws XPathException;

    public abstract boolean isMatch();
}
