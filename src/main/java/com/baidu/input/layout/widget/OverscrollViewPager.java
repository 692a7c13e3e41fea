package com.baidu.input.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A frame holding a {@link ViewPager} that can be dragged past its first and last page: the
 * pager follows the finger with a damped offset and springs back when the finger lifts.
 */
public class OverscrollViewPager extends FrameLayout {

    /** Share of the finger's travel that the pager follows while overscrolled. */
    private static final float DAMPING = 0.4f;
    private static final long SPRING_BACK_MS = 200L;

    private final ViewPager pager;
    private float lastX;
    private boolean overscrolling;

    public OverscrollViewPager(Context context) {
        this(context, null);
    }

    public OverscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The pager inside this frame. */
    public ViewPager getOverscrollView() {
        return pager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                overscrolling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (overscrolling || atEdge(dx)) {
                    overscrolling = true;
                    float translation = pager.getTranslationX() + dx * DAMPING;
                    // Once pulled back past the rest position the pager scrolls normally again.
                    if (pager.getTranslationX() != 0f && Math.signum(translation) != Math.signum(pager.getTranslationX())) {
                        translation = 0f;
                        overscrolling = false;
                    }
                    pager.setTranslationX(translation);
                    if (overscrolling) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pager.getTranslationX() != 0f) {
                    pager.animate().translationX(0f).setDuration(SPRING_BACK_MS).start();
                }
                if (overscrolling) {
                    overscrolling = false;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether a move by dx would pull past the first or the last page. */
    private boolean atEdge(float dx) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        int item = pager.getCurrentItem();
        return (dx > 0 && item == 0 && !pager.canScrollHorizontally(-1))
                || (dx < 0 && item == adapter.getCount() - 1 && !pager.canScrollHorizontally(1));
    }
}
