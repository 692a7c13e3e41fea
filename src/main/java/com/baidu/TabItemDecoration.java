package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the tabs in a panel's horizontal tab strip: 4 dp at each side of every tab.
 */
public class TabItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = AppConfig3.dpToPx(4.0f);
        outRect.set(gap, 0, gap, 0);
    }
}
