/*
 * An abstract RecyclerView adapter base that keeps a Context and an EmoticonsPageView for its
 * subclasses. Its nested ContentViewHolder wraps a CellRow, and each list result it receives as a
 * ListResultCallback goes straight to that row's bindCells together with the flag.
 */
package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public abstract class ListAdapter2<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;
    public EmoticonsPageView listener;

    public static class ContentViewHolder extends RecyclerView.ViewHolder implements ListResultCallback {
        public CellRow view;

        public ContentViewHolder(CellRow cellRow) {
            super(cellRow);
            AppMethodBeat.i(136098);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the list's width and is
            // as tall as its content.
            cellRow.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            this.view = cellRow;
            AppMethodBeat.o(136098);
        }

        @Override // com.baidu.ListResultCallback
        public void onResult(List<ARCellItem> list, boolean z) {
            AppMethodBeat.i(136099);
            this.view.bindCells(list, z);
            AppMethodBeat.o(136099);
        }
    }

    public ListAdapter2(Context context, EmoticonsPageView emoticonsPageView) {
        this.context = context;
        this.listener = emoticonsPageView;
    }
}
