/*
 * Input-method event callbacks; only onShow and onReset must be implemented, and the others
 * default to doing nothing.
 */
package com.baidu;

import com.baidu.iptcore.ImePlatformEnv;

public interface ImeCallback3 extends ImePlatformEnv {
    public void onShow();

    public default void onHide(){}

    public void onReset();

    public default void onDismiss(){}

    public default void onText(String text) {}
}
