/*
 * Turns a ScrollView's scroll position into two fractions between 0 and 1 that set how far the top
 * and bottom edge effects fade in, and hands them to a ScrollCalculationCallback. Each fraction
 * rises linearly as the gap to an edge shrinks inside a window of blurRadius pixels, and is
 * rounded to two decimals. The last values stay in topPercent and bottomPercent; when flipped is
 * set, they are forced to 0 or 1.
 */
package com.baidu;

import android.view.View;
import android.widget.ScrollView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScrollBlurEffect implements ScrollBlurHandler<ScrollView> {

    public float topPercent;
    public float bottomPercent;
    public float blurRadius;
    public int scrollY;
    /**
     * True on ROM versions below 15; there, any fraction under 1 is reported as 0.
     */
    public final boolean flipped;

    public ScrollBlurEffect() {
        super();
        AppMethodBeat.i(19904);
        DensityUtils.dp2px(12.0f);
        this.blurRadius = DensityUtils.dp2px(6.0f);
        this.flipped = VRomVersion.isBelow15(VRomVersion.getRomVersion());
        this.topPercent = 0.0f;
        this.bottomPercent = 1.0f;
        AppMethodBeat.o(19904);
    }

    @Override
    public void updateScrollPercent(final ScrollView scrollView, final int topBorder, final int bottomOffset, final View view,
                                final View view2, final ScrollCalculationCallback callback) {
        AppMethodBeat.i(20034);
        if (scrollView == null) {
            TorviRiaLog.logDebug("VScrollViewScrollBlur", "scrollView is null");
            AppMethodBeat.o(20034);
            return;
        }
        scrollY = scrollView.getScrollY();
        final int height = scrollView.getHeight();
        final int contentHeight = scrollView.getChildAt(0).getHeight();
        // Bottom of the visible content in scroll coordinates, e.g. scrollY 100, height 800 and
        // paddings 20 and 20 give 860.
        final int visibleBottom = this.scrollY + height - scrollView.getPaddingTop() - scrollView.getPaddingBottom();
        if (view != null) {
            final int topDistance = topBorder - this.scrollY;
            if (this.scrollY <= 0) {
                this.topPercent = 0.0f;
                if (callback != null) {
                    // At the very top, the callback gets 0 here and then again below.
                    callback.onScrollTopCalculated(this.topPercent);
                }
            } else {
                final float distance = topDistance;
                if (distance > this.blurRadius) {
                    this.topPercent = 0.0f;
                } else if (this.scrollY <= topBorder && topDistance >= 0 && distance <= this.blurRadius) {
                    // With blurRadius 18 px and topDistance 4, (18 - 4) / 18 = 0.777, which rounds
                    // to 0.78.
                    this.topPercent = (float) (Math.round((this.blurRadius - distance) / this.blurRadius * 100.0) / 100.0);
                } else {
                    // Reached when the content has scrolled past topBorder, so topDistance is
                    // negative.
                    this.topPercent = 1.0f;
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VScrollViewScrollBlur", "ScrollView calculateScroll topPercent：" + this.topPercent + " , mScrollY : " + this.scrollY);
            }
            if (callback != null) {
                this.topPercent = Math.min(this.topPercent, 1.0f);
                if (this.flipped) {
                    this.topPercent = ((this.topPercent < 1.0f) ? 0.0f : 1.0f);
                }
                callback.onScrollTopCalculated(this.topPercent);
            }
        }
        if (view2 != null) {
            // Negative while content still extends below the visible bottom, e.g. 0 + 860 - 870 =
            // -10.
            final float bottomDistance = bottomOffset + visibleBottom - contentHeight;
            if (bottomDistance > this.blurRadius) {
                this.bottomPercent = 0.0f;
            } else if (bottomDistance <= this.blurRadius) {
                // A negative distance gives more than 1, e.g. (18 + 10) / 18 = 1.56, which the min
                // below caps at 1.
                this.bottomPercent = (float) (Math.round((this.blurRadius - bottomDistance) / this.blurRadius * 100.0) / 100.0);
            } else {
                this.bottomPercent = 1.0f;
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VScrollViewScrollBlur", "ScrollView calculateScroll bottomPercent：" + this.bottomPercent);
            }
            if (callback != null) {
                this.bottomPercent = Math.min(this.bottomPercent, 1.0f);
                if (this.flipped) {
                    this.bottomPercent = ((!(this.bottomPercent < 1.0f)) ? 1.0f : 0.0f);
                }
                callback.onScrollBottomCalculated(this.bottomPercent);
            }
        }
        AppMethodBeat.o(20034);
    }

}
