/*
 * A marker type that adds nothing and inherits every member from BaseCallback2.
 */
package com.baidu;

public interface EmotionExtension extends BaseCallback2 {
}
