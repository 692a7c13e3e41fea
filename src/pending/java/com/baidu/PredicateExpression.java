package com.baidu;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * An XPath bracket expression that prints its name inside [ ] and dispatches to the visitor's
 * overload for this type.
 */
public class PredicateExpression extends NamedTag {

    public PredicateExpression(String name) {
        super(name);
    }

    @Override
    public void accept(XPathVisitor visitor) throws XPathException {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return new StringBuffer().append("[").append(super.toString()).append("]").toString();
    }
}
