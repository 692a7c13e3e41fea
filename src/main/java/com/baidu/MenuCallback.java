/*
 * Adds no members of its own, so implementers fulfil BaseCallback2 alone.
 */
package com.baidu;

public interface MenuCallback extends BaseCallback2 {
}
