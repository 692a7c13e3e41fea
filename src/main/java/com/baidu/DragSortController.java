package com.baidu;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.input.layout.widget.dslv.DragSortListView;

/**
 * Lets the rows of a list be put in another order by dragging them by their handle (the view
 * with the drag handle id in each row): a press on a handle picks the row up, the row under the
 * finger when it is lifted is where it goes. The callback is told when a row is picked up and
 * where it was dropped; it moves the item in its data itself.
 */
public class DragSortController implements View.OnTouchListener {

    /** Told of a drag: the row picked up, then where it was dropped. */
    public interface DragSortCallback {
        void onDrag(int position);

        void onDrop(int from, int to);
    }

    public final ListView listView;
    public ListAdapter adapter;
    public DragSortCallback callback;
    public int dragHandleId;
    public boolean sortEnabled = true;
    /** The row picked up, or -1 while no row is dragged. */
    public int dragPosition = -1;
    public int lastPosition = -1;
    private final Rect handleRect = new Rect();

    public DragSortController(ListView listView) {
        this.listView = listView;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragHandleId(int id) {
        this.dragHandleId = id;
    }

    public void setCallback(DragSortCallback callback) {
        this.callback = callback;
    }

    /** With sorting off, a press on a handle does nothing; a drag under way is dropped. */
    public void setSortEnabled(boolean enabled) {
        this.sortEnabled = enabled;
        if (!enabled) {
            dragPosition = -1;
        }
    }

    /** Gives the list its adapter and starts watching its touches. */
    public void attach() {
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnTouchListener(this);
        if (listView instanceof DragSortListView) {
            ((DragSortListView) listView).controller = this;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int position = listView.pointToPosition(x, y);
                if (!sortEnabled || position == ListView.INVALID_POSITION || !onHandle(position, x, y)) {
                    return false;
                }
                dragPosition = position;
                lastPosition = position;
                if (callback != null) {
                    callback.onDrag(position);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragPosition < 0) {
                    return false;
                }
                int position = listView.pointToPosition(x, y);
                if (position != ListView.INVALID_POSITION) {
                    lastPosition = position;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragPosition < 0) {
                    return false;
                }
                int from = dragPosition;
                int to = listView.pointToPosition(x, y);
                if (to == ListView.INVALID_POSITION) {
                    to = lastPosition;
                }
                dragPosition = -1;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && to != from && callback != null) {
                    callback.onDrop(from, to);
                }
                return true;
            }
            default:
                return dragPosition >= 0;
        }
    }

    /** Whether the point (in the list's coordinates) is on the drag handle of the row. */
    private boolean onHandle(int position, int x, int y) {
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(dragHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        handle.getHitRect(handleRect);
        handleRect.offset(row.getLeft(), row.getTop());
        View parent = (View) handle.getParent();
        while (parent != null && parent != row) {
            handleRect.offset(parent.getLeft(), parent.getTop());
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return handleRect.contains(x, y);
    }
}
