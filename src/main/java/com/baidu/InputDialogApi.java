/*
 * Declares no members of its own and only gives BaseCallback2 a distinct type name.
 */
package com.baidu;

public interface InputDialogApi extends BaseCallback2 {
}
