/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.baidu;

public interface Marker30 {
}
