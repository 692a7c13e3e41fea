package com.baidu;

/**
 * Builds the text of a word that the input core submits (with its key) for the command that
 * carries it out. The code gives no change to make to the word, so the word is taken as it is;
 * a null word gives an empty one.
 */
public class WordBuilder {
    public String build(String word) {
        return word == null ? "" : word;
    }
}
