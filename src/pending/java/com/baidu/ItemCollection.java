package com.baidu;

/**
 * A collection whose items can be listed, removed, or bound with an operation.
 */
public interface ItemCollection<E> {

    Object getItems();

    void removeItem(E item);

    Symbol bindItem(E item, LinkedNode.Operation changer);
}
