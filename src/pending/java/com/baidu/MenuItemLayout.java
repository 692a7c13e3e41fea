/*
 * Keeps toolbar menu entries as children of a vertically centered LinearLayout, inserted by each
 * item's order value. addTextItem and addViewItem wrap a title or action view in a ToolbarMenuItem
 * bound to toolbarInternal and place it through addViewInOrder; item clicks reach onClick, which
 * hands the item to the one OnMenuItemClickListener. startItemAnimation fades and scales one item
 * in or out while sliding its preceding items and reports to the caller's listener. applyStyle
 * passes a TypedArray to VMenuItemView children, and drawChild redraws children while the toolbar
 * asks for it.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.VToolbarInternal;

import com.torviria.widget.toolbar.VToolbar;

import java.util.List;

/**
 * Toolbar item layout container.
 */
public class MenuItemLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Handed to every ToolbarMenuItem when it is bound.
     */
    public final VToolbarInternal toolbarInternal;
    public final VToolbar toolbar;

    public MenuItemLayout(Context context, VToolbar toolbar, VToolbarInternal toolbarInternal) {
        // No attributes and -1 for both style arguments; the fixed id below is set only on this
        // path, so the full constructor leaves the view without it.
        this(context, null, -1, -1, toolbar, toolbarInternal);
        setId(TorviriaToolbarIds.torviria_vtoolbar_vtoolbarinternal_menulayout_container_rom14_0);
    }

    public MenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                   VToolbar toolbar, VToolbarInternal toolbarInternal) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.toolbarInternal = toolbarInternal;
        this.toolbar = toolbar;
        centerVertically();
        ViewUtils.setClipChildren((Object) this, false);
    }

    public final void centerVertically() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Adds a text item, placed among the children by its order.
     */
    public ToolbarMenuItem addTextItem(int groupId, int order, CharSequence title,
                                       int settingsUiMode) {
        ToolbarMenuItem item = new ToolbarMenuItem(getContext());
        item.bindItem(groupId, order, title, toolbarInternal);
        item.setTextGravity(Gravity.CENTER);
        item.resetForUiMode(settingsUiMode);
        item.setClickListenerInternal(this);
        if (DeviceInfo2.isSupportedRom(getContext())) {
            // Item 3873 gets no touch feedback.
            if (item.getItemId() != 3873) {
                ViewUtils.enableTouchFeedback(item.getItemView());
            }
        }

        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        addViewInOrder(item.getItemView(), order, layoutParams);
        return item;
    }

    public ToolbarMenuItem addViewItem(int groupId, int order, View actionView) {
        ToolbarMenuItem item = new ToolbarMenuItem(getContext());
        item.bindActionViewInternal(groupId, order, actionView, null, toolbarInternal);
        item.setTextGravity(Gravity.CENTER);
        item.resetForUiMode(-1);
        // This layout is registered only when actionView has no click listener of its own; unlike
        // text items, touch feedback below is enabled with no ROM or id check.
        if (!actionView.hasOnClickListeners()) {
            item.setClickListenerInternal(this);
        }
        ViewUtils.enableTouchFeedback(actionView);

        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addViewInOrder(actionView, order, layoutParams);
        return item;
    }

    public final void addViewInOrder(View view, int order, LayoutParams layoutParams) {
        // Scans from the last child back to the first one whose item order is at most order and
        // inserts right after it, so equal orders keep insertion order: orders [1, 3, 5] plus 3
        // give index 2 and [1, 3, 3, 5]. Children without item data are passed over, a null child
        // stops the scan, and with no match the view goes to index 0.
        int targetIndex = 0;
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View siblingView = getChildAt(index);
            if (siblingView == null) {
                break;
            }
            ToolbarMenuItem siblingItem = ToolbarResourceHelper.getMenuItemData(siblingView);
            if (siblingItem != null && siblingItem.getOrder() <= order) {
                targetIndex = index + 1;
                break;
            }
        }
        addView(view, targetIndex, layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Item data is looked up from the clicked view; with no listener or no data the click is
        // dropped, and the listener's boolean result is ignored.
        ToolbarMenuItem item = ToolbarResourceHelper.getMenuItemData(view);
        if (menuItemClickListener != null && item != null) {
            menuItemClickListener.onMenuItemClick(item);
        }
    }

    /**
     * Null until set; one listener at a time, each setOnMenuItemClickListener call replaces it and
     * null turns click reporting off.
     */
    public OnMenuItemClickListener menuItemClickListener;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public boolean removeItem(int itemId) {
        // Returns false when no child with that item id is found; otherwise only that one view is
        // removed.
        View targetView = ToolbarResourceHelper.getMenuItemViewInGroup(this, itemId);
        if (targetView == null) {
            return false;
        }
        removeView(targetView);
        return true;
    }

    public void applyStyle(TypedArray typedArray, boolean styleChanged) {
        // Children that are not VMenuItemView are left as they are; this method does not recycle
        // the TypedArray, so the caller still owns it.
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (itemView instanceof VMenuItemView) {
                VMenuItemView menuItemView = (VMenuItemView) itemView;
                menuItemView.applyTypedArray(typedArray, styleChanged);
            }
        }
    }

    public void startItemAnimation(final ToolbarMenuItem item, final boolean show,
                            int animatType, final DefaultAnimatorListener listener) {
        final View view = item.getActiveView();

        // No view or type -256 means nothing to play: listener.onAnimationEnd(null) runs before
        // this method returns, so listeners must accept a null Animator.
        if (view == null || animatType == -256) {
            // There is no animation to play.
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        final int[] viewSize = ViewUtils.measureSize(view, 0, 0);
        // A width of 0 here means no usable size yet, so the run moves to a posted Runnable that
        // reads the measured size later from the view's message queue.
        if (viewSize[0] > 0) {
            playItemAnimation(item, show, animatType, viewSize, listener);
        } else {
            // Post to get after measure.
            post(new Runnable() {
                @Override
                public void run() {
                    int[] viewSize = ViewUtils.getMeasuredSize(view);
                    playItemAnimation(item, show, animatType, viewSize, listener);
                }
            });
        }
    }

    public final void playItemAnimation(final ToolbarMenuItem item, final boolean show, int animatType,
                                   final int[] viewSize, final DefaultAnimatorListener listener) {
        View view = item.getActiveView();
        if (view == null) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        // Only type 1 is animated; any other type ends at once.
        if (animatType != 1) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }

        float startTranslation, endTranslation;
        float startAlpha, endAlpha;

        // With width 120 and show true, the preceding items slide from translationX 120 to 0 while
        // this item fades and scales from 0 to 1; hiding runs the same values backwards.
        if (show) {
            startTranslation = viewSize[0];
            endTranslation = 0;

            startAlpha = 0;
            endAlpha = 1;
        } else {
            startTranslation = 0;
            endTranslation = viewSize[0];

            startAlpha = 1;
            endAlpha = 0;
        }

        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",
                startAlpha, endAlpha);
        // Scale reuses the alpha values, so the item grows from nothing as it fades in and shrinks
        // to nothing as it fades out.
        final ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX",
                startAlpha, endAlpha);
        final ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY",
                startAlpha, endAlpha);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f));
        animatorSet.playTogether(alphaAnim, scaleYAnim, scaleXAnim);

        final List<ToolbarMenuItem> precedingItems =
                ToolbarResourceHelper.getPrecedingMenuItems(this, item);
        for (int index = 0; index < precedingItems.size(); index++) {
            ToolbarMenuItem indexItem = precedingItems.get(index);
            View indexView = indexItem.getActiveView();

            Animator boostTranslationAnimator =
                    ObjectAnimator.ofFloat(indexView, "translationX", startTranslation, endTranslation);
            animatorSet.playTogether(boostTranslationAnimator);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (listener != null) {
                    listener.onAnimationStart(animator);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Preceding items get translationX 0 back before the caller hears of the end; this
                // item's own alpha and scale are not reset, so after a hide it stays invisible at
                // scale 0.
                for (int index = 0; index < precedingItems.size(); index++) {
                    ToolbarMenuItem indexItem = ListUtil.getAt(precedingItems, index);
                    if (indexItem == null) {
                        continue;
                    }
                    View indexView = indexItem.getActiveView();
                    if (indexView == null) {
                        continue;
                    }
                    ViewUtils.setTranslationX(indexView, 0);
                }
                if (listener != null) {
                    listener.onAnimationEnd(animator);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled AnimatorSet also calls onAnimationEnd, so the reset above runs in
                // that case too.
                if (listener != null) {
                    listener.onAnimationCancel(animator);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (listener != null) {
                    listener.onAnimationRepeat(animator);
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);

        // Invalidating a child while it is drawn asks for another frame, so children redraw on
        // every pass as long as isDrawableChildInvalidate stays true.
        if (toolbar.isDrawableChildInvalidate()) {
            child.invalidate();
        }

        return ret;
    }
}
