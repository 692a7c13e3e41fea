package com.baidu;

public abstract class BasePopupItem extends AtnState {
    /**
     * Selection state for this popup item.
     */
    public boolean checked;
    /**
     * Stays -1 until a position is assigned.
     */
    public int index = -1;
}
