/*
 * Scrolls a horizontal strip of candidate cells held in a SlidingVisibleWindow, and turns touches
 * into presses, drags, flings and selections. On down, onTouchEvent presses the touched cell. Once
 * a drag starts, it scrolls the window by finger deltas. On up, it either starts a Scroller fling
 * bounded by the window's min and max scroll, or marks the pressed cell as pendingItem. draw clips
 * to the bounds, lets updateScroll copy the Scroller's current x into the window, and then draws
 * the visible cells. When the Scroller is idle, updateScroll reports a finished fling and posts
 * the pending selection, so selection callbacks run during drawing rather than inside touch
 * handling.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * 描述：候选区滚动器
 */
public class CandidateScroller implements EmptyMarker20 {

    /**
     * 滚动结束监听器，这里监听的是自动滚动结束
     */
    public interface OnScrollEndListener {
        /**
         * 滚动到结束调用
         */
        void onScrollEnd();
    }

    /**
     * 没有动作
     */
    private static final byte TOUCH_STATE_NONE = 0X00;

    /**
     * 拖动
     */
    private static final byte TOUCH_STATE_DRAG = 0X01;

    /**
     * 回弹
     */
    private static final byte TOUCH_STATE_BOUNCE = 0X02;

    /**
     * 当前触屏的状态
     */
    public byte touchState = TOUCH_STATE_NONE;

    /**
     * 缓存每一项的列表布局
     */
    public SlidingVisibleWindow<CoreStringSlidingCell> itemList;

    /**
     * 触摸时按下的项
     */
    public CanvasOverlay pressedItem;

    /**
     * 上一次触摸时按下的项
     */
    public CanvasOverlay previousItem;

    /**
     * 待选择的项
     */
    public CanvasOverlay pendingItem;

    /**
     * Shared paint passed to each visible cell's draw: anti-aliased, left-aligned text, fill
     * style.
     */
    public Paint paint;

    /**
     * downX is the x of the last ACTION_DOWN and measures the total drag distance; lastX is the x
     * of the previous event of any kind and gives per-move deltas.
     */
    public int lastX, downX;

    /**
     * Obtained on the first event of a gesture and recycled in resetVelocityTracker when the
     * gesture ends.
     */
    public VelocityTracker velocityTracker;

    /**
     * Minimum absolute x velocity, in pixels per second, for a released drag to fling; scaled by
     * AppConfig3.getTextSize(), so a factor of 2 gives 600.
     */
    public int flingVelocityThreshold;

    /**
     * Cap passed to computeCurrentVelocity, taken from the system's scaled maximum fling velocity.
     */
    public int maxFlingVelocity;

    /**
     * Drag distance from downX beyond which a release flings even when slow; 15 times the
     * text-size factor.
     */
    public int clickTolerance;

    /**
     * 是否可以拖动
     */
    public boolean scrollable;

    /**
     * Its currX is the target scroll offset that updateScroll copies into itemList while a fling
     * runs.
     */
    public Scroller scroller;

    /**
     * 是否正在拖动
     */
    public boolean isDragging;

    public boolean hasMoved;

    /**
     * 是否正在fling滚动中
     */
    public boolean isFlinging;

    /**
     * Receives pendingItem, posted from dispatchPendingSelect once the Scroller is idle.
     */
    public ItemSelectListener<CanvasOverlay> itemSelectListener;

    /**
     * Bound to the main looper, so posted selections run on the UI thread; release removes all of
     * them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public OnScrollEndListener scrollEndListener;

    /**
     * 绘制区域
     */
    public Rect bounds;
    /**
     * Same Rect object as bounds, set in setBounds; while it is null, draw and onTouchEvent return
     * early.
     */
    public Rect clipRect;

    /**
     * Maps a touch point inside clipRect to a cell of itemList; built over the same page holder.
     */
    public RectWindowFactory hitTester;

    /**
     * 构造候选滚动器
     *
     * @param context           应用上下文
     * @param bounds            绘制区域
     * @param pageHolder        页面容器
     * @param selectListener    选择监听器
     * @param scrollEndListener 自动滚动结束监听器
     */
    public CandidateScroller(Context context, Rect bounds, SlidingVisibleWindow<CoreStringSlidingCell> pageHolder,
                             ItemSelectListener<CanvasOverlay> selectListener, OnScrollEndListener scrollEndListener) {
        AppMethodBeat.i(148317);
        itemList = pageHolder;
        itemSelectListener = selectListener;
        this.scrollEndListener = scrollEndListener;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        setBounds(bounds);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        viewConfiguration.getScaledTouchSlop();
        flingVelocityThreshold = (int) (300 * AppConfig3.getTextSize()); // 按照比例进行适配
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        clickTolerance = (int) (15 * AppConfig3.getTextSize());
        AppConfig3.getTextSize();
        scroller = new Scroller(context);
        hitTester = new DefaultHitTester(pageHolder);
        AppMethodBeat.o(148317);
    }

    public final void dispatchPendingSelect() {
        AppMethodBeat.i(148322);
        /*
         * 这里处理的是划动滚动的结束
         */
        if (scrollEndListener != null && isFlinging && (scroller.isFinished() || !scroller.computeScrollOffset())) {
            isFlinging = false;
            scrollEndListener.onScrollEnd();
        }

        // Without a select listener, pendingItem stays set and is not delivered.
        if (itemSelectListener == null) {
            AppMethodBeat.o(148322);
            return;
        }
        if (pendingItem != null && (scroller.isFinished() || !scroller.computeScrollOffset())) {
            // The Runnable rechecks pendingItem because release or clearTouchItems may null it
            // first; if several posts queue up, the first delivers the item and the rest find
            // null.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(126924);
                    if (pendingItem != null) {
                        itemSelectListener.onItemSelected(pendingItem);
                    }

                    pendingItem = null;
                    AppMethodBeat.o(126924);
                }
            });
        }
        AppMethodBeat.o(148322);
    }

    /**
     * 获取当前的滚动偏移
     *
     * @return 当前的滚动偏移
     */
    public int getItemCount() {
        AppMethodBeat.i(148334);
        // Current scroll offset of itemList; the fling starts from it and drawItems adds it to the
        // x origin.
        int scroll = itemList.getScroll();
        AppMethodBeat.o(148334);
        return scroll;
    }

    public void release() {
        AppMethodBeat.i(148323);
        clearTouchItems();
        // A null token removes every queued Runnable, so no selection fires after release.
        handler.removeCallbacksAndMessages(null);
        // A fling leaves touchState non-NONE until updateScroll sees the Scroller stop, so this
        // stops an animation that may still be running.
        if (touchState != TOUCH_STATE_NONE) {
            isFlinging = false;
            scroller.forceFinished(true);
        }
        itemList.clear();
        AppMethodBeat.o(148323);
    }

    /**
     * 根据候选视图的配置刷新候选区
     */
    public void commitCandidate() {
        AppMethodBeat.i(148328);
        // Redraws the whole host view when the candidate view's skin config is enabled, otherwise
        // only the candidate view wrapper; does nothing if the view or its config is null.
        ImeCandidateHost candview = ImeGlobal.imeService.getCandViewWrapper().getCandView();
        if (null != candview && null != candview.getSkinConfig()) {
            if (candview.getSkinConfig().isEnabled()) {
                ImeGlobal.imeService.hostView.refresh();
            } else {
                ImeGlobal.imeService.getCandViewWrapper().refresh();
            }
        }
        AppMethodBeat.o(148328);
    }

    /**
     * 是否正在滚动
     *
     * @return true正在滚动
     */
    public boolean isScrolling() {
        return touchState != TOUCH_STATE_NONE;
    }

    /*
     * 清空所有project的触摸绘制状态
     */
    public final void clearTouchItems() {
        pressedItem = null;
        previousItem = null;
        pendingItem = null;
    }

    /*
     * 更新选中状态
     */
    public final void updateSelection() {
        AppMethodBeat.i(148331);
        // Un-presses pressedItem unless it is also previousItem; the field itself stays set, so a
        // later up can still compare it with the hit cell.
        if (previousItem != pressedItem) {
            clearItemPressed(pressedItem);
        }
        AppMethodBeat.o(148331);
    }

    public final void onScrollFinished() {
        AppMethodBeat.i(148327);
        // Runs on each updateScroll step while the Scroller moves, requesting a refresh for the
        // next step.
        commitCandidate();
        AppMethodBeat.o(148327);
    }

    /**
     * 设置绘制的区域
     *
     * @param bounds 要绘制的区域
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
        // Sharing one Rect means later changes to the caller's Rect move both the drawing origin
        // and the hit area.
        clipRect = this.bounds;
    }

    /**
     * 绘制候选区项目
     *
     * @param canvas  画布
     * @param count   绘制的项数上限
     * @param limited 是否按照项数上限绘制，为false时绘制所有项
     */
    public void draw(Canvas canvas, int count, boolean limited) {
        AppMethodBeat.i(148318);
        if (clipRect == null || canvas == null) {
            AppMethodBeat.o(148318);
            return;
        }
        canvas.save();
        canvas.clipRect(clipRect);
        // Scrolling first places the cells at the Scroller's position for this frame.
        updateScroll();
        drawItems(canvas, count, limited);
        canvas.restore();
        AppMethodBeat.o(148318);
    }

    public final void resetVelocityTracker() {
        AppMethodBeat.i(148333);
        // Ends a gesture; the next touch event obtains a fresh tracker.
        isDragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        AppMethodBeat.o(148333);
    }

    /**
     * 更新Scroller的滚动状态，更新到最终位置
     */
    public void updateScroll() {
        AppMethodBeat.i(148320);
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            // computeScrollOffset advances the Scroller to now; dis is the gap from the current
            // scroll, e.g. currX 240 with scroll 200 scrolls by 40.
            int dis = scroller.getCurrX() - getItemCount();
            if (dis != 0) {
                scrollByOffset(dis);
            }
            onScrollFinished();
        } else {
            // Whenever the Scroller is idle, the state returns to NONE, whatever onTouchEvent left
            // it as.
            touchState = TOUCH_STATE_NONE;
            // 在绘制的过程中去派发pendingSelect事件，不允许在onTouchEvent中去做这种类型的回调
            dispatchPendingSelect();
        }
        AppMethodBeat.o(148320);
    }

    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(148321);
        if (clipRect == null) {
            //没有绘制过不处理点击事件
            AppMethodBeat.o(148321);
            // Every event is consumed, including those before any bounds exist.
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchState = TOUCH_STATE_NONE;
                // 在down没有移动时不认为开始拖动
                isDragging = false;
                downX = x;
                // Stops a running fling so the touch catches the strip where it is.
                scroller.forceFinished(true);
                pressedItem = hitTest(x, y);
                setItemPressed(pressedItem, true);
                break;
            case MotionEvent.ACTION_MOVE:
                int offset;
                // A drag only begins when scrollable is set and the finger has moved at least 12 *
                // ImeGlobal.cachedShapeType pixels from downX. offset is then zeroed so the
                // distance spent reaching the threshold does not become a jump. Later moves scroll
                // by the delta from lastX.
                if (!isDragging && scrollable) {
                    offset = x - downX;
                    // 一定要进入到拖动阶段才可以进行拖动
                    if (Math.abs(offset) >= 12 * ImeGlobal.cachedShapeType) {
                        isDragging = true;
                        touchState = TOUCH_STATE_DRAG;
                        // Starting a drag un-presses the cell touched on down unless it is
                        // previousItem.
                        updateSelection();
                        offset = 0;
                    }
                } else {
                    offset = x - lastX;
                }
                if (isDragging) {
                    scrollByOffset(offset);
                    if (hasMoved) {
                        hasMoved = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // 不在moving阶段抬起，认为是一次单击
                if (isDragging) {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity in pixels per second, clamped to maxFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int xVelocity = (int) velocityTracker.getXVelocity();
                    // 滑动速度或滑动距离超过阈值时进行fling
                    if ((Math.abs(xVelocity) > flingVelocityThreshold)
                            || (Math.abs(x - downX) > clickTolerance)) {
                        // m is the scroll offset; a negative value gives BOUNCE instead of DRAG.
                        // E.g. from 120 with velocity -2000, the fling moves toward smaller
                        // offsets but stops at getMinScroll().
                        int m = getItemCount();
                        if (m >= 0) {
                            touchState = TOUCH_STATE_DRAG;
                        } else {
                            touchState = TOUCH_STATE_BOUNCE;
                        }
                        isFlinging = true;
                        scroller.fling(m, 0, xVelocity, 0, itemList.getMinScroll(),
                                itemList.getMaxScroll(), 0, 0);
                    } else {
                        // A slow, short drag stops in place with no fling.
                        isFlinging = false;
                        scroller.forceFinished(true);
                        touchState = TOUCH_STATE_NONE;
                    }
                } else {
                    isFlinging = false;
                    // 有Action_down才可能会有ACTION_UP，有可能不是一次有效的单击
                    if (pressedItem != null) {
                        // Tap path: a cell is selected only if the finger lifts over the cell it
                        // went down on.
                        if (pressedItem == hitTest(x, y)) {
                            if (previousItem != pressedItem) {
                                clearItemPressed(previousItem);
                                previousItem = null;
                            }
                            // 设置一个待选中的项目
                            pendingItem = pressedItem;
                        }
                    }
                }
                // The selection itself is delivered later by dispatchPendingSelect during drawing,
                // not here.
                updateSelection();
                resetVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the gesture without setting pendingItem, so nothing is selected.
                scroller.forceFinished(true);
                touchState = TOUCH_STATE_NONE;
                updateSelection();
                resetVelocityTracker();
                break;
            default:
                break;
        }
        // Updated after every action, so the first move after down measures from the down point.
        lastX = x;
        AppMethodBeat.o(148321);
        return true;
    }

    public final void scrollByOffset(int offset) {
        AppMethodBeat.i(148326);
        if (itemList != null) {
            itemList.scrollBy(offset);
        }
        AppMethodBeat.o(148326);
    }

    /**
     * 点击测试
     *
     * @param x 点击的坐标x
     * @param y 点击的坐标y
     * @return 点击的项
     */
    public CanvasOverlay hitTest(int x, int y) {
        AppMethodBeat.i(148329);
        // Callers here accept a null result, meaning no cell was hit.
        CanvasOverlay item = hitTester.create(x, y, clipRect);
        AppMethodBeat.o(148329);
        return item;
    }

    public final void setItemPressed(CanvasOverlay item, boolean pressed) {
        AppMethodBeat.i(148330);
        if (item != null) {
            // The pressed look is the cell's visible flag; clearItemPressed resets it.
            item.setVisible(pressed);
        }
        AppMethodBeat.o(148330);
    }

    public final void clearItemPressed(CanvasOverlay item) {
        AppMethodBeat.i(148332);
        if (item != null) {
            item.setVisible(false);
        }
        AppMethodBeat.o(148332);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final void drawItems(Canvas canvas, int count, boolean limited) {
        AppMethodBeat.i(148319);
        if (itemList == null) {
            AppMethodBeat.o(148319);
            return;
        }
        List<CoreStringSlidingCell> list = itemList.getVisibleItems();
        int p = list.size();
        // q cells are drawn: count when limited, else all, capped at the list size; e.g. 8 visible
        // with count 5 draws 5, and with count 12 draws 8.
        int q = limited ? count : p;
        q = q > p ? p : q;

        for (int i = 0; i < q; i++) {
            // Every cell gets the same origin, clipRect.left plus the scroll offset, so scrolling
            // shifts all cells together.
            CanvasOverlay project = list.get(i);
            if (project != null) {
                // 把clipRect的起始位置作为偏移，进行绘制
                project.draw(canvas, paint, clipRect.left + getItemCount(), clipRect.top);
            }
        }
        AppMethodBeat.o(148319);
    }
}
