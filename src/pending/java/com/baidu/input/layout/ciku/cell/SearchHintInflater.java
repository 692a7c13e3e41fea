/*
 * Builds the rows of a cell search hint list. createView inflates R.layout.cell_search_item and
 * stores its name view in a ViewHolder tag, and bindView fills that holder from a
 * StoreCellView.CellEntry. Every row's name is clickable through one shared CellStoreListener, and
 * iconMode 1 puts a clock drawable before it. Mode and state always read 0, and their setters
 * ignore their input.
 */
package com.baidu.input.layout.ciku.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.StoreItem;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.store.AbsStoreInflater;
import com.baidu.input_vivo.R;

public class SearchHintInflater extends AbsStoreInflater {
    public CellStoreListener storeListener;
    /**
     * 1 shows the history clock icon left of each name; any other value shows none.
     */
    public int iconMode = 1;

    public SearchHintInflater(Context context) {
        super(context);
        AppMethodBeat.i(110498);
        storeListener = new CellStoreListener(context);
        AppMethodBeat.o(110498);
    }

    @Override
    public View createView() {
        AppMethodBeat.i(110512);
        View view = inflater.inflate(R.layout.cell_search_item, null);
        ViewHolder viewholder = new ViewHolder();
        viewholder.nameView = (ImeTextView) view.findViewById(R.id.name);
        view.setTag(viewholder);
        AppMethodBeat.o(110512);
        return view;
    }

    @Override
    public void bindView(View view, StoreItem info) {
        AppMethodBeat.i(110519);
        // Items must be StoreCellView.CellEntry; any other StoreItem throws ClassCastException.
        StoreCellView.CellEntry cellInfo = (StoreCellView.CellEntry) info;
        ViewHolder viewholder = (ViewHolder) view.getTag();
        viewholder.nameView.setText(cellInfo.title);
        // One listener instance, created in the constructor, serves every row.
        viewholder.nameView.setOnClickListener(storeListener);
        // Passing 0 when the mode is not 1 also clears an icon left on a recycled view.
        int res = iconMode == 1 ? R.drawable.history_clock : 0;
        viewholder.nameView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        AppMethodBeat.o(110519);
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void setMode(int code) {
    }

    @Override
    public void setState(int code) {
    }

    @Override
    public int getState() {
        return 0;
    }

    /**
     * View holder
     */
    public static class ViewHolder {
        public TextView   nameView;

        public ViewHolder() {

        }
    }

}
