/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.baidu;

public interface SkinMarker2 {
}
