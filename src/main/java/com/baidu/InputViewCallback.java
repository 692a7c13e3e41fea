/*
 * Declares no members of its own and only extends BaseCallback2.
 */
package com.baidu;

public interface InputViewCallback extends BaseCallback2 {
}
