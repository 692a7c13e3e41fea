/*
 * Builds and runs an emoji keyboard panel: a vertical list of emoji grouped by category, with a
 * bottom tab strip for picking categories and a hold-to-delete key. The constructor wires a
 * presenter, a tab scroller and a scroll controller, then builds the list, loads data and builds
 * the tab strip, in that order, under one root layout. Category selection works both ways:
 * choosing a tab scrolls the list to that category's start position, and scrolling the list past a
 * threshold moves the selected tab. onShow registers on the event bus and onDestroy unregisters
 * behind a flag, and a refresh event reloads data through the presenter.
 */
package com.baidu.input.emotion.type.emoji.soft.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AnimationSwitch;
import com.baidu.AppContext;
import com.baidu.AppRuntime;
import com.baidu.AppUtil;
import com.baidu.ArrayRes;
import com.baidu.BaseEmotionView;
import com.baidu.BusSubscribe;
import com.baidu.BusTag;
import com.baidu.CustomEmojiAdapter;
import com.baidu.CustomEmojiSoftPresenter;
import com.baidu.DensityUtils;
import com.baidu.DimenUtils;
import com.baidu.DrawableRes;
import com.baidu.EmojiItem;
import com.baidu.EmojiPreviewHelper;
import com.baidu.EmojiPreviewHost;
import com.baidu.EmojiRefreshEvent;
import com.baidu.EmojiScrollController;
import com.baidu.EmojiScrollListener;
import com.baidu.EmojiSoftPresenter;
import com.baidu.EmojiSoftView;
import com.baidu.EmojiTabScroller;
import com.baidu.EmojiUpdateChecker;
import com.baidu.EmojiUpdateDialog;
import com.baidu.EmotionDimens;
import com.baidu.EmotionDrawables;
import com.baidu.EmotionEnv;
import com.baidu.EmotionSkin;
import com.baidu.EventTracker;
import com.baidu.HoverAnnouncer;
import com.baidu.IdRes;
import com.baidu.KeyboardModule;
import com.baidu.LayoutRes;
import com.baidu.Logger2;
import com.baidu.ModuleRegistry;
import com.baidu.NetworkMonitor;
import com.baidu.NetworkStateCallback;
import com.baidu.RecyclerScrollHelper;
import com.baidu.RxBusProvider;
import com.baidu.ScreenMetrics;
import com.baidu.SkinColors;
import com.baidu.StatisticsManager;
import com.baidu.StringRes;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiUpdateHelper;
import com.baidu.input.emotion.type.emoji.skin.view.EmojiSkinPromptView;
import com.baidu.input.emotion.type.emoji.subtype.EmojiSubTypeView;
import com.baidu.input.emotion.widget.VivoNestedLayout;
import com.baidu.input.network.util.NetworkStateReceiver;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.List;

import kotlin.Pair;

/**
 * Serves as the view side of the emoji presenter contract and as the host for press-and-hold
 * previews. The static *Of helpers at the bottom only forward to fields and methods, for the
 * anonymous classes to call.
 */
public class CustomEmojiSoftChangedView extends BaseEmotionView implements EmojiSoftView, EmojiPreviewHost {
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;
    public EmojiSubTypeView subTypeView;
    public EmojiSoftPresenter presenter;
    public CustomEmojiAdapter adapter;
    public ConstraintLayout subTabLayout;
    public EmojiUpdateDialog emojiDialog;
    public ImageView delView;
    public Context context;
    public EmojiTabScroller tabScroller;
    public EmojiScrollController scrollController;
    /**
     * Category labels from a string array resource, indexed by the tab index. They are only used
     * to build the tracking label in scrollToSelectedCategory.
     */
    public String[] categoryNames;
    /**
     * Created on the first showPreview and reused after that. Until then the preview queries
     * return an empty pair or false, and dismiss and progress calls do nothing.
     */
    public EmojiPreviewHelper previewHelper = null;
    public RecyclerScrollHelper scrollHelper = new RecyclerScrollHelper();
    /**
     * Set in onShow after registering on the bus, so that onDestroy unregisters only a view that
     * was actually registered.
     */
    public boolean registered = false;

    public CustomEmojiSoftChangedView(Context context) {
        AppMethodBeat.i(118908);
        this.context = context;
        this.categoryNames = context.getResources().getStringArray(ArrayRes.emoji_category);
        // This must run before tabScroller and scrollController are built, because both are handed
        // this.presenter; swapping the order would give them null.
        setPresenter(new CustomEmojiSoftPresenter(this));
        this.tabScroller = new EmojiTabScroller(this.presenter);
        this.scrollController = new EmojiScrollController(this, this.presenter);
        // Runs last because the adapter created inside it takes presenter, tabScroller and
        // scrollController, and all three must already exist.
        init();
        AppMethodBeat.o(118908);
    }

    public final void init() {
        AppMethodBeat.i(118911);
        this.rootLayout = new RelativeLayout(this.context);
        initRootView(this.context, this.rootLayout);
        // Building the list first means adapter is non-null by the time loadData runs, in case
        // results come back at once through onDataLoaded or notifyDataChanged.
        initRecyclerView();
        this.presenter.loadData();
        // The tab strip is added to rootLayout after the list container, so it sits on top of the
        // list in drawing order.
        initSubTab();
        AppMethodBeat.o(118911);
    }

    public final void initSubTab() {
        AppMethodBeat.i(118917);
        subTabLayout = (ConstraintLayout) LayoutInflater.from(this.context)
                .inflate(LayoutRes.custom_emoji_sub_tab, null, false);
        RecyclerView tabListView = subTabLayout.findViewById(IdRes.tab_list);

        RelativeLayout rlAll = subTabLayout.findViewById(IdRes.rl_all);
        // Setting a listener makes this area clickable, so taps on it are consumed; the handler
        // itself only logs.
        rlAll.setOnClickListener((v) -> {
            AppMethodBeat.i(118975);
            Logger2.log("onClick");
            AppMethodBeat.o(118975);
        });

        // Padding stays 0 unless all three conditions hold. For example, on a small screen at
        // density 3, the left padding of 10.41dp comes to roughly 31 px and the right padding of
        // 17.45dp to roughly 52 px.
        float leftPadding = 0f;
        float rightPadding = 0f;
        if (AnimationSwitch.isEnabled()
                && ModuleRegistry.get(KeyboardModule.class).isEdgePaddingEnabled()
                && !EmotionEnv.isCompactMode()) {
            if (AppContext.isSmallScreen) {
                leftPadding = DensityUtils.dp2px(context, 10.41f);
                rightPadding = DensityUtils.dp2px(context, 17.45f);
            } else {
                leftPadding = DensityUtils.dp2px(context, 20.2f);
                rightPadding = DensityUtils.dp2px(context, 27.45f);
            }
        }
        rlAll.setPadding((int) leftPadding, rlAll.getPaddingTop(),
                (int) rightPadding, rlAll.getPaddingBottom());

        subTypeView = new EmojiSubTypeView(context, tabListView);
        // The position argument is ignored. scrollToSelectedCategory reads the selection back from
        // subTypeView, so this relies on subTypeView already reporting the new category when it
        // calls the listener.
        subTypeView.setOnCategorySelectedListener(position -> {
            AppMethodBeat.i(118974);
            scrollToSelectedCategory();
            AppMethodBeat.o(118974);
        });

        // A fixed color is used only when the skin is the default one and the network monitor is
        // not active; in every other case the skin's background color applies.
        if (SkinColors.isDefault() && !NetworkMonitor.getInstance().isActive()) {
            subTabLayout.setBackgroundColor(Color.parseColor("#F3F4F6"));
        } else {
            subTabLayout.setBackgroundColor(EmotionSkin.getInstance().getBackgroundColor());
        }

        RelativeLayout.LayoutParams subTabLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EmotionDimens.getTabHeight());
        // -1 is RelativeLayout.TRUE, so this pins the strip to the bottom edge at the tab height
        // from EmotionDimens.
        subTabLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        subTabLayout.findViewById(IdRes.del_bg_view).setBackgroundColor(EmotionSkin.getInstance().getDeleteAreaColor());

        delView = subTabLayout.findViewById(IdRes.del_view);
        Drawable delDrawable = EmotionDrawables.getTintedDrawable(context, DrawableRes.emoji_vivo_del, EmotionSkin.getInstance().getIconColor());
        delView.setImageDrawable(delDrawable);
        delView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // This listener does nothing, but it still marks the view clickable. Deletion itself is
        // driven by the touch listener below.
        delView.setOnClickListener((v) -> {
            // nothing to do
        });
        // Pressing starts continuous deletion and lifting stops it. MOVE leaves deletion running,
        // and any other action, such as CANCEL when a parent takes over the gesture, also stops it
        // and restores the tint, so deletion cannot be left running. The listener returns false,
        // so normal click handling still receives each event.
        delView.setOnTouchListener((v, event) -> {
            AppMethodBeat.i(118972);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    delView.setColorFilter(EmotionSkin.getInstance().getIconPressedColor());
                    this.presenter.startDelete();
                    break;
                case MotionEvent.ACTION_UP:
                    this.presenter.stopDelete();
                    delView.setColorFilter(EmotionSkin.getInstance().getIconColor());
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    delView.setColorFilter(EmotionSkin.getInstance().getIconColor());
                    this.presenter.stopDelete();
                    break;
            }
            AppMethodBeat.o(118972);
            return false;
        });
        // For accessibility, the delete label is announced only when the hover leaves the key;
        // enter and move events do nothing. A new announcer is created for every event, and
        // returning true consumes all hover events.
        delView.setOnHoverListener((v, event) -> {
            AppMethodBeat.i(118971);
            HoverAnnouncer tooltipUtil = new HoverAnnouncer();
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                case MotionEvent.ACTION_HOVER_MOVE:
                    //nothing to do
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    tooltipUtil.announce(delView, context.getString(StringRes.del_btn_acc), event);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(118971);
            return true;
        });
        subTabLayout.findViewById(IdRes.mask_view).setBackground(EmotionDrawables.getMaskDrawable());
        rootLayout.addView(subTabLayout, subTabLp);
        AppMethodBeat.o(118917);
    }

    public final void initRecyclerView() {
        AppMethodBeat.i(118922);
        // Every touch is passed to scrollController before normal dispatch, so the controller sees
        // the whole gesture, including parts the list would intercept, and can base canScroll on
        // it.
        recyclerView = new RecyclerView(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                AppMethodBeat.i(127643);
                CustomEmojiSoftChangedView.scrollControllerOf(CustomEmojiSoftChangedView.this).onTouchEvent(ev);
                boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
                AppMethodBeat.o(127643);
                return dispatchTouchEvent;
            }
        };
        // Layout direction is forced to LTR so the left and right paddings below always land on
        // the physical sides, whatever the locale.
        recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                AppMethodBeat.i(96033);
                boolean isScrolled = CustomEmojiSoftChangedView.scrollControllerOf(CustomEmojiSoftChangedView.this).canScroll();
                AppMethodBeat.o(96033);
                return isScrolled;
            }
        });
        adapter = new CustomEmojiAdapter(this.context, this.presenter, this.tabScroller, this.scrollController);
        // The same span count goes to both the presenter and the adapter, so the category start
        // positions the presenter computes match the layout the adapter produces.
        int spanCount = EmotionDimens.getSpanCount();
        this.presenter.setSpanCount(spanCount);
        adapter.setSpanCount(spanCount);
        recyclerView.setAdapter(adapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = EmotionDimens.getTabHeight();
        recyclerView.setId(IdRes.emotion_show_id);

        // Base padding is 11dp on each side and 16dp on top. With edge padding on, a large screen
        // adds 19.49dp on the left and 15.11dp on the right, while a small screen widens only the
        // left side by 9.49dp.
        int leftPadding = (int) DimenUtils.dpToPx(context, 11f);
        int topPadding = (int) DimenUtils.dpToPx(context, 16f);
        int rightPadding = leftPadding;
        if (AnimationSwitch.isEnabled()
                && ModuleRegistry.get(KeyboardModule.class).isEdgePaddingEnabled()
                && !EmotionEnv.isCompactMode()) {
            if (AppContext.isSmallScreen) {
                leftPadding = leftPadding + DensityUtils.dp2px(context, 9.49f);
            } else {
                leftPadding = leftPadding + DensityUtils.dp2px(context, 19.49f);
                rightPadding = rightPadding + DensityUtils.dp2px(context, 15.11f);
            }
        }
        // The bottom padding is a share of the screen height. For a screen 2400 px tall, that
        // gives 20 px on small screens (2400 × 0.0085 = 20.4) and 27 px on others (2400 × 0.0116 =
        // 27.84), truncated by the int cast.
        if (AppContext.isSmallScreen) {
            recyclerView.setPadding(leftPadding, topPadding, rightPadding, (int) (ScreenMetrics.height * 0.0085));
        } else {
            recyclerView.setPadding(leftPadding, topPadding, rightPadding, (int) (ScreenMetrics.height * 0.0116));
        }

        final EmojiScrollListener scrollListener = new EmojiScrollListener(new EmojiScrollListener.Callback() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy, int direction, int offset) {
                AppMethodBeat.i(101275);
                Logger2.log("ime-emotion->CustomEmojiSoftChangedView", "onScrolled: dy-" + dy);
                // Scroll tracking is skipped entirely when the emotion manager has no emoji state.
                if (AppRuntime.getEmotionManager().getEmojiState() == null) {
                    AppMethodBeat.o(101275);
                    return;
                }
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The selected category covers the list range from its own start position up
                    // to one before the start of the next category. For example, if category 2
                    // starts at 40 and category 3 starts at 65, category 2 covers 40 to 64.
                    final int selectedItem = CustomEmojiSoftChangedView.subTypeViewOf(CustomEmojiSoftChangedView.this).getSelectedCategory();
                    int categoryPositionStart = CustomEmojiSoftChangedView.categoryPositionOf(CustomEmojiSoftChangedView.this, selectedItem);
                    int categoryPositionEnd = CustomEmojiSoftChangedView.categoryPositionOf(CustomEmojiSoftChangedView.this, selectedItem + 1) - 1;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                    int firstCompletelyVisiblePos =
                            linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // With the range 40 to 64 and an offset below the negative threshold, a first
                    // fully visible item at 39 or lower moves the selection back to category 1.
                    if (offset < -EmotionDimens.getScrollThreshold()
                            && firstCompletelyVisiblePos < categoryPositionStart) {
                        CustomEmojiSoftChangedView.selectCategoryOf(CustomEmojiSoftChangedView.this, selectedItem - 1);
                    }

                    // When scrolling down past the threshold and the first fully visible item is
                    // beyond the range's end, the next category is selected.
                    if (offset > EmotionDimens.getScrollThreshold()) {
                        if (firstCompletelyVisiblePos > categoryPositionEnd) {
                            CustomEmojiSoftChangedView.selectCategoryOf(CustomEmojiSoftChangedView.this, selectedItem + 1);
                        }
                    }
                }
                AppMethodBeat.o(101275);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                AppMethodBeat.i(101278);
                if (CustomEmojiSoftChangedView.tabScrollerOf(CustomEmojiSoftChangedView.this) != null) {
                    CustomEmojiSoftChangedView.tabScrollerOf(CustomEmojiSoftChangedView.this).stop();
                }
                AppMethodBeat.o(101278);
            }
        });
        // Turning off clip-to-padding lets items draw inside the padding, so the top and bottom
        // padding scroll with the content instead of cropping it.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(scrollListener);
        scrollHelper.attach(rootLayout, recyclerView);
        if (EmotionSkin.needsScrollStyle()) {
            EmotionSkin.applyScrollStyle(recyclerView);
        }

        RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        containerLp.addRule(RelativeLayout.ABOVE, IdRes.emotion_tab);
        // The list is wrapped in a horizontal nested container filling the root. It is added
        // before the tab strip, so the strip draws over the list's bottom area.
        LinearLayout vivoNestedLayout = new VivoNestedLayout(this.context, null);
        vivoNestedLayout.setOrientation(LinearLayout.HORIZONTAL);
        vivoNestedLayout.addView(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(vivoNestedLayout, containerLp);
        AppMethodBeat.o(118922);
    }

    @Override
    public View getView() {
        // Returns the root that holds both the list container and the tab strip.
        return rootLayout;
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow(Bundle bundle) {
        AppMethodBeat.i(118935);
        this.subTypeView.refresh();
        // Unlike onScrolled, this line uses the emoji state without a null check, so the state
        // must exist before the panel is shown.
        int currentSelectedCateGory = AppRuntime.getEmotionManager().getEmojiState().getSelectedCategory();
        subTypeView.setSelectedCategory(currentSelectedCateGory);
        // Registration happens here rather than in the constructor, so refresh events arrive only
        // after the panel has been shown.
        RxBusProvider.get().register(this);
        this.registered = true;
        // 滚动到选中类别
        scrollToSelectedCategory();
        checkShowPrompt();

        StatisticsManager.getInstance().count(92);
        AppMethodBeat.o(118935);
    }

    /**
     * Makes the list visible, then stops any fling so that the ongoing scroll cannot override the
     * jump. The category's first item is placed exactly at the top edge with offset 0. The
     * tracking label uses getSelectedIndex, and falls back to "emoji_" alone when the index is
     * past the end of categoryNames.
     */
    public final void scrollToSelectedCategory() {
        AppMethodBeat.i(118946);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.stopScroll();
        int position = getCategoryPosition(this.subTypeView.getSelectedCategory());
        ((LinearLayoutManager) this.recyclerView.getLayoutManager()).
                scrollToPositionWithOffset(position, 0);

        int selectedCategory = subTypeView.getSelectedIndex();
        if (selectedCategory >= 0) {
            EventTracker.getInstance().track(50003, "emoji_" + (selectedCategory < categoryNames.length ? categoryNames[selectedCategory] : ""));
        }
        AppMethodBeat.o(118946);
    }

    /**
     * Creates the dialog once, anchored to the keyboard view, and reuses the same instance on
     * every later call.
     */
    public final void showDialog() {
        AppMethodBeat.i(118942);
        if (this.emojiDialog == null) {
            this.emojiDialog = new EmojiUpdateDialog(ModuleRegistry.get(KeyboardModule.class).getKeyboardView());
        }
        this.emojiDialog.show();
        AppMethodBeat.o(118942);
    }

    /**
     * Returns the presenter's list position for a category's first item. Callers use the next
     * category's start minus one as the end of a range.
     */
    public final int getCategoryPosition(int category) {
        AppMethodBeat.i(118948);
        int position = this.presenter.getCategoryStartPosition(category);
        AppMethodBeat.o(118948);
        return position;
    }

    /**
     * Passes the index straight to subTypeView with no clamping. It is called from onScrolled with
     * the selected index plus or minus one.
     */
    public final void selectCategory(int position) {
        AppMethodBeat.i(118949);
        this.subTypeView.selectCategory(position);
        AppMethodBeat.o(118949);
    }

    @Override
    public void notifyDataChanged() {
        AppMethodBeat.i(118958);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(118958);
    }

    @Override
    public void onDataLoaded(List<List<EmojiItem>> data) {
        AppMethodBeat.i(118951);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(118951);
    }

    /**
     * Delivered on the main thread for the emoji_refresh tag, and only while the view is
     * registered. Each event reloads all data through the presenter.
     */
    @BusSubscribe(tags = {@BusTag("emoji_refresh")}, thread = EventThread.MAIN_THREAD)
    public void handleMessage(EmojiRefreshEvent event) {
        AppMethodBeat.i(118945);
        this.presenter.loadData();
        AppMethodBeat.o(118945);
    }

    @Override
    public void dismissPreview() {
        AppMethodBeat.i(118962);
        if (this.previewHelper != null) {
            this.previewHelper.dismiss();
        }
        AppMethodBeat.o(118962);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(118937);
        if (this.registered) {
            RxBusProvider.get().unregister(this);
            this.registered = false;
        }
        if (this.tabScroller != null) {
            this.tabScroller.stop();
        }
        AppMethodBeat.o(118937);
    }

    @Override
    public void updateHeight() {
        AppMethodBeat.i(118943);
        if (rootLayout.getLayoutParams() == null) {
            AppMethodBeat.o(118943);
            return;
        }
        rootLayout.getLayoutParams().height = EmotionDimens.getPanelHeight();
        AppMethodBeat.o(118943);
    }

    /**
     * Shows the emoji update dialog at most once. The preference flag is written only after the
     * dialog has actually been shown on a connected network. If the app is restricted, or an emoji
     * update is already running, the flag stays false and a later onShow tries again.
     */
    public final void checkShowPrompt() {
        AppMethodBeat.i(118940);
        boolean hasShown = AppRuntime.getPreferences().getBoolean("pref_key_has_shown_emoji_dialog", false);
        if (EmotionEnv.canShowEmojiDialog() && !hasShown) {
            EmojiUpdateChecker.refresh();
            if (EmojiUpdateChecker.hasUpdate()) {
                NetworkStateReceiver.requestNetworkState(new NetworkStateCallback() {
                    @Override
                    public void onConnected() {
                        AppMethodBeat.i(110260);
                        if (!AppUtil.isRestricted() && !EmojiUpdateHelper.isEmojiUpdating.get()) {
                            CustomEmojiSoftChangedView.showDialogOf(CustomEmojiSoftChangedView.this);
                            AppRuntime.getPreferences()
                                    .putBoolean("pref_key_has_shown_emoji_dialog", true).apply();
                        }
                        AppMethodBeat.o(110260);
                    }

                    @Override
                    public void onDisconnected() {
                    }
                });
            }
        }
        AppMethodBeat.o(118940);
    }

    @Override
    public void showSkinPrompt() {
        AppMethodBeat.i(118956);
        RelativeLayout promptView = new EmojiSkinPromptView(this.context);
        rootLayout.addView(promptView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lp = promptView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = this.subTypeView.getView().getHeight();
        }
        AppMethodBeat.o(118956);
    }

    /**
     * Must be called before tabScroller, scrollController or adapter are built. They keep whatever
     * presenter they received, so replacing it later does not reach them.
     */
    public void setPresenter(EmojiSoftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPreview(EmojiItem emoji, ImageView imageView) {
        AppMethodBeat.i(118957);
        if (this.previewHelper == null) {
            View parent = ModuleRegistry.get(KeyboardModule.class).getKeyboardView();
            this.previewHelper = new EmojiPreviewHelper(parent, this.scrollController, this.presenter);
        }
        this.previewHelper.show(imageView, emoji);
        AppMethodBeat.o(118957);
    }

    @Override
    public void updatePreviewProgress(float progress) {
        AppMethodBeat.i(118960);
        if (this.previewHelper != null) {
            this.previewHelper.setProgress(progress);
        }
        AppMethodBeat.o(118960);
    }

    @Override
    public Pair<EmojiItem, EmojiSkin> getPreviewEmoji() {
        AppMethodBeat.i(118964);
        Pair<EmojiItem, EmojiSkin> pair = this.previewHelper == null ? new Pair(null, null) :
                this.previewHelper.getPreview();
        AppMethodBeat.o(118964);
        return pair;
    }

    @Override
    public boolean isPreviewShowing() {
        AppMethodBeat.i(118959);
        boolean isShowing = this.previewHelper != null && this.previewHelper.isShowing();
        AppMethodBeat.o(118959);
        return isShowing;
    }

    /**
     * These static forwarders are called by the anonymous listeners and the overridden list
     * classes. Each one reads the field at call time.
     */
    public static EmojiScrollController scrollControllerOf(CustomEmojiSoftChangedView view) {
        return view.scrollController;
    }

    public static EmojiSubTypeView subTypeViewOf(CustomEmojiSoftChangedView view) {
        return view.subTypeView;
    }

    public static EmojiTabScroller tabScrollerOf(CustomEmojiSoftChangedView view) {
        return view.tabScroller;
    }

    public static void showDialogOf(CustomEmojiSoftChangedView view) {
        AppMethodBeat.i(118984);
        view.showDialog();
        AppMethodBeat.o(118984);
    }

    /**
     * Called by onScrolled for both ends of the selected category's range.
     */
    public static int categoryPositionOf(CustomEmojiSoftChangedView view, int category) {
        AppMethodBeat.i(118978);
        int categoryPosition = view.getCategoryPosition(category);
        AppMethodBeat.o(118978);
        return categoryPosition;
    }

    public static void selectCategoryOf(CustomEmojiSoftChangedView view, int position) {
        AppMethodBeat.i(118980);
        view.selectCategory(position);
        AppMethodBeat.o(118980);
    }
}
