/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.baidu;

public interface Marker37 {
}
