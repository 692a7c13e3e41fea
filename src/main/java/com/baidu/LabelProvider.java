/*
 * Supplies a number of labels and a label for each integer index.
 */
package com.baidu;

public interface LabelProvider {
    String getLabel(int i);

    int size();
}
