/*
 * Marker interface that extends Named2 and declares no methods of its own.
 */
package com.baidu;

public interface EffectCallback extends Named2 {
}
