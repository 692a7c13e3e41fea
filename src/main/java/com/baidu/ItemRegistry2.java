/*
 * Contract for a changeable collection of ClipEntry items: add, list, remove and clear.
 */
package com.baidu;

import java.util.List;

public interface ItemRegistry2 {
    void addItem(ClipEntry item);

    List<ClipEntry> getItems();

    boolean removeItem(ClipEntry item);

    void clearItems();
}
