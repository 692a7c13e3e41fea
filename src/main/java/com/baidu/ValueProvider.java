/*
 * Marker interface that adds no members to Supplier2 for type T.
 */
package com.baidu;

public interface ValueProvider<T> extends Supplier2<T> {
}
