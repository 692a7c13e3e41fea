/*
 * Sets left insets for items in a RecyclerView, depending on whether the ImeHost module reports
 * candidates shown and on each item's adapter position.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SearchItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(123399);
        Preconditions4.checkParameterNotNull(rect, "outRect");
        Preconditions4.checkParameterNotNull(view, "view");
        Preconditions4.checkParameterNotNull(recyclerView, "parent");
        Preconditions4.checkParameterNotNull(state, "state");
        // While candidates are shown, every item, not only the first, gets a left inset of text
        // size times 15.4 truncated to int, so text size 20 gives 308. Otherwise only adapter
        // position 0 gets 10 dp, and the rest keep the default offsets.
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            rect.left = (int) (AppConfig3.getTextSize() * 15.4d);
        } else if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = AppConfig3.dpToPx(10.0f);
        } else {
            super.getItemOffsets(rect, view, recyclerView, state);
        }
        AppMethodBeat.o(123399);
    }
}
