/*
 * Declares no members of its own and only extends BaseCallback2.
 */
package com.baidu;

public interface SceneCallback extends BaseCallback2 {
}
