package com.baidu;

import com.hp.hpl.sparta.ParseException;

/**
 * Parse callbacks. Every method except onText may throw ParseException.
 */
public interface ParserListener {
    /**
     * Only chars[offset, offset + length) belongs to this call.
     */
    void characters(char[] chars, int offset, int length) throws ParseException;

    void endDocument() throws ParseException;

    void endElement(ElementNode elementNode) throws ParseException;

    void onText(Tagged tagged);

    void startDocument() throws ParseException;

    void startElement(ElementNode elementNode) throws ParseException;
}
