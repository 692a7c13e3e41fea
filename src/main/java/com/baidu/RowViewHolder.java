/*
 * RecyclerView holder for one emotion row; bind picks the ARCellItem values out of the row's
 * entries and passes them to the CellRow it wraps.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class RowViewHolder extends RecyclerView.ViewHolder implements RowBindable {
    public final CellRow rowContainer;

    public RowViewHolder(CellRow cellRow) {
        super(cellRow);
        AppMethodBeat.i(131867);
        Preconditions4.checkNotNullParameter(cellRow, "mRowContainer");
        this.rowContainer = cellRow;
        AppMethodBeat.o(131867);
    }

    @Override // com.baidu.RowBindable
    public void bind(EmotionRowInfo emotionRowInfo, boolean z) {
        AppMethodBeat.i(131868);
        ArrayList arrayList = new ArrayList();
        // A null row or null list still calls bindCells, with an empty list; entries whose value
        // is not an ARCellItem are skipped, order is kept, and z passes through unchanged.
        List<? extends ValueHolder7<?>> list = emotionRowInfo == null ? null : emotionRowInfo.getList();
        if (list != null) {
            for (ValueHolder7<?> valueHolder7 : list) {
                if (valueHolder7.getValue() instanceof ARCellItem) {
                    arrayList.add((ARCellItem) valueHolder7.getValue());
                }
            }
        }
        this.rowContainer.bindCells(arrayList, z);
        AppMethodBeat.o(131868);
    }
}
