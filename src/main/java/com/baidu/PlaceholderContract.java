/*
 * A marker-style interface that adds no members to MarkerInterface18.
 */
package com.baidu;

public interface PlaceholderContract extends MarkerInterface18 {
}
