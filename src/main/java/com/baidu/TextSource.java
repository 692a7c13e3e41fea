/*
 * Contract for items that provide text, a name, a source, and an index lookup from an int array.
 */
package com.baidu;

public interface TextSource {
    int indexOfText(int[] iArr);

    CharSequence getText();

    String getName();

    String getSource();
}
