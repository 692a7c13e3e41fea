package com.baidu;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch exploration over the candidates drawn by a view: each node given by {@link #setNodes}
 * becomes a virtual view with its text and bounds, found by position on hover. Node ids are their
 * indexes in the list.
 */
public class VirtualViewHelper extends ExploreByTouchHelper {
    public final List<FocusedNode> nodes = new ArrayList<>();

    public VirtualViewHelper(View host) {
        super(host);
    }

    /** Replaces the nodes; an empty list keeps the ones given last. */
    public void setNodes(List<FocusedNode> newNodes) {
        if (newNodes == null || newNodes.isEmpty()) {
            return;
        }
        nodes.clear();
        nodes.addAll(newNodes);
        invalidateRoot();
    }

    public int getItemCount() {
        return nodes.size();
    }

    /** The node that has the accessibility focus, or null. */
    public FocusedNode getFocusedNode() {
        int id = getAccessibilityFocusedVirtualViewId();
        return id >= 0 && id < nodes.size() ? nodes.get(id) : null;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        for (int i = 0; i < nodes.size(); i++) {
            Rect bounds = nodes.get(i).getBounds();
            if (bounds != null && bounds.contains((int) x, (int) y)) {
                return i;
            }
        }
        return INVALID_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        for (int i = 0; i < nodes.size(); i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        if (virtualViewId < 0 || virtualViewId >= nodes.size()) {
            node.setContentDescription("");
            node.setBoundsInParent(new Rect(0, 0, 1, 1));
            return;
        }
        FocusedNode item = nodes.get(virtualViewId);
        node.setContentDescription(item.getText() == null ? "" : item.getText());
        Rect bounds = item.getBounds();
        node.setBoundsInParent(bounds == null || bounds.isEmpty() ? new Rect(0, 0, 1, 1) : bounds);
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
