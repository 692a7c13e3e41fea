/*
 * Gives every RecyclerView item the same horizontal insets, scaled from the configured text size,
 * while the candidate bar is shown, and the default offsets otherwise.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(137904);
        Preconditions4.checkParameter(rect, "outRect");
        Preconditions4.checkParameter(view, "view");
        Preconditions4.checkParameter(recyclerView, "parent");
        Preconditions4.checkParameter(state, "state");
        // With a text size of 20 the insets are left 146 and right 551, since 551.4 is truncated
        // by the int cast; top and bottom are left untouched.
        if (ModuleManager2.get(ImeHost.class).isCandidateShown()) {
            rect.left = (int) (AppConfig3.getTextSize() * 7.3f);
            rect.right = (int) (AppConfig3.getTextSize() * 27.57f);
        } else {
            super.getItemOffsets(rect, view, recyclerView, state);
        }
        AppMethodBeat.o(137904);
    }
}
