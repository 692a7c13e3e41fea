/*
 * Contract for a component plugged into a SmartRefreshLayout refresh layout. It supplies its view
 * and spinner style, takes primary colors, and receives state changes plus initialization, drag
 * movement, release, animation start and finish callbacks. It also declares whether horizontal
 * drag is supported and receives horizontal drag offsets.
 */
package com.baidu;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public interface RefreshComponent extends OnStateChangedListener {
    View getView();

    ConfigOption getSpinnerStyle();

    void setPrimaryColors(int ... colors);

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);

    void onReleased(RefreshLayout layout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    boolean isSupportHorizontalDrag();
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
