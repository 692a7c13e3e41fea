/*
 * Exposes an item's count, text label and integer type.
 */
package com.baidu;

public interface ItemDescriptor {
    int getCount();

    String getLabel();

    int getType();
}
