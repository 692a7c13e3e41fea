/*
 * Contract for a pop-up that can be shown, dismissed and queried.
 */
package com.baidu;

/**
 * 可显示和关闭的弹出组件
 */
public interface Popup {
    void show();
    void dismiss();
    boolean isShowing();
}
