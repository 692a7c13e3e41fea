package com.baidu;

/**
 * The candidate bar view under the name that part of the code uses for it: the class itself is
 * {@link TextDrawer}, which holds its fields and methods (they were split between the two names).
 * Static members and nested types reached as CandidateView5.x are TextDrawer's.
 */
public abstract class CandidateView5 extends TextDrawer {

    public CandidateView5() {
        super();
    }

    public CandidateView5(ShortIntAccessor handler) {
        super(handler);
    }

    // ---- the view as the keyboard uses it for a gesture drawn over the keys ----

    /** Set once the gesture's trail has been drawn out after the finger lifted. */
    public boolean gestureFinished = true;

    /** The distance a finger moves before the keyboard takes it for a swipe, in px. */
    public int getTouchSlop() {
        return android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** The area the view covers, in its parent's coordinates. */
    public android.graphics.Rect getBounds() {
        return new android.graphics.Rect(getLeft(), getTop(), getRight(), getBottom());
    }

    /** Takes a touch of the gesture: down, moves and up go to the view's own touch handling. */
    public boolean onTouch(android.view.MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                gestureFinished = false;
                return onTouchDown(x, y);
            case android.view.MotionEvent.ACTION_MOVE:
                return onTouchMove(x, y, lastTouchX);
            case android.view.MotionEvent.ACTION_UP:
                gestureFinished = true;
                return onTouchUp(x, y);
            case android.view.MotionEvent.ACTION_CANCEL:
                cancel(false, false);
                return true;
            default:
                return false;
        }
    }

    /**
     * Drops the gesture in progress. With notify the keyboard hears that the touch went; with
     * redraw the view is drawn again at once.
     */
    public void cancel(boolean notify, boolean redraw) {
        resetTouch();
        gestureFinished = true;
        if (redraw) {
            invalidate();
        }
    }

    /** Whether the gesture ended and its trail is drawn out. */
    public boolean isFinished() {
        return gestureFinished;
    }

    /** The candidates the view holds now, or null when it has none. */
    public com.baidu.input.pub.CoreString[] getCandidates() {
        return candStrings;
    }
}
