/*
 * Declares no members of its own and only extends BaseCallback2 under a separate type name.
 */
package com.baidu;

public interface PopupDelegateCallback extends BaseCallback2
{
}
