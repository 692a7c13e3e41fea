/*
 * Callback pair asking an implementer to show or hide itself.
 */
package com.baidu;

/**
 * 可显示监听接口
 */
public interface VisibilityListener {

    void show();

    void hide();
}
