/*
 * Two callbacks without arguments, hide and show, for implementers to react to.
 */
package com.baidu;

public interface ImeVisibilityListener {
    void hide();

    void show();
}
