/*
 * Supplies a number of texts and returns one text per index.
 */
package com.baidu;

public interface TextProvider {
    int getCount();

    String getText(int index);
}
