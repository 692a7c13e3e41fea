/*
 * Adapts Android's Filter to a cursor source supplied through FilterCallbacks. performFiltering
 * runs the query through the callbacks and wraps the cursor and its row count in FilterResults.
 * Filter usually calls it off the main thread. publishResults then passes the new cursor back to
 * the client through changeCursor.
 */
package com.baidu;

import android.database.Cursor;
import android.widget.Filter;

public class CursorQueryFilter extends Filter {
    public FilterCallbacks callbacks;

    public interface FilterCallbacks {
        void changeCursor(Cursor cursor);
        CharSequence convertToString(Cursor cursor);
        Cursor getCursor();
        Cursor runQuery(CharSequence charSequence);
    }

    public CursorQueryFilter(FilterCallbacks clientCallbacks) {
        this.callbacks = clientCallbacks;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        return this.callbacks.convertToString((Cursor) obj);
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults;
        Cursor runQuery = this.callbacks.runQuery(charSequence);
        FilterResults filterResults2 = new FilterResults();
        // A null query result gives a count of zero and null values, and publishResults ignores
        // that result.
        if (runQuery != null) {
            filterResults = filterResults2;
            filterResults2.count = runQuery.getCount();
        } else {
            filterResults = filterResults2;
            filterResults2.count = 0;
            runQuery = null;
        }
        filterResults.values = runQuery;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor cursor = this.callbacks.getCursor();
        // Skips null results and the cursor already in use, so changeCursor is never asked to swap
        // a cursor for itself.
        if (filterResults.values != null && filterResults.values != cursor) {
            this.callbacks.changeCursor((Cursor) filterResults.values);
        }
    }
}
