package com.baidu;

/**
 * Marks a view that a panel shows as one item (such as a share or voice panel item); the views it
 * offers are declared by the interfaces that extend it.
 */
public interface BaseItemView {
}
