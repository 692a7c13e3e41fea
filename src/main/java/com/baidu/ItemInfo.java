/*
 * Read-only view of an item's short code and name.
 */
package com.baidu;

public interface ItemInfo {
    short getCode();

    String getName();
}
