/*
 * Declares no members of its own; all of them come from BaseCallback2.
 */
package com.baidu;

public interface BaseEmotionApi extends BaseCallback2 {
}
