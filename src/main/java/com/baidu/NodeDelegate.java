package com.baidu;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Virtual accessibility nodes of a view that draws its items itself (candidate strip, more
 * candidates panel): one {@link ViewRegion} per item, the one that has the accessibility focus,
 * hit tests by position, and the events sent for a node. It is also the view's accessibility
 * delegate while the vivo accessibility input is on (AccessibilityTipManager sets it).
 */
public class NodeDelegate extends AccessibilityDelegateCompat {
    public final HoverDelegate hoverDelegate;
    /** The nodes, in drawing order. */
    public List<ViewRegion> candidateItems = new ArrayList<>();
    /** Index of the node with the accessibility focus, or -1. */
    public int focusedIndex = -1;

    public NodeDelegate(HoverDelegate hoverDelegate) {
        this.hoverDelegate = hoverDelegate;
    }

    public List<ViewRegion> getNodes() {
        return candidateItems;
    }

    public void setNodes(List<ViewRegion> nodes) {
        this.candidateItems = nodes == null ? new ArrayList<>() : nodes;
        if (focusedIndex >= this.candidateItems.size()) {
            focusedIndex = -1;
        }
    }

    public ViewRegion getNode(int index) {
        return index >= 0 && index < candidateItems.size() ? candidateItems.get(index) : null;
    }

    public int getFocusedIndex() {
        return focusedIndex;
    }

    /** Index of the node whose bounds hold the point, or -1. */
    public int getIndexAt(float x, float y) {
        for (int i = 0; i < candidateItems.size(); i++) {
            ViewRegion node = candidateItems.get(i);
            Rect bounds = node == null ? null : node.getBounds();
            if (bounds != null && bounds.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    /** The hit test used for text: the node under the point, or -1. */
    public int getCharIndexAt(float x, float y) {
        return getIndexAt(x, y);
    }

    /** The text read out for a node: its label, else its name, else "". */
    public String getCandidateText(KeyboardPanel panel, int index) {
        ViewRegion node = getNode(index);
        if (node == null) {
            return "";
        }
        if (node.label != null) {
            return node.label;
        }
        return node.getName() == null ? "" : node.getName();
    }

    /** The candidate text of a node, as the candidate view selects it. */
    public String resolveCandidate(KeyboardPanel panel, int index) {
        return getCandidateText(panel, index);
    }

    /** Moves the accessibility focus to the node and tells the services. */
    public void requestFocus(int index) {
        if (getNode(index) == null) {
            return;
        }
        focusedIndex = index;
        sendEvent(index, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /** Sends an accessibility event of the given type for a node, through the host view. */
    public void sendEvent(int index, int eventType) {
        ViewRegion node = getNode(index);
        View view = hoverDelegate == null ? null : hoverDelegate.getView();
        if (node == null || view == null || view.getParent() == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(view.getContext().getPackageName());
        event.setSource(view, index);
        String text = getCandidateText(null, index);
        event.getText().add(text);
        event.setContentDescription(text);
        view.getParent().requestSendAccessibilityEvent(view, event);
    }

    /** The focused node's index, or Integer.MIN_VALUE when no node has the focus. */
    public int getPosition() {
        return focusedIndex < 0 ? Integer.MIN_VALUE : focusedIndex;
    }

    /** The node that has the focus, or null. */
    public ViewRegion getViewRegion() {
        return getNode(focusedIndex);
    }

    /** The focus state: the focused node's index, negative when no node has the focus. */
    public int getState() {
        return focusedIndex;
    }

    private int pendingIndex = -1;
    private int pendingEventType;

    /** Sets the accessibility event type that {@link #notifySelected} sends for the node at index. */
    public void setFlags(int index, int eventType) {
        pendingIndex = index;
        pendingEventType = eventType;
    }

    /** Makes the node at index the selected one and sends the event type set for it by setFlags. */
    public void notifySelected(int index) {
        if (getNode(index) == null) {
            return;
        }
        focusedIndex = index;
        if (pendingIndex == index && pendingEventType != 0) {
            sendEvent(index, pendingEventType);
        }
        pendingIndex = -1;
        pendingEventType = 0;
    }
}
