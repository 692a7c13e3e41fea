/*
 * Empty class with no fields or methods; it only defines the type.
 */
package com.baidu;

public class EmptyMarker8 {
}
