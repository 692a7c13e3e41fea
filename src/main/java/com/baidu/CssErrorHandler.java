/*
 * Acts as both the document handler and the error handler for a CSS parser built on the SAC API.
 * Every document callback is an empty no-op, so parsing builds nothing here. Only warning and
 * error do work: each prints the problem's source URI, line, column and message to System.err.
 * Neither method rethrows the exception it receives.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.CSSParseException;

/**
 * 功能：统一处理css样式中的语法错误
 */
public class CssErrorHandler implements CssDocumentHandler2, CssErrorHandler2 {
    /**
     * Namespace declarations are ignored, and no prefix mapping is kept.
     */
    @Override
    public void namespaceDeclaration(String prefix, TextProvider sourceUri, String uri)
            throws CSSException {
    }

    /**
     * Both startDocument overloads and endDocument are no-ops, so the handler holds no state and
     * nothing needs resetting between parses.
     */
    @Override
    public void startDocument(ItemDescriptor ownerRule) throws CSSException {
    }

    @Override
    public void endDocument() throws CSSException {
    }


    /**
     * 遇到warning时通知自己
     */
    @Override
    public void warning(CSSParseException exception) throws CSSException {
        // Prints "uri [line:column] message" to System.err, for example "a.css [3:14] unexpected
        // token". Nothing is rethrown, so a warning does not abort the handler.
        AppMethodBeat.i(100617);
        String sourceURI = exception.getURI();
        int lineNumber = exception.getLineNumber();
        int columnNumber = exception.getColumnNumber();
        String message = exception.getMessage();
        System.err.println(sourceURI + " [" + lineNumber + ":" + columnNumber
                + "] " + message);
        AppMethodBeat.o(100617);
    }

    @Override
    public void startPage(ItemSource name) throws CSSException {
    }

    @Override
    public void endPage(ItemSource name) throws CSSException {
    }

    @Override
    public void ignorableAtRule(String atRule) throws CSSException {
    }

    /**
     * 遇到严重错误时，通知自己
     */
    @Override
    public void error(CSSParseException exception) throws CSSException {
        // Prints the same uri [line:column] message line as warning, with no marker that tells an
        // error apart from a warning. The error is reported only as text on System.err.
        AppMethodBeat.i(100608);
        // If getURI returns null, string concatenation prints the word null in its place.
        String sourceURI = exception.getURI();
        int lineNumber = exception.getLineNumber();
        int columnNumber = exception.getColumnNumber();
        String message = exception.getMessage();
        System.err.println(sourceURI + " [" + lineNumber + ":" + columnNumber
                + "] " + message);
        AppMethodBeat.o(100608);
    }

    @Override
    public void startDocument() throws CSSException {

    }

    /**
     * The selector, property and value callbacks below all discard their arguments, so no rules or
     * declarations are collected.
     */
    @Override
    public void startSelector(TextProvider sourceUri) throws CSSException {
    }

    @Override
    public void endSelector(TextProvider sourceUri) throws CSSException {
    }

    @Override
    public void handleProperty(String propertyName, TextProvider sourceUri,
                               String rawStyleValue, ItemDescriptor ownerRule) throws CSSException {
    }

    @Override
    public void declareProperty(String name, ValueNode styleValue,
                                boolean booleanValue) throws CSSException {
    }

    @Override
    public void endDeclaration(String propertyName, String rawStyleValue)
            throws CSSException {
    }

    @Override
    public void handleValue(String name, ValueNode string, boolean h,
                            ItemDescriptor ownerRule) {
    }

    @Override
    public void declarePropertyValue(String name, String string)
            throws CSSException {
    }

    @Override
    public void handleSelector(TextProvider sourceUri, ItemDescriptor ownerRule)
            throws CSSException {
    }

    @Override
    public void handleNamespace(String prefix, String uri,
                                ItemDescriptor ownerRule) throws CSSException {
    }

    /**
     * The import callbacks are no-ops, so imported sheets are neither loaded nor tracked here.
     */
    @Override
    public void handleImport(String uri, ItemDescriptor ownerRule) throws CSSException {
    }

    @Override
    public void handlePage(String media, ItemDescriptor ownerRule)
            throws CSSException {
    }

    @Override
    public void handleMedia(ItemSource mediaList, ItemDescriptor ownerRule)
            throws CSSException {
    }

    @Override
    public void importStyle(InputSource uri) throws CSSException {
    }

    @Override
    public void endImport(InputSource uri) throws CSSException {
    }

}
