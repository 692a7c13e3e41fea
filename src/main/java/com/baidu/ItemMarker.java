/*
 * An empty marker interface with no methods.
 */
package com.baidu;

public interface ItemMarker {
}
