/*
 * Declares callbacks for reporting stylesheet content: the start and end of a document, page,
 * selector and import, property declarations with an importance flag, namespace declarations and
 * ignored at-rules. Each callback is declared to throw the SAC CSSException.
 */
package com.baidu;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.InputSource;

public interface CssDocumentHandler3 {
    void declareProperty(String name, ValueNode valueNode, boolean important) throws CSSException;

    void declarePropertyValue(String name, String value) throws CSSException;

    void endDeclaration(String name, String value) throws CSSException;

    void endDocument() throws CSSException;

    /**
     * Takes the same InputSource type as importStyle, so an implementation can match an import
     * with its end.
     */
    void endImport(InputSource cssCharStream) throws CSSException;

    void endPage(ItemSource itemSource) throws CSSException;

    void endSelector(TextProvider textProvider) throws CSSException;

    void ignorableAtRule(String atRule) throws CSSException;

    void importStyle(InputSource cssCharStream) throws CSSException;

    void namespaceDeclaration(String name, TextProvider textProvider, String value) throws CSSException;

    void startDocument() throws CSSException;

    void startPage(ItemSource itemSource) throws CSSException;

    void startSelector(TextProvider textProvider) throws CSSException;
}
