/*
 * Single-method callback that receives a boolean, two StoreCellView.CellItem arrays and one
 * CellItem.
 */
package com.baidu;

public interface ChoiceCallback {
    void onChoicesChanged(boolean flag, StoreCellView.CellItem[] firstItems, StoreCellView.CellItem[] secondItems, StoreCellView.CellItem item);
}
