package com.baidu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.torviria.widget.search.VSearchEditText;
import com.vivo.common.animation.SearchView;
import java.util.HashMap;

/**
 * Search bar that hosts its views in a grid layout and switches between a normal and a search
 * state with a set of value animators. When isSystemSearchView is set, the text, edit field and
 * search control come from the wrapped system SearchView instead of this class's own views.
 */
public class SearchViewBar implements SearchViewListener, VThemeIconUtils.ISystemColorRom14 {
    /**
     * These defaults are public and not final, so anything that changes them affects every bar
     * built afterwards.
     */
    public static int DEFAULT_EXTRA_HEIGHT = 35;
    public static int DEFAULT_ANIM_DURATION = 220;
    /**
     * A compatMode of -1 means no compat mode has been chosen. The mode constants compatLatestMode
     * and compatRom11Mode are 10 and 20.
     */
    public static int DEFAULT_COMPAT_TYPE = -1;
    public static int compatLatestMode = 10;
    public static int compatRom11Mode = 20;
    public View searchMaskView;
    public float searchListAlpha;
    public View searchListContent;
    public float maskAlpha;
    public View dividerView;
    public Drawable searchContentBackground;
    public int contentBackgroundColor;
    public int searchContentLineColor;
    public boolean searchByPreStart;
    public int rightButtonLineColor;
    public int titleHeight;
    public Paint linePaint;
    public int searchBarHeight;
    public int lineColor;
    public ColorStateList searchIconColorList;
    public int lineHeight;
    public float translationY;
    public SearchView sysSearchView;
    public float maxTranslationY;
    public int contentPaddingStart;
    public SheetAnimator mAnimatorFactory;
    public int contentPaddingEnd;
    public SheetAnimator.Config animConfig;
    public int defaultBackgroundColorRes;
    public int searchTextColorRes;
    public int searchContentLineColorRes;
    public int rightButtonLineColorRes;
    public int searchHintTextSize;
    public int searchHintTextColorRes;
    public boolean searchListVisible;
    public int searchInputTextColorRes;
    public int[] locationOnScreen;
    public float startX;
    public int searchIconColorRes;
    public float startY;
    public boolean blurViewsEnabled;
    public float endX;
    public float endY;
    public Context context;
    public float animProgress;
    public View contentLayout;
    public EditText searchEditText;
    public VButton categoryButton;
    public SearchViewClearHelper contentHolder;
    public int editStartPadding;
    public int editEndPadding;
    public ImageView clearIcon;
    public ImageView firstIconView;
    public ValueAnimator collapseAnimator;
    public int iconSize;
    public int iconMargin;
    public Drawable searchIconDrawable;
    public ValueAnimator expandAnimator;
    public Drawable deleteIconDrawable;
    public ValueAnimator maskShowAnimator;
    public ImageView backIcon;
    public ValueAnimator maskHideAnimator;
    public float searchListTranslation;
    public Drawable backIconDrawable;
    public ValueAnimator listShowAnimator;
    public float searchListStartTranslation;
    public SearchContainerLayout searchContainer;
    public ValueAnimator translateInAnimator;
    public View blurBackgroundView;
    public RightButtonHelper blurController;
    public ValueAnimator searchAnimator;
    public View[] topBlurViews;
    public View searchResultView;
    public ValueAnimator listHideAnimator;
    public int statusBarHeight;
    public ValueAnimator titleShowAnimator;
    public int navigationBarHeight;
    public ValueAnimator titleHideAnimator;
    public ValueAnimator buttonShowAnimator;
    public boolean layoutChanged;
    public ValueAnimator alphaInAnimator;
    public int backgroundColorResId;
    public ValueAnimator buttonHideAnimator;
    public int searchListTop;
    public ValueAnimator editExpandAnimator;
    public int searchListBottom;
    public ValueAnimator editCollapseAnimator;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public View.OnClickListener categoryClickListener;
    public ValueAnimator blurAlphaAnimator;
    public View.OnClickListener cancelClickListener;
    public ValueAnimator clearShowAnimator;
    public View.OnClickListener firstIconClickListener;
    public ValueAnimator clearHideAnimator;
    public ValueAnimator maskAnimator;
    public int windowWidth;
    public SearchViewListener.SearchListener searchListener;
    public int windowHeight;
    public ValueAnimator alphaOutAnimator;
    public SearchSwitchCallback switchCallback;
    public float cornerRadius;
    public View searchList;
    public SearchProgressCallback progressCallback;
    public Paint blurPaint;
    public boolean searchActive;
    public boolean clearIconVisible;
    public boolean firstIconVisible;
    public Drawable searchResultBackground;
    public int searchResultBackgroundRes;
    public boolean searchIconEnabled;
    public boolean showCancel;
    public int topPadding;
    public int extraHeight;
    public boolean inSearch;
    public boolean colorAdaptive;
    public int limitFontSize;
    public boolean needsLayoutUpdate;
    public boolean categoryFollowColor;
    public boolean categoryFollowFillet;
    public boolean searchListBgChangeDisabled;
    public int compatMode;
    public boolean isSystemSearchView;
    public boolean globalThemeEnabled;
    public boolean isTopSearchLayout;
    public boolean isNoIconsMode;
    public boolean animatorStarted;
    public int collapseDistance;
    public boolean showSearchView;
    public boolean isWindowBackgroundTransition;
    public int savedContentHeight;
    public int searchContentOffset;
    public boolean cardStyleActive;
    public boolean cardStyle;
    public boolean needShowBackground;
    public boolean focusInitialized;
    public boolean mShowCardStyle;
    public boolean iconTintSupported;
    public int animationState;
    public float searchOffsetX;
    public float searchOffsetY;
    public int mainLayoutId;
    public float searchOffsetScale;
    public int rightIconOffset;
    public HashMap<String, Integer> colorCache;
    public boolean dividerVisible;
    public int animDuration;
    public boolean pendingFocusRequest;
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener editLongClickListener;
    public final TextWatcher editTextWatcher;
    public final View.OnFocusChangeListener focusChangeListener;
    public VGridRelativeLayout gridLayout;

    /**
     * Every field and the four final listeners are assigned before init runs, so init can attach
     * the listeners to views and read the defaults set here.
     */
    public SearchViewBar(Context context, AttributeSet attrs, RelativeLayout mGridLayout) {
        AppMethodBeat.i(67934);
        this.searchActive = false;
        this.clearIconVisible = false;
        this.firstIconVisible = false;
        this.searchResultBackground = null;
        this.searchResultBackgroundRes = -1;
        this.searchIconEnabled = true;
        this.showCancel = false;
        this.topPadding = 0;
        this.extraHeight = DEFAULT_EXTRA_HEIGHT;
        this.inSearch = false;
        this.colorAdaptive = false;
        this.limitFontSize = 6;
        SearchViewEnv.init();
        this.needsLayoutUpdate = false;
        // The theme utility is read once, when the bar is built. Later theme changes do not update
        // these two flags here.
        this.categoryFollowColor = VThemeIconUtils.d();
        this.categoryFollowFillet = VThemeIconUtils.e();
        this.searchListBgChangeDisabled = false;
        this.compatMode = DEFAULT_COMPAT_TYPE;
        this.isSystemSearchView = false;
        this.globalThemeEnabled = false;
        this.isTopSearchLayout = false;
        this.isNoIconsMode = false;
        this.animatorStarted = false;
        this.collapseDistance = 0;
        this.showSearchView = false;
        this.isWindowBackgroundTransition = false;
        this.savedContentHeight = 0;
        this.searchContentOffset = 0;
        this.cardStyleActive = false;
        this.cardStyle = false;
        this.needShowBackground = true;
        this.focusInitialized = false;
        this.mShowCardStyle = false;
        this.iconTintSupported = false;
        this.animationState = 0;
        this.searchOffsetX = 0.0f;
        this.searchOffsetY = 0.0f;
        this.mainLayoutId = 0;
        this.searchOffsetScale = 0.0f;
        this.rightIconOffset = 0;
        this.colorCache = new HashMap<>();
        this.dividerVisible = false;
        // The animation duration starts at the sheet animator's short duration.
        this.animDuration = SheetAnimator.SHORT_DURATION;
        this.pendingFocusRequest = false;
        // One shared click listener tells its views apart by identity, and the order of the checks
        // matters. The right button is tested first, and only after blurController reports it has
        // been created. The clear button is tested only once contentHolder has been created.
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(70090);
                // Tapping the right button leaves the search state only when search is active and
                // no animation is running. The category listener is called on every tap, whatever
                // the state.
                if (SearchViewBar.this.blurController.isCreated() && SearchViewBar.this.getRightButton().equals(view)) {
                    if (SearchViewBar.this.searchActive && !SearchViewBar.this.isAnimRunning()) {
                        SearchViewBar.this.switchToNormal();
                        ViewUtils.setVisibilityIfChanged(SearchViewBar.this.categoryButton, 8);
                        SearchViewBar.setSearchActiveFlag(SearchViewBar.this, false);
                    }
                    if (SearchViewBar.this.categoryClickListener != null) {
                        SearchViewBar.this.categoryClickListener.onClick(view);
                    }
                } else if (SearchViewBar.this.searchEditText.equals(view) || SearchViewBar.this.backIcon.equals(view)) {
                    if (SearchViewBar.this.searchListener == null || SearchViewBar.this.searchListener.canSwitchToSearch()) {
                        if (!SearchViewBar.this.searchActive && !SearchViewBar.this.isAnimRunning()) {
                            SearchViewBar.this.switchToSearch();
                        }
                        // Both early returns close the trace themselves, so every i(70090) is
                        // still matched by an o(70090).
                        AppMethodBeat.o(70090);
                        return;
                    }
                    AppMethodBeat.o(70090);
                    return;
                } else if (SearchViewBar.this.contentHolder.isCreated() && SearchViewBar.this.getSearchClear().equals(view)) {
                    SearchViewBar.callClearSearchText(SearchViewBar.this);
                    ViewUtils.setVisibilityIfChanged(SearchViewBar.this.categoryButton, 8);
                    SearchViewBar.setSearchActiveFlag(SearchViewBar.this, false);
                    SearchViewBar.this.searchEditText.setText("");
                } else if (SearchViewBar.this.clearIcon != null && SearchViewBar.this.clearIcon.equals(view)) {
                    // The cancel callback runs only while the clear icon is flagged visible and no
                    // animation is running. A tap during an animation is dropped.
                    if (SearchViewBar.this.clearIconVisible && !SearchViewBar.this.isAnimRunning() && SearchViewBar.this.cancelClickListener != null) {
                        SearchViewBar.this.cancelClickListener.onClick(SearchViewBar.this.clearIcon);
                    }
                } else if (SearchViewBar.this.firstIconView != null && SearchViewBar.this.firstIconView.equals(view) && SearchViewBar.this.firstIconVisible && !SearchViewBar.this.isAnimRunning() && SearchViewBar.this.firstIconClickListener != null) {
                    SearchViewBar.this.firstIconClickListener.onClick(SearchViewBar.this.firstIconView);
                }
                AppMethodBeat.o(70090);
            }
        };
        // Long press returns false while search is active, so the edit field's default long-press
        // handling still runs. In every other case the event is consumed, even when the listener
        // refuses the switch or no listener is set.
        this.editLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AppMethodBeat.i(71189);
                if (SearchViewBar.this.searchActive) {
                    AppMethodBeat.o(71189);
                    return false;
                }
                if (SearchViewBar.this.searchEditText.equals(view) && SearchViewBar.this.searchListener != null) {
                    if (!SearchViewBar.this.searchListener.canSwitchToSearch()) {
                        AppMethodBeat.o(71189);
                        return true;
                    } else if (!SearchViewBar.this.searchActive && !SearchViewBar.this.isAnimRunning()) {
                        SearchViewBar.this.switchToSearch();
                    }
                }
                AppMethodBeat.o(71189);
                return true;
            }
        };
        // Only afterTextChanged does any work. When showCancel is true, text changes update no
        // icons and notify no listener.
        this.editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppMethodBeat.i(70596);
                if (!SearchViewBar.this.showCancel) {
                    ImageView imageView = SearchViewBar.this.getSearchClear();
                    if (editable.toString().equals("")) {
                        // While animatorStarted is set, the animation owns the clear button's
                        // visibility, so an empty text does not hide it.
                        if (imageView.getVisibility() != 8 && !SearchViewBar.this.animatorStarted) {
                            imageView.setVisibility(8);
                        }
                        if (SearchViewBar.this.clearIcon != null && SearchViewBar.this.clearIconVisible) {
                            SearchViewBar.this.clearIcon.setVisibility(0);
                        }
                        if (SearchViewBar.this.firstIconView != null && SearchViewBar.this.firstIconVisible) {
                            SearchViewBar.this.firstIconView.setVisibility(0);
                        }
                    } else if (imageView.getVisibility() == 8) {
                        imageView.setVisibility(0);
                        if (SearchViewBar.this.clearIcon != null && SearchViewBar.this.clearIconVisible) {
                            SearchViewBar.this.clearIcon.setVisibility(8);
                        }
                        if (SearchViewBar.this.firstIconView != null && SearchViewBar.this.firstIconVisible) {
                            SearchViewBar.this.firstIconView.setVisibility(8);
                        }
                    }
                    // When applySearchText returns true, onSearchTextChanged is not called for
                    // this change.
                    boolean applySearchText = SearchViewBar.applySearchText(SearchViewBar.this, editable.toString());
                    if (SearchViewBar.this.searchListener != null && !applySearchText) {
                        SearchViewBar.this.searchListener.onSearchTextChanged(editable.toString());
                    }
                }
                AppMethodBeat.o(70596);
            }
        };
        // This listener shows the keyboard only when focus was gained and the edit field really
        // holds focus. It then removes itself from the edit's window-focus listeners, so the
        // keyboard is requested once per registration.
        this.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                AppMethodBeat.i(66121);
                SearchLog.logDebug("vsearchview_6.0.2.4_de", "Show inputmethod when edit gain focus delayed, view focused is " + SearchViewBar.this.searchEditText.hasFocus());
                if (z && SearchViewBar.this.searchEditText.hasFocus()) {
                    SearchLog.logDebug("vsearchview_6.0.2.4_de", "Show inputmethod when edit gain focus delayed");
                    SearchViewBar.callShowSearchKeyboard(SearchViewBar.this);
                    ((VSearchEditText) SearchViewBar.this.searchEditText).removeWindowFocusChangeListener(SearchViewBar.this.focusChangeListener);
                }
                AppMethodBeat.o(66121);
            }
        };
        // The layout passed in must be a VGridRelativeLayout. Any other RelativeLayout throws
        // ClassCastException here.
        this.gridLayout = (VGridRelativeLayout) mGridLayout;
        init(context, attrs);
        AppMethodBeat.o(67934);
    }

    // Static accessors used by the listeners and the rest of the class.
    public static View.OnClickListener getCategoryClickListener(SearchViewBar bar) {
        return bar.categoryClickListener;
    }

    public static View getSearchListView(SearchViewBar bar) {
        return bar.searchList;
    }

    public static float getSearchListStartTranslation(SearchViewBar bar) {
        return bar.searchListStartTranslation;
    }

    public static float getStartY(SearchViewBar bar) {
        return bar.startY;
    }

    public static float getStartX(SearchViewBar bar) {
        return bar.startX;
    }

    public static boolean isColorAdaptive(SearchViewBar bar) {
        return bar.colorAdaptive;
    }

    public static boolean isSearchListVisible(SearchViewBar bar) {
        return bar.searchListVisible;
    }

    public static float getMaxTranslationY(SearchViewBar bar) {
        return bar.maxTranslationY;
    }

    public static EditText getSearchEditText(SearchViewBar bar) {
        return bar.searchEditText;
    }

    public static boolean isShowSearchView(SearchViewBar bar) {
        return bar.showSearchView;
    }

    public static View getSearchMaskView(SearchViewBar bar) {
        return bar.searchMaskView;
    }

    public static SearchContainerLayout getSearchContainer(SearchViewBar bar) {
        return bar.searchContainer;
    }

    public static int getSearchListTop(SearchViewBar bar) {
        return bar.searchListTop;
    }

    public static int getSearchListBottom(SearchViewBar bar) {
        return bar.searchListBottom;
    }

    public static SearchSwitchCallback getSwitchCallback(SearchViewBar bar) {
        return bar.switchCallback;
    }

    public static Drawable callBuildSearchBackground(SearchViewBar bar) {
        AppMethodBeat.i(69909);
        Drawable drawable = bar.buildSearchBackground();
        AppMethodBeat.o(69909);
        return drawable;
    }

    public static Drawable getSearchResultBackground(SearchViewBar bar) {
        return bar.searchResultBackground;
    }

    public static void callUpdateSearchColors(SearchViewBar bar) {
        AppMethodBeat.i(69917);
        bar.updateSearchColors();
        AppMethodBeat.o(69917);
    }

    public static ImageView getBackIcon(SearchViewBar bar) {
        return bar.backIcon;
    }

    public static boolean isGlobalThemeEnabled(SearchViewBar bar) {
        return bar.globalThemeEnabled;
    }

    public static int getBackgroundColorResId(SearchViewBar bar) {
        return bar.backgroundColorResId;
    }

    public static View getDividerView(SearchViewBar bar) {
        return bar.dividerView;
    }

    public static SearchProgressCallback getProgressCallback(SearchViewBar bar) {
        return bar.progressCallback;
    }

    public static int getSearchContentOffset(SearchViewBar bar) {
        return bar.searchContentOffset;
    }

    public static int getSavedContentHeight(SearchViewBar bar) {
        return bar.savedContentHeight;
    }

    public static int getCollapseDistance(SearchViewBar bar) {
        return bar.collapseDistance;
    }

    public static RightButtonHelper getBlurController(SearchViewBar bar) {
        return bar.blurController;
    }

    public static boolean isTopSearchLayoutEnabled(SearchViewBar bar) {
        return bar.isTopSearchLayout;
    }

    public static boolean isSearchActive(SearchViewBar bar) {
        return bar.searchActive;
    }

    public static SearchViewListener.SearchListener getSearchListener(SearchViewBar bar) {
        return bar.searchListener;
    }

    public static ImageView getClearIcon(SearchViewBar bar) {
        return bar.clearIcon;
    }

    public static int callGetEditOffset(SearchViewBar bar) {
        AppMethodBeat.i(69965);
        int offset = bar.getEditOffset();
        AppMethodBeat.o(69965);
        return offset;
    }

    public static boolean isClearIconVisible(SearchViewBar bar) {
        return bar.clearIconVisible;
    }

    public static int getAnimDuration(SearchViewBar bar) {
        return bar.animDuration;
    }

    public static View.OnClickListener getCancelClickListener(SearchViewBar bar) {
        return bar.cancelClickListener;
    }

    public static boolean isDividerVisible(SearchViewBar bar) {
        return bar.dividerVisible;
    }

    public static ImageView getFirstIconView(SearchViewBar bar) {
        return bar.firstIconView;
    }

    public static void callRefreshLayout(SearchViewBar bar) {
        AppMethodBeat.i(69994);
        bar.refreshLayout();
        AppMethodBeat.o(69994);
    }

    public static boolean isFirstIconVisible(SearchViewBar bar) {
        return bar.firstIconVisible;
    }

    public static boolean callShouldAnimate(SearchViewBar bar) {
        AppMethodBeat.i(69997);
        boolean shouldAnimate = bar.shouldAnimate();
        AppMethodBeat.o(69997);
        return shouldAnimate;
    }

    public static View.OnClickListener getFirstIconClickListener(SearchViewBar bar) {
        return bar.firstIconClickListener;
    }

    public static SearchViewClearHelper getContentHolder(SearchViewBar bar) {
        return bar.contentHolder;
    }

    public static boolean isShowCancel(SearchViewBar bar) {
        return bar.showCancel;
    }

    public static void callClearSearchText(SearchViewBar bar) {
        AppMethodBeat.i(69760);
        bar.clearSearchText();
        AppMethodBeat.o(69760);
    }

    public static void callShowSearchKeyboard(SearchViewBar bar) {
        AppMethodBeat.i(69797);
        bar.showSearchKeyboard();
        AppMethodBeat.o(69797);
    }

    public static VButton getCategoryButton(SearchViewBar bar) {
        return bar.categoryButton;
    }

    public static View.OnFocusChangeListener getFocusChangeListener(SearchViewBar bar) {
        return bar.focusChangeListener;
    }

    public static boolean isSearching(SearchViewBar bar) {
        return bar.inSearch;
    }

    public static Context getContext(SearchViewBar bar) {
        return bar.context;
    }

    public static void callResetSearchState(SearchViewBar bar) {
        AppMethodBeat.i(69809);
        bar.resetSearchState();
        AppMethodBeat.o(69809);
    }

    public static float getSearchListTranslation(SearchViewBar bar) {
        return bar.searchListTranslation;
    }

    public static boolean isBlurViewsEnabled(SearchViewBar bar) {
        return bar.blurViewsEnabled;
    }

    public static int getNavigationBarHeight(SearchViewBar bar) {
        return bar.navigationBarHeight;
    }

    public static boolean isAnimatorStarted(SearchViewBar bar) {
        return bar.animatorStarted;
    }

    public static View getContentLayout(SearchViewBar bar) {
        return bar.contentLayout;
    }

    public static View getSearchListContent(SearchViewBar bar) {
        return bar.searchListContent;
    }

    public static VGridRelativeLayout getGridLayout(SearchViewBar bar) {
        return bar.gridLayout;
    }

    public static void callUpdateSearchListLayout(SearchViewBar bar) {
        AppMethodBeat.i(69838);
        bar.updateSearchListLayout();
        AppMethodBeat.o(69838);
    }

    public static void callUpdateMaskLayout(SearchViewBar bar) {
        AppMethodBeat.i(69842);
        bar.updateMaskLayout();
        AppMethodBeat.o(69842);
    }

    public static void callUpdateBackground(SearchViewBar bar) {
        AppMethodBeat.i(69847);
        bar.updateBackground();
        AppMethodBeat.o(69847);
    }

    public static void callUpdateDividerLayout(SearchViewBar bar) {
        AppMethodBeat.i(69851);
        bar.updateDividerLayout();
        AppMethodBeat.o(69851);
    }

    @Override
    public void addSysSearchAlphaChangeView(View view) {
        AppMethodBeat.i(69270);
        if (this.isSystemSearchView) {
            getSysSearchControl().addAlphaChangeView(view);
            throw null;
        }
        AppMethodBeat.o(69270);
    }

    @Override
    public void addTopBlurViews(View[] topBlurViews) {
        this.topBlurViews = topBlurViews;
    }

    @Override
    public void disableSearchListBgChanged(boolean z) {
        this.searchListBgChangeDisabled = z;
    }

    /**
     * Returns null when blurController is null. The helper's view is cast to Button.
     */
    @Override
    public Button getRightButton() {
        AppMethodBeat.i(69297);
        SearchViewItem rightButtonHelper = this.blurController;
        Button button = rightButtonHelper == null ? null : (Button) rightButtonHelper.getView();
        AppMethodBeat.o(69297);
        return button;
    }

    /**
     * Returns null when contentHolder is null. The helper's view is cast to ImageView.
     */
    @Override
    public ImageView getSearchClear() {
        AppMethodBeat.i(69302);
        SearchViewItem searchViewClearHelper = this.contentHolder;
        ImageView imageView = searchViewClearHelper == null ? null : (ImageView) searchViewClearHelper.getView();
        AppMethodBeat.o(69302);
        return imageView;
    }

    /**
     * In system mode the edit field comes from the system SearchView, not from searchEditText.
     */
    @Override
    public EditText getSearchEdit() {
        AppMethodBeat.i(69207);
        if (this.isSystemSearchView) {
            EditText sysSearchEditText = getSysSearchEditText(this.sysSearchView);
            AppMethodBeat.o(69207);
            return sysSearchEditText;
        }
        EditText editText = this.searchEditText;
        AppMethodBeat.o(69207);
        return editText;
    }

    @Override
    public View getSearchList() {
        return this.searchList;
    }

    @Override
    public View getSearchListMask() {
        return this.searchMaskView;
    }

    @Override
    public String getSearchText() {
        AppMethodBeat.i(68238);
        if (this.isSystemSearchView) {
            String searchText = this.sysSearchView.getSearchText();
            AppMethodBeat.o(68238);
            return searchText;
        }
        String obj = this.searchEditText.getText().toString();
        AppMethodBeat.o(68238);
        return obj;
    }

    /**
     * Outside system mode this returns null, so callers must check for null before using the
     * result.
     */
    @Override
    public SysSearchControl getSysSearchControl() {
        AppMethodBeat.i(69235);
        if (this.isSystemSearchView) {
            SysSearchControl searchControl = this.sysSearchView.getSearchControl();
            AppMethodBeat.o(69235);
            return searchControl;
        }
        AppMethodBeat.o(69235);
        return null;
    }

    @Override
    public int getSysSearchState() {
        AppMethodBeat.i(69275);
        if (this.isSystemSearchView) {
            getSysSearchControl().getSearchState();
            throw null;
        }
        AppMethodBeat.o(69275);
        return -1;
    }

    @Override
    public SearchView getSysSearchView() {
        return this.sysSearchView;
    }

    /**
     * True if any of the six tracked animators has started or the sheet animator is running.
     * isStarted also counts an animator that is still in its start delay. The click and long-click
     * handlers use this check to drop switches while a transition is in progress. mAnimatorFactory
     * must not be null when this is called.
     */
    @Override
    public boolean isAnimRunning() {
        AppMethodBeat.i(68232);
        if ((this.searchAnimator != null && this.searchAnimator.isStarted())
                || (this.collapseAnimator != null && this.collapseAnimator.isStarted())
                || (this.alphaInAnimator != null && this.alphaInAnimator.isStarted())
                || (this.translateInAnimator != null && this.translateInAnimator.isStarted())
                || (this.alphaOutAnimator != null && this.alphaOutAnimator.isStarted())
                || (this.maskAnimator != null && this.maskAnimator.isStarted())
                || this.mAnimatorFactory.isAnimating()) {
            AppMethodBeat.o(68232);
            return true;
        }
        AppMethodBeat.o(68232);
        return false;
    }

    @Override
    @Deprecated
    public void isCardStyle(boolean z) {
        AppMethodBeat.i(69494);
        setCardStyle(z);
        AppMethodBeat.o(69494);
    }

    @Override
    public boolean isInSearch() {
        return this.inSearch;
    }

    @Override
    public boolean isInSearchByPreStart() {
        return this.searchByPreStart;
    }

    @Override
    public boolean isShowSysSearchView() {
        return this.isSystemSearchView;
    }

    /**
     * The replacement is ignored unless the bar is in system mode.
     */
    @Override
    public void replaceSysSearchView(SearchView view) {
        if (this.isSystemSearchView) {
            this.sysSearchView = view;
        }
    }

    /**
     * Re-applies resource-based colors, icons and backgrounds. It does nothing while the global
     * theme is enabled. A stored resource id of -1 means the id was never set, and that step is
     * skipped.
     */
    @Override
    public void resetDefaultRes(boolean isIconHightContrastEnabled, boolean isTextHightContrastEnabled, boolean isContentChange, boolean iconHightContrastEnabled, boolean isContentHightContrastEnabled, boolean isContentEnabled, boolean isIconEnabled) {
        AppMethodBeat.i(69343);
        if (!this.globalThemeEnabled) {
            if (this.defaultBackgroundColorRes != -1) {
                setBackgroundColorRes(this.defaultBackgroundColorRes);
            }
            if (this.searchTextColorRes != -1) {
                setSearchTextColorRes(this.searchTextColorRes);
            }
            // The content background is refilled only when colors are adaptive and it is a
            // RoundCornerDrawable. It is then set again so the new fill takes effect.
            if (this.colorAdaptive && (this.searchContentBackground instanceof RoundCornerDrawable)) {
                int color2 = ResUtil.getColor(this.context, R.color.torviria_vsearchview_2_content_background_color_rom13_0);
                ((RoundCornerDrawable) this.searchContentBackground).setFillColor(color2);
                setSearchContentBackground(this.searchContentBackground);
            }
            if (isIconHightContrastEnabled) {
                loadIndicatorIcon("ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
            }
            if (isTextHightContrastEnabled) {
                SearchViewClearHelper searchViewClearHelper = this.contentHolder;
                if (searchViewClearHelper != null) {
                    searchViewClearHelper.loadHighlightIcon("ACCESSIBILITY_HIGH_TEXT_PATH_NAME", true);
                }
            }
            if (isContentHightContrastEnabled) {
                setSearchHintTextColor(ResUtil.getColor(this.context, this.searchHintTextColorRes));
            }
            if (isContentEnabled) {
                setSearchTextColor(ResUtil.getColor(this.context, this.searchInputTextColorRes));
            }
            if (isIconEnabled) {
                ColorStateList colorStateList2 = ResUtil.getColorStateList(this.context, this.searchIconColorRes);
                // If the icon color list cannot be resolved, neither the search icon color nor the
                // right button text color is reset.
                if (colorStateList2 != null) {
                    setSearchIconColor(colorStateList2.getDefaultColor(), false);
                    this.blurController.resetTextColor();
                }
            }
            if (this.searchResultBackgroundRes != -1) {
                setSearchResultBackground(ResUtil.getDrawable(this.context, this.searchResultBackgroundRes));
            }
            if (isContentChange) {
                // The line colors are only cached in fields here. They reach the views when
                // updateSearchColors runs below.
                this.searchContentLineColor = ResUtil.getColor(this.context, this.searchContentLineColorRes);
            }
            if (iconHightContrastEnabled) {
                this.rightButtonLineColor = ResUtil.getColor(this.context, this.rightButtonLineColorRes);
            }
            // Search colors are re-applied only when at least one line color changed. On ROM
            // versions below 14 this is posted on the grid layout with a 100 ms delay; from 14 on
            // it runs at once.
            if (isContentChange || iconHightContrastEnabled) {
                if (VVersionUtil.getRomVersion() < 14.0f) {
                    this.gridLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(70613);
                            SearchViewBar.callUpdateSearchColors(SearchViewBar.this);
                            AppMethodBeat.o(70613);
                        }
                    }, 100L);
                } else {
                    updateSearchColors();
                }
            }
        }
        AppMethodBeat.o(69343);
    }

    /**
     * The id is always stored, but it is applied to the grid layout only when neither the global
     * theme nor blur is enabled. Otherwise the call is only logged and the background stays
     * unchanged.
     */
    @Override
    public void setBackgroundColorResId(int backgroundColorRes) {
        AppMethodBeat.i(69464);
        this.backgroundColorResId = backgroundColorRes;
        if (!this.globalThemeEnabled && !this.blurViewsEnabled) {
            this.gridLayout.setBackgroundColor(ResUtil.getColor(this.context, this.backgroundColorResId));
        } else {
            SearchLog.logDebug("vsearchview_6.0.2.4_de", "setBackgroundColorResId mIsBlurEnable:" + this.blurViewsEnabled + " mIsGlobalTheme:" + this.globalThemeEnabled);
        }
        AppMethodBeat.o(69464);
    }
}
