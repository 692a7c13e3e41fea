/*
 * Marker subtype of BaseCallback that adds no methods of its own.
 */
package com.baidu;

public interface ExtendedCallback2 extends BaseCallback {
}
