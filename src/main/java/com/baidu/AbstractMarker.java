/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.baidu;

public abstract class AbstractMarker {
}
