package com.baidu.input.emotion.type.sym.bean;

/**
 * The size of a cell in the grid of the symbol and clipboard panels, in grid units (columns x
 * rows): a short text takes one unit, a longer one two units side by side, a text of several lines
 * two by two.
 */
public enum CellType {
    OneXOne(1, 1),
    OneXTwo(2, 1),
    TwoXTwo(2, 2);

    /** Columns the cell spans. */
    public final int spanX;
    /** Rows the cell spans. */
    public final int spanY;

    CellType(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public int getColumnSpan() {
        return spanX;
    }

    public int getRowSpan() {
        return spanY;
    }
}
