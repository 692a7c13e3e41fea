/*
 * StickyInt built from an id whose subclasses report whether they are enabled.
 */
package com.baidu;

public abstract class ToggleItemBase extends StickyInt {
    public abstract boolean isEnabled();

    public ToggleItemBase(int id) {
        super(id);
    }
}
