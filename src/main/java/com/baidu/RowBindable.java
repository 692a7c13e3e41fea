package com.baidu;

/**
 * A row holder of the "my emotions" list that shows one row of the presenter.
 */
public interface RowBindable {
    /**
     * @param rowInfo     the row, null for none
     * @param drawDivider whether the next row starts a tab
     */
    void bind(EmotionRowInfo rowInfo, boolean drawDivider);
}
