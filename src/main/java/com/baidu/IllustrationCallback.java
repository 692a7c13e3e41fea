/*
 * Subtype of BaseCallback2 that adds no methods of its own.
 */
package com.baidu;

public interface IllustrationCallback extends BaseCallback2 {
}
