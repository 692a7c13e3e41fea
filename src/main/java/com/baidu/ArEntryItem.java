package com.baidu;

/**
 * The first cell of the AR row, that makes a new AR emoji: its icon's drawable id.
 */
public class ArEntryItem extends ValueHolder7<Integer> {
    public ArEntryItem(Integer value) {
        super(6, value);
    }
}
