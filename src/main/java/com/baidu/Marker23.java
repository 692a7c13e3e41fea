/*
 * Declares no members, so any type can implement it purely as a tag.
 */
package com.baidu;

public interface Marker23 {
}
