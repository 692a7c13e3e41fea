/*
 * Declares nothing of its own; it only names BaseCallback2 under another type.
 */
package com.baidu;

public interface SpaceHintCallback extends BaseCallback2 {
}
