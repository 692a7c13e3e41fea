/*
 * Empty interface; it declares no methods and serves only as a type.
 */
package com.baidu;

public interface PlaceholderMarker2 {
}
