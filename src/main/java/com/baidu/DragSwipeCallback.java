/*
 * Adapts RecyclerView's ItemTouchHelper to an ItemTouchListener: moves, selection, return to idle
 * and the end of an interaction are passed on to swipeHandler. Dragging is allowed only sideways.
 * Because long-press drag is off, a drag must be started through the helper's startDrag. The swipe
 * flags are zero, so the helper starts no swipe, and onSwiped does nothing.
 */
package com.baidu;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DragSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every callback; no method checks it for null, so it must be set.
     */
    public ItemTouchListener swipeHandler;

    public DragSwipeCallback(ItemTouchListener listener) {
        this.swipeHandler = listener;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(141126);
        // 12 is ItemTouchHelper.LEFT (4) | RIGHT (8) as drag directions, and the swipe directions
        // are 0.
        int makeFlags = ItemTouchHelper.Callback.makeMovementFlags(12, 0);
        AppMethodBeat.o(141126);
        return makeFlags;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        AppMethodBeat.i(141127);
        this.swipeHandler.onItemMove(viewHolder, viewHolder2);
        AppMethodBeat.o(141127);
        // Returning true tells the helper that the item now sits at the target's position, so
        // dragging continues from there.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(141128);
        super.onSelectedChanged(viewHolder, i);
        // Any non-idle state counts as selected. 0 is ItemTouchHelper.ACTION_STATE_IDLE and goes
        // to onItemIdle with whatever holder the helper passes, which may be null.
        if (i != 0) {
            this.swipeHandler.onItemSelected(viewHolder);
        } else {
            this.swipeHandler.onItemIdle(viewHolder);
        }
        AppMethodBeat.o(141128);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(141129);
        super.clearView(recyclerView, viewHolder);
        // Skipped while RecyclerView is computing layout, so the listener never runs in the middle
        // of a layout pass. In that case onItemCleared is not called for this holder at all.
        if (!recyclerView.isComputingLayout()) {
            this.swipeHandler.onItemCleared(viewHolder);
        }
        AppMethodBeat.o(141129);
    }
}
