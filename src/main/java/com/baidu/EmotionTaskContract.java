/*
 * Adds no members; it only names BaseCallback2 under another type.
 */
package com.baidu;

public interface EmotionTaskContract extends BaseCallback2 {
}
