/*
 * Interface with no members; implementing it only tags a class.
 */
package com.baidu;

public interface Marker35 {
}
