package com.baidu;

/**
 * Converts an item into text.
 */
public interface TextFormatter {
    /**
     * Turns one TextItem into a string; implementations decide how null is handled.
     */
    String format(TextItem languageSetting);
}
