/*
 * A Checkable that ignores every state change: it always reports unchecked, and setChecked and
 * toggle do nothing.
 */
package com.baidu;

import android.widget.Checkable;

public class CheckableItem2 implements Checkable {
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean z) {
    }

    @Override
    public void toggle() {
    }
}
