package com.baidu;

/**
 * One page of the candidate panel: its cells laid out in rows, counted per row. Cells are
 * numbered row by row (the flat index), and the keyboard navigation of the panel moves between
 * rows and columns with {@link #findRowAndColumn} and {@link #getFlatIndex}.
 */
public class CandidatePage {
    /** Number of cells in each row, top to bottom. */
    public int[] rowCellCounts;
    /** Number of cells on the page (the sum of the row counts). */
    public int cellCount;
    /** Position of the page among the pages of the panel, from 0. */
    public int pageIndex;
    /** True if no page follows this one. */
    public boolean lastPage;

    /** An empty page. */
    public CandidatePage() {
        this(0, new int[0], true);
    }

    /**
     * @param pageIndex position of the page, from 0
     * @param rowCellCounts cells in each row (kept, not copied)
     * @param lastPage true if no page follows
     */
    public CandidatePage(int pageIndex, int[] rowCellCounts, boolean lastPage) {
        this.pageIndex = pageIndex;
        this.lastPage = lastPage;
        setRows(rowCellCounts);
    }

    /** Sets the cells per row and recounts the cells. */
    public void setRows(int[] rowCellCounts) {
        this.rowCellCounts = rowCellCounts != null ? rowCellCounts : new int[0];
        int count = 0;
        for (int n : this.rowCellCounts) {
            count += n;
        }
        this.cellCount = count;
    }

    /**
     * Row and column of a cell: {row, column}. An index below 0 gives the first cell, one past
     * the end the last cell of the last row.
     */
    public int[] findRowAndColumn(int flatIndex) {
        int index = Math.max(0, flatIndex);
        for (int row = 0; row < rowCellCounts.length; row++) {
            if (index < rowCellCounts[row]) {
                return new int[]{row, index};
            }
            index -= rowCellCounts[row];
        }
        int lastRow = Math.max(0, rowCellCounts.length - 1);
        int lastCol = rowCellCounts.length == 0 ? 0 : Math.max(0, rowCellCounts[lastRow] - 1);
        return new int[]{lastRow, lastCol};
    }

    /** Flat index of the cell at a row and column; -1 if there is no such cell. */
    public int getFlatIndex(int row, int column) {
        if (row < 0 || row >= rowCellCounts.length || column < 0 || column >= rowCellCounts[row]) {
            return -1;
        }
        int index = 0;
        for (int r = 0; r < row; r++) {
            index += rowCellCounts[r];
        }
        return index + column;
    }
}
