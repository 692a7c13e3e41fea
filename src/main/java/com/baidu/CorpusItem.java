/*
 * Defines a corpus entry with a timestamp, its text and an enabled flag.
 */
package com.baidu;

public interface CorpusItem {
    long getTime();

    String getText();

    boolean isEnabled();
}
