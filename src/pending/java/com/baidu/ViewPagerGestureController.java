/*
 * Lets a zoomable view inside a ViewPager share horizontal drags with the pager. onTouch maps each
 * event into the pager's coordinates before the base controller sees it. Each scroll step is split
 * by consumeScrollDelta: clampScrollDelta and applyEdgeResistance decide the pager's share,
 * scrollPagerBy replays that share as a synthetic single-pointer event at fakeDragX, and the rest
 * moves the view. onActionDown resets the per-gesture state. While pagerOffset shows the pager
 * between pages, new downs, scaling, scroll starts and flings are refused. A null viewPager sends
 * most calls to the base behaviour.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.gestureview.GestureController;

/**
 * 滑动手势控制器
 *
 */
public class ViewPagerGestureController extends GestureController {
    /**
     * These scratch objects are shared by every instance and reused on each call, so their
     * contents mean something only within one call.
     */
    public static final int[] tmpLocation;
    public static final Matrix tmpMatrix;
    public static final RectF tempRect;
    /**
     * When null, onTouch, onActionDown and onScrollMove defer to the base class, and
     * forwardFakeDrag does nothing.
     */
    public ViewPager viewPager;
    /**
     * When true, consumeScrollDelta hands the whole delta to the view and the pager does not move.
     */
    public boolean disallowIntercept;
    /**
     * Set by the first scroll move of a gesture. That move is consumed without moving anything.
     */
    public boolean scrollStarted;
    /**
     * Set when a second finger lands while the pager is settled. The pager then stays still until
     * the next down resets this.
     */
    public boolean scrollLocked;
    /**
     * Signed pixel distance between the pager's scroll position and the page under the finger.
     * Zero means settled, and anything beyond plus or minus 1 counts as overscrolling.
     */
    public int pagerOffset;
    /**
     * Signed drag distance held back before the pager starts moving, bounded by the resistance
     * that applyEdgeResistance computes.
     */
    public float overscrollAmount;
    /**
     * Stays false until the pager's onInterceptTouchEvent returns true for a forwarded event.
     * After that, forwarded events go to its onTouchEvent.
     */
    public boolean pagerIntercepted;
    /**
     * X position of the synthetic events sent to the pager. It starts at the down x and moves by
     * the pager's share of each scroll step.
     */
    public float fakeDragX;
    /**
     * Scales the resistance computed in applyEdgeResistance.
     */
    public final int touchSlop;

    static {
        AppMethodBeat.i(135594);
        tmpLocation = new int[2];
        tmpMatrix = new Matrix();
        tempRect = new RectF();
        new View.OnTouchListener() {
            public boolean dispatching;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                AppMethodBeat.i(138803);
                if (!dispatching && event.getActionMasked() == 0) {
                    dispatching = true;
                    view.dispatchTouchEvent(event);
                    dispatching = false;
                    AppMethodBeat.o(138803);
                    return true;
                }
                ViewPagerGestureController.handlePagerTouch((ViewPager) view, event);
                AppMethodBeat.o(138803);
                return true;
            }
        };
        AppMethodBeat.o(135594);
    }
    
    public ViewPagerGestureController(View view) {
        super(view);
        AppMethodBeat.i(135567);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        AppMethodBeat.o(135567);
    }

    /**
     * Only up and cancel events have any effect, through settlePager.
     */
    public static void handlePagerTouch(ViewPager pager, MotionEvent event) {
        AppMethodBeat.i(135593);
        settlePager(pager, event);
        AppMethodBeat.o(135593);
    }
    
    public static MotionEvent obtainPlainEvent(MotionEvent event) {
        AppMethodBeat.i(135589);
        // Only the primary pointer's position and these timing and meta fields are kept, so the
        // pager always sees a single-pointer event. The caller must recycle the copy.
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX(), event.getY(), event.getMetaState());
        AppMethodBeat.o(135589);
        return copy;
    }
    
    public void setDisallowIntercept(boolean disallow) {
        this.disallowIntercept = disallow;
    }
    
    // 计算滚动偏移量
    public final int computePagerOffset(MotionEvent event) {
        AppMethodBeat.i(135586);
        int offset = this.viewPager.getScrollX();
        int pageWidth = this.viewPager.getWidth() + this.viewPager.getPageMargin();
        // A negative scroll is raised into the non-negative range by whole page widths, so the
        // truncating division below picks the right page. This loop needs a positive page width.
        while (offset < 0) {
            offset += pageWidth;
        }
        // Example: page width 1000 with no margin, scrollX 1000 and touch x 300 give 1000 * 1 -
        // 1000 = 0, so the pager is settled. With scrollX 1200 the result is 1000 - 1200 = -200.
        int result = pageWidth * (int) ((offset + event.getX()) / pageWidth) - offset;
        AppMethodBeat.o(135586);
        return result;
    }
    
    public final void forwardFakeDrag(MotionEvent event) {
        AppMethodBeat.i(135588);
        if (this.viewPager == null) {
            AppMethodBeat.o(135588);
        } else {
            MotionEvent copy = obtainPlainEvent(event);
            // The copy is placed at fakeDragX with y fixed at 0, so the pager only sees horizontal
            // motion.
            copy.setLocation(this.fakeDragX, 0.0F);
            // Events first go through onInterceptTouchEvent, as a parent would send them. Once the
            // pager claims the gesture, later events go to onTouchEvent.
            if (this.pagerIntercepted) {
                this.viewPager.onTouchEvent(copy);
            } else {
                this.pagerIntercepted = this.viewPager.onInterceptTouchEvent(copy);
            }
            
            // A pager that never intercepted but sits off a page is settled here. settlePager acts
            // only on up or cancel events.
            if (!this.pagerIntercepted && isOverscrolling()) {
                settlePager(this.viewPager, event);
            }
            
            // Any fake drag left open is ended, and exceptions from ending it are ignored.
            try {
                if (this.viewPager != null && this.viewPager.isFakeDragging()) {
                    this.viewPager.endFakeDrag();
                }
            } catch (Exception e) {
                ;
            }
            
            // The copy from obtainPlainEvent goes back to the MotionEvent pool once the pager has
            // seen it.
            copy.recycle();
            AppMethodBeat.o(135588);
        }
        
    }
    
    public final boolean isOverscrolling() {
        return this.pagerOffset < -1 || this.pagerOffset > 1;
    }
    
    @Override
    public boolean onDownAccepted(MotionEvent event) {
        AppMethodBeat.i(135571);
        boolean accepted;
        // With a pager present the down is always accepted, so the pager can take part even when
        // the base class would decline.
        if (this.viewPager == null && !super.onDownAccepted(event)) {
            accepted = false;
        } else {
            accepted = true;
        }
        
        AppMethodBeat.o(135571);
        return accepted;
    }
    
    @Override
    public boolean onDownAllowed(MotionEvent event) {
        AppMethodBeat.i(135581);
        boolean allowed;
        // A down that arrives while the pager sits between pages is not allowed to start a view
        // gesture.
        if (!this.isOverscrolling() && super.onDownAllowed(event)) {
            allowed = true;
        } else {
            allowed = false;
        }
        
        AppMethodBeat.o(135581);
        return allowed;
    }
    
    @Override
    public boolean onActionDown(MotionEvent event) {
        AppMethodBeat.i(135574);
        if (this.viewPager == null) {
            boolean handled = super.onActionDown(event);
            AppMethodBeat.o(135574);
            return handled;
        } else {
            // Per-gesture state is reset before the down is forwarded, so the pager's intercept
            // check sees the gesture start at the finger's x. The method returns true whatever the
            // base class returns.
            this.scrollLocked = false;
            this.pagerIntercepted = false;
            this.scrollStarted = false;
            this.pagerOffset = this.computePagerOffset(event);
            this.fakeDragX = event.getX();
            this.overscrollAmount = 0.0F;
            this.forwardFakeDrag(event);
            super.onActionDown(event);
            AppMethodBeat.o(135574);
            return true;
        }
    }
    
    @Override
    public void onTouchUp(MotionEvent event) {
        AppMethodBeat.i(135575);
        // The up is forwarded first, so the pager can settle before the base class finishes the
        // gesture.
        this.forwardFakeDrag(event);
        super.onTouchUp(event);
        AppMethodBeat.o(135575);
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppMethodBeat.i(135570);
        if (this.viewPager == null) {
            boolean handled = super.onTouch(view, event);
            AppMethodBeat.o(135570);
            return handled;
        } else {
            // The base class gets a copy in the pager's coordinates, so its scroll distances match
            // the pager's. The original event is left untouched.
            MotionEvent copy = MotionEvent.obtain(event);
            transformToPager(copy, view, this.viewPager);
            this.checkMultiTouch(copy);
            boolean handled = super.onTouch(view, copy);
            copy.recycle();
            AppMethodBeat.o(135570);
            return handled;
        }
    }
    
    public final void checkMultiTouch(MotionEvent event) {
        AppMethodBeat.i(135572);
        // Action 5 with two pointers is a second finger landing (ACTION_POINTER_DOWN). If the
        // pager is settled, its scrolling is locked so both fingers act on the view; if it is
        // overscrolling, the lock stays off.
        if (event.getActionMasked() == 5 && event.getPointerCount() == 2) {
            this.scrollLocked = !this.isOverscrolling();
        }
        
        AppMethodBeat.o(135572);
    }
    
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        AppMethodBeat.i(135578);
        boolean started;
        // Scaling is refused while the pager is off a page, as are scroll starts and flings below.
        if (!this.isOverscrolling() && super.onScaleBegin(detector)) {
            started = true;
        } else {
            started = false;
        }
        
        AppMethodBeat.o(135578);
        return started;
    }
    
    @Override
    public boolean onScrollStart(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
        AppMethodBeat.i(135577);
        boolean started;
        if (!this.isOverscrolling() && super.onScrollStart(event, event2, distanceX, distanceY)) {
            started = true;
        } else {
            started = false;
        }
        
        AppMethodBeat.o(135577);
        return started;
    }
    
    @Override
    public boolean onScrollMove(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
        AppMethodBeat.i(135576);
        if (this.viewPager == null) {
            boolean handled = super.onScrollMove(event, event2, distanceX, distanceY);
            AppMethodBeat.o(135576);
            return handled;
        } else if (!this.scrollStarted) {
            this.scrollStarted = true;
            AppMethodBeat.o(135576);
            return true;
        } else {
            // distanceX is negated into a finger movement for consumeScrollDelta, and the view's
            // share is negated back for the base class. Vertical movement is dropped while the
            // pager is overscrolling.
            boolean handled = super.onScrollMove(event, event2, -this.consumeScrollDelta(event2, -distanceX), this.isOverscrolling() ? 0.0F : distanceY);
            AppMethodBeat.o(135576);
            return handled;
        }
    }
    
    @Override
    public boolean onFlingBegin(RotationGestureDetector detector) {
        AppMethodBeat.i(135580);
        boolean started;
        if (!this.isOverscrolling() && super.onFlingBegin(detector)) {
            started = true;
        } else {
            started = false;
        }
        
        AppMethodBeat.o(135580);
        return started;
    }
    
    public final float consumeScrollDelta(MotionEvent event, float delta) {
        AppMethodBeat.i(135582);
        // With scrolling locked or interception disallowed, the whole delta is returned, so the
        // view takes all of it.
        if (!this.scrollLocked && !this.disallowIntercept) {
            TransformState state = this.getState();
            this.getStateController().getMovementArea(state, tempRect);
            float pagerDelta = this.applyEdgeResistance(this.clampScrollDelta(delta, state, tempRect), state, tempRect);
            float viewDelta = delta - pagerDelta;
            // adjust is read before the pager scrolls, so it reflects the offset at the start of
            // this step.
            boolean adjust = this.pagerIntercepted && this.pagerOffset == 0;
            int scrolled = this.scrollPagerBy(event, pagerDelta);
            this.pagerOffset += scrolled;
            // Example with adjust true: delta 30, pagerDelta 10 and a pager that moved 8 px give
            // 20 + (10 - 8) = 22 for the view. The part the pager did not take goes to the view
            // instead of being lost.
            float result = adjust ? viewDelta + (float) (Math.round(pagerDelta) - scrolled) : viewDelta;
            AppMethodBeat.o(135582);
            return result;
        } else {
            AppMethodBeat.o(135582);
            return delta;
        }
    }
    
    public final float clampScrollDelta(float delta, TransformState state, RectF area) {
        AppMethodBeat.i(135583);
        // With panning disabled, the whole delta is offered to the pager.
        if (this.getSettings().isPanEnabled()) {
            float direction = Math.signum(delta);
            float abs = Math.abs(delta);
            float x = state.getX();
            float available;
            // available is how far the view can still move in the drag direction inside the
            // movement area; it is floored at 0 below.
            if (direction < 0.0F) {
                available = x - area.left;
            } else {
                available = area.right - x;
            }
            
            int offset = this.pagerOffset;
            float pagerRest;
            // pagerRest is how far the pager can travel back toward its settled page. It is
            // non-zero only when the offset and the delta have opposite signs.
            if ((float) offset * direction < 0.0F) {
                pagerRest = (float) Math.abs(offset);
            } else {
                pagerRest = 0.0F;
            }
            
            if (available < 0.0F) {
                available = 0.0F;
            }
            
            // If pagerRest covers the delta, the pager takes it all. If pagerRest plus the view's
            // room covers it, the pager takes just pagerRest. Otherwise the view uses all its room
            // and the pager takes the remainder. Example: delta -50, x 100, area.left 80 and
            // pagerOffset 0 give available 20, pagerRest 0 and a result of -30.
            if (!(pagerRest >= abs)) {
                if (available + pagerRest >= abs) {
                    abs = pagerRest;
                } else {
                    abs -= available;
                }
            }
            
            float result = abs * direction;
            AppMethodBeat.o(135583);
            return result;
        } else {
            AppMethodBeat.o(135583);
            return delta;
        }
    }
    
    public final float applyEdgeResistance(float delta, TransformState state, RectF area) {
        AppMethodBeat.i(135585);
        // Resistance grows with the larger of the vertical overshoot ratio and the zoom above the
        // minimum, capped at 1, square-rooted, then scaled by touchSlop * 15. Example: ratio 0.25
        // with touchSlop 8 gives 0.5 * 120 = 60 px.
        float maxOverscroll = this.getSettings().getOverscrollDistance() * 4.0F;
        float y = state.getY();
        float top = area.top;
        float verticalOverscroll = y < top ? (top - state.getY()) / maxOverscroll
                : state.getY() > area.bottom ? (state.getY() - area.bottom) / maxOverscroll : 0.0F;
        // A minimum zoom of 0 leaves only the vertical term in the resistance.
        float minZoom = this.getStateController().getMinZoom(state);
        float resistance = (float) Math.sqrt(Math.max(0.0F,
                Math.min(Math.max(verticalOverscroll, minZoom == 0.0F ? 0.0F : state.getZoom() / minZoom - 1.0F), 1.0F)))
                * ((float) this.touchSlop * 15.0F);
        // A drag that turns against the held-back amount while the pager is settled clears that
        // amount.
        if (this.overscrollAmount * delta < 0.0F && this.pagerOffset == 0) {
            this.overscrollAmount = 0.0F;
        }
        
        // While the pager is off a page, the held-back amount is set to the full resistance in the
        // offset's direction. Nothing more is then held back, and the delta passes straight to the
        // pager.
        if (this.isOverscrolling()) {
            this.overscrollAmount = Math.signum((float) this.pagerOffset) * resistance;
        }
        
        // Otherwise, a delta in the same direction as the held-back amount fills it up to the
        // resistance, and only the overflow is returned. Example: resistance 60, held 50 and delta
        // 20 give 70, so 60 stays held and 10 goes to the pager.
        if (Math.abs(this.overscrollAmount) < resistance) {
            float current = this.overscrollAmount;
            if (delta * current >= 0.0F) {
                this.overscrollAmount = current + delta;
                float rest = Math.max(0.0F, Math.abs(this.overscrollAmount) - resistance) * Math.signum(delta);
                this.overscrollAmount -= rest;
                AppMethodBeat.o(135585);
                return rest;
            }
        }
        
        AppMethodBeat.o(135585);
        return delta;
    }
    
    public final int scrollPagerBy(MotionEvent event, float delta) {
        AppMethodBeat.i(135587);
        // Returns how far the pager actually moved, as its old scrollX minus the new one. This can
        // differ from delta, and consumeScrollDelta adds the result to pagerOffset.
        int scrollX = this.viewPager.getScrollX();
        this.fakeDragX += delta;
        this.forwardFakeDrag(event);
        scrollX -= this.viewPager.getScrollX();
        AppMethodBeat.o(135587);
        return scrollX;
    }
    
    public static void transformToPager(MotionEvent event, View view, ViewPager pager) {
        AppMethodBeat.i(135591);
        // From SDK 11 the full chain of view transforms is applied. Older versions shift the event
        // by the view's screen position minus the pager's.
        if (Build.VERSION.SDK_INT >= 11) {
            tmpMatrix.reset();
            buildTransformMatrix(tmpMatrix, view, pager);
            event.transform(tmpMatrix);
        } else {
            view.getLocationOnScreen(tmpLocation);
            event.offsetLocation((float) tmpLocation[0], (float) tmpLocation[1]);
            pager.getLocationOnScreen(tmpLocation);
            event.offsetLocation((float) (-tmpLocation[0]), (float) (-tmpLocation[1]));
        }
        
        AppMethodBeat.o(135591);
    }
    
    @TargetApi(11)
    public static void buildTransformMatrix(Matrix matrix, View view, ViewPager pager) {
        AppMethodBeat.i(135592);
        // Recursion builds the parents' part up to the pager first, then prepends each level's
        // scroll, position and the view's own matrix. The result maps the view's local points into
        // pager coordinates. If the pager is not an ancestor, the walk runs to the root.
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent != pager) {
                buildTransformMatrix(matrix, parent, pager);
            }
            
            matrix.preTranslate((float) (-parent.getScrollX()), (float) (-parent.getScrollY()));
        }
        
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        matrix.preConcat(view.getMatrix());
        AppMethodBeat.o(135592);
    }

    public static void settlePager(ViewPager pager, MotionEvent event) {
        AppMethodBeat.i(135590);
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Beginning and then ending a fake drag
        // makes the pager settle on a page. endFakeDrag runs only if the drag began, and
        // exceptions are ignored.
        if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
            try {
                pager.beginFakeDrag();
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            } catch (Exception e) {
                ;
            }
        }
        
        AppMethodBeat.o(135590);
    }
}
