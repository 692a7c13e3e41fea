/*
 * Callback interface for CSS parsing: start of document, selectors, media, imports, properties,
 * parsed value trees, namespaces and pages, each passed an ItemDescriptor for its source.
 */
package com.baidu;

import org.w3c.css.sac.CSSException;

public interface CssDocumentHandler2 extends CssDocumentHandler3 {

    void startDocument(ItemDescriptor sourceUrl) throws CSSException;

    void handleSelector(TextProvider selector, ItemDescriptor source) throws CSSException;

    void handleMedia(ItemSource media, ItemDescriptor source) throws CSSException;

    void handleImport(String url, ItemDescriptor sourceUrl) throws CSSException;

    void handleProperty(String name, TextProvider value, String priority, ItemDescriptor sourceUrl) throws CSSException;

    /**
     * This is the one method here that declares no CSSException; it receives the parsed ValueNode
     * tree together with a needExpression flag.
     */
    void handleValue(String name, ValueNode treeRoot, boolean needExpression, ItemDescriptor sourceUrl);

    void handleNamespace(String namespaceURI, String namespaceName, ItemDescriptor namespaceUrl)
        throws CSSException;

    void handlePage(String message, ItemDescriptor sourceUrl) throws CSSException;
}
