/*
 * Routes accessibility calls for a RecyclerView and its item views through the RecyclerView's
 * layout manager, while keeping each item view's own delegate in play. The outer delegate serves
 * the RecyclerView itself and asks the layout manager after its base behaviour. ItemDelegate
 * serves item views: it looks up a per-view delegate saved by storeDelegate and falls back to the
 * base class when none is stored. Node-info and action paths skip the layout manager while adapter
 * updates are pending or no layout manager is set.
 */
package com.baidu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final ItemDelegate itemDelegate;

    /**
     * getItemDelegate runs before itemDelegate is assigned, so in this class it returns null and a
     * new ItemDelegate is built. An override that returns an ItemDelegate has that one reused
     * instead.
     */
    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        AccessibilityDelegate delegate = getItemDelegate();
        if (delegate == null || !(delegate instanceof ItemDelegate)) {
            this.itemDelegate = new ItemDelegate(this);
        } else {
            this.itemDelegate = (ItemDelegate) delegate;
        }
    }

    /**
     * While adapter updates are pending, the node-info and action paths skip the layout manager
     * and use only base behaviour.
     */
    public boolean isPendingUpdate() {
        return this.recyclerView.hasPendingAdapterUpdates();
    }

    @Override // com.baidu.AccessibilityDelegate
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // The base class gets the first chance, and the layout manager is asked only if it returns
        // false.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (isPendingUpdate() || this.recyclerView.getLayoutManager() == null) {
            return false;
        }
        return this.recyclerView.getLayoutManager().performAccessibilityAction(i, bundle);
    }

    @Override // com.baidu.AccessibilityDelegate
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Uses the event's source view rather than the owned recyclerView, and only when that view
        // is a RecyclerView.
        if ((view instanceof RecyclerView) && !isPendingUpdate()) {
            RecyclerView targetView = (RecyclerView) view;
            if (targetView.getLayoutManager() != null) {
                targetView.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    /**
     * The owned recyclerView's layout manager adds node info after the base has filled it.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (!isPendingUpdate() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(nodeInfo);
        }
    }

    public AccessibilityDelegate getItemDelegate() {
        return this.itemDelegate;
    }

    public static class ItemDelegate extends AccessibilityDelegate {
        /**
         * Weak keys let detached or recycled item views be collected without removing their
         * entries first.
         */
        public Map<View, AccessibilityDelegate> delegates = new WeakHashMap();
        public final RecyclerViewAccessibilityDelegate owner;

        public ItemDelegate(RecyclerViewAccessibilityDelegate recyclerViewAccessibilityDelegate) {
            this.owner = recyclerViewAccessibilityDelegate;
        }

        /**
         * Returns the removed delegate, or null if none was stored.
         */
        public AccessibilityDelegate removeDelegate(View view) {
            return this.delegates.remove(view);
        }

        /**
         * The layout manager fills item details first, then the stored delegate, or the base when
         * none is stored, adds to the same node. With an update pending or no layout manager, only
         * the base runs.
         */
        @Override
        public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
            if (this.owner.isPendingUpdate() || this.owner.recyclerView.getLayoutManager() == null) {
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                return;
            }
            this.owner.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfo);
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
            } else {
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
            }
        }

        /**
         * The stored delegate, or the base when none is stored, tries first. If it declines, the
         * layout manager's item action decides.
         */
        @Override
        public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
            if (this.owner.isPendingUpdate() || this.owner.recyclerView.getLayoutManager() == null) {
                return super.performAccessibilityAction(view, i, bundle);
            }
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                if (accessibilityDelegate.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            return this.owner.recyclerView.getLayoutManager().performAccessibilityActionForItem(view, i, bundle);
        }

        /**
         * This and the event hooks below skip the pending-update and layout-manager checks. Each
         * depends only on whether a delegate is stored for the view.
         */
        @Override
        public void sendAccessibilityEvent(View view, int i) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.sendAccessibilityEvent(view, i);
            } else {
                super.sendAccessibilityEvent(view, i);
            }
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            return accessibilityDelegate != null ? accessibilityDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent) : super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }

        @Override
        public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
            } else {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
            }
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
            } else {
                super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
            }
        }

        /**
         * The lookup uses the parent viewGroup, not the child that raised the event.
         */
        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(viewGroup);
            return accessibilityDelegate != null ? accessibilityDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }

        @Override
        public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            if (accessibilityDelegate != null) {
                accessibilityDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
            } else {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            }
        }

        @Override
        public AccessibilityDelegateHelper getAccessibilityNodeProvider(View view) {
            AccessibilityDelegate accessibilityDelegate = this.delegates.get(view);
            return accessibilityDelegate != null ? accessibilityDelegate.getAccessibilityNodeProvider(view) : super.getAccessibilityNodeProvider(view);
        }

        /**
         * Records the view's current delegate so its behaviour carries on after this ItemDelegate
         * is installed, and re-storing replaces the earlier entry. A null delegate is skipped, and
         * so is this one, which would otherwise forward calls to itself without end.
         */
        public void storeDelegate(View view) {
            AccessibilityDelegate delegate = ViewBackgroundUtils.getAccessibilityDelegate(view);
            if (delegate != null && delegate != this) {
                this.delegates.put(view, delegate);
            }
        }
    }
}
