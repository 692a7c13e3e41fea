/*
 * An empty interface with no members; implementing it adds no behaviour.
 */
package com.baidu;

public interface Marker5 {
}
