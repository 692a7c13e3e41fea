/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.baidu;

public interface Marker24 {
}
