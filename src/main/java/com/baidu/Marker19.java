/*
 * Empty marker interface that declares no methods.
 */
package com.baidu;

public interface Marker19 {
}
