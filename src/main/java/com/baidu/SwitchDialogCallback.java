/*
 * Adds no members to BaseCallback2 and only gives switch-dialog callbacks their own type.
 */
package com.baidu;

public interface SwitchDialogCallback extends BaseCallback2 {
}
