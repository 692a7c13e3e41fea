/*
 * Empty interface; it declares no members for implementers to provide.
 */
package com.baidu;

public interface MarkerInterface24 {
}
