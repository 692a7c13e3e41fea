/*
 * An item that exposes its data and type and tracks a selected flag.
 */
package com.baidu;

public interface Selectable {
    Object getData();

    int getType();

    boolean isSelected();

    void setSelected(boolean selected);
}
