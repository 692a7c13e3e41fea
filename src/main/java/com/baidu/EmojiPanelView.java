/*
 * Builds an emoji panel as a RelativeLayout: a horizontal category strip along the bottom, a
 * vertical content list above it, a store button at the bottom end and a centred spinner. The
 * constructor creates an EmoticonsPagePresenter that receives this view and also hands it to both
 * adapters. The presenter then drives the view through the LoadingView5 callbacks, which swap the
 * spinner with the lists, jump the content list to a position and refresh the strip's selection.
 * restoreState starts the presenter and onDestroy stops it. Each method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o using the same number, so every early return must call o
 * first.
 */
package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.SmoothScrollLayoutManager;
import com.baidu.input.emotion.widget.recyclerview.SwitchScrollLinearLayoutManager;
import com.vivo.springkit.nestedScroll.NestedScrollLayout;

public class EmojiPanelView extends BaseEmojiFragment implements LoadingView5 {
    public Context context;
    public EmotionTabAdapter2 emojiAdapter;
    public RecyclerView emojiRecycler;
    public View loadingView;
    /**
     * Created at field initialisation, so it exists before the constructor body runs; initTabList
     * attaches it to the root and the content list.
     */
    public NormalEmptyScrollListener loadingHelper = new NormalEmptyScrollListener();
    /**
     * setPresenter replaces this field, but the two adapters keep the instance they were given in
     * the constructor.
     */
    public EmoticonsPageView presenter;
    public RelativeLayout rootLayout;
    public TextListAdapter tabAdapter;
    public RecyclerView tabRecycler;

    @Override
    public void show() {
    }

    @Override
    public void setPresenter(EmoticonsPageView presenter) {
        this.presenter = presenter;
    }

    public EmojiPanelView(Context context) {
        AppMethodBeat.i(120649);
        this.context = context;
        // The presenter must exist before initEmojiList and initTabList, because both adapters are
        // created with it and the scroll callbacks read this field.
        this.presenter = new EmoticonsPagePresenter(context, this);
        this.rootLayout = new RelativeLayout(this.context);
        addBottomDivider(this.context, this.rootLayout, OverScrollHelper.getListener().getDividerColor());
        initEmojiList();
        initTabList();
        // initLoadingView runs last, so the spinner is added after both lists and draws over them.
        initLoadingView(context);
        AppMethodBeat.o(120649);
    }

    public final void initTabList() {
        AppMethodBeat.i(120655);
        this.tabRecycler = new RecyclerView(this.context);
        this.tabRecycler.setLayoutDirection(0);
        // Orientation 1 is vertical. The checker returns true only when the presenter reports no
        // pending unlock, so it returns false while isUnlockPending() is true.
        SwitchScrollLinearLayoutManager layoutManager = new SwitchScrollLinearLayoutManager(this.context, 1, false);
        layoutManager.setScrollChecker(() -> {
            AppMethodBeat.i(120740);
            boolean z = !this.presenter.isUnlockPending();
            AppMethodBeat.o(120740);
            return z;
        });
        this.tabRecycler.setLayoutManager(layoutManager);
        this.tabAdapter = new TextListAdapter(this.context, this.presenter);
        this.tabRecycler.setAdapter(this.tabAdapter);
        // The sides use the shared list padding, and the top gets 11 dp converted to pixels by
        // ScreenConfig.dpToPx.
        int sidePadding = ScreenConfig.getListSidePadding();
        int topPadding = (int) ScreenConfig.dpToPx(AppConfig3.getApplication(), 11.0f);
        this.tabRecycler.setPadding(sidePadding, topPadding, sidePadding, 0);
        // Every scroll of the content list is forwarded to the presenter, passing the last int the
        // callback supplies and this list's layout manager.
        EmojiScrollListener emojiScrollListener = new EmojiScrollListener(new EmojiScrollListener.ScrollCallback() {
            @Override
            public void onScrolled2(RecyclerView recyclerView, int i, int i2, int i3, int i4) {
                AppMethodBeat.i(140073);
                EmojiPanelView.this.presenter.onPageScrolled(i4, layoutManager);
                AppMethodBeat.o(140073);
            }
        });
        this.tabRecycler.addOnScrollListener(emojiScrollListener);
        this.loadingHelper.attachScrollListener(this.rootLayout, this.tabRecycler);
        // The list is MATCH_PARENT in both directions. Rule 2 (ABOVE) pins its bottom edge to the
        // view carrying emotion_tab, which is the strip or its nested wrapper, depending on the
        // over-scroll branch in initEmojiList.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(2, ViewIds6.emotion_tab);
        this.rootLayout.addView(this.tabRecycler, layoutParams);
        AppMethodBeat.o(120655);
    }

    /**
     * Builds the category strip, which is tabHeight tall and pinned to the bottom start, ending
     * where the store button begins, and then the store button beside it.
     */
    public final void initEmojiList() {
        AppMethodBeat.i(120668);
        int tabHeight = ScreenConfig.getTabHeight();
        int storeWidth = ScreenConfig.getStoreButtonWidth();
        this.emojiRecycler = new RecyclerView(this.context);
        // Clipping is disabled so that item decorations and children may draw beyond the strip's
        // padding and bounds.
        this.emojiRecycler.setClipToPadding(false);
        this.emojiRecycler.setClipChildren(false);
        this.emojiRecycler.addItemDecoration(new TabItemDecoration());
        this.emojiRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.emojiRecycler.setBackgroundColor(OverScrollHelper.getListener().getBackgroundColor());
        // Layout direction 0 forces left-to-right, and the manager's orientation 0 is horizontal,
        // so category order does not flip in right-to-left locales.
        this.emojiRecycler.setLayoutDirection(0);
        this.emojiRecycler.setLayoutManager(new SmoothScrollLayoutManager(this.context, 0, false));
        this.emojiRecycler.addItemDecoration(new SearchItemDecoration());
        this.emojiAdapter = new EmotionTabAdapter2(this.context, this.presenter);
        this.emojiRecycler.setAdapter(this.emojiAdapter);
        ((SimpleItemAnimator) this.emojiRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Rule 12 is ALIGN_PARENT_BOTTOM, 20 is ALIGN_PARENT_START and 16 is START_OF the store
        // button. The store id is assigned further down, which works because RelativeLayout
        // resolves rules by id when it measures.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, tabHeight);
        layoutParams.addRule(12);
        layoutParams.addRule(20);
        layoutParams.addRule(16, ViewIds6.emotion_store_id);
        // With over-scroll enabled, the strip is wrapped in a horizontal NestedScrollLayout, and
        // the wrapper, not the strip, receives emotion_tab and the layout params. Otherwise the
        // strip itself does.
        if (OverScrollHelper.isEnabled()) {
            // The wrapper is built in code, so no inflater ever calls onFinishInflate. It is
            // invoked by hand once the strip becomes its child.
            LinearLayout nestedLayout = new NestedScrollLayout(this.emojiRecycler.getContext(), null) {
                @Override // android.view.ViewGroup
                public void onViewAdded(View view) {
                    AppMethodBeat.i(133348);
                    super.onViewAdded(view);
                    if (view == EmojiPanelView.this.emojiRecycler) {
                        onFinishInflate();
                    }
                    AppMethodBeat.o(133348);
                }
            };
            nestedLayout.setOrientation(0);
            nestedLayout.addView(this.emojiRecycler, -1, -1);
            nestedLayout.setId(ViewIds6.emotion_tab);
            this.rootLayout.addView(nestedLayout, layoutParams);
        } else {
            this.emojiRecycler.setId(ViewIds6.emotion_tab);
            this.rootLayout.addView(this.emojiRecycler, layoutParams);
        }
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setSoundEffectsEnabled(false);
        Drawable drawable = this.context.getResources().getDrawable(DrawableResources2.emotion_emoji_store);
        if (ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isTintEnabled()) {
            drawable.setColorFilter(DrawableUtils5.getAccentColorFilter());
        }
        imageView.setImageDrawable(drawable);
        imageView.setId(ViewIds6.emotion_store_id);
        // The store button is storeWidth by tabHeight and pinned to the bottom (12) and end (21),
        // so it shares the strip's row.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(storeWidth, tabHeight);
        layoutParams2.addRule(12);
        layoutParams2.addRule(21);
        imageView.setOnClickListener(view -> {
            AppMethodBeat.i(120735);
            ServiceLocator2.get(IEmotion.class).getEmotionManager().showShopTab();
            AppMethodBeat.o(120735);
        });
        // Hover enter and hover exit each send an accessibility event with the store label.
        // Returning true consumes every hover event, including moves.
        imageView.setOnHoverListener((view, motionEvent) -> {
            AppMethodBeat.i(120732);
            AccessibilityHelper4 accessibilityHelper4 = new AccessibilityHelper4();
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_EXIT) {
                accessibilityHelper4.sendAccessibilityEvent(view, this.context.getString(StringResIds.store_acc), motionEvent);
            }
            AppMethodBeat.o(120732);
            return true;
        });
        this.rootLayout.addView(imageView, layoutParams2);
        // The padding centres the icon inside the button. For example, storeWidth 60, tabHeight 44
        // and iconSize 24 give 18 px left and right and 10 px top and bottom.
        int iconSize = ScreenConfig.getStoreIconSize();
        int i = (storeWidth - iconSize) / 2;
        int i2 = (tabHeight - iconSize) / 2;
        imageView.setPadding(i, i2, i, i2);
        AppMethodBeat.o(120668);
    }

    /**
     * Builds the centred spinner. When its drawable is a RotateDrawable over a GradientDrawable,
     * the gradient is recoloured to run from the skin highlight colour to 0, which is fully
     * transparent.
     */
    public final void initLoadingView(Context context) {
        AppMethodBeat.i(120651);
        ProgressBar progressBar = new ProgressBar(context);
        Drawable c = androidx.core.content.ContextCompat.getDrawable(context, DrawableResources2.progress_bar_rotate_circle);
        if (c instanceof RotateDrawable) {
            Drawable drawable = ((RotateDrawable) c).getDrawable();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColors(new int[]{SkinColors.getHighlightColor(), 0});
            }
        }
        progressBar.setIndeterminateDrawable(c);
        this.loadingView = progressBar;
        // The spinner is WRAP_CONTENT in both directions, with rule 13 (CENTER_IN_PARENT).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13);
        this.rootLayout.addView(this.loadingView, layoutParams);
        AppMethodBeat.o(120651);
    }

    /**
     * The spinner is visible at once, but its fade from alpha 0 to 1 starts after 500 ms and lasts
     * 200 ms. With the animation's default fill-before it stays transparent during the delay, so a
     * load shorter than half a second never shows it.
     */
    public final void showLoadingView() {
        AppMethodBeat.i(120675);
        this.loadingView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200L);
        alphaAnimation.setStartOffset(500L);
        this.loadingView.startAnimation(alphaAnimation);
        AppMethodBeat.o(120675);
    }

    public final void hideLoadingView() {
        AppMethodBeat.i(120677);
        // Clearing the animation cancels a fade that may still be waiting out its delay.
        this.loadingView.clearAnimation();
        this.loadingView.setVisibility(View.GONE);
        AppMethodBeat.o(120677);
    }

    /**
     * Only the two lists are hidden. In the over-scroll case the wrapper around the strip keeps
     * its own visibility.
     */
    public final void hideContentViews() {
        AppMethodBeat.i(120716);
        if (this.tabRecycler.getVisibility() != View.GONE) {
            this.tabRecycler.setVisibility(View.GONE);
        }
        if (this.emojiRecycler.getVisibility() != View.GONE) {
            this.emojiRecycler.setVisibility(View.GONE);
        }
        AppMethodBeat.o(120716);
    }

    /**
     * The spinner is always removed before the lists are revealed, so every data callback that
     * calls this method also ends the loading state.
     */
    public final void showContentViews() {
        AppMethodBeat.i(120721);
        hideLoadingView();
        if (this.tabRecycler.getVisibility() != View.VISIBLE) {
            this.tabRecycler.setVisibility(View.VISIBLE);
        }
        if (this.emojiRecycler.getVisibility() != View.VISIBLE) {
            this.emojiRecycler.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(120721);
    }

    @Override
    public void showLoading() {
        AppMethodBeat.i(120670);
        showLoadingView();
        hideContentViews();
        AppMethodBeat.o(120670);
    }

    @Override
    public void hideLoading() {
        AppMethodBeat.i(120673);
        hideLoadingView();
        showContentViews();
        AppMethodBeat.o(120673);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    /**
     * Shows the lists and, when z is true, rebinds the whole content adapter. It halts any scroll
     * whose state is not 0 (idle) so that it cannot carry the list past the target, then jumps so
     * item i's top sits at the list's top.
     */
    @Override
    public void setVisible(int i, boolean z) {
        AppMethodBeat.i(120679);
        showContentViews();
        if (z) {
            this.tabAdapter.notifyDataSetChanged();
        }
        if (this.tabRecycler.getScrollState() != 0) {
            this.tabRecycler.stopScroll();
        }
        ((LinearLayoutManager) this.tabRecycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        AppMethodBeat.o(120679);
    }

    /**
     * Both i and i2 are rebound when z is false, but only i2 sets the scroll target. When z is
     * true, everything is rebound and the strip jumps; when it is false, the strip animates.
     */
    @Override
    public void updateItem(int i, int i2, boolean z) {
        int itemCount;
        AppMethodBeat.i(120689);
        showContentViews();
        if (z) {
            this.emojiAdapter.notifyDataSetChanged();
        } else {
            this.emojiAdapter.notifyItemChanged(i);
            this.emojiAdapter.notifyItemChanged(i2);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.emojiRecycler.getLayoutManager();
        // When the selected item sits at an edge, scroll one further so its neighbour becomes visible
        if (linearLayoutManager.findLastVisibleItemPosition() == i2) {
            itemCount = this.emojiAdapter.getItemCount() > i2 + 1 ? i2 + 1 : i2;
        } else {
            itemCount = linearLayoutManager.findFirstVisibleItemPosition() == i2 ? i2 - 1 >= 0 ? i2 - 1 : i2 : i2;
        }
        if (z) {
            this.emojiRecycler.scrollToPosition(itemCount);
        } else {
            this.emojiRecycler.smoothScrollToPosition(itemCount);
        }
        AppMethodBeat.o(120689);
    }

    /**
     * Forwards the category index to the presenter with the fixed flags true and false.
     */
    public void selectCategory(int i) {
        AppMethodBeat.i(120725);
        this.presenter.selectTab(i, true, false);
        AppMethodBeat.o(120725);
    }

    /**
     * The bundle is ignored. Each call starts the presenter and adds one to statistics counter
     * 106, and it pairs with onDestroy, which stops the presenter.
     */
    @Override
    public void restoreState(Bundle bundle) {
        AppMethodBeat.i(120696);
        this.presenter.start();
        StatisticsManager.getInstance().addCount(106);
        AppMethodBeat.o(120696);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(120702);
        // Layout params are null until the root has been added to a parent, so the height is set
        // only once the root is attached; the trace is closed before the early return.
        if (this.rootLayout.getLayoutParams() == null) {
            AppMethodBeat.o(120702);
            return;
        }
        this.rootLayout.getLayoutParams().height = ScreenConfig.getPanelHeight();
        AppMethodBeat.o(120702);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(120698);
        this.presenter.stop();
        AppMethodBeat.o(120698);
    }
}
