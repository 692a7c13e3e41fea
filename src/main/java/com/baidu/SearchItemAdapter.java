/*
 * Inflates and binds single-text search suggestion cells. It stores a holder in each view's tag so
 * that bind can reach the text view without another lookup.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class SearchItemAdapter {
    /**
     * Built once from the constructor's context and reused for every cell.
     */
    public LayoutInflater inflater;

    public static class SearchItemHolder {
        public TextView nameView;

        public SearchItemHolder() {
        }
    }

    public SearchItemAdapter(Context context) {
        AppMethodBeat.i(44980);
        this.inflater = LayoutInflater.from(context);
        AppMethodBeat.o(44980);
    }

    /** A suggestion has no fixed size: the cells of a row share its width and take their own height. */
    public int getItemWidth() {
        return 0;
    }

    public int getItemHeight() {
        return 0;
    }

    public int getViewTypeCount() {
        return 0;
    }

    public int getItemViewType() {
        return 0;
    }

    public View createView() {
        AppMethodBeat.i(44990);
        // Inflating with a null parent means the root's layout_ attributes are ignored until the
        // cell is added to a parent.
        View view = this.inflater.inflate(R.layout.cell_search_item, null);
        SearchItemHolder searchItemHolder = new SearchItemHolder();
        // The view at R.id.name must be an ImeTextView, or this cast throws.
        searchItemHolder.nameView = (ImeTextView) view.findViewById(R.id.name);
        view.setTag(searchItemHolder);
        AppMethodBeat.o(44990);
        return view;
    }

    public void bind(View view, String str, View.OnClickListener onClickListener) {
        AppMethodBeat.i(44992);
        // The view must come from createView, since the holder is read back from its tag; any
        // other view's tag fails the cast or is null.
        SearchItemHolder searchItemHolder = (SearchItemHolder) view.getTag();
        searchItemHolder.nameView.setText(str);
        searchItemHolder.nameView.setOnClickListener(onClickListener);
        AppMethodBeat.o(44992);
    }
}
