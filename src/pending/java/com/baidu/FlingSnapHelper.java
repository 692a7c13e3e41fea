/*
 * Turns a RecyclerView fling into a smooth scroll that lands on a computed item, then aligns the
 * nearest item to the start or the centre once scrolling stops. onFling checks the velocity and
 * calls snapFromFling. That method asks findTargetSnapPosition for a position, which it gets by
 * estimating the fling distance from flingCurve with a speed-dependent friction, dividing by the
 * average child extent and adding the result to the current snap view's position. When the
 * scroller reaches the target view it hands the remaining alignment distance and the fling
 * velocity to the rebound interpolator. The scroll listener then snaps the settled view on idle,
 * first rebounding when the target was the first or last item. attachToRecyclerView must run
 * before any fling, and flingCurve must be set before a fling reaches calculateScrollDistance,
 * since both are dereferenced without checks.
 */
package com.baidu;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vivo.springkit.nestedScroll.NestedScrollLayout;

import java.lang.ref.WeakReference;

/**
 * 初次使用请务必注意以下的方法：
 *
 *      1. calculateScrollDistance       计算距离
 *      2. findSnapView                  查找要贴合的目标
 *      3. findTargetSnapPosition        查找贴合位置
 *      4. snapFromFling                 利用惯性滚动停靠
 *
 * */
public class FlingSnapHelper extends RecyclerView.OnFlingListener {
    private static final String TAG = "FlingSnapHelper";

    /**
     * Each tuning default comes from SystemUtils2.getFloat with a key and a literal. The integer
     * ones are cast, so any fractional part is truncated.
     */
    public static final float defaultTension = SystemUtils2.getFloat("test_scroll_config_tension", 15.5f);
    public static final float defaultFriction = SystemUtils2.getFloat("test_scroll_config_friction", 8.0F);
    /**
     * The naming is crossed on purpose in the constructor: defaultMaxFriction becomes
     * lowVelocityFriction and defaultMinFriction becomes highVelocityFriction, so slow flings get
     * the larger friction value.
     */
    public static final float defaultMinFriction = SystemUtils2.getFloat("test_scroll_config_min_friction", 2.0F);
    public static final float defaultMaxFriction = SystemUtils2.getFloat("test_scroll_config_max_friction", 4.0F);
    public static final int defaultLowVelocity = (int)SystemUtils2.getFloat("test_scroll_config_low_velocity", 3000F);
    public static final int defaultHighVelocity = (int)SystemUtils2.getFloat("test_scroll_config_high_velocity", 13000F);
    public static final int defaultMaxFlingVelocity = (int)SystemUtils2.getFloat("test_scroll_config_max_fling_velocity", 7000F);

    static {
        SystemUtils2.getFloat("test_scroll_config_tension_rebound", ScrollConfigDefaults.reboundTension);
        SystemUtils2.getFloat("test_scroll_config_friction_rebound", ScrollConfigDefaults.reboundFriction);
        SystemUtils2.getFloat("test_scroll_config_min_friction_rebound", ScrollConfigDefaults.reboundMinFriction);
        SystemUtils2.getFloat("test_scroll_config_max_friction_rebound", ScrollConfigDefaults.reboundMaxFriction);
        SystemUtils2.getFloat("test_scroll_config_low_velocity_rebound", 5000F);
        SystemUtils2.getFloat("test_scroll_config_high_velocity_rebound", 13000F);
        SystemUtils2.getFloat("test_scroll_config_max_fling_velocity_rebound", 20000F);
    }

    /**
     * These are the values getLayoutDirection returns, and findSnapView and distanceToStart
     * compare against them with ==.
     */
    public static int DIRECTION_LTR = 0;
    public static int DIRECTION_RTL = 1;

    /**
     * Set by attachToRecyclerView. onFling and createSnapScroller dereference it without a null
     * check, so attaching must come first.
     */
    @Nullable
    public RecyclerView recyclerView;
    /**
     * Notified at the start of every onFling. Its return value is ignored, so it cannot consume
     * the fling.
     */
    public RecyclerView.OnFlingListener externalFlingListener;
    // 是否能贴合到目标
    public boolean allowSnapToTarget;
    // 贴合停靠的位置：0 为 START（默认），1 为 MIDDLE
    public int snapAlignment;
    // 弹簧属性的横向获取工具
    public ScrollAxisHelper horizontalHelper;
    // 弹簧属性的竖向获取工具
    public ScrollAxisHelper verticalHelper;
    // scroll速度计算
    public FlingConfig flingCurve;
    // spring配置
    public SpringConfig springConfig;
    // 手指滑动时摩擦系数
    public float lowVelocityFriction;
    /**
     * Friction used when the fling speed is above highVelocityThreshold. Between the two
     * thresholds computeFriction blends it with lowVelocityFriction.
     */
    public float highVelocityFriction;
    // 进行fling滑动时的初速度
    public int flingVelocityX, flingVelocityY;
    // 在使用摩擦系数算法时进行摩擦系数变化
    // 手指抬起时速度低于该速度的时候（系数不变）
    public int lowVelocityThreshold;
    // 手指抬起时速度在[lowVelocityThreshold,highVelocityThreshold]中间，（系数渐变）
    // 手指抬起时速度大于该速度时（系数不变）
    public int highVelocityThreshold;
    // 手指滑动时最大滚动速度
    public int maxFlingVelocity;
    // 实时变化的摩擦系数
    public float currentFriction;
    // 回弹过程中的速度变化器
    public ReboundInterpolator reboundInterpolator;
    // 嵌套滚动的外层布局
    public WeakReference<NestedScrollLayout> nestedScrollLayoutRef;
    /**
     * Gates two things: stopping a running rebound at the start of a new fling, and forwarding
     * scroll steps to the interpolator during a snap scroll.
     */
    public boolean reboundEnabled;
    /**
     * Initialised false here and only read through isReboundRunning.
     */
    public boolean reboundRunning;
    /**
     * Written by findTargetSnapPosition whenever the clamped target is position 0 or the last
     * position. The idle handler reads it to decide whether to rebound before snapping.
     */
    public boolean targetAtEdge;

    /**
     * True only between an idle-with-edge-rebound and the next fling or the next scroll that
     * starts without any recorded movement.
     */
    public boolean snapPending;
    // 回弹高度
    public float reboundDistance;
    // 停止滚动时先回弹再吸附的监听
    public final RecyclerView.OnScrollListener scrollListener;

    /**
     * Starts rebound disabled, snapping disabled and start alignment selected. The spring and
     * velocity settings come from the static defaults. horizontalHelper, verticalHelper,
     * flingCurve and reboundInterpolator are left null.
     */
    public FlingSnapHelper() {
        this.springConfig = new SpringConfig(defaultTension, defaultFriction);
        this.lowVelocityFriction = defaultMaxFriction;
        this.highVelocityFriction = defaultMinFriction;
        this.lowVelocityThreshold = defaultLowVelocity;
        this.highVelocityThreshold = defaultHighVelocity;
        this.maxFlingVelocity = defaultMaxFlingVelocity;

        this.currentFriction = 0;
        this.reboundEnabled = false;
        this.reboundRunning = false;
        this.allowSnapToTarget = false;
        this.snapAlignment = 0;
        this.targetAtEdge = false;
        snapPending = false;
        reboundDistance = 0;

        // The listener stays attached for the life of the helper and drives the idle-time snap.
        // Its recordScrolled flag is set by onScrolled and consumed on idle.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            // 防止横向和竖向同时滚动的时候，多次进行吸附效果。默认为false
            public boolean recordScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A non-idle state reached with no movement recorded since the last idle means a
                // fresh gesture, so any pending snap and the rebound distance are cleared.
                if (!recordScrolled && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    snapPending = false;
                    FlingSnapHelper.this.reboundDistance = 0;
                }

                // An idle state reached without movement, such as a tap that only stops a fling,
                // does nothing. The snap's own smoothScrollBy later sets recordScrolled again, but
                // by the next idle the view is aligned. The distance is then 0, and
                // snapToTargetExistingView issues no further scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recordScrolled) {
                    // Cleared before snapping, so only movement that happens after this point can
                    // trigger the next idle-time snap.
                    recordScrolled = false;
                    // 如果是拉到底部的情况，先进行回弹至正常位置，然后再吸附至元素上
                    if (hasNestedScrollLayout() && targetAtEdge) {
                        snapPending = true;
                        if (reboundInterpolator != null) {
                            reboundInterpolator.rebound();
                        }
                    }
                    // Alignment runs after the edge rebound is started, not after it finishes.
                    // Both can be active at once.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        SpringLog.info(TAG, "LayoutManager == null");
                    } else {
                        if (!allowSnapToTarget) {
                            SpringLog.info(TAG, "mAllowSnapToTarget = false");
                        } else {
                            // Both branches make the same call; the axis test only chooses the log
                            // line, and horizontal wins when both axes scroll.
                            if (layoutManager.canScrollHorizontally()) {
                                SpringLog.verbose(TAG, "Horizontally SCROLL_STATE_IDLE");
                                snapToTargetExistingView();
                            } else if (layoutManager.canScrollVertically()) {
                                SpringLog.verbose(TAG, "Vertically SCROLL_STATE_IDLE");
                                snapToTargetExistingView();
                            }
                        }
                    }
                    SpringLog.verbose(TAG, "fling end");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    SpringLog.verbose(TAG, "onScrolled: (" + dx + ", " + dy + ")");
                    recordScrolled = true;
                }
            }
        };
    }

    /**
     * Takes the recycler view's flings and listens to its scrolling, so that a scroll coming to
     * rest rebounds and snaps.
     */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Replaces any fling listener already set on the view. That previous listener is not kept
        // as externalFlingListener.
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Turns false once the outer layout has been garbage-collected, even if a reference object was
     * set.
     */
    public final boolean hasNestedScrollLayout() {
        return nestedScrollLayoutRef != null && nestedScrollLayoutRef.get() != null;
    }

    /**
     * Only the values 0 and 1 match an alignment. Any other snapAlignment makes both predicates
     * false, so findSnapView returns null and no snap happens.
     */
    public final boolean isSnapToMiddle() {
        return this.snapAlignment == 1;
    }

    public final boolean isSnapToStart() {
        return this.snapAlignment == 0;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        SpringLog.verbose(TAG, "fling begin");
        if (this.externalFlingListener != null) {
            this.externalFlingListener.onFling(velocityX, velocityY);
        }
        // A new fling cancels any snap that was waiting on an edge rebound, so stale state cannot
        // carry into this gesture.
        snapPending = false;
        this.reboundDistance = 0;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        } else {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter == null) {
                return false;
            } else {
                // Velocities are stored before the threshold check, so onTargetFound can later
                // pass the raw fling speed to the rebound.
                int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
                this.flingVelocityX = velocityX;
                this.flingVelocityY = velocityY;
                if (reboundEnabled && reboundInterpolator != null) {
                    // 如果之前动画没播完的话，先停止之前动画的播放。该用法在嵌套滚动中发挥巨大作用
                    reboundInterpolator.stop();
                }
                // Either axis alone can qualify. With a minimum of 50, velocities (0, 40) fail and
                // RecyclerView flings normally, while (0, 60) go on to snapFromFling.
                boolean velocityXValid = Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity;
                return velocityXValid && this.snapFromFling(layoutManager, velocityX, velocityY);
            }
        }
    }

    /**
     * Returns true only when a smooth scroll was actually started. Calling findTargetSnapPosition
     * here also updates targetAtEdge as a side effect.
     */
    public final boolean snapFromFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return false;
        } else {
            RecyclerView.SmoothScroller smoothScroller = this.createScroller(layoutManager);
            if (smoothScroller == null) {
                return false;
            } else {
                int targetPosition = this.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (targetPosition == -1) {
                    return false;
                } else  {
                    smoothScroller.setTargetPosition(targetPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                    SpringLog.verbose(TAG, "snapFromFling start smoothScroll : targetPosition = " + targetPosition);
                    return true;
                }
            }
        }
    }

    /**
     * Smoothly scrolls the RecyclerView so that the current snap view is aligned.
     */
    public void snapToTargetExistingView() {
        // Does nothing without a layout manager or snap view, or when the view is already aligned.
        // smoothScrollBy takes the signed distances directly, so positive values move content
        // toward the end.
        if (this.recyclerView != null) {
            SpringLog.verbose(TAG, "go to snapToTargetExistingView");
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            View snapView = this.findSnapView(layoutManager);
            if (snapView == null) {
                return;
            }

            int[] snapDistance = this.calculateDistanceToFinalSnap(layoutManager, snapView);
            if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                this.recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
            }
        }
    }

    /**
     * Each axis gets a value only if the layout manager scrolls along it, otherwise 0. Any
     * alignment other than start, including values other than 0 and 1, is measured to the centre.
     */
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.isSnapToStart()) {
                out[0] = this.distanceToStart(layoutManager, targetView, this.getHorizontalHelper(layoutManager));
            } else {
                out[0] = this.distanceToCenter(layoutManager, targetView, this.getHorizontalHelper(layoutManager));
            }
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.isSnapToStart()) {
                out[1] = this.distanceToStart(layoutManager, targetView, this.getVerticalHelper(layoutManager));
            } else {
                out[1] = this.distanceToCenter(layoutManager, targetView, this.getVerticalHelper(layoutManager));
            }
        } else {
            out[1] = 0;
        }
        SpringLog.verbose(TAG, "calculateDistanceToFinalSnap x=" + out[0] + " , y=" + out[1]);
        return out;
    }

    /**
     * Returns -1 when no target can be found. For example, with 20 items, current snap position 5
     * and an estimated jump of 3, the target is 8. A jump of 0 becomes 1, giving 6. A jump of -3
     * becomes -2, giving 3. A jump of -30 is clamped to 0, which also sets targetAtEdge.
     */
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        } else {
            int itemCount = layoutManager.getItemCount();
            SpringLog.verbose(TAG, "findTargetSnapPosition:  itemCount=" + itemCount + ", velocityX=" + velocityX + ", velocityY=" + velocityY);
            if (itemCount == 0) {
                return -1;
            } else {
                // The starting point is whatever findSnapView picks under the current alignment,
                // not the first visible item.
                View currentView = this.findSnapView(layoutManager);
                if (currentView == null) {
                    return -1;
                } else {
                    int currentPosition = layoutManager.getPosition(currentView);
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return -1;
                    } else {
                        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider)layoutManager;
                        final int lastPosition = itemCount - 1;
                        // The vector toward the last item gives the direction of increasing
                        // positions, so the sign flips below turn pixel jumps into position jumps
                        // for layouts whose end lies in the negative direction.
                        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(lastPosition);
                        if (vectorForEnd == null) {
                            return -1;
                        } else {
                            int deltaJumpX = 0;
                            if (layoutManager.canScrollHorizontally()) {
                                // Only the x velocity is passed, so calculateScrollDistance
                                // returns 0 for the y slot of this estimate.
                                deltaJumpX = this.estimateNextPositionDiffForFling(layoutManager, this.getHorizontalHelper(layoutManager), velocityX, 0);
                                if (vectorForEnd.x < 0.0F) {
                                    deltaJumpX = -deltaJumpX;
                                }
                                SpringLog.verbose(TAG, "findTargetSnapPosition XhDeltaJump=" + deltaJumpX);
                            }

                            int deltaJumpY = 0;
                            if (layoutManager.canScrollVertically()) {
                                deltaJumpY = this.estimateNextPositionDiffForFling(layoutManager, this.getVerticalHelper(layoutManager), 0, velocityY);
                                if (vectorForEnd.y < 0.0F) {
                                    deltaJumpY = -deltaJumpY;
                                }
                                SpringLog.verbose(TAG, "findTargetSnapPosition YvDeltaJump=" + deltaJumpY);
                            }

                            // When both axes scroll, the vertical estimate wins, even though both
                            // were computed.
                            int deltaJump;
                            if (layoutManager.canScrollVertically()) {
                                deltaJump = deltaJumpY;
                            } else {
                                deltaJump = deltaJumpX;
                            }

                            // A fling too weak to cover half an item still advances one position,
                            // whatever its direction.
                            if (deltaJump == 0) {
                                deltaJump = 1;
                            }

                            // Backward jumps of two or more items are shortened by one, so -4
                            // becomes -3, while -1 stays -1.
                            if (deltaJump < -1) {
                                deltaJump++;
                            }

                            int targetPos = currentPosition + deltaJump;

                            SpringLog.info(TAG, "findTargetSnapPosition targetItem=" + targetPos + " , currentItem=" + currentPosition + " , deltaItem=" + deltaJump);
                            // Clamping keeps the target within 0..lastPosition, so a long fling
                            // stops on the first or last item rather than failing.
                            if (targetPos < 0) {
                                targetPos = 0;
                            }
                            if (targetPos >= itemCount) {
                                targetPos = lastPosition;
                            }
                            targetAtEdge = targetPos == 0 || targetPos == lastPosition;
                            return targetPos;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconfigures flingCurve for x and then for y, so afterwards the curve and currentFriction
     * hold the y state. Each axis's magnitude is the smaller of the curve's getDuration and
     * absolute getDistance values, signed by that axis's velocity. A zero velocity gives 0,
     * because signum(0) is 0.
     */
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        int[] dist = new int[2];

        applyFlingVelocity(velocityX);
        float durationX = flingCurve.getDuration();
        float distanceX = Math.abs(flingCurve.getDistance());
        float estimateDistanceX = Math.min(durationX, distanceX);
        dist[0] = (int)(Math.signum(velocityX) * estimateDistanceX);
        if (velocityX != 0) {
            SpringLog.verbose(TAG, "calculateScrollDistance velocityX:" + velocityX + ", durationX: " + durationX + ", distanceX: " + distanceX + ", estimateDistance:" + dist[0] + "， mFriction:" + currentFriction);
        }

        applyFlingVelocity(velocityY);
        float durationY = flingCurve.getDuration();
        float distanceY = Math.abs(flingCurve.getDistance());
        float estimateDistanceY = Math.min(durationY, distanceY);
        dist[1] = (int)(Math.signum(velocityY) * estimateDistanceY);
        if (velocityY != 0) {
            SpringLog.verbose(TAG, "calculateScrollDistance velocityY:" + velocityY + ", durationY: " + durationY + ", distanceY: " + distanceY + ", estimateDistance:" + dist[1] + "， mFriction:" + currentFriction);
        }

        return dist;
    }

    /**
     * Returns null when the LayoutManager does not implement {@link
     * RecyclerView.SmoothScroller.ScrollVectorProvider}.
     *
     * @param layoutManager
     * @return
     */
    @Nullable
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Always returns a SnapScroller, or null under the same condition as createSnapScroller.
        return this.createSnapScroller(layoutManager);
    }

    /**
     * Each call builds a new scroller bound to the view's context. snapFromFling creates one per
     * fling, and onTargetFound reads the helper's fields as they are at that moment.
     */
    public SnapScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        } else {
            return new SnapScroller(this.recyclerView.getContext()) {

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The result is 100 divided by the screen density in dpi. At 400 dpi it is
                    // 0.25, and at 160 dpi it is 0.625, so denser screens give a smaller per-pixel
                    // value.
                    float mit = 100.0F / (float)displayMetrics.densityDpi;
                    SpringLog.verbose(TAG, "calculateSpeedPerPixel: " + mit);
                    return mit;
                }

                @Override
                public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    SpringLog.verbose(TAG, "onTargetFound");
                    if (FlingSnapHelper.this.recyclerView == null) {
                        return;
                    }

                    int[] snapDistances = FlingSnapHelper.this.calculateDistanceToFinalSnap(FlingSnapHelper.this.recyclerView.getLayoutManager(), targetView);
                    int dx = snapDistances[0];
                    int dy = snapDistances[1];
                    if (layoutManager.canScrollHorizontally()) {
                        SpringLog.verbose(TAG, "onTargetFound: setValue: " + dx + ", " + flingVelocityX);
                        FlingSnapHelper.this.setReboundValue(dx, flingVelocityX);
                    }
                    else if (layoutManager.canScrollVertically()) {
                        FlingSnapHelper.this.setReboundValue(dy, flingVelocityY);
                    } else {
                        FlingSnapHelper.this.setReboundValue(0, 0);
                    }
                }

                @Override
                public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
                    // The base class step runs first. The rebound interpolator then receives the
                    // horizontal step dx only when rebound is enabled.
                    super.onSeekTargetStep(dx, dy, state, action);
                    if (FlingSnapHelper.this.reboundEnabled && FlingSnapHelper.this.reboundInterpolator != null) {
                        FlingSnapHelper.this.reboundInterpolator.onScrollStep(dx);
                    }
                }
            };
        }
    }

    /**
     * With clipToPadding the centre is that of the padded area: start padding 20 and total space
     * 1000 give 520. Without it the centre is half of getEnd. On a tie the child with the lower
     * index wins, because the comparison is strict.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, ScrollAxisHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            View closestChild = null;
            int center;
            if (layoutManager.getClipToPadding()) {
                center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            } else {
                center = helper.getEnd() / 2;
            }

            int absClosest = Integer.MAX_VALUE;

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
                int absDistance = Math.abs(childCenter - center);
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }

            return closestChild;
        }
    }

    /**
     * Falls back to left-to-right when the helper is detached or the view has no layout manager.
     */
    public int getLayoutDirection() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            SpringLog.verbose(TAG, "Direction=" + recyclerView.getLayoutManager().getLayoutDirection());
            return recyclerView.getLayoutManager().getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_LTR ? DIRECTION_LTR : DIRECTION_RTL;
        }

        return DIRECTION_LTR;
    }

    /**
     * Vertical scrolling is checked first, so a layout manager scrolling both ways snaps
     * vertically. In right-to-left horizontal lists the start is the right edge, so the child
     * nearest the padded end is chosen.
     */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            if (this.isSnapToStart()) {
                SpringLog.verbose(TAG, "findSnapView Vertically Start.");
                return this.findStartView(layoutManager, this.getVerticalHelper(layoutManager));
            } else if (this.isSnapToMiddle()) {
                SpringLog.verbose(TAG, "findSnapView Vertically Middle.");
                return this.findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
            }
        } else if (layoutManager.canScrollHorizontally()) {
            if (isSnapToStart()) {
                if (getLayoutDirection() == DIRECTION_RTL) {
                    SpringLog.verbose(TAG, "findSnapView Horizontally Start RTL.");
                    return this.findEndView(layoutManager, this.getHorizontalHelper(layoutManager));
                } else {
                    SpringLog.verbose(TAG, "findSnapView Horizontally Start LTR.");
                    return this.findStartView(layoutManager, this.getHorizontalHelper(layoutManager));
                }
            } else if (isSnapToMiddle()) {
                SpringLog.verbose(TAG, "findSnapView Horizontally Middle.");
                return this.findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
            }
        }
        return null;
    }

    @NonNull
    public final ScrollAxisHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // The cached helper is rebuilt whenever a different layout manager is passed in. The
        // cached instance matters, because distanceToStart compares against it by identity.
        if (this.verticalHelper == null || this.verticalHelper.getLayoutManager() != layoutManager) {
            this.verticalHelper = ScrollAxisHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper;
    }

    @NonNull
    public final ScrollAxisHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null || this.horizontalHelper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = ScrollAxisHelper.createHorizontalHelper(layoutManager);
        }

        return this.horizontalHelper;
    }

    @Nullable
    public final View findStartView(RecyclerView.LayoutManager layoutManager, ScrollAxisHelper scrollAxisHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            View closestChild = null;
            int startest = Integer.MAX_VALUE;
            int childStart = scrollAxisHelper.getStartAfterPadding();

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childStartView = scrollAxisHelper.getDecoratedStart(child);
                int absDistance = Math.abs(childStartView - childStart);
                if (absDistance < startest) {
                    startest = absDistance;
                    closestChild = child;
                }
            }

            return closestChild;
        }
    }

    @Nullable
    public final View findEndView(RecyclerView.LayoutManager layoutManager, ScrollAxisHelper scrollAxisHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            View closestChild = null;
            int endest = Integer.MAX_VALUE;
            int childEnd = scrollAxisHelper.getEndAfterPadding();

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childEndView = scrollAxisHelper.getDecoratedEnd(child);
                int absDistance = Math.abs(childEndView - childEnd);
                if (absDistance < endest) {
                    endest = absDistance;
                    closestChild = child;
                }
            }

            return closestChild;
        }
    }

    /**
     * The right-to-left branch is chosen by identity with the cached horizontalHelper. A
     * horizontal helper that did not come from getHorizontalHelper falls through to the start-edge
     * branch.
     */
    public final int distanceToStart(RecyclerView.LayoutManager layoutManager, View targetView, ScrollAxisHelper scrollAxisHelper) {
        int distance;
        // The result is used directly as the smoothScrollBy amount. In LTR, a child starting at
        // 150 with 20 px padding gives 130 px. In horizontal RTL the end edges are compared instead.
        if (getLayoutDirection() == DIRECTION_RTL && scrollAxisHelper == this.horizontalHelper) {
            int end = scrollAxisHelper.getEndAfterPadding();
            distance = scrollAxisHelper.getDecoratedEnd(targetView) - end;
            return distance;
        } else {
            distance = scrollAxisHelper.getDecoratedStart(targetView) - scrollAxisHelper.getStartAfterPadding();
            return distance;
        }
    }

    /**
     * For example, a child starting at 300 that is 200 wide has its middle at 400. Against a
     * padded centre of 520 the result is -120, so the scroll moves content back by 120.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, ScrollAxisHelper scrollAxisHelper) {
        int childMid = scrollAxisHelper.getDecoratedStart(targetView) + scrollAxisHelper.getDecoratedMeasurement(targetView) / 2;
        int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = scrollAxisHelper.getStartAfterPadding() + scrollAxisHelper.getTotalSpace() / 2;
        } else {
            containerCenter = scrollAxisHelper.getEnd() / 2;
        }

        return childMid - containerCenter;
    }

    /**
     * Averages the extent of the attached children over the range of positions they cover.
     * Positions 3 to 7 spanning pixels 0 to 1000 give 1000 / 5 = 200. It returns 1 when there are
     * no children, no child has a position, or the span is zero, so callers never divide by zero.
     */
    public final float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, ScrollAxisHelper scrollAxisHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return 1.0F;
        } else {
            View minPosView = null;
            View maxPosView = null;
            int minPos = Integer.MAX_VALUE;
            int maxPos = Integer.MIN_VALUE;

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childPos = layoutManager.getPosition(child);
                if (childPos != RecyclerView.NO_POSITION) {
                    if (childPos < minPos) {
                        minPos = childPos;
                        minPosView = child;
                    }

                    if (childPos > maxPos) {
                        maxPos = childPos;
                        maxPosView = child;
                    }
                }
            }

            if (minPosView != null && maxPosView != null) {
                // Taking the min and max over both edge children keeps the span positive even when
                // the lowest position is laid out last, as in reversed layouts.
                int minPosStart = Math.min(scrollAxisHelper.getDecoratedStart(minPosView), scrollAxisHelper.getDecoratedStart(maxPosView));
                int maxPosEnd = Math.max(scrollAxisHelper.getDecoratedEnd(minPosView), scrollAxisHelper.getDecoratedEnd(maxPosView));
                int bandWidth = maxPosEnd - minPosStart;
                if (bandWidth == 0) {
                    return 1.0F;
                } else {
                    int bandChildCount = maxPos - minPos + 1;
                    return 1.0F * (float)bandWidth / (float)bandChildCount;
                }
            } else {
                return 1.0F;
            }
        }
    }

    /**
     * A distance of 900 at 200 per child gives 4.5, which rounds to 5. Math.round rounds halves
     * upward, so -4.5 gives -4. The result is a raw item count; findTargetSnapPosition adjusts its
     * sign and size.
     */
    public final int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, ScrollAxisHelper scrollAxisHelper, int velocityX, int velocityY) {
        int[] distances = this.calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = this.computeDistancePerChild(layoutManager, scrollAxisHelper);
        if (distancePerChild <= 0.0F) {
            return 0;
        } else {
            int output;
            int dx = distances[0];
            int dy = distances[1];
            // 如果x方向可以移动或者x方向不能移动y方向可以移动，并且x轴上的距离大于y轴上的距离则选用X所对应距离值用于计算。
            if (layoutManager.canScrollHorizontally() || !layoutManager.canScrollVertically() && Math.abs(dx) > Math.abs(dy)) {
                output = dx;
            } else {
                output = dy;
            }

            float deltaJumps = output / distancePerChild;
            SpringLog.verbose(TAG, "estimate dx=" + dx + " , dy=" + dy + " , output=" + output + " , distancePerChild=" + distancePerChild + " , Math.round=" + Math.round(deltaJumps));
            return Math.round(deltaJumps);
        }
    }

    /**
     * Returns the public reboundDistance field, which onFling and the scroll listener reset to 0.
     */
    public float getReboundDistance() {
        return reboundDistance;
    }

    /**
     * Reports 0 when no interpolator is set, so callers need no null check.
     */
    public float getCurrentReboundValue() {
        if (reboundInterpolator != null) {
            return (float) reboundInterpolator.getCurrentValue();
        }
        return 0;
    }

    public boolean isReboundRunning() {
        return reboundRunning;
    }

    public boolean isSnapPending() {
        return snapPending;
    }

    /**
     * Passes the snap distance and the clamped fling velocity to the rebound interpolator,
     * together with the spring tension and friction when a spring config is set.
     */
    public final void setReboundValue(int distance, int velocity) {
        // Nothing happens without an interpolator. Without a spring config the raw velocity is
        // passed and no clamping is applied.
        if (this.reboundInterpolator == null) {
            return;
        }
        if (this.springConfig == null) {
            this.reboundInterpolator.setValue(distance, velocity);
        } else {
            // The magnitude is capped at maxFlingVelocity while the sign is kept. With a cap of
            // 7000, -9000 becomes -7000, 5000 stays 5000, and 0 stays 0.
            velocity = (int) Math.signum(velocity) * Math.min(Math.abs(velocity), this.maxFlingVelocity);
            SpringLog.verbose(TAG, "ReboundInterpolator.setValue: " +
                    "distance=" + distance + " velocity=" + velocity + " tension=" + this.springConfig.tension + " friction=" + this.springConfig.friction);
            this.reboundInterpolator.setValue(distance, velocity, this.springConfig.tension, this.springConfig.friction);
        }
    }

    /**
     * Recomputes currentFriction on every call. A friction of 0 means neither friction setting is
     * positive, and the curve is then configured from velocity alone.
     */
    public final void applyFlingVelocity(int velocity) {
        // 动态求摩擦系数
        this.currentFriction  = this.computeFriction(velocity);
        if (this.currentFriction > 0) {
            this.flingCurve.setVelocity(velocity, this.currentFriction);
        } else {
            this.flingCurve.setVelocity(velocity);
        }

    }

    /**
     * Between the thresholds the friction falls linearly from the low-speed value to the
     * high-speed value. With thresholds 3000 and 13000 and frictions 4 and 2, a speed of 8000
     * gives 4 - 5000 / 10000 * 2 = 3. Speeds exactly at a threshold take the blend branch and land
     * on that endpoint's value. The result is 0 if either friction is not positive.
     */
    public final float computeFriction(int velocity) {
        if (lowVelocityFriction > 0 && highVelocityFriction > 0) {
            float computeFriction = 0;
            if (Math.abs(velocity) < lowVelocityThreshold) {
                computeFriction  = lowVelocityFriction;
            } else if (Math.abs(velocity) > highVelocityThreshold) {
                computeFriction = highVelocityFriction;
            } else {
                computeFriction = lowVelocityFriction - (float) (Math.abs(velocity) - lowVelocityThreshold) / (highVelocityThreshold - lowVelocityThreshold) * (lowVelocityFriction - highVelocityFriction);
            }

            return computeFriction;
        } else {
            return 0;
        }
    }

}
