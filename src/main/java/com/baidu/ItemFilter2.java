package com.baidu;

import java.util.ListIterator;

/**
 * A content of a shape group that takes over contents beside it when the group is built (a
 * repeater or the like): the group hands it an iterator that starts past the end of its contents,
 * and it may read and remove the contents before it.
 */
public interface ItemFilter2 {
    void filter(ListIterator<ItemNode> contents);
}
