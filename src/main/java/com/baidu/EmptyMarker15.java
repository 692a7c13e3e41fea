/*
 * Declares an interface with no methods or constants, so implementing it adds only a type.
 */
package com.baidu;

public interface EmptyMarker15 {
}
