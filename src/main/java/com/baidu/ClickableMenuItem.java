/*
 * A menu entry that exposes a title, an enabled flag and a click action.
 */
package com.baidu;

public interface ClickableMenuItem {
    boolean isEnabled();

    String getTitle();

    void onClick();
}
