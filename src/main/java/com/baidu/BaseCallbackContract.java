/*
 * Declares no members of its own and only extends BaseCallback2.
 */
package com.baidu;

public interface BaseCallbackContract extends BaseCallback2 {
}
