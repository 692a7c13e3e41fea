/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package com.baidu;

public interface KeymapCallback {

}
