/*
 * Declares ten overloads of a, one per node type; an implementer must handle all ten, and every
 * one but the gfa overload may throw XPathException.
 */
package com.baidu;

import com.hp.hpl.sparta.xpath.XPathException;

public interface rea {
    void a(bfa node) throws XPathException;

    void a(cfa node) throws XPathException;

    void a(dfa node) throws XPathException;

    void a(gfa node);

    void a(iea node) throws XPathException;

    void a(jea node) throws XPathException;

    void a(lea node) throws XPathException;

    void a(mea node) throws XPathException;

    void a(nea node) throws XPathException;

    void a(xea node) throws XPathException;
}
