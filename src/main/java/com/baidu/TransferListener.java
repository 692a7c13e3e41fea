/*
 * Combines the refresh, load-more and state-change listeners with two parallel sets of callbacks,
 * one for a LoadMoreFooter and one for an AuxInterface. Each set reports finishing with a success
 * flag, progress and range as offset and height, and drag updates with percent and maximum height.
 */
package com.baidu;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public interface TransferListener extends OnRefreshLoadMoreListener, OnStateChangedListener {
    void onItemFinished(LoadMoreFooter loadMoreFooter, boolean success);

    void onItemProgress(LoadMoreFooter loadMoreFooter, int offset, int height);

    void onItemRangeChanged(LoadMoreFooter loadMoreFooter, int offset, int height);

    void onItemUpdated(LoadMoreFooter loadMoreFooter, boolean dragging, float percent, int offset, int height, int maxHeight);

    void onTaskFinished(AuxInterface auxInterface, boolean success);

    void onTaskProgress(AuxInterface auxInterface, int offset, int height);

    void onTaskRangeChanged(AuxInterface auxInterface, int offset, int height);

    void onTaskUpdated(AuxInterface auxInterface, boolean dragging, float percent, int offset, int height, int maxHeight);
}
