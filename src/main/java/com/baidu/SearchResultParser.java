package com.baidu;

/**
 * Reads the names that a search suggestion answer holds; the suggestion list shows them.
 */
public interface SearchResultParser {

    /** Parses the answer's text; false when it is not a suggestion answer. */
    boolean parseNames(String text);

    /** The names of the last answer parsed, or null before one was. */
    String[] getNames();
}
