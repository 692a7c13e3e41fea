package com.baidu;

/**
 * One product that an {@link AsyncProductProvider} reports for the window configs it was given
 * (through {@link ResultSource.ResultCallback#onResults}). Callers only pass lists of products
 * along and read no member of one, so none is declared.
 */
public class Product {
}
