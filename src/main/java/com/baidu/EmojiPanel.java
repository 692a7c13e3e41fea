/*
 * Builds and runs an emoji input panel: a RelativeLayout root holding a vertical RecyclerView of
 * emoji above a bottom sub-tab bar with category tabs and a delete key. Tabs and list follow each
 * other both ways. Choosing a tab scrolls the list to that category's first position, and
 * scrolling past the current category's range moves the tab, with presenter.getItemHeight mapping
 * tabs to positions. One presenter is shared by the tip presenter, scroll controller, adapter and
 * skin popup, so it must be set before any of them is built. restoreState registers for refresh
 * events and positions the list, and onDestroy undoes the registration.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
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

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiUpdateHelper;
import com.baidu.input.emotion.type.emoji.skin.view.EmojiSkinPromptView;
import com.baidu.input.emotion.widget.VivoNestedLayout;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.network.util.NetworkStateReceiver;

import java.util.List;

import kotlin.Pair;

public class EmojiPanel extends BottomDividerView implements ItemListCallback, EmojiSkinView {
    private Context context;
    private EmojiPresenter presenter;
    /**
     * Category labels indexed by tab, used only to build the statistics key in scrollToCategory.
     */
    private String[] categoryNames;
    /**
     * Tip presenter; it is dismissed whenever the list's scroll state changes and when the panel
     * is destroyed.
     */
    private TipPresenter dataManager;
    private EmojiScrollController scrollController;
    private RelativeLayout rootLayout;
    private RecyclerView emojiRecycler;
    private ImageView deleteButton;
    private EmojiTabController tabController;
    private EmojiPagerAdapter emojiAdapter;
    private EmojiUpdateDialog promptDialog;
    private ConstraintLayout subTabLayout;
    /**
     * Created lazily on the first bindSkin call, so every other use checks it for null first.
     */
    private EmojiSkinPopup skinPopup = null;
    private ScrollHeightAnimator viewBinder = new ScrollHeightAnimator();
    /**
     * True only between restoreState and onDestroy, so the event bus unregistration runs once per
     * registration.
     */
    private boolean busRegistered = false;

    /**
     * Receives refresh events only while registered (set up in restoreState) and reruns the same
     * presenter step that init runs.
     */
    @Subscribe
    public void handleMessage(EmojiRefreshEvent emojiRefreshEvent) {
        AppMethodBeat.i(139912);
        presenter.onPanelShown();
        AppMethodBeat.o(139912);
    }

    public EmojiPanel(Context context) {
        AppMethodBeat.i(139884);
        this.context = context;
        this.categoryNames = context.getResources().getStringArray(R.array.emoji_category);
        // The presenter must be assigned before the next two lines, because TipPresenter and
        // EmojiScrollController receive the presenter reference at construction.
        setPresenter(new EmojiClickStatsReporter(this));
        this.dataManager = new TipPresenter(this.presenter);
        this.scrollController = new EmojiScrollController(this, this.presenter);
        init();
        AppMethodBeat.o(139884);
    }

    /**
     * Converts a tab index into the adapter position where that category starts. The scroll
     * listener uses toListPosition(tab + 1) - 1 as the tab's last position: if tab 2 starts at 40
     * and tab 3 at 65, tab 2 covers 40..64.
     */
    private int toListPosition(int tab) {
        AppMethodBeat.i(139916);
        int position = this.presenter.getItemHeight(tab);
        AppMethodBeat.o(139916);
        return position;
    }

    private void applyTab(int tab) {
        AppMethodBeat.i(139917);
        this.tabController.selectTab(tab);
        AppMethodBeat.o(139917);
    }

    // Shows the emoji update prompt once, when the network is usable and no update is running.
    private void checkShowPrompt() {
        AppMethodBeat.i(139907);
        // The flag is written only after the dialog has been shown, so the prompt is offered at
        // most once across sessions, yet is retried later if the network was unusable.
        final boolean emojiDialogShowState = ImeController.getPreferences().getBoolean("pref_key_has_shown_emoji_dialog", false);
        if (FeatureFlags3.isDefaultVisible() && !emojiDialogShowState) {
            EmojiDictionary.getInstance();
            if (EmojiDictionary.needsEmojiUpdate()) {
                NetworkStateReceiver.requestNetworkState(new NetworkCallback() {
                    @Override
                    public void onUnavailable() {
                    }

                    @Override
                    public void onAvailable() {
                        AppMethodBeat.i(132035);
                        // Network type and update state are checked again at callback time,
                        // because they can change between the request and the answer.
                        // onUnavailable does nothing, so the flag stays unset.
                        if (!NetworkUtil.isSpecialNetworkType() && !EmojiUpdateHelper.isEmojiUpdating.get()) {
                            EmojiPanel.this.showPromptDialog();
                            ImeController.getPreferences().putBoolean("pref_key_has_shown_emoji_dialog", true).apply();
                        }
                        AppMethodBeat.o(132035);
                    }
                });
            }
        }
        AppMethodBeat.o(139907);
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(139923);
        // Each call adds a fresh prompt view that fills the root (-1 is MATCH_PARENT).
        RelativeLayout emojiSkinPromptView = new EmojiSkinPromptView(this.context);
        this.rootLayout.addView(emojiSkinPromptView, -1, -1);
        ViewGroup.LayoutParams layoutParams = emojiSkinPromptView.getLayoutParams();
        // The margin is written into the params the view now holds, so the pending layout keeps
        // the tab bar uncovered. The height reads as 0 if the tab bar has not been laid out yet.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = this.tabController.getView().getHeight();
        }
        AppMethodBeat.o(139923);
    }

    private void init() {
        AppMethodBeat.i(139886);
        this.rootLayout = new RelativeLayout(this.context);
        // In dark mode the root gets a rounded 8dp background whose colour depends on
        // isCacheEnabled. initSubTab clears the tab bar's own background under the same check so
        // this one shows through.
        if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isDarkMode()) {
            int color = FeatureFlags3.isCacheEnabled() ? 654311423 : -2130706433;
            this.rootLayout.setBackground(new RoundCornerDrawable(DensityUtils3.dpToPx(8.0f), color));
        }
        // The list is built before the tab bar, and the presenter is told the panel is shown in
        // between. tabController exists only after initSubTab, so nothing may call applyTab or
        // scrollToCategory before init finishes.
        initRecycler();
        this.presenter.onPanelShown();
        initSubTab();
        AppMethodBeat.o(139886);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(139925);
        // Rebinds every visible item so the adapter reflects data that may have changed while
        // hidden.
        this.emojiAdapter.notifyDataSetChanged();
        AppMethodBeat.o(139925);
    }

    private void initRecycler() {
        AppMethodBeat.i(139892);
        // Every touch is passed to the scroll controller before normal dispatch, so it sees
        // gestures that child views go on to consume.
        this.emojiRecycler = new RecyclerView(this.context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent motionEvent) {
                AppMethodBeat.i(137958);
                EmojiPanel.this.scrollController.onTouch(motionEvent);
                boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                AppMethodBeat.o(137958);
                return dispatchTouchEvent;
            }
        };
        // 0 is LAYOUT_DIRECTION_LTR, so the list lays out left to right whatever the locale.
        this.emojiRecycler.setLayoutDirection(0);
        // Vertical, not reversed. Vertical scrolling is allowed only while the scroll controller
        // reports isNotScrolling, which lets it freeze the list during its own gestures.
        this.emojiRecycler.setLayoutManager(new LinearLayoutManager(this.context, 1, false) {
            @Override
            public boolean canScrollVertically() {
                AppMethodBeat.i(131517);
                boolean isNotScrolling = EmojiPanel.this.scrollController.isNotScrolling();
                AppMethodBeat.o(131517);
                return isNotScrolling;
            }
        });
        this.emojiAdapter = new EmojiPagerAdapter(this.context, this.presenter, this.dataManager, this.scrollController);
        // The same column count goes to the presenter (through onItemRemoved) and to the adapter,
        // so both split rows alike.
        int columnCount = DimenUtils.getColumnCount();
        this.presenter.onItemRemoved(columnCount);
        this.emojiAdapter.setColumnCount(columnCount);
        this.emojiRecycler.setAdapter(this.emojiAdapter);
        new RelativeLayout.LayoutParams(-1, -1).bottomMargin = DimenUtils.getBottomMargin();
        this.emojiRecycler.setId(R.id.emotion_show_id);
        // Base padding is 11 scaled dp on the left and right and 16 on top. Under the combined
        // device, candidate-shown and non-debug check, portrait adds 9.49dp to the left only.
        // Landscape derives the right inset from the un-incremented left value plus 15.11dp, then
        // adds 19.49dp to the left. With 11px base, 15px and 19px conversions, that gives left 30
        // and right 26.
        int scaleDp = (int) ImeLayoutSizes.scaleDp(this.context, 11.0f);
        int scaleDp2 = (int) ImeLayoutSizes.scaleDp(this.context, 16.0f);
        int scaleDp3 = scaleDp;
        if (DeviceRomInfo.isVivo() && ModuleManager2.get(ImeHost.class).isCandidateShown() && !FeatureFlags3.isDebugMode()) {
            if (AppConfig3.isPortrait) {
                scaleDp += DisplayUtils3.dpToPx(this.context, 9.49f);
            } else {
                scaleDp3 = DisplayUtils3.dpToPx(this.context, 15.11f) + scaleDp;
                scaleDp += DisplayUtils3.dpToPx(this.context, 19.49f);
            }
        }
        // Bottom padding is a fraction of screen height, truncated: 0.85% in portrait, so 2400px
        // gives 20; 1.16% in landscape, so 1080px gives 12.
        if (AppConfig3.isPortrait) {
            this.emojiRecycler.setPadding(scaleDp, scaleDp2, scaleDp3, (int) (AppConfig3.screenHeight * 0.0085d));
        } else {
            this.emojiRecycler.setPadding(scaleDp, scaleDp2, scaleDp3, (int) (AppConfig3.screenHeight * 0.0116d));
        }
        final ScrollOffsetListener scrollOffsetListener = new ScrollOffsetListener(new ScrollOffsetListener.ScrollCallback() {
            // Moves the tab selection when the list scrolls past the current category.
            @Override
            public void onScrolled2(RecyclerView recyclerView, int i, int i2, int i3, int i4) {
                AppMethodBeat.i(116695);
                Logger11.log("ime-emotion->CustomEmojiSoftChangedView", "onScrolled: dy-" + i2);
                // Without a current emotion there is no tab state worth syncing, so the callback
                // stops here.
                if (ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion() == null) {
                    AppMethodBeat.o(116695);
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The incoming i, i2 and i3 are overwritten with the current tab and its position
                // range; only i4 is used, as the signed offset compared with the threshold.
                if (layoutManager instanceof LinearLayoutManager) {
                    i = EmojiPanel.this.tabController.getCurrentTab();
                    i2 = EmojiPanel.this.toListPosition(i);
                    i3 = EmojiPanel.this.toListPosition(i + 1) - 1;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Moves at most one tab per callback. For example, with tab 2 covering 40..64,
                    // a negative offset beyond the threshold with 38 as the first fully visible
                    // item selects tab 1; a positive one with 66 selects tab 3.
                    if (i4 < (-DimenUtils.getScrollThreshold()) && findFirstCompletelyVisibleItemPosition < i2) {
                        EmojiPanel.this.applyTab(--i);
                    }
                    if (i4 > DimenUtils.getScrollThreshold() && findFirstCompletelyVisibleItemPosition > i3) {
                        EmojiPanel.this.applyTab(++i);
                    }
                }
                AppMethodBeat.o(116695);
            }

            @Override
            public void onStateChanged(RecyclerView recyclerView, int i) {
                AppMethodBeat.i(116702);
                // Any change of scroll state dismisses the tip, so a tip never stays over items
                // that have moved.
                if (EmojiPanel.this.dataManager != null) {
                    EmojiPanel.this.dataManager.dismiss();
                }
                AppMethodBeat.o(116702);
            }
        });
        // Lets items draw into the padding, so content scrolls under the insets set above instead
        // of being clipped at them.
        this.emojiRecycler.setClipToPadding(false);
        this.emojiRecycler.addOnScrollListener(scrollOffsetListener);
        this.viewBinder.attachScrollListener(this.rootLayout, this.emojiRecycler);
        if (OverScrollHelper.isEnabled()) {
            OverScrollHelper.hideOverScroll(this.emojiRecycler);
        }
        // Rule 2 is ABOVE, so the list fills the space over the tab bar; the emotion_tab id it
        // refers to is assigned in initSubTab.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.addRule(2, R.id.emotion_tab);
        LinearLayout vivoNestedLayout = new VivoNestedLayout(this.context, null);
        vivoNestedLayout.setOrientation(0);
        vivoNestedLayout.addView(this.emojiRecycler, -1, -1);
        this.rootLayout.addView(vivoNestedLayout, layoutParams);
        AppMethodBeat.o(139892);
    }

    private void initSubTab() {
        AppMethodBeat.i(139890);
        // Inflated without a parent; its size and position come from the params built below when
        // it is added to the root.
        this.subTabLayout = (ConstraintLayout) LayoutInflater.from(this.context).inflate(R.layout.custom_emoji_sub_tab, null, false);
        this.subTabLayout.setId(R.id.emotion_tab);
        RecyclerView recyclerView = (RecyclerView) this.subTabLayout.findViewById(R.id.tab_list);
        RelativeLayout relativeLayout = (RelativeLayout) this.subTabLayout.findViewById(R.id.rl_all);
        relativeLayout.setOnClickListener(view -> {
            AppMethodBeat.i(139938);
            Logger11.log("onClick");
            AppMethodBeat.o(139938);
        });
        // Same gate as the list's padding, so the tab row's horizontal insets line up with the
        // list: 10.41/17.45dp in portrait, 20.2/27.45dp in landscape, 0 otherwise. The row's top
        // and bottom padding stay as inflated.
        boolean candidateShown = DeviceRomInfo.isVivo() && ModuleManager2.get(ImeHost.class).isCandidateShown() && !FeatureFlags3.isDebugMode();
        int dpToPx = candidateShown ? AppConfig3.isPortrait ? DisplayUtils3.dpToPx(this.context, 10.41f) : DisplayUtils3.dpToPx(this.context, 20.2f) : 0;
        int rightPadding = candidateShown ? AppConfig3.isPortrait ? DisplayUtils3.dpToPx(this.context, 17.45f) : DisplayUtils3.dpToPx(this.context, 27.45f) : 0;
        relativeLayout.setPadding(dpToPx, relativeLayout.getPaddingTop(), rightPadding, relativeLayout.getPaddingBottom());
        this.tabController = new EmojiTabController(this.context, recyclerView);
        // Every tab selection jumps the list to that category and records the statistic in
        // scrollToCategory.
        this.tabController.setOnTabSelectedListener(tab -> {
            AppMethodBeat.i(139937);
            EmojiPanel.this.scrollToCategory();
            AppMethodBeat.o(139937);
        });
        this.subTabLayout.setBackgroundColor(OverScrollHelper.getListener().getBackgroundColor());
        if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isDarkMode()) {
            // 0 is fully transparent, so the root's rounded dark background set in init shows
            // through.
            this.subTabLayout.setBackgroundColor(0);
        }
        // The bar's height is DimenUtils.getBottomMargin(); rule 12 is ALIGN_PARENT_BOTTOM, and -1
        // is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, DimenUtils.getBottomMargin());
        layoutParams.addRule(12, -1);
        this.deleteButton = (ImageView) this.subTabLayout.findViewById(R.id.del_view);
        // The delete icon uses the selected icon colour in dark mode and the normal icon colour
        // otherwise.
        Drawable tintedDrawable = DrawableUtils5.getTintedDrawable(this.context, R.drawable.emoji_vivo_del, ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isDarkMode() ? OverScrollHelper.getListener().getSelectedIconColor() : OverScrollHelper.getListener().getIconColor());
        this.deleteButton.setImageDrawable(tintedDrawable);
        this.deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // An empty click listener still makes the view clickable, so it takes the DOWN event and
        // goes on to receive the rest of the gesture for the touch listener below.
        this.deleteButton.setOnClickListener(view -> {
        });
        this.deleteButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppMethodBeat.i(139936);
                // DOWN shows the pressed colour and calls presenter.onPanelHidden. UP calls
                // refresh and restores the colour. MOVE changes nothing. Any other action, such as
                // CANCEL, also restores the colour and calls refresh, so an interrupted press does
                // not stay pressed.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EmojiPanel.this.deleteButton.setColorFilter(OverScrollHelper.getListener().getPressedColor());
                        EmojiPanel.this.presenter.onPanelHidden();
                        break;
                    case MotionEvent.ACTION_UP:
                        EmojiPanel.this.presenter.refresh();
                        EmojiPanel.this.deleteButton.setColorFilter(OverScrollHelper.getListener().getIconColor());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        EmojiPanel.this.deleteButton.setColorFilter(OverScrollHelper.getListener().getIconColor());
                        EmojiPanel.this.presenter.refresh();
                        break;
                }
                AppMethodBeat.o(139936);
                // Returning false leaves the default touch handling, and with it the click
                // listener, in place.
                return false;
            }
        });
        this.deleteButton.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                AppMethodBeat.i(139935);
                AccessibilityHelper4 hoverHelper = new AccessibilityHelper4();
                // Only leaving the key sends the accessibility announcement; enter and move are
                // swallowed, since the method returns true for every hover event.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_HOVER_ENTER:
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        hoverHelper.sendAccessibilityEvent(EmojiPanel.this.deleteButton, EmojiPanel.this.context.getString(R.string.del_btn_acc), motionEvent);
                        break;
                }
                AppMethodBeat.o(139935);
                return true;
            }
        });
        this.subTabLayout.findViewById(R.id.mask_view).setBackground(DrawableUtils5.getGradientDrawable());
        this.subTabLayout.findViewById(R.id.del_bg_view).setBackgroundColor(OverScrollHelper.getListener().getDividerColor());
        // Added after the list wrapper, so it is drawn above the list where the two overlap.
        this.rootLayout.addView(this.subTabLayout, layoutParams);
        AppMethodBeat.o(139890);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(139905);
        // The flag is cleared so a repeated onDestroy does not unregister twice.
        if (this.busRegistered) {
            EngineProvider.getInstance().unregister(this);
            this.busRegistered = false;
        }
        if (this.dataManager != null) {
            this.dataManager.dismiss();
        }
        AppMethodBeat.o(139905);
    }

    @Override
    public boolean isSelected() {
        AppMethodBeat.i(139926);
        // True only while a skin popup has been created and is on screen.
        boolean showing = this.skinPopup != null && this.skinPopup.isShowing();
        AppMethodBeat.o(139926);
        return showing;
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(139928);
        // Only closes an existing popup; it never opens one.
        if (this.skinPopup != null) {
            this.skinPopup.dismiss();
        }
        AppMethodBeat.o(139928);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(139910);
        // Layout params are absent until the root has been given them by a parent, and then there
        // is no height to set.
        if (this.rootLayout.getLayoutParams() == null) {
            AppMethodBeat.o(139910);
            return;
        }
        this.rootLayout.getLayoutParams().height = DimenUtils.getPanelHeight();
        AppMethodBeat.o(139910);
    }

    private void scrollToCategory() {
        String str;
        AppMethodBeat.i(139915);
        this.emojiRecycler.setVisibility(View.VISIBLE);
        // Stopping first keeps a running fling from carrying the list away after the jump; offset
        // 0 puts the category's first item at the top edge.
        this.emojiRecycler.stopScroll();
        ((LinearLayoutManager) this.emojiRecycler.getLayoutManager()).scrollToPositionWithOffset(toListPosition(this.tabController.getCurrentTab()), 0);
        int lastTab = this.tabController.getLastTab();
        // A negative last tab skips logging. An index past the label array still logs, under the
        // bare key "emoji_".
        if (lastTab >= 0) {
            BehaviorLogger instance = BehaviorLogger.getInstance();
            StringBuilder append = new StringBuilder().append("emoji_");
            if (lastTab < this.categoryNames.length) {
                str = this.categoryNames[lastTab];
            } else {
                str = "";
            }
            instance.addCount(50003, append.append(str).toString());
        }
        AppMethodBeat.o(139915);
    }

    @Override
    public void bindSkin(EmojiBean emojiBean, ImageView imageView) {
        AppMethodBeat.i(139924);
        // The popup is built once against the host root view and shares this panel's scroll
        // controller and presenter; later calls reuse it with a new anchor.
        if (this.skinPopup == null) {
            View rootView = ModuleManager2.get(ImeHost.class).getRootView();
            this.skinPopup = new EmojiSkinPopup(rootView, this.scrollController, this.presenter);
        }
        this.skinPopup.show(imageView, emojiBean);
        AppMethodBeat.o(139924);
    }

    @Override
    public Pair<EmojiBean, EmojiSkin> getSkinPair() {
        AppMethodBeat.i(139929);
        // Before any popup exists both halves of the pair are null, so callers must handle nulls.
        Pair pair = this.skinPopup == null ? new Pair<>(null, null) : this.skinPopup.getSelectedSkin();
        AppMethodBeat.o(139929);
        return pair;
    }

    @Override
    public void show() {
    }

    @Override
    public void setAlpha(float f) {
        AppMethodBeat.i(139927);
        // The float is forwarded to selectNearestSkin; before a popup exists the call does
        // nothing.
        if (this.skinPopup != null) {
            this.skinPopup.selectNearestSkin(f);
        }
        AppMethodBeat.o(139927);
    }

    private void showPromptDialog() {
        AppMethodBeat.i(139909);
        // The dialog is created once against the host root view and reused by later prompts.
        if (this.promptDialog == null) {
            this.promptDialog = new EmojiUpdateDialog(ModuleManager2.get(ImeHost.class).getRootView());
        }
        this.promptDialog.showDialog();
        AppMethodBeat.o(139909);
    }

    /**
     * Objects built in the constructor keep the presenter they were handed, so a later call here
     * does not reach them.
     */
    public void setPresenter(EmojiPresenter emojiPresenter) {
        this.presenter = emojiPresenter;
    }

    @Override
    public void restoreState(Bundle bundle) {
        AppMethodBeat.i(139904);
        // The bundle is not read. The tab comes from the current emotion, and scrollToCategory
        // runs after setCurrentTab so the list opens at that category.
        this.tabController.reset();
        int defaultTab = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getTabIndex();
        this.tabController.setCurrentTab(defaultTab);
        EngineProvider.getInstance().register(this);
        this.busRegistered = true;
        scrollToCategory();
        checkShowPrompt();
        StatisticsManager.getInstance().logEvent(92);
        AppMethodBeat.o(139904);
    }

    @Override
    public void onItemListsReady(List<List<EmojiBean>> list) {
        AppMethodBeat.i(139919);
        // The list argument is not used; the adapter rebinds from the data it already holds.
        this.emojiAdapter.notifyDataSetChanged();
        AppMethodBeat.o(139919);
    }
}
