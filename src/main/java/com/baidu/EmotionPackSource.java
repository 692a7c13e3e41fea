/*
 * Adds no members to BaseCallback2, so implementers take its contract unchanged.
 */
package com.baidu;

public interface EmotionPackSource extends BaseCallback2 {

}
