/*
 * Turns the scroll position of a NestedScrollView into two blur strengths and hands them to a
 * ScrollCalculationCallback: one for a top toolbar and one for a bottom keyboard bar. The callback
 * receives each strength in the range 0 to 1. A strength ramps up as the relevant edge comes
 * within edgeThreshold of its bar, is rounded to two decimals, and is snapped to 0 or 1 when
 * binaryMode is on. updateScrollPercent stores its results in topPercent and bottomPercent.
 * updateNestedScrollPercent works on an offset scroll position with temporary values, and reads
 * the stored topPercent to decide whether to stop early.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 嵌套滚动的虚化类
 */
public class NestScrollViewBlur implements ScrollBlurHandler<NestedScrollView> {
    //底部的计算方式，true表示使用最后一个可见的ChildView在窗口中的位置来计算，false表示使用marginBottom来计算
    public boolean useChildForBottom;
    /**
     * Last values from updateScrollPercent. The clamp to 1 runs only when a callback is given, so
     * without one bottomPercent can exceed 1. updateNestedScrollPercent reads topPercent to decide
     * whether to stop early.
     */
    public float topPercent;
    public float bottomPercent;
    /**
     * A fade zone of 6 dp in pixels: a distance beyond it gives 0, and a distance inside it gives
     * a fraction.
     */
    public float edgeThreshold;
    /**
     * Set from the ROM version check. When true, values below 1 are snapped to 0 before the final
     * report, so blur appears only at full strength.
     */
    public final boolean binaryMode;
    //滚动的位置
    public int scrollY;


    public NestScrollViewBlur() {
        AppMethodBeat.i(14549);
        DensityUtils3.dp2px(12f);
        this.edgeThreshold = DensityUtils3.dp2px(6f);
        this.binaryMode = VRomVersion.isBelow15(VRomVersion.getRomVersion());
        this.useChildForBottom = false;

        this.topPercent = 0.0f;
        this.bottomPercent = 1.0f;
        AppMethodBeat.o(14549);
    }

    /**
     * 找出最后一个可见的子孩子
     *
     * @param nestScrollView 嵌套的滚动面板
     */
    public final View findLastVisibleChild(NestedScrollView nestScrollView) {
        // If the content child is not a ViewGroup, it is returned itself. Otherwise its children
        // are walked from the end, and the first one ViewUtils reports as visible is returned, or
        // null when none is.
        AppMethodBeat.i(14643);
        View defaultChild = nestScrollView.getChildAt(0);
        if (!(defaultChild instanceof ViewGroup)) {
            AppMethodBeat.o(14643);
            return defaultChild;
        }
        View lastVisibleChild = null;
        ViewGroup linear = (ViewGroup) defaultChild;
        int count = linear.getChildCount();
        //遍历最后一个可见的孩子
        for (int i = count; i >= 0; i--) {
            View child = ViewUtils.getChildAt(linear, i);
            if (ViewUtils.isVisibleView(child)) {
                lastVisibleChild = child;
                break;
            }
        }
        AppMethodBeat.o(14643);
        return lastVisibleChild;
    }

    /**
     * Computes both strengths from the live scroll and stores them. scrollY is compared with
     * buttomBarHeight for the top, and keyboardBarHeight is added to the bottom gap. A null
     * toolbar or keyboardBar skips that side.
     */
    @Override
    public void updateScrollPercent(NestedScrollView nestScrollView, int buttomBarHeight, int keyboardBarHeight,
                                    View toolbar,
                                    View keyboardBar,
                                    ScrollCalculationCallback callback) {
        AppMethodBeat.i(14689);
        if (nestScrollView == null) {
            TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "scrollView is null");
            AppMethodBeat.o(14689);
            return;
        }
        // The visible bottom computed below is scrollY plus the view height minus both paddings,
        // in content coordinates. The content child at index 0 must exist.
        scrollY = nestScrollView.getScrollY();

        //滚动的View的高度
        int scrollViewHeight = nestScrollView.getHeight();
        //滚动的子View的高度
        int scrollChildViewHeight = nestScrollView.getChildAt(0).getHeight();
        //可见区域的结束位置
        int scrollScreenHeight = scrollY + scrollViewHeight -
                nestScrollView.getPaddingTop() -
                nestScrollView.getPaddingBottom();
        //顶部区域
        if (toolbar != null) {
            if (scrollViewHeight == 0) {
                topPercent = 0;
            } else {
                // Example with buttomBarHeight 100 and edgeThreshold 18 px: scrollY 50 leaves
                // distance 50, which is above 18, so 0. scrollY 91 leaves 9, so (18 - 9) / 18 =
                // 0.5. scrollY 120 leaves -20 and reaches the last branch, giving 1.
                int distance = buttomBarHeight - scrollY;
                //需要判断顶部工具条高度是否小于当前的滚动高度，以及结束时的边界处理
                if ((scrollY <= 0 || distance > edgeThreshold)) {
                    topPercent = 0.0f;
                } else if (scrollY <= buttomBarHeight
                        && distance >= 0
                        && distance <= edgeThreshold) {
                    float offset = (edgeThreshold - distance) / edgeThreshold;
                    // Rounds to two decimals: Math.round yields a long that is divided as a
                    // double, so 0.3333 becomes 0.33.
                    float pos = (float) (Math.round(offset * 100.0) / 100.00);
                    topPercent = pos;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "The distance between NestScrollView and the top is between 0-6dp, " + "topPercent:" + topPercent);
                    }
                } else {
                    topPercent = 1.0f;
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "NestScrollView calculateScroll " + "topPercent：" + topPercent);
            }
            //top出现的时候
            if (callback != null) {
                // The clamp and the snap change the stored field only when a callback is present.
                topPercent = Math.min(topPercent, 1.0f);
                //开闭模式下，将百分比落成0 、 1两个临界点上
                if (binaryMode) {
                    topPercent = topPercent < 1.0f ? 0.0f : 1.0f;
                }
                callback.onScrollTopCalculated(topPercent);
            }
        }
        //底部处理部分
        if (keyboardBar != null) {
            //计算底部的高度
            int bottomDistance = keyboardBarHeight + scrollScreenHeight - scrollChildViewHeight;
            //通过子对象来计算底部的内容
            if (useChildForBottom) {
                //最后一个可见的子对象
                View lastVisibleChild = findLastVisibleChild(nestScrollView);

                // Child mode measures in window coordinates: the top of keyboardBar minus the
                // bottom of the last visible child, positive when the content ends above the bar.
                // With no such child or a zero height, the 0 set here is overwritten by the
                // threshold check below, which then uses the margin-based gap.
                if (scrollViewHeight == 0 || lastVisibleChild == null) {
                    bottomPercent = 0.0f;
                } else {
                    //获取孩子在窗口的坐标值
                    int[] childViewPos = new int[2];
                    lastVisibleChild.getLocationInWindow(childViewPos);
                    int childViewBottom = childViewPos[1] + lastVisibleChild.getHeight();

                    int[] keyboardPos = new int[2];
                    keyboardBar.getLocationInWindow(keyboardPos);
                    int bottomViewTop = keyboardPos[1];
                    //拿到孩子和Y顶部的差值
                    bottomDistance = bottomViewTop - childViewBottom;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "calculateNestedScroll "
                                + "bottomDistance:" + bottomDistance + ", "
                                + "childViewBottom:" + childViewBottom + ", " +
                                "bottomViewTop:" + bottomViewTop);
                    }
                }
            }
            //已经滑动到底部最底部。
            if (bottomDistance > edgeThreshold) {
                // Margin-based example with keyboardBarHeight 20 and edgeThreshold 18: fully
                // scrolled, the gap is 20, so 0. At 11 px short of the end the gap is 9, so 0.5.
                // Far from the end the gap is negative, giving a fraction above 1.
                bottomPercent = 0.0f;
            } else if (bottomDistance <= edgeThreshold) {
                float offset = (edgeThreshold - bottomDistance) / edgeThreshold;
                float pos = (float) (Math.round(offset * 100.0) / 100.00);
                bottomPercent = pos;
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "the bottom sliding of NestScrollView is between 0-6dp, " + "bottomPercent:" + bottomPercent);
                }
            } else {
                bottomPercent = 1f;
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "NestScrollView calculateScroll "
                        + "bottomPercent：" + bottomPercent);
            }
            //bottom出现
            if (callback != null) {
                // Cuts the values above 1 that come from negative gaps down to 1.
                bottomPercent = Math.min(bottomPercent, 1.0f);
                if (binaryMode) {
                    bottomPercent = bottomPercent < 1.0f ? 0.0f : 1.0f;
                }
                callback.onScrollBottomCalculated(bottomPercent);
            }
        }
        AppMethodBeat.o(14689);
    }

    /**
     * Variant for a pending nested scroll: percent is subtracted from the scroll position, and
     * results go to the callback without being stored. The exception is that a zero view height or
     * a missing child resets the fields to 0. When the stored topPercent is already 1, it is
     * reported and the method returns before the bottom part runs.
     */
    public void updateNestedScrollPercent(NestedScrollView nestScrollView,
                                          int buttomBarHeight, int keyboardBarHeight,
                                          View toolbar,
                                          View keyboardBar, float percent,
                                          ScrollCalculationCallback callback) {
        AppMethodBeat.i(14748);
        if (nestScrollView == null) {
            TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "scrollView is null");
            AppMethodBeat.o(14748);
            return;
        }

        // The offset is fractional, so distances here are floats; the visible bottom is truncated
        // back to int.
        float scrollY = nestScrollView.getScrollY() - percent;
        int scrollViewHeight = nestScrollView.getHeight();
        //滚动的子View的高度
        int scrollChildViewHeight = nestScrollView.getChildAt(0).getHeight();
        //可见区域的结束位置
        int scrollScreenHeight = (int) (scrollY + scrollViewHeight -
                nestScrollView.getPaddingTop() -
                nestScrollView.getPaddingBottom());
        //顶部区域
        if (toolbar != null) {
            float topPercentTemp = 0.0f;
            if (scrollViewHeight == 0) {
                topPercent = 0.0f;
            } else {
                float distance = buttomBarHeight - scrollY;

                if (topPercent >= 1f) {
                    if (callback != null) {
                        callback.onScrollTopCalculated(topPercent);
                    }
                    AppMethodBeat.o(14748);
                    return;
                }

                // The callback gets 0 here, and the common path below calls it again with the same
                // 0.
                if (scrollY <= 0 || distance > edgeThreshold) {
                    topPercentTemp = 0.0f;
                    if (callback != null) {
                        callback.onScrollTopCalculated(topPercentTemp);
                    }
                } else if (scrollY <= buttomBarHeight
                        && distance >= 0
                        && distance <= edgeThreshold) {
                    float offset = (edgeThreshold - distance) / edgeThreshold;
                    float pos = (float) (Math.round(offset * 100.0) / 100.00);
                    topPercentTemp = pos;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "the top sliding " +
                                "of NestScrollView is between 0-6dp, topPercentTemp:" + topPercentTemp);
                    }
                } else {
                    topPercentTemp = 1.0f;
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "NestScrollView calculateNestedScroll " + "topPercentTemp：" + topPercentTemp);
            }
            //top出现的时候
            if (callback != null) {
                topPercentTemp = Math.min(topPercentTemp, 1.0f);
                //开闭模式下，将百分比落成0 、 1两个临界点上
                if (binaryMode) {

                    topPercentTemp = topPercentTemp < 1.0f ? 0.0f : 1.0f;

                }
                callback.onScrollTopCalculated(topPercentTemp);
            }
        }
        //底部处理部分
        if (keyboardBar != null) {

            // The child is looked up in both modes here, so with no visible child the bottom
            // strength is 0 even when margins are used.
            float bottomPercentTemp = 0.0f;
            //最后一个孩子，
            View lastVisibleChild = findLastVisibleChild(nestScrollView);
            if (useChildForBottom) {
                lastVisibleChild = findLastVisibleChild(nestScrollView);
            }

            if (scrollViewHeight == 0 || lastVisibleChild == null) {
                bottomPercentTemp = 0.0f;
                bottomPercent = 0.0f;
            } else {
                // The same margin-based gap as in updateScrollPercent, computed on the offset
                // scroll; child mode replaces it with the window-coordinate gap.
                float distance = keyboardBarHeight + scrollScreenHeight - scrollChildViewHeight;
                if (useChildForBottom) {
                    //计算孩子的BottomY坐标
                    int[] childViewPos = new int[2];
                    lastVisibleChild.getLocationInWindow(childViewPos);
                    int childViewBottom = childViewPos[1] + lastVisibleChild.getHeight();

                    int[] keyboardPos = new int[2];
                    keyboardBar.getLocationInWindow(keyboardPos);
                    int bottomViewTop = keyboardPos[1];

                    distance = bottomViewTop - childViewBottom;

                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "calculateNestedScroll "
                                + "bottomDistance=" + distance + ", "
                                + "bottomViewTop=" + bottomViewTop + ", "
                                + "childViewBottom=" + childViewBottom + ", "
                                + "marginBottom=" + keyboardBarHeight);
                    }
                }

                //已经滑动到底部最底部。
                if (distance > edgeThreshold) {
                    bottomPercentTemp = 0.0f;
                } else if (distance <= edgeThreshold) {
                    // The same ramp and rounding as in updateScrollPercent; negative gaps exceed 1
                    // until the clamp below.
                    float offset = (edgeThreshold - distance) / edgeThreshold;
                    float pos = (float) (Math.round(offset * 100.0) / 100.00);
                    bottomPercentTemp = pos;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "the bottom sliding of NestScrollView is between 0-6dp, " +
                                "bottomPercentTemp:" + bottomPercentTemp);
                    }
                } else {
                    bottomPercentTemp = 1.0f;
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VNestScrollViewScrollBlur", "NestScrollView calculateNestedScroll "
                        + "bottomPercentTemp：" + bottomPercentTemp);
            }
            //bottom出现
            if (callback != null) {
                bottomPercentTemp = Math.min(bottomPercentTemp, 1.0f);
                //开闭模式下，将百分比落成0 、 1两个临界点上
                if (binaryMode) {

                    bottomPercentTemp = bottomPercentTemp < 1.0f ? 0.0f : 1.0f;

                }
                callback.onScrollBottomCalculated(bottomPercentTemp);
            }
        }
        AppMethodBeat.o(14748);
    }
}
