/*
 * Empty marker interface with no members; implementing types only declare that they have it.
 */
package com.baidu;

public interface MarkerInterface11 {
}
