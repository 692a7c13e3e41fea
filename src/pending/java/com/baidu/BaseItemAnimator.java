/*
 * Turns RecyclerView's ItemHolderInfo callbacks into four abstract coordinate-based operations,
 * add, remove, move and change, that a subclass implements. The subclass reports progress through
 * the final start and end helpers, which call overridable hooks that do nothing here, and most end
 * helpers also call dispatchAnimationFinished. changeAnimationsEnabled decides whether a changed
 * item keeps its holder.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {
    public boolean changeAnimationsEnabled = true;

    public abstract boolean animateAdd(RecyclerView.ViewHolder viewHolder);

    public abstract boolean animateChangeBetween(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, int i, int i2, int i3, int i4);

    public abstract boolean animateMove(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3, int i4);

    public abstract boolean animateRemove(RecyclerView.ViewHolder viewHolder);

    public void setChangeAnimationsEnabled(boolean animationsEnabled) {
        this.changeAnimationsEnabled = animationsEnabled;
    }

    /**
     * Runs only the onRemoveEnded hook and does not call dispatchAnimationFinished.
     */
    public final void endRemoveWithFlag(RecyclerView.ViewHolder item, boolean success) {
        onRemoveEnded(item, success);
    }

    /**
     * Calls the onRemoveStarting hook and then dispatchAnimationFinished.
     */
    public final void endRemoveAnimation(RecyclerView.ViewHolder item) {
        onRemoveStarting(item);
        dispatchAnimationFinished(item);
    }

    public final void startAddAnimation(RecyclerView.ViewHolder item) {
        onAddStarting(item);
    }

    public final void endPersistence(RecyclerView.ViewHolder item) {
        onPersistenceEnded(item);
        dispatchAnimationFinished(item);
    }

    public final void runChangeStart(RecyclerView.ViewHolder item) {
        onChangeStarting(item);
    }

    public final void endChangeAnimation(RecyclerView.ViewHolder item) {
        onChangeEnded(item);
        dispatchAnimationFinished(item);
    }

    public final void runDisappearStart(RecyclerView.ViewHolder item) {
        onDisappearStarting(item);
    }

    public final void endDisappearAnimation(RecyclerView.ViewHolder item, boolean success) {
        onDisappearEnded(item, success);
        dispatchAnimationFinished(item);
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder item, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        // A missing pre-layout info or an unchanged left and top means the item just appeared in
        // place; otherwise, e.g. pre (0, 100) and post (0, 200), it becomes animateMove(item, 0,
        // 100, 0, 200).
        if (preLayoutInfo == null || (preLayoutInfo.left == postLayoutInfo.left && preLayoutInfo.top == postLayoutInfo.top)) {
            return animateAdd(item);
        }
        return animateMove(item, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top);
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder item, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // Nothing moved, so the item is finished at once and false tells RecyclerView no
        // runPendingAnimations call is needed.
        if (preInfo.left == postInfo.left && preInfo.top == postInfo.top) {
            endPersistence(item);
            return false;
        }
        return animateMove(item, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        int toLeft;
        int toTop;
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        // An ignored holder keeps its pre-layout position
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }
        // Example: pre (10, 20), post (10, 60), holder not ignored gives animateChangeBetween(old,
        // new, 10, 20, 10, 60).
        return animateChangeBetween(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder item, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        View itemView = item.itemView;
        int startLeft = preLayoutInfo.left;
        int startTop = preLayoutInfo.top;
        // Without post-layout info the view's current left and top serve as the end point.
        int endLeft = postLayoutInfo == null ? itemView.getLeft() : postLayoutInfo.left;
        int endTop = postLayoutInfo == null ? itemView.getTop() : postLayoutInfo.top;
        // Removed items and items that stay put are handled as removals.
        if (item.isRemoved() || (startLeft == endLeft && startTop == endTop)) {
            return animateRemove(item);
        }
        // Places the view at its end position with its current size before the move: start (0, 0),
        // end (0, 150) and a 300 by 50 view give layout(0, 150, 300, 200).
        itemView.layout(endLeft, endTop, endLeft + itemView.getWidth(), endTop + itemView.getHeight());
        return animateMove(item, startLeft, startTop, endLeft, endTop);
    }

    public void onRemoveEnded(RecyclerView.ViewHolder item, boolean successFullyApply) {
    }

    public void onRemoveStarting(RecyclerView.ViewHolder item) {
    }

    public void onAddStarting(RecyclerView.ViewHolder item) {
    }

    public void onDisappearEnded(RecyclerView.ViewHolder item, boolean successFullyApply) {
    }

    public void onPersistenceEnded(RecyclerView.ViewHolder holder) {
    }

    public void onChangeStarting(RecyclerView.ViewHolder item) {
    }

    public void onDisappearStarting(RecyclerView.ViewHolder item) {
    }

    public void onChangeEnded(RecyclerView.ViewHolder item) {
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // With change animations off this is always true, so a changed item keeps its holder; with
        // them on only an invalid holder is reused.
        return !this.changeAnimationsEnabled || viewHolder.isInvalid();
    }
}
