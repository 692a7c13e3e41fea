/*
 * An empty interface with no methods; implementing it adds no behavior.
 */
package com.baidu;

public interface MarkerInterface16 {
}
