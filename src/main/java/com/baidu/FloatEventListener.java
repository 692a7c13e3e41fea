/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.baidu;

public interface FloatEventListener {

}
