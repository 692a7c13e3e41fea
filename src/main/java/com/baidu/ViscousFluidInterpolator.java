/*
 * Combines a scroll interpolator with static helpers for scrollable views. getInterpolation either
 * eases out quadratically or follows a normalized viscous-fluid curve whose constants are set in
 * the static block. The helpers scroll or fling lists and other scrollers, with fallbacks on older
 * API levels, and measure a view's height. isAtTop and isAtBottom decide whether content under a
 * touch point is at an edge by descending, through hitTestChild, into the topmost visible child
 * under that point. dpToPx and pxToDp use the system display density read at class load.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Api兼容处理
 */

public class ViscousFluidInterpolator implements Interpolator {

    public static int MODE_DEFAULT = 0;
    public static int MODE_VISCOUS = 1;
    /**
     * Read once when the class loads, so this value does not follow later changes.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * A mode equal to MODE_VISCOUS selects the quadratic ease-out, and any other value selects the
     * viscous-fluid curve.
     */
    public int mode;

    public ViscousFluidInterpolator(int mode) {
        this.mode = mode;
    }

    public static void scrollListBy(AbsListView absListView, int yOffset) {
        AppMethodBeat.i(78315);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            absListView.scrollListBy(yOffset);
        } else if (absListView instanceof ListView) {
            // Before KitKat, a ListView keeps its first visible item and moves that item's top by
            // -yOffset. For example, a top of -20 and an offset of 30 give -50.
            int firstVisiblePosition = absListView.getFirstVisiblePosition();
            if (firstVisiblePosition == -1) {
                AppMethodBeat.o(78315);
                return;
            }
            View view = absListView.getChildAt(0);
            if (view == null) {
                AppMethodBeat.o(78315);
                return;
            } else {
                ((ListView) absListView).setSelectionFromTop(firstVisiblePosition, view.getTop() - yOffset);
            }
        } else {
            // Other list types fall back to smoothScrollBy with a duration of 0.
            absListView.smoothScrollBy(yOffset, 0);
        }
        AppMethodBeat.o(78315);
    }

    public static boolean isScrollable(View view) {
        // RefreshComponent views are excluded before the type checks, even if they also implement
        // a scrolling interface.
        if (view instanceof RefreshComponent) {
            return false;
        }
        return view instanceof AbsListView || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    public static int measureHeight(View view) {
        AppMethodBeat.i(78309);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without layout params, the view is measured as match-parent width and wrap-content
            // height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // Only a positive layout height is put into the height spec. Wrap and match values get a
        // spec with size and mode 0.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width),
                layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = view.getMeasuredHeight();
        AppMethodBeat.o(78309);
        return measuredHeight;
    }

    /**
     * These constants normalize the viscous curve so that input 1 maps to 1. viscousScale is the
     * inverse of the curve at 1, which leaves viscousOffset near 0.
     */
    public static final float viscousScale;
    public static final float viscousOffset;

    public static float viscousFluid(float f) {
        AppMethodBeat.i(78382);
        // Input is scaled by 8, so the first branch covers inputs below 0.125. At a scaled value
        // of 1, both branches give 0.36787945, so they join. As the scaled value grows, the second
        // branch approaches 0.63212055 + 0.36787945 = 1.
        float scaled = f * 8.0f;
        if (scaled < 1.0f) {
            f = scaled - (1.0f - ((float) Math.exp(-scaled)));
        } else {
            f = (1.0f - ((float) Math.exp(1.0f - scaled))) * 0.63212055f + 0.36787945f;
        }
        AppMethodBeat.o(78382);
        return f;
    }

    static {
        AppMethodBeat.i(78396);
        viscousScale = 1.0f / viscousFluid(1.0f);
        viscousOffset = 1.0f - (viscousScale * viscousFluid(1.0f));
        AppMethodBeat.o(78396);
    }

    @Override
    public float getInterpolation(float input) {
        AppMethodBeat.i(78389);
        // Quadratic ease-out, 1 - (1 - t)^2. For example, 0.5 gives 0.75.
        if (mode == MODE_VISCOUS) {
            float inverse = 1.0f - input;
            float result = 1.0f - (inverse * inverse);
            AppMethodBeat.o(78389);
            return result;
        }
        float value = viscousScale * viscousFluid(input);
        // The offset is added only to positive values, so input 0 stays exactly 0.
        if (value > 0.0f) {
            value += viscousOffset;
        }
        AppMethodBeat.o(78389);
        return value;
    }

    public static boolean isNestedScrollable(View view) {
        AppMethodBeat.i(78322);
        // The RefreshComponent check is repeated here so that a refresh component that is also a
        // ViewPager or nested parent is still excluded.
        if (view instanceof RefreshComponent) {
            AppMethodBeat.o(78322);
            return false;
        }
        boolean result = isScrollable(view) || (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
        AppMethodBeat.o(78322);
        return result;
    }

    public static void flingView(View view, int velocity) {
        AppMethodBeat.i(78327);
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocity);
        } else if (view instanceof AbsListView) {
            // AbsListView.fling is called only on Lollipop and later, so older lists are not
            // flung. Views of types not listed are left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocity);
            }
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocity);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocity);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocity);
        }
        AppMethodBeat.o(78327);
    }

    public static boolean isAtTop(View view, PointF point) {
        boolean isAtTop;
        AppMethodBeat.i(78337);
        // A visible view that can still scroll up is not at the top, whatever its children hold.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            AppMethodBeat.o(78337);
            return false;
        } else if (view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF offset = new PointF();
            while (true) {
                // Children are checked from last to first. The function recurses only into the
                // first child containing the point, shifting the point into that child's
                // coordinates and restoring it afterwards.
                if (childCount <= 0) {
                    break;
                }
                View childAt = viewGroup.getChildAt(childCount - 1);
                if (!hitTestChild(viewGroup, childAt, point.x, point.y, offset)) {
                    childCount--;
                } else {
                    Object tag = childAt.getTag(IdRes.srl_tag);
                    // A child tagged fixed or fixed-bottom under the point makes the answer false.
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        AppMethodBeat.o(78337);
                        return false;
                    }
                    point.offset(offset.x, offset.y);
                    isAtTop = isAtTop(childAt, point);
                    point.offset(-offset.x, -offset.y);
                    AppMethodBeat.o(78337);
                    return isAtTop;
                }
            }
            AppMethodBeat.o(78337);
            // A group with no child under the point counts as at the top, as does a plain view or
            // a null point that cannot scroll up.
            return true;
        } else {
            AppMethodBeat.o(78337);
            return true;
        }
    }

    public static boolean isAtBottom(View view, PointF point, boolean force) {
        boolean isAtBottom;
        AppMethodBeat.i(78360);
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            AppMethodBeat.o(78360);
            return false;
        } else if (!(view instanceof ViewGroup) || point == null || isScrollable(view)) {
            boolean atBottom = force || view.canScrollVertically(-1);
            AppMethodBeat.o(78360);
            return atBottom;
        } else {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF offset = new PointF();
            while (true) {
                if (childCount <= 0) {
                    break;
                }
                View childAt = viewGroup.getChildAt(childCount - 1);
                if (!hitTestChild(viewGroup, childAt, point.x, point.y, offset)) {
                    childCount--;
                } else {
                    Object tag = childAt.getTag(IdRes.srl_tag);
                    // A child tagged fixed or fixed-top under the point makes the answer false.
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        AppMethodBeat.o(78360);
                        return false;
                    }
                    point.offset(offset.x, offset.y);
                    isAtBottom = isAtBottom(childAt, point, force);
                    point.offset(-offset.x, -offset.y);
                    AppMethodBeat.o(78360);
                    return isAtBottom;
                }
            }
            // With no child under the point, the same force-or-can-scroll-up rule decides the
            // result.
            boolean atBottom = force || view.canScrollVertically(-1);
            AppMethodBeat.o(78360);
            return atBottom;
        }
    }

    public static boolean hitTestChild(View view, View child, float x, float y, PointF point) {
        AppMethodBeat.i(78371);
        if (child.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(78371);
            return false;
        }
        float[] fArr = {x, y};
        // Converts the point from the parent's coordinates to the child's by adding the parent's
        // scroll and subtracting the child's position. For example, x 100 with scrollX 0 and left
        // 40 gives 60.
        fArr[0] = fArr[0] + (view.getScrollX() - child.getLeft());
        fArr[1] = fArr[1] + (view.getScrollY() - child.getTop());
        boolean z = fArr[0] >= 0.0f && fArr[1] >= 0.0f && fArr[0] < ((float) child.getWidth()) && fArr[1] < ((float) child.getHeight());
        // On a hit, the shift is written into point, and the callers apply it and then undo it
        // around their recursion.
        if (z && point != null) {
            point.set(fArr[0] - x, fArr[1] - y);
        }
        AppMethodBeat.o(78371);
        return z;
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 28.
        return (int) ((density * dp) + 0.5f);
    }

    public static float pxToDp(int dp) {
        // Divides a pixel count by density without rounding. For example, 28 at 2.75 gives about
        // 10.18.
        return ((float) dp) / density;
    }
}
