package com.baidu;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The presenter of a sticker (tietu) panel as its views and adapters see it: the item count and
 * view types of the sticker list, binding of each kind of row, the tab strip, scrolling between
 * tabs, and the panel's lifecycle; plus the AnchorBoundsCallback contract for sending a sticker.
 */
public interface FlowListener extends AnchorBoundsCallback {
    void setGridLayout(int dy, GridLayoutManager gridLayoutManager);

    void setLinearLayout(int dy, LinearLayoutManager linearLayoutManager);

    /**
     * Selects tab tabIndex, smoothScroll choosing whether the list scrolls there smoothly; force
     * re-selects a tab that is already current.
     */
    void switchTab(int tabIndex, boolean smoothScroll, boolean force);

    void bindTitle(TextView textView, int position);

    void bindGroupItem(GroupViewHolder groupViewHolder, int position);

    void bindListItem(ResultCallback8 holder, int position);

    void bindTab(StateListener2 holder, int position);

    void setProgressVisible(boolean visible);

    int getCount();

    int getItemViewType(int position);

    void bindStickerItem(ResultCallback8 holder, int position);

    void bindRecentItem(ResultCallback8 holder, int position);

    /** Whether tab tabIndex is the random (doutu) tab, which shows a grid instead of the list. */
    boolean isRandomTab(int tabIndex);

    void bindSectionItem(ResultCallback8 holder, int position);

    void reset();

    void bindHeaderItem(ResultCallback8 holder, int position);

    void refresh();

    int getSelectedIndex();

    int getSpan();

    void onCreate();

    void onDestroy();

    void onShareStart();

    /** Whether tab tabIndex is one whose section the sticker list shows (not the random grid). */
    boolean isSelectable(int tabIndex);

    /** Whether scrolling the sticker list moves the tab selection along (see setLinearLayout). */
    void setAllowScroll(boolean allow);
}
