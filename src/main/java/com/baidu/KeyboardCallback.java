/*
 * Extends BaseCallback2 without adding members of its own.
 */
package com.baidu;

public interface KeyboardCallback extends BaseCallback2 {
}
