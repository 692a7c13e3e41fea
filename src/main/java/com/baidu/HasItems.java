/*
 * Single-method interface for types that expose their RouteItem entries as an array.
 */
package com.baidu;

public interface HasItems {
    RouteItem[] getItems();
}
