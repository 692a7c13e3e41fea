/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package com.baidu;

public interface MarkerInterface12 {
}
