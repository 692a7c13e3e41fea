/*
 * A marker interface that adds nothing to BaseCallback2 itself.
 */
package com.baidu;

public interface PopupCallback extends BaseCallback2 {
}
