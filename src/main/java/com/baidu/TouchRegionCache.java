/*
 * Keeps the screen rectangle of the latest touch and of one candidate text item. View-local bounds
 * become screen bounds by adding a per-view offset, and requestOffset refreshes that offset later
 * through view.post. beginText and updateText must be called in that order for the same
 * CoreString: the first stores its index and value, the second builds the screen rectangle, sends
 * it on the task executor and clears the record. findRecord hands back the touch record only to
 * the view type and pointer that wrote it. isEnabled returns true, so none of its guards ever exit
 * early.
 */
package com.baidu;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.input.pub.CoreString;

public final class TouchRegionCache {
    public static final TouchRegionCache instance = new TouchRegionCache();

    /**
     * Screen positions of the type 1 and type 2 views, written only by fetchOffset; they stay at
     * (0,0) until the first fetch.
     */
    public static final Point primaryOffset = new Point(), secondaryOffset = new Point();
    public static final TouchTracker touchRecord = new TouchTracker();

    // 1: main view, 2: secondary view
    public static int lastTouchType = 1;

    public static final TouchTracker textRecord = new TouchTracker();

    /**
     * Height of the type 1 view, used as the bottom of text rectangles and as the fallback bottom
     * for type 1 touches.
     */
    public static int contentHeight;

    public static final boolean isEnabled() {
        return true;
    }

    /**
     * A negative id clears the record only when the same view type wrote it last, so a release
     * from the other view leaves it untouched. Example: type 1, l=10, r=50, t=-5, b=-1,
     * primaryOffset (0,800) and contentHeight 300 give bounds (10,800,50,1100).
     */
    public static final void recordTouch(int type, MotionEvent event, int id, int l, int r, int t, int b) {
        Preconditions.checkNotNullParameter(event, "event");
        if (!isEnabled()) return;
        if (id < 0) {
            if (type == lastTouchType)
                touchRecord.reset();
            return;
        } else {
            touchRecord.setPointerId(id);
            touchRecord.getPoint().set((int)event.getRawX(), (int)event.getRawY());
        }
        if (t < 0)
            t = 0;
        // A negative bottom means full height only for type 1; for type 2 the negative value is
        // kept.
        if (b < 0 && type == 1)
            b = contentHeight;
        final Point offset;
        // Any type other than 2 uses the primary offset.
        switch (type) {
            case 2:
                offset = secondaryOffset;
                break;
            case 1:
            default:
                offset = primaryOffset;
                break;
        }
        int measure = offset.x, layout = offset.y;
        touchRecord.getBounds().set(measure + l, layout + t, measure + r, layout + b);
        lastTouchType = type;
    }

    /**
     * The lookup is deferred with post, so the position is read when the view runs the posted task
     * rather than during this call.
     */
    public static final void requestOffset(int type, AbstractImeTouchView view) {
        if (!isEnabled()) return;
        if (view != null)
            view.post(() -> fetchOffset(view, type));
    }

    public static final void fetchOffset(AbstractImeTouchView view, int type) {
        int[] pos = new int[2];
        view.getPosition(pos);
        // Types other than 1 and 2 are ignored; only type 1 updates contentHeight.
        switch (type) {
            case 1:
                primaryOffset.set(pos[0], pos[1]);
                contentHeight = view.getHeight();
                break;
            case 2:
                secondaryOffset.set(pos[0], pos[1]);
                break;
        }
    }

    public static final void beginText(CoreString cs) {
        Preconditions.checkNotNullParameter(cs, "cs");
        if (!isEnabled()) return;
        textRecord.reset();
        textRecord.setPointerId(cs.index);
        textRecord.setTag(cs.value);
    }

    /**
     * Only an update matching the index and value stored by the last beginText is used. The record
     * is then reset, so a second update for the same string is dropped until beginText runs again.
     * Example: offset (20,800), left=5, right=45, contentHeight 300 give (25,800,65,1100).
     */
    public static final void updateText(CoreString cs, int left, int right) {
        Preconditions.checkNotNullParameter(cs, "cs");
        if (!isEnabled()) return;
        if (textRecord.getPointerId() != cs.index || !Preconditions.areEqual((Object) textRecord.getTag(), (Object) cs.value))
            return;
        final int screenLeft = primaryOffset.x + left, screenRight = primaryOffset.x + right;
        final int screenTop = primaryOffset.y, screenBottom = screenTop + contentHeight;
        textRecord.getBounds().set(screenLeft, screenTop, screenRight, screenBottom);
        // A separate Rect is handed to the executor, so the background send does not depend on
        // textRecord after the reset below.
        final Rect tmp = new Rect(screenLeft, screenTop, screenRight, screenBottom);
        ThreadPools.getTaskExecutor().execute(() -> sendTextRect(cs, tmp));
        textRecord.reset();
    }

    public static final void sendTextRect(CoreString cs, Rect tmp) {
        IptCoreManager.getPlatformEnv().actCandActionWithPoints(6, cs.index, tmp, null, null);
    }

    /**
     * Returns null unless the view type wrote the last touch, the record is set, and the pointer
     * id matches.
     */
    public static final TouchTracker findRecord(int type, int id) {
        if (!isEnabled()) return null;
        if (type != lastTouchType || touchRecord.isUnset() || id != touchRecord.getPointerId())
            return null;
        return touchRecord;
    }
}
