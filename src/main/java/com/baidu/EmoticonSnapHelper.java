/*
 * Snaps a RecyclerView laid out by EmoticonPageLayoutManager to the position that manager picks;
 * findSnapView and calculateDistanceToFinalSnap do nothing for other layout managers.
 * findTargetSnapPosition keeps the fling velocity in pendingPosition and hands it to
 * getSnapPosition. findSnapView consumes the stored value and sets it back to 0, so a later call
 * without a fling passes 0.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.arview.emoticon.EmoticonPageLayoutManager;

public class EmoticonSnapHelper extends SnapHelper {
    public int pendingPosition;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View targetView) {
        AppMethodBeat.i(134704);
        if (!(manager instanceof EmoticonPageLayoutManager)) {
            AppMethodBeat.o(134704);
            return null;
        }
        int[] out = new int[2];
        EmoticonPageLayoutManager layoutManager = (EmoticonPageLayoutManager) manager;
        if (manager.canScrollHorizontally()) {
            out[0] = layoutManager.getOffsetToPosition(manager.getPosition(targetView));
            out[1] = 0;
        } else {
            out[0] = 0;
            out[1] = layoutManager.getOffsetToPosition(manager.getPosition(targetView));
        }
        AppMethodBeat.o(134704);
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        AppMethodBeat.i(134705);
        if (manager instanceof EmoticonPageLayoutManager) {
            int position = ((EmoticonPageLayoutManager) manager).getSnapPosition(this.pendingPosition);
            this.pendingPosition = 0;
            if (position != -1) {
                View snapView = manager.findViewByPosition(position);
                AppMethodBeat.o(134705);
                return snapView;
            }
        }
        AppMethodBeat.o(134705);
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        AppMethodBeat.i(134706);
        if (layoutManager.canScrollVertically()) {
            this.pendingPosition = velocityY;
            int snapPosition = ((EmoticonPageLayoutManager) layoutManager).getSnapPosition(this.pendingPosition);
            AppMethodBeat.o(134706);
            return snapPosition;
        }
        // A horizontal fling only stores the velocity and returns -1, so no target is chosen here
        // and the stored value reaches the next findSnapView.
        this.pendingPosition = velocityX;
        AppMethodBeat.o(134706);
        return -1;
    }
}
