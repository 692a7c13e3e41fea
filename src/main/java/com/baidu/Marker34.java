/*
 * Declares Marker34, an interface with no methods.
 */
package com.baidu;

public interface Marker34 {
}
