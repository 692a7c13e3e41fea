/*
 * Hooks a scrolling view so that its scroll position fades in a top blur. bindScrollBlur picks a
 * listener by view type and creates a per-view calculator (NestScrollViewBlur,
 * RecyclerViewScrollBlur, ListViewScrollBlurHelper or ScrollBlurEffect). On each scroll event it
 * passes that calculator's top percent to the toolbar blur alpha, the title divider and, for some
 * types, blurView. getBlurBackgroundColor separately picks the base colour from ROM version and
 * night mode.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.blur.VBlurLinearLayout;
import com.torviria.widget.toolbar.VToolbar;

/**
 * 滚动view滚动时，控制顶部模糊度的变化
 * 当滚动类型为ListView，ScrollView，RecyclerView，NestedScrollView时，设置滚动监听，将回调得到的比例进行处理
 **/
public class ScrollBlurHelper {

    /**
     * 绑定滚动模糊效果到指定的View和VToolbar。
     *
     * @param view    可以是 ScrollView、RecyclerView、ListView 或 NestedScrollView
     * @param toolbar 标题栏
     * @param blurView 需要添加模糊效果的视图，可以为空
     */
    public static void bindScrollBlur(View view, VToolbar toolbar, View blurView) {
        AppMethodBeat.i(128196);
        // 检查是否启用模糊
        if (view == null || !BlurUtils.isBlurEnabled()) {
            // Each AppMethodBeat.i(n) is matched by o(n) on every exit, hence the extra close
            // before this early return.
            AppMethodBeat.o(128196);
            return; // 不启用模糊
        }

        // View types other than the four checked here get no listener and no blur.
        if (view instanceof NestedScrollView) {
            // A fresh calculator per bind; setOnScrollChangeListener below replaces any earlier
            // listener on this view.
            NestScrollViewBlur nestScrollViewBlur = new NestScrollViewBlur();
            ((NestedScrollView) view).setOnScrollChangeListener(new NestedScrollBlurListener(nestScrollViewBlur, toolbar, blurView));
        } else if (view instanceof RecyclerView) {
            // RecyclerView listeners are added, not replaced, so each bind call stacks another
            // listener with its own calculator.
            RecyclerViewScrollBlur recyclerViewBlur = new RecyclerViewScrollBlur();

            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    AppMethodBeat.i(147877);
                    super.onScrolled(recyclerView, dx, dy);

                    // The percent is recomputed from the RecyclerView itself on each callback; dx
                    // and dy are not used.
                    recyclerViewBlur.updateScrollPercent(recyclerView, DensityUtils3.dpToPx(12.0F), 0, toolbar, null, new ScrollCalculationCallback() {
                        @Override
                        public void onScrollTopCalculated(float percent) {
                            AppMethodBeat.i(143360);
                            // 调整窗口绘制的渐变
                            if (blurView != null) {
                                // Only the material alpha is set on blurView here; the
                                // VBlurLinearLayout divider handling of the other branches is not
                                // touched.
                                BlurUtils.setMaterialAlphaFromView(blurView, percent);
                            }

                            // 设置 Toolbar 的渐变效果
                            if (toolbar.isBlurSuccess()) {
                                // Unlike the NestedScrollView branch, the toolbar is faded here
                                // even when blurView is set, and toolbar must be non-null.
                                toolbar.setVToolbarBlureAlpha(percent);
                                toolbar.setTitleDividerVisibility(true);
                                toolbar.setTitleDividerAlpha(percent);
                            }
                            AppMethodBeat.o(143360);
                        }

                        @Override
                        public void onScrollBottomCalculated(float percent) {
                        }
                    });
                    AppMethodBeat.o(147877);
                }
            });
        } else if (view instanceof ListView) {
            // Replaces any scroll-change listener already set on this ListView.
            view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                private final ListViewScrollBlurHelper listViewBlur;

                {
                    AppMethodBeat.i(151264);
                    // Created in the instance initializer, once per listener, so one calculator
                    // serves every scroll event of this ListView.
                    listViewBlur = new ListViewScrollBlurHelper();
                    AppMethodBeat.o(151264);
                }

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    AppMethodBeat.i(151265);
                    // The fourth argument is blurView when present, otherwise toolbar; the other
                    // branches always pass toolbar.
                    listViewBlur.updateScrollPercent(
                            (ListView) v,
                            DensityUtils3.dpToPx(12.0F),
                            0,
                            blurView != null ? blurView : toolbar,
                            null,
                            new ScrollCalculationCallback() {
                                @Override
                                public void onScrollTopCalculated(float percent) {
                                    AppMethodBeat.i(153194);
                                    // 调整窗口绘制的渐变
                                    if (blurView != null) {
                                        BlurUtils.setMaterialAlphaFromView(blurView, percent);
                                        // 调整背景View的渐变
                                        if (blurView instanceof VBlurLinearLayout) {
                                            ((VBlurLinearLayout) blurView).showDivider(true);
                                            ((VBlurLinearLayout) blurView).setDividerAlpha(percent);
                                        }
                                    }
                                    // 设置 Toolbar 的渐变效果
                                    if (toolbar != null && toolbar.isBlurSuccess()) {
                                        // The only branch that accepts a null toolbar.
                                        toolbar.setVToolbarBlureAlpha(percent);
                                        toolbar.setTitleDividerVisibility(true);
                                        toolbar.setTitleDividerAlpha(percent);
                                    }

                                    AppMethodBeat.o(153194);
                                }

                                @Override
                                public void onScrollBottomCalculated(float percent) {
                                }
                            }
                    );
                    AppMethodBeat.o(151265);
                }
            });
        } else if (view instanceof ScrollView) {
            // In the ScrollView branch blurView is not used; only the toolbar is faded.
            ScrollBlurEffect scrollViewBlur = new ScrollBlurEffect();

            view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                AppMethodBeat.i(128202);
                // The cast back to ScrollView holds because this listener is only attached inside
                // the ScrollView branch.
                scrollViewBlur.updateScrollPercent((ScrollView) v, DensityUtils3.dpToPx(12.0F), 0, toolbar, null, new ScrollCalculationCallback() {
                    @Override
                    public void onScrollTopCalculated(float percent) {
                        AppMethodBeat.i(148372);
                        // 设置 Toolbar 的渐变效果
                        if (toolbar.isBlurSuccess()) {
                            toolbar.setVToolbarBlureAlpha(percent);
                            toolbar.setTitleDividerVisibility(true);
                            toolbar.setTitleDividerAlpha(percent);
                        }
                        AppMethodBeat.o(148372);
                    }

                    @Override
                    public void onScrollBottomCalculated(float percent) {
                    }
                });
                AppMethodBeat.o(128202);
            });
        }
        AppMethodBeat.o(128196);
    }

    /**
     * 默认高模糊底色（系统版本不低于15时）：- 浅色模式#F2F2F5，
     * 深色模式为#ff000000，
     * 低于15时为白色
     */
    public static int getBlurBackgroundColor(Context context) {
        AppMethodBeat.i(128199);
        // Example: ROM 15.0 in night mode gives Color.BLACK and in day mode #F2F2F5; ROM 14.5
        // gives Color.WHITE whatever the night mode.
        if (VRomVersion.getRomVersion() >= 15.0F) {
            int color = VivoNightModeHelper.isNightModeEnabled(context) ? Color.BLACK : Color.parseColor("#F2F2F5");
            AppMethodBeat.o(128199);
            return color;
        } else {
            AppMethodBeat.o(128199);
            return Color.WHITE;
        }
    }


}
