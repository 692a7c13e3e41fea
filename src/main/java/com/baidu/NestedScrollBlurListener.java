/*
 * Turns NestedScrollView scroll changes into a top blur percent and applies it. Each
 * onScrollChange hands the view to the shared NestScrollViewBlur, whose callback receives the
 * percent. That percent drives the given blurView (material alpha, plus a divider when it is a
 * VBlurLinearLayout). When no blurView was given, it drives the toolbar's own blur and title
 * divider instead.
 */
package com.baidu;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.blur.VBlurLinearLayout;
import com.torviria.widget.toolbar.VToolbar;

/**
 * 用于监听 NestedScrollView 滚动变化的类。
 */
public class NestedScrollBlurListener implements NestedScrollView.OnScrollChangeListener {

    // 用于处理 NestedScrollView 的滚动逻辑
    private final NestScrollViewBlur nestScrollViewBlur;

    // 标题栏，用于显示滚动模糊效果
    private final VToolbar toolbar;

    // 模糊视图，用于设置背景模糊效果
    private final View blurView;

    /**
     * 构造函数
     *
     * @param nestScrollViewBlur NestScrollViewBlur 实例
     * @param toolbar            VToolbar 实例
     * @param blurView           模糊视图实例
     */
    public NestedScrollBlurListener(NestScrollViewBlur nestScrollViewBlur, VToolbar toolbar, View blurView) {
        // The three collaborators are fixed at construction and reused on every scroll event.
        this.nestScrollViewBlur = nestScrollViewBlur;
        this.toolbar = toolbar;
        this.blurView = blurView;
    }

    /**
     * 处理 NestedScrollView 的滚动变化
     *
     * @param v          当前滚动的 NestedScrollView
     * @param scrollX    当前水平滚动位置
     * @param scrollY    当前垂直滚动位置
     * @param oldScrollX 旧的水平滚动位置
     * @param oldScrollY 旧的垂直滚动位置
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AppMethodBeat.i(140680);

        // Measures against a 12dp distance converted to pixels; only the top-percent callback is
        // acted on.
        nestScrollViewBlur.updateScrollPercent(v, DensityUtils3.dpToPx(12.0F), 0, toolbar, null, new ScrollCalculationCallback() {
            @Override
            public void onScrollTopCalculated(float percent) {
                AppMethodBeat.i(150837);
                // 调整窗口绘制的渐变
                if (blurView != null) {
                    BlurUtils.setMaterialAlphaFromView(blurView, percent);
                    // 调整背景View的渐变
                    if (blurView instanceof VBlurLinearLayout) {
                        ((VBlurLinearLayout) blurView).showDivider(true);
                        ((VBlurLinearLayout) blurView).setDividerAlpha(percent);
                    }
                }

                //设置toolbar的高模糊效果
                if (blurView == null && toolbar.isBlurSuccess()) {
                    // Runs only when blurView is null, so a given blurView and the toolbar blur
                    // are never both faded here; toolbar must then be non-null.
                    toolbar.setVToolbarBlureAlpha(percent);
                    toolbar.setTitleDividerVisibility(true);
                    toolbar.setTitleDividerAlpha(percent);
                }
                AppMethodBeat.o(150837);
            }

            // The bottom percent is ignored.
            @Override
            public void onScrollBottomCalculated(float percent) {
            }
        });

        AppMethodBeat.o(140680);
    }
}
