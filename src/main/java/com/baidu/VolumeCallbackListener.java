/*
 * Adds no members; it only names a distinct subtype of BaseCallback2.
 */
package com.baidu;

public interface VolumeCallbackListener extends BaseCallback2 {
}
