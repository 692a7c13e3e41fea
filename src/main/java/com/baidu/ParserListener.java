/*
 * Callbacks for a document parse: start and end of document and elements, char-array slices, and
 * parse-source text. Only onText cannot throw ParseException.
 */
package com.baidu;

import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;
import com.hp.hpl.sparta.ParseSource;

public interface ParserListener {
    void characters(char[] chars, int offset, int length) throws ParseException;

    void endDocument() throws ParseException;

    void endElement(Element elementNode) throws ParseException;

    void onText(ParseSource tagged);

    void startDocument() throws ParseException;

    void startElement(Element elementNode) throws ParseException;
}
