package com.baidu;

/**
 * The content of a keyboard popup, which can hide itself.
 */
public interface PopupView {
    void hide();
}
