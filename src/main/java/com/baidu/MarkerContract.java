/*
 * An empty interface; implementing it adds no methods or fields.
 */
package com.baidu;

public interface MarkerContract {
}
