/*
 * Declares a paired hide and show operation for implementers.
 */
package com.baidu;

public interface VisibilityToggle {
    void hide();

    void show();
}
