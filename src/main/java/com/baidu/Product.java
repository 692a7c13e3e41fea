package com.baidu;

/**
 * One product that an {@link AsyncProductProvider} reports for the window configs it was given
 * (through {@link ResultSource.ResultCallback#onResults}). The first commit's callers only pass
 * lists of products along and read no member of one, so none is declared yet.
 */
public class Product {
}
