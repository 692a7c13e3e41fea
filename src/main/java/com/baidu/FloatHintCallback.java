/*
 * Names a BaseCallback2 subtype without adding any members of its own.
 */
package com.baidu;

public interface FloatHintCallback extends BaseCallback2 {
}
