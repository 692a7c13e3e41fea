/*
 * Declares dismissal, an active-window query and a visibility-change callback.
 */
package com.baidu;

public interface WindowVisibilityHandler {
    void dismiss();

    boolean isWindowActive();

    void onWindowVisibilityChanged(int i);
}
