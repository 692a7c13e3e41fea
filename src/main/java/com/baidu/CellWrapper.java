package com.baidu;

/**
 * An emoticon in an emoticon row.
 */
public class CellWrapper extends ValueHolder7<ARCellItem> {
    public CellWrapper(ARCellItem value) {
        super(4, value);
    }
}
