/*
 * Exposes a count of Nameable items and lookup by index.
 */
package com.baidu;

public interface ItemProvider {

    Nameable getItem(int index);

    int getCount();
}
