package com.baidu;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Per-item callbacks addressed by position, plus the Startable and AnchorBoundsCallback contracts.
 */
public interface FlowListener extends Startable, AnchorBoundsCallback {
    void setGridLayout(int i, GridLayoutManager gridLayoutManager);

    void setLinearLayout(int i, LinearLayoutManager linearLayoutManager);

    /**
     * The enabled state of item i, with animated choosing whether to animate the change.
     */
    void setItemState(int i, boolean enabled, boolean animated);

    void bindTextView(TextView textView, int i);

    void bindGroup(GroupViewHolder groupViewHolder, int i);

    void bindChild(ResultCallback8 callback, int i);

    void setStateListener(StateListener2 listener, int i);

    void setVisible(boolean visible);

    int getCount();

    int getItemSpan(int i);

    void showItem(ResultCallback8 callback, int i);

    void hideItem(ResultCallback8 callback, int i);

    boolean isItemVisible(int i);

    void updateItem(ResultCallback8 callback, int i);

    void reset();

    void removeItem(ResultCallback8 callback, int i);

    void refresh();

    int getSelectedIndex();

    int getSpan();

    void onCreate();

    void onDestroy();

    void onShareStart();
}
