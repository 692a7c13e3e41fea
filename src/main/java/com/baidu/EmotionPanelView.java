/*
 * Builds a whole panel in code as one RelativeLayout: a tab strip along the bottom with a store
 * button at its right, and above it either a vertical emotion list or a staggered doutu grid, plus
 * an error overlay and a loading overlay. The presenter drives the panel through the contract
 * methods. setCount picks grid or list, setSelected and updateProgress keep list position and tab
 * highlight in step, and showLoadingView, onPause and onDestroy2 switch among the loading, content
 * and error states. Adapters are built in the constructor but attached only by restoreState, or
 * lazily when a method finds one missing, and onDestroy detaches them. Scrolls of the list and the
 * grid are reported back to the presenter.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.widget.SmoothScrollLayoutManager;
import com.baidu.input.emotion.widget.VivoNestedLayout;
import com.baidu.input.emotion.widget.recyclerview.SwitchScrollLinearLayoutManager;
import com.baidu.stats.impl.StreamStats;
import io.reactivex.disposables.Disposable;

public class EmotionPanelView extends BaseEmojiFragment implements ListViewContract {
    /**
     * Set once by the static initializer; showContent builds a fresh join point from it on every
     * call.
     */
    public static JoinPoint.StaticPart removeViewStaticInfo = null;
    public RecyclerView doutuGrid;
    public DoutuAdapter doutuAdapter;
    public EmotionAdapter emotionAdapter;
    public RecyclerView emotionList;
    public RecyclerView tabList;
    public EmotionTabAdapter tabAdapter;
    public Context context;
    public RelativeLayout rootLayout;
    public LinearLayout storeContainer;
    public ImageView storeButton;
    public View loadingView;
    public View loadingLayout;
    public RelativeLayout errorView;
    public SwitchScrollLinearLayoutManager emotionLayoutManager;
    public GridLayoutManager doutuLayoutManager;
    /**
     * The adapters receive the instance held here at construction, so setPresenter changes only
     * this field, which the scroll and click callbacks read through getPresenter.
     */
    public FlowListener presenter;
    public FontCacheHolder cacheManager;
    public Disposable disposable;
    public ScrollHeightAnimator scrollAttacher;
    /**
     * Remembers the last setCount choice so that onPause can restore grid or list after the
     * loading or error state has hidden both.
     */
    private boolean randomTabShown;

    @Override
    public void setPresenter(FlowListener presenter) {
        this.presenter = presenter;
    }

    static {
        AppMethodBeat.i(124027);
        initJoinPoints();
        AppMethodBeat.o(124027);
    }

    /**
     * A RelativeLayout draws later children on top, so the error view added first sits lowest and
     * the loading layout added last covers the list and grid; no adapter is attached yet.
     */
    public EmotionPanelView(Context context) {
        AppMethodBeat.i(123845);
        this.scrollAttacher = new ScrollHeightAnimator();
        this.context = context;
        this.cacheManager = new FontCacheHolder(context);
        // Created with this view as its target; setPresenter can replace the field later.
        this.presenter = new EmotionStickerPresenter(context, this);
        this.rootLayout = new RelativeLayout(this.context);
        SkinColors.prepare();
        SkinColors.refresh();
        addBottomDivider(this.context, this.rootLayout, OverScrollHelper.getListener().getDividerColor());
        initErrorView();
        initTabList();
        initEmotionList();
        initDoutuGrid();
        initLoadingView();
        AppMethodBeat.o(123845);
    }

    // Registers the traced call of RelativeLayout.removeView used in showContent().
    public static void initJoinPoints() {
        AppMethodBeat.i(124034);
        Factory factory = new Factory("CustomTietuSoftChangedView.java", EmotionPanelView.class);
        removeViewStaticInfo = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.widget.RelativeLayout", "android.view.View", "view", "", "void"),
                506);
        AppMethodBeat.o(124034);
    }

    public final void initEmotionList() {
        AppMethodBeat.i(123866);
        this.emotionList = new RecyclerView(this.context);
        this.emotionLayoutManager = new SwitchScrollLinearLayoutManager(this.context);
        // 1 is RecyclerView.VERTICAL.
        this.emotionLayoutManager.setOrientation(1);
        // Scrolling is allowed only while no popup is showing.
        this.emotionLayoutManager.setScrollEnabledChecker(() -> {
            AppMethodBeat.i(124008);
            boolean z = !SinglePopupView.getInstance().isShowing();
            AppMethodBeat.o(124008);
            return z;
        });
        this.emotionList.setLayoutManager(this.emotionLayoutManager);
        // Without splitting, a second finger goes to the child that got the first one, so two
        // items cannot be pressed at once.
        this.emotionList.setMotionEventSplittingEnabled(false);
        this.emotionAdapter = new EmotionAdapter(this.context, this.presenter, this.cacheManager);
        // Forwards the fourth reported value and the list's layout manager to
        // presenter.setLinearLayout.
        ScrollOffsetListener scrollOffsetListener = new ScrollOffsetListener(new ScrollOffsetListener.ScrollCallback() {
            @Override
            public void onScrolled2(RecyclerView recyclerView, int i, int i2, int i3, int i4) {
                AppMethodBeat.i(138573);
                EmotionPanelView.getPresenter(EmotionPanelView.this).setLinearLayout(i4, EmotionPanelView.getEmotionLayoutManager(EmotionPanelView.this));
                AppMethodBeat.o(138573);
            }
        });
        this.emotionList.addOnScrollListener(scrollOffsetListener);
        // Only the emotion list is tied to the scroll animator; the doutu grid is not.
        this.scrollAttacher.attachScrollListener(this.rootLayout, this.emotionList);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 2 is ABOVE, so the list fills the space over the tab strip (or over its wrapper,
        // which carries the same id), with 14 dp side margins against the grid's 10.
        layoutParams.addRule(2, ViewIds6.emotion_tab);
        layoutParams.leftMargin = DisplayUtils3.dpToPx(14.0f);
        layoutParams.rightMargin = DisplayUtils3.dpToPx(14.0f);
        this.rootLayout.addView(this.emotionList, layoutParams);
        AppMethodBeat.o(123866);
    }

    public final void initTabList() {
        AppMethodBeat.i(123884);
        int tabBarHeight = ScreenConfig.getTabBarHeight();
        int buttonWidth = ScreenConfig.getStoreButtonWidth();
        this.tabList = new RecyclerView(this.context);
        // Horizontal (0) and not reversed, so tabs run left to right.
        this.tabList.setLayoutManager(new SmoothScrollLayoutManager(this.context, 0, false));
        this.tabList.addItemDecoration(new SearchItemDecoration());
        this.tabList.setBackgroundColor(OverScrollHelper.getListener().getBackgroundColor());
        // Mode 2 is OVER_SCROLL_NEVER, which removes the edge glow on the tab strip.
        androidx.core.view.ViewCompat.setOverScrollMode(this.tabList, 2);
        this.tabAdapter = new EmotionTabAdapter(this.context, this.presenter);
        ((SimpleItemAnimator) this.tabList.getItemAnimator()).setSupportsChangeAnimations(false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, tabBarHeight);
        // Rules 12, 9 and 0 are ALIGN_PARENT_BOTTOM, ALIGN_PARENT_LEFT and LEFT_OF the store
        // container, so the strip spans the width minus the store button.
        layoutParams.addRule(12);
        layoutParams.addRule(9);
        layoutParams.addRule(0, ViewIds6.emotion_doutu_ll);
        // When the over-scroll helper is enabled, the tab list is wrapped and the wrapper takes
        // the emotion_tab id, so every ABOVE rule anchors on the wrapper instead.
        if (OverScrollHelper.isEnabled()) {
            LinearLayout vivoNestedLayout = new VivoNestedLayout(this.context, null);
            vivoNestedLayout.setOrientation(0);
            vivoNestedLayout.addView(this.tabList, -1, -1);
            vivoNestedLayout.setId(ViewIds6.emotion_tab);
            this.rootLayout.addView(vivoNestedLayout, layoutParams);
        } else {
            this.tabList.setId(ViewIds6.emotion_tab);
            this.rootLayout.addView(this.tabList, layoutParams);
        }
        this.storeContainer = new LinearLayout(this.context);
        this.storeContainer.setId(ViewIds6.emotion_doutu_ll);
        this.storeContainer.setOrientation(0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 12 and 11 pin the store container to the bottom-right corner, beside the tab
        // strip.
        layoutParams2.addRule(12);
        layoutParams2.addRule(11);
        this.storeButton = new ImageView(this.context);
        this.storeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.storeButton.setSoundEffectsEnabled(false);
        this.storeButton.setId(ViewIds6.emotion_store_id);
        int iconSize = ScreenConfig.getStoreIconSize();
        // The icon is centred in a buttonWidth × tabBarHeight cell; for example, width 48, height
        // 40 and icon 24 give padding 12 left and right, 8 top and bottom. An odd remainder loses
        // one pixel to integer division.
        int horizontalPadding = (buttonWidth - iconSize) / 2;
        int verticalPadding = (tabBarHeight - iconSize) / 2;
        this.storeButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        Drawable drawable = this.context.getResources().getDrawable(DrawableResources2.emotion_emoji_store);
        // The store icon takes the accent colour filter only when tinting is enabled.
        if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isTintEnabled()) {
            drawable.setColorFilter(DrawableUtils5.getAccentColorFilter());
        }
        this.storeButton.setImageDrawable(drawable);
        // Sends the store description as an accessibility event on hover enter and exit, and
        // returns true so every hover event is consumed.
        this.storeButton.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                AppMethodBeat.i(124004);
                AccessibilityHelper4 hoverClickHelper = new AccessibilityHelper4();
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_EXIT) {
                    hoverClickHelper.sendAccessibilityEvent(view, EmotionPanelView.this.context.getString(StringResIds.store_acc), motionEvent);
                }
                AppMethodBeat.o(124004);
                return true;
            }
        });
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(buttonWidth, tabBarHeight);
        // Logs the click to stream stats, then asks the emotion manager to open its shop tab.
        this.storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(123997);
                ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotionSticker", "BISEventClick", "BIEElementEmotionShopBtn", null);
                ServiceLocator2.get(IEmotion.class).getEmotionManager().showShopTab();
                AppMethodBeat.o(123997);
            }
        });
        this.storeContainer.addView(this.storeButton, layoutParams3);
        this.rootLayout.addView(this.storeContainer, layoutParams2);
        // At this point rootLayout has no parent, so its layout params are null and onPrepare
        // skips the height steps; the tab height, padding and button size still apply.
        onPrepare();
        AppMethodBeat.o(123884);
    }

    /**
     * Called from restoreState; until then the three RecyclerViews show nothing.
     */
    public final void setAdapters() {
        AppMethodBeat.i(123964);
        this.emotionList.setAdapter(this.emotionAdapter);
        this.doutuGrid.setAdapter(this.doutuAdapter);
        this.tabList.setAdapter(this.tabAdapter);
        AppMethodBeat.o(123964);
    }

    /**
     * The layout is made visible at once, but the fade to full opacity starts only after 500 ms
     * and lasts 200 ms.
     */
    public final void showLoadingAnimation() {
        AppMethodBeat.i(123900);
        this.loadingLayout.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setStartOffset(500);
        this.loadingLayout.startAnimation(alphaAnimation);
        AppMethodBeat.o(123900);
    }

    @Override
    public void setCount(int i) {
        AppMethodBeat.i(123948);
        // The presenter decides from the count whether the random tab is active; true shows the
        // doutu grid and hides the list, false does the reverse.
        this.randomTabShown = this.presenter.isRandomTab(i);
        if (this.randomTabShown) {
            this.doutuGrid.setVisibility(View.VISIBLE);
            this.emotionList.setVisibility(View.GONE);
        } else {
            this.doutuGrid.setVisibility(View.GONE);
            this.emotionList.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(123948);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public View getView() {
        // The whole panel; every child view lives under this root.
        return this.rootLayout;
    }

    @Override
    public void onBack() {
        // Reattaches the grid adapter if onDestroy or nothing else has attached it, otherwise
        // rebinds every grid item.
        AppMethodBeat.i(123944);
        if (this.doutuGrid.getAdapter() == null) {
            this.doutuGrid.setAdapter(this.doutuAdapter);
        } else {
            this.doutuAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(123944);
    }

    /**
     * Restores the normal content state. The grid or the list is shown according to the choice
     * made by setCount, so that choice stays in effect.
     */
    @Override
    public void onPause() {
        AppMethodBeat.i(123912);
        // Also cancels any fade-in still pending from showLoadingView.
        hideLoadingAnimation();
        this.errorView.setVisibility(View.GONE);
        this.tabList.setVisibility(View.VISIBLE);
        this.storeContainer.setVisibility(View.VISIBLE);
        this.doutuGrid.setVisibility(this.randomTabShown ? View.VISIBLE : View.GONE);
        this.emotionList.setVisibility(this.randomTabShown ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(123912);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(123940);
        // Rebinds every tab so the highlight matches the presenter's current state.
        this.tabAdapter.notifyDataSetChanged();
        AppMethodBeat.o(123940);
    }

    @Override
    public void onDestroy2() {
        // Error state: only the error overlay stays, and a tap on it asks the presenter to
        // refresh.
        AppMethodBeat.i(123917);
        hideLoadingAnimation();
        this.errorView.setVisibility(View.VISIBLE);
        this.emotionList.setVisibility(View.GONE);
        this.doutuGrid.setVisibility(View.GONE);
        this.tabList.setVisibility(View.GONE);
        this.storeContainer.setVisibility(View.GONE);
        AppMethodBeat.o(123917);
    }

    @Override
    public void onDestroy() {
        // The presenter and any subscription are stopped before the adapters are detached, then
        // the font cache is closed and the doutu adapter released.
        AppMethodBeat.i(123965);
        super.onDestroy();
        this.presenter.onDestroy();
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // Detaching lets each RecyclerView let go of its adapter and views; setSelected, onBack
        // and updateProgress would reattach if called later.
        this.emotionList.setAdapter(null);
        this.doutuGrid.setAdapter(null);
        this.tabList.setAdapter(null);
        this.cacheManager.close();
        if (this.doutuAdapter != null) {
            this.doutuAdapter.release();
        }
        AppMethodBeat.o(123965);
    }

    @Override
    public void showLoadingView() {
        // Hides tabs, store button, error view, list and grid, so only the loading layout remains.
        AppMethodBeat.i(123896);
        showLoadingAnimation();
        this.tabList.setVisibility(View.GONE);
        this.storeContainer.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.emotionList.setVisibility(View.GONE);
        this.doutuGrid.setVisibility(View.GONE);
        AppMethodBeat.o(123896);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(123972);
        // Reapplies sizes from ScreenConfig after a size change; each view's layout params are
        // null-checked because a view not yet added to a parent has none.
        ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ImeEventHub.shortStateZ;
        }
        int tabBarHeight = ScreenConfig.getTabBarHeight();
        int buttonWidth = ScreenConfig.getStoreButtonWidth();
        layoutParams = this.tabList.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = tabBarHeight;
        }
        int iconSize = ScreenConfig.getStoreIconSize();
        int horizontalPadding = (buttonWidth - iconSize) / 2;
        int verticalPadding = (tabBarHeight - iconSize) / 2;
        this.storeButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        layoutParams = this.storeButton.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = buttonWidth;
            layoutParams.height = tabBarHeight;
        }
        if (this.rootLayout.getLayoutParams() != null) {
            this.rootLayout.getLayoutParams().height = ScreenConfig.getPanelHeight();
        }
        AppMethodBeat.o(123972);
    }

    /**
     * clearAnimation stops a delayed fade-in from showLoadingAnimation before the layout is
     * hidden.
     */
    public final void hideLoadingAnimation() {
        AppMethodBeat.i(123929);
        this.loadingLayout.clearAnimation();
        this.loadingLayout.setVisibility(View.GONE);
        AppMethodBeat.o(123929);
    }

    public final void initDoutuGrid() {
        AppMethodBeat.i(123869);
        this.doutuGrid = new RecyclerView(this.context);
        // The span count comes from ScreenConfig; orientation 1 is vertical.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(ScreenConfig.getDoutuSpanCount(), 1);
        this.doutuGrid.setLayoutManager(layoutManager);
        this.doutuGrid.setVerticalScrollBarEnabled(false);
        this.doutuGrid.setMotionEventSplittingEnabled(false);
        this.doutuAdapter = new DoutuAdapter(this.context, this.presenter, this.cacheManager);
        // 16 dp top padding scaled for the display; the bottom padding is 0.
        int topPadding = (int) ImeLayoutSizes.scaleDp(this.context, 16.0f);
        int horizontalPadding = ScreenConfig.getDoutuHorizontalPadding();
        this.doutuGrid.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
        this.doutuGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                AppMethodBeat.i(131941);
                super.onScrollStateChanged(recyclerView, i);
                AppMethodBeat.o(131941);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                AppMethodBeat.i(131939);
                // Passes the vertical delta dy and the doutuLayoutManager field to
                // presenter.setGridLayout.
                EmotionPanelView.getPresenter(EmotionPanelView.this).setGridLayout(i2, EmotionPanelView.getDoutuLayoutManager(EmotionPanelView.this));
                AppMethodBeat.o(131939);
            }
        });
        if (OverScrollHelper.isEnabled()) {
            this.doutuGrid.setOverScrollMode(2);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Same anchor above the tab strip as the emotion list, with 10 dp side margins.
        layoutParams.addRule(2, ViewIds6.emotion_tab);
        layoutParams.leftMargin = DisplayUtils3.dpToPx(10.0f);
        layoutParams.rightMargin = DisplayUtils3.dpToPx(10.0f);
        this.rootLayout.addView(this.doutuGrid, layoutParams);
        AppMethodBeat.o(123869);
    }

    public final void initErrorView() {
        AppMethodBeat.i(123851);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // A bottom margin equal to the tab bar height keeps the error overlay off the tab strip.
        layoutParams.bottomMargin = ScreenConfig.getTabBarHeight();
        this.errorView = new RelativeLayout(this.context);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(1);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(250.0f), -2);
        // 13 is CENTER_IN_PARENT, and -1 means the rule is set.
        layoutParams2.addRule(13, -1);
        ImageView imageView = new ImageView(this.context);
        imageView.setBackgroundResource(DrawableResources2.emotion2_fetch_failed);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams3.bottomMargin = DensityUtils.dpToPx(5.0f);
        layoutParams3.addRule(13, -1);
        TextView imeTextView = new ImeTextView(this.context);
        imeTextView.setText("内容拉取失败,请重试");
        imeTextView.setTextColor(Color.parseColor("#4E5158"));
        linearLayout.addView(imageView, layoutParams3);
        linearLayout.addView(imeTextView, layoutParams3);
        this.errorView.addView(linearLayout, layoutParams2);
        // Hidden until onDestroy2 shows it.
        this.errorView.setVisibility(View.GONE);
        this.rootLayout.addView(this.errorView, layoutParams);
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(116917);
                EmotionPanelView.getPresenter(EmotionPanelView.this).refresh();
                AppMethodBeat.o(116917);
            }
        });
        AppMethodBeat.o(123851);
    }

    public final void initLoadingView() {
        AppMethodBeat.i(123863);
        ProgressBar progressBar = new ProgressBar(this.context);
        // If the drawable is a RotateDrawable wrapping a GradientDrawable, the gradient is
        // recoloured from the base colour to 0 (fully transparent); any other drawable is used
        // unchanged.
        Drawable drawable = ColorResolver.getDrawable(this.context, DrawableResources2.progress_bar_rotate_circle);
        if (drawable instanceof RotateDrawable) {
            Drawable innerDrawable = ((RotateDrawable) drawable).getDrawable();
            if (innerDrawable instanceof GradientDrawable) {
                ((GradientDrawable) innerDrawable).setColors(new int[]{DrawableUtils5.getBaseColor(), 0});
            }
        }
        progressBar.setIndeterminateDrawable(drawable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 17 is Gravity.CENTER.
        layoutParams.gravity = 17;
        FrameLayout frameLayout = new FrameLayout(this.context);
        frameLayout.addView(progressBar, layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        // Anchored above the tabs so the spinner never covers the tab strip.
        layoutParams2.addRule(2, ViewIds6.emotion_tab);
        this.rootLayout.addView(frameLayout, layoutParams2);
        // Kept as loadingLayout so that showLoadingAnimation and hideLoadingAnimation can toggle
        // it.
        this.loadingLayout = frameLayout;
        AppMethodBeat.o(123863);
    }

    @Override
    public void setSelected(final int i, boolean z) {
        AppMethodBeat.i(123892);
        if (this.emotionList.getAdapter() == null) {
            this.emotionList.setAdapter(this.emotionAdapter);
        } else if (z) {
            this.emotionAdapter.notifyDataSetChanged();
        }
        // A non-idle state means a fling or drag is running and would carry the list past the
        // target, so it is stopped first.
        if (this.emotionList.getScrollState() != 0) {
            this.emotionList.stopScroll();
        }
        // Offset 0 puts the top of item i at the top of the list.
        if (z) {
            ((LinearLayoutManager) this.emotionList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        } else {
            // Posting lets a freshly attached adapter lay out before the jump.
            this.emotionList.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(123992);
                    ((LinearLayoutManager) EmotionPanelView.this.emotionList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    AppMethodBeat.o(123992);
                }
            });
        }
        AppMethodBeat.o(123892);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(123921);
        // Created only once; the field stays non-null even after showContent removes the view.
        if (this.loadingView == null) {
            this.loadingView = createLoadingView(this.context);
        }
        new RelativeLayout.LayoutParams(-1, -1);
        AppMethodBeat.o(123921);
    }

    /**
     * The bottom padding equal to the tab bar height centres the spinner in the area above the
     * tabs.
     */
    public final View createLoadingView(Context context) {
        AppMethodBeat.i(123907);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminateDrawable(ColorResolver.getDrawable(context, DrawableResources2.emotion_doutu_loading));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(0, 0, 0, ScreenConfig.getTabBarHeight());
        frameLayout.addView(progressBar, layoutParams);
        AppMethodBeat.o(123907);
        return frameLayout;
    }

    @Override
    public void restoreState(Bundle bundle) {
        AppMethodBeat.i(123962);
        // The presenter's onCreate runs before the adapters are attached, so any data it prepares
        // is there when they first bind.
        super.restoreState(bundle);
        this.presenter.onCreate();
        StatisticsManager.getInstance().record(96);
        setAdapters();
        AppMethodBeat.o(123962);
    }

    @Override
    public void showContent() {
        AppMethodBeat.i(123925);
        // The aspect is notified with the removeView join point before the actual removal.
        if (this.loadingView != null) {
            JoinPoint joinPoint = Factory.makeJP(removeViewStaticInfo, this, this.rootLayout, this.loadingView);
            ViewRemoveAspect.aspectOf().beforeRemoveView(joinPoint);
            this.rootLayout.removeView(this.loadingView);
        }
        AppMethodBeat.o(123925);
    }

    @Override
    public void setEnabled(boolean z) {
        AppMethodBeat.i(123953);
        if (z) {
            this.doutuGrid.setVisibility(View.VISIBLE);
            this.emotionList.setVisibility(View.INVISIBLE);
        } else {
            this.doutuGrid.setVisibility(View.GONE);
            this.emotionList.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(123953);
    }

    @Override
    public void updateProgress(int i, int i2, boolean z) {
        AppMethodBeat.i(123960);
        if (this.tabList.getAdapter() == null) {
            this.tabList.setAdapter(this.tabAdapter);
        } else if (z) {
            this.tabAdapter.notifyDataSetChanged();
        } else {
            this.tabAdapter.notifyItemChanged(i);
            this.tabAdapter.notifyItemChanged(i2);
        }
        // When the selected tab sits at an edge, scroll so that its neighbour becomes visible too.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.tabList.getLayoutManager();
        // For example, if the last visible tab is 5, i2 is 5 and there are 8 tabs, the target
        // becomes 6. If the first visible tab is 3 and i2 is 3, the target becomes 2. Tab 0 at the
        // left edge stays 0.
        if (linearLayoutManager.findLastVisibleItemPosition() == i2) {
            if (this.tabAdapter.getItemCount() > i2 + 1) {
                i2++;
            }
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == i2 && i2 - 1 >= 0) {
            i2--;
        }
        if (z) {
            this.tabList.scrollToPosition(i2);
        } else {
            this.tabList.smoothScrollToPosition(i2);
        }
        AppMethodBeat.o(123960);
    }

    /**
     * These static accessors are how the anonymous listeners read the current presenter and layout
     * managers.
     */
    public static FlowListener getPresenter(EmotionPanelView view) {
        return view.presenter;
    }

    public static SwitchScrollLinearLayoutManager getEmotionLayoutManager(EmotionPanelView view) {
        return view.emotionLayoutManager;
    }

    public static GridLayoutManager getDoutuLayoutManager(EmotionPanelView view) {
        return view.doutuLayoutManager;
    }
}
