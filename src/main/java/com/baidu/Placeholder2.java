/*
 * Marker interface with no members.
 */
package com.baidu;

public interface Placeholder2 {
}
