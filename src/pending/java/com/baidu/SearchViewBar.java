/*
 * Runs a search bar inside a caller-supplied grid layout, either by hosting a system SearchView or
 * by building its own row of views. The constructor sets defaults and creates shared click,
 * long-click, text and focus listeners, then calls init. init chooses the mode through
 * isCompatMode; in custom mode it builds the search container, indicator icon, edit text, clear
 * helper, right button helper and divider, in that order. User input reaches switchToSearch or
 * switchToNormal, which play AnimatorSets assembled from lazily cached ValueAnimators chosen by
 * the isTopSearchLayout, isTopBarLayout and iconTintSupported flags, and isAnimRunning blocks a
 * second switch mid-transition. Most public setters forward to the system view when
 * isSystemSearchView is set and otherwise update the custom views, while the static helpers give
 * anonymous listeners explicit access to instance state.
 */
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
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ListView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import com.torviria.resmap.ResMapManager;
import android.view.Gravity;
import com.vivo.common.animation.FakeView;

/**
 * Besides the search bar contract, the class receives the ROM 14 system color callbacks
 * (setSystemColorByDayModeRom14 and setSystemColorNightModeRom14), which recolor the icons, the
 * line colors and, in colorAdaptive mode, the right button.
 */
public class SearchViewBar implements SearchViewListener, VThemeIconUtils.ISystemColorRom14 {
    public static int DEFAULT_EXTRA_HEIGHT = 35;
    public static int DEFAULT_ANIM_DURATION = 220;
    /**
     * -1 matches neither COMPAT_LATEST (10) nor COMPAT_TO_ROM11 (20). Unless the searchCompatType
     * style attribute overrides it, isCompatMode therefore falls through to the merged ROM version
     * check.
     */
    public static int DEFAULT_COMPAT_TYPE = -1;
    /**
     * These two fields carry the same values as COMPAT_LATEST and COMPAT_TO_ROM11, but
     * isCompatMode compares compatMode against those constants, not against these fields.
     */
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
    /**
     * Clear helper created by initClearIcon. It owns the clear view that getSearchClear returns
     * and that the shared click handler compares taps against.
     */
    public SearchViewClearHelper contentHolder;
    public int editStartPadding;
    public int editEndPadding;
    /**
     * Second icon view, created lazily by addSecondIconViewIfNeeded and kept GONE until something
     * makes it visible; its taps are forwarded to cancelClickListener.
     */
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
    /**
     * Each animator field stays null until its create method first runs, and the same instance is
     * reused afterwards. isAnimRunning inspects six of these fields: searchAnimator,
     * collapseAnimator, alphaInAnimator, translateInAnimator, alphaOutAnimator and maskAnimator.
     */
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
    /**
     * The click and long-click listeners consult this listener through canSwitchToSearch, where
     * null counts as permission to switch. The text watcher also reports edits to it.
     */
    public SearchViewListener.SearchListener searchListener;
    public int windowHeight;
    public ValueAnimator alphaOutAnimator;
    public SearchSwitchCallback switchCallback;
    public float cornerRadius;
    public View searchList;
    public SearchProgressCallback progressCallback;
    public Paint blurPaint;
    /**
     * While true, a right-button tap switches back to normal and long presses on the edit fall
     * through to the edit's own handling; the click handler clears it again after switching back.
     */
    public boolean searchActive;
    /**
     * Gates taps on the second icon and decides whether the text watcher hides or restores it.
     */
    public boolean clearIconVisible;
    /**
     * Set by setSearchFirstIconVisible. It gates first-icon taps and lets the text watcher and
     * clearInputText bring the icon back after typing hid it.
     */
    public boolean firstIconVisible;
    public Drawable searchResultBackground;
    public int searchResultBackgroundRes;
    public boolean searchIconEnabled;
    /**
     * Raised only around the setText call in clearInputText, so the text watcher ignores that
     * programmatic clear completely.
     */
    public boolean showCancel;
    public int topPadding;
    public int extraHeight;
    public boolean inSearch;
    public boolean colorAdaptive;
    /**
     * Font-scale cap handed to FontSizeLimitUtils for the edit text and to the category button.
     * init lowers it to 4 or 5 when icon tint is supported.
     */
    public int limitFontSize;
    /**
     * Set by padding and right-button text-size changes. The next updateLayoutBounds call then
     * recomputes the line endpoints and hintBottomY and clears the flag.
     */
    public boolean needsLayoutUpdate;
    public boolean categoryFollowColor;
    public boolean categoryFollowFillet;
    public boolean searchListBgChangeDisabled;
    public int compatMode;
    /**
     * Fixed in init from isCompatMode. Almost every public method branches on it to choose between
     * the system view and the custom views.
     */
    public boolean isSystemSearchView;
    public boolean globalThemeEnabled;
    /**
     * Set by setTopEnter. It selects the collapse-search exit in switchToNormal, gates
     * setTopSearchLayout and, together with isDoubleEditMode, changes the line endpoints in
     * updateLayoutBounds.
     */
    public boolean isTopSearchLayout;
    public boolean isNoIconsMode;
    /**
     * Set by showSearchCategoryButton(String, Drawable). While true, the text watcher leaves the
     * clear view visible when the text becomes empty.
     */
    public boolean animatorStarted;
    /**
     * Holds the value computed by setCollapseDistance, with headerHeight already subtracted.
     */
    public int collapseDistance;
    public boolean showSearchView;
    public boolean isWindowBackgroundTransition;
    /**
     * Layout height recorded by switchToSearchStart before it grows the content; resetLayoutParams
     * writes it back to centerContainer.
     */
    public int savedContentHeight;
    public int searchContentOffset;
    public boolean cardStyleActive;
    public boolean cardStyle;
    public boolean needShowBackground;
    public boolean focusInitialized;
    public boolean mShowCardStyle;
    /**
     * ROM capability computed in init. When true, the bar uses factory-built animations instead of
     * the hand-built animators and loads the indicator icon asynchronously.
     */
    public boolean iconTintSupported;
    public int animationState;
    public float searchOffsetX;
    public float searchOffsetY;
    public int mainLayoutId;
    public float searchOffsetScale;
    public int rightIconOffset;
    /**
     * Scratch map reused by applyIconTransition, which clears it and refills it with a single
     * path-name entry on every call.
     */
    public HashMap<String, Integer> colorCache;
    public boolean dividerVisible;
    public int animDuration;
    public boolean pendingFocusRequest;
    /**
     * One listener is shared by the right button, edit text, indicator, clear view and both extra
     * icons. It dispatches on which view was tapped, checking them in a fixed order.
     */
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener editLongClickListener;
    public final TextWatcher editTextWatcher;
    public final View.OnFocusChangeListener focusChangeListener;
    public VGridRelativeLayout gridLayout;

    /**
     * Field defaults are assigned first, then the listeners, then init, because init's builders
     * attach clickListener, editTextWatcher and editLongClickListener to the views they create.
     * The grid argument is cast to VGridRelativeLayout, so passing any other RelativeLayout fails
     * with a ClassCastException.
     */
    public SearchViewBar(Context context, AttributeSet attrs, RelativeLayout mGridLayout) {
        // The paired AppMethodBeat.i and AppMethodBeat.o calls bracket a method body for tracing.
        // Methods that open with i call o before each return so the pairs stay matched, including
        // the early returns inside listeners.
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
        // Both follow flags are seeded from the theme utility. setFollowSystemColor can change
        // categoryFollowColor later, and addCategoryButton passes both flags to the category
        // button it builds.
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
        this.animDuration = SheetAnimator.SHORT_DURATION;
        this.pendingFocusRequest = false;
        // The listener relies on view identity through equals. The right button is tested first,
        // then the edit text or indicator, the clear view, the second icon, and finally the first
        // icon.
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(70090);
                // This branch is taken only when the right button helper reports isCreated, so
                // getRightButton is not consulted earlier. If search is active and idle, the bar
                // returns to normal, hides the category button and clears searchActive.
                // categoryClickListener is then called whether or not a switch happened.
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
                    // Taps on the edit text or indicator ask the listener first, and a null
                    // listener counts as consent. Both outcomes return early, and the switch is
                    // skipped while search is already active or an animation runs.
                    if (SearchViewBar.this.searchListener == null || SearchViewBar.this.searchListener.canSwitchToSearch()) {
                        if (!SearchViewBar.this.searchActive && !SearchViewBar.this.isAnimRunning()) {
                            SearchViewBar.this.switchToSearch();
                        }
                        AppMethodBeat.o(70090);
                        return;
                    }
                    AppMethodBeat.o(70090);
                    return;
                } else if (SearchViewBar.this.contentHolder.isCreated() && SearchViewBar.this.getSearchClear().equals(view)) {
                    // The text is emptied last, after the category button and searchActive are
                    // reset. The text watcher therefore sees the empty string and hides the clear
                    // view again, unless animatorStarted is set.
                    SearchViewBar.callClearSearchText(SearchViewBar.this);
                    ViewUtils.setVisibilityIfChanged(SearchViewBar.this.categoryButton, 8);
                    SearchViewBar.setSearchActiveFlag(SearchViewBar.this, false);
                    SearchViewBar.this.searchEditText.setText("");
                } else if (SearchViewBar.this.clearIcon != null && SearchViewBar.this.clearIcon.equals(view)) {
                    // The second icon forwards a tap only while clearIconVisible is true, no
                    // animation runs and a listener was registered.
                    if (SearchViewBar.this.clearIconVisible && !SearchViewBar.this.isAnimRunning() && SearchViewBar.this.cancelClickListener != null) {
                        SearchViewBar.this.cancelClickListener.onClick(SearchViewBar.this.clearIcon);
                    }
                } else if (SearchViewBar.this.firstIconView != null && SearchViewBar.this.firstIconView.equals(view) && SearchViewBar.this.firstIconVisible && !SearchViewBar.this.isAnimRunning() && SearchViewBar.this.firstIconClickListener != null) {
                    SearchViewBar.this.firstIconClickListener.onClick(SearchViewBar.this.firstIconView);
                }
                AppMethodBeat.o(70090);
            }
        };
        // Returns false while search is active, so the edit text's own long-press handling, such
        // as text selection, proceeds. Otherwise the press is consumed. A veto from
        // canSwitchToSearch still consumes it, and with no listener the press is consumed without
        // switching.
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
        // Only afterTextChanged acts. Typing a first character while the clear view is GONE shows
        // it and hides both extra icons; later characters find it already visible and change
        // nothing. Deleting back to "" hides it, unless animatorStarted is set, and restores
        // whichever icons have their visible flag set.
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
                // The whole body is skipped while showCancel is raised, so clearInputText's reset
                // neither toggles icons nor reaches the listener.
                if (!SearchViewBar.this.showCancel) {
                    ImageView imageView = SearchViewBar.this.getSearchClear();
                    if (editable.toString().equals("")) {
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
                    // The listener hears about the new text only when applySearchText returns
                    // false.
                    boolean applySearchText = SearchViewBar.applySearchText(SearchViewBar.this, editable.toString());
                    if (SearchViewBar.this.searchListener != null && !applySearchText) {
                        SearchViewBar.this.searchListener.onSearchTextChanged(editable.toString());
                    }
                }
                AppMethodBeat.o(70596);
            }
        };
        // When the focus gain arrives while the edit still has focus, the listener shows the
        // keyboard and removes itself from the VSearchEditText's window-focus listeners, so each
        // registration acts once. The cast requires the edit to be a VSearchEditText, which is the
        // type addEditText creates.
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

    /**
     * The call-prefixed helpers wrap an instance method in its own trace bracket, so anonymous
     * classes and other code can invoke it with an explicit instance.
     */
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

    /**
     * Only the system view supports alpha-change views; in custom mode the call does nothing.
     */
    @Override
    public void addSysSearchAlphaChangeView(View view) {
        AppMethodBeat.i(69270);
        if (this.isSystemSearchView) {
            getSysSearchControl().addAlphaChangeView(view);
            throw null;
        }
        AppMethodBeat.o(69270);
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to its elements are
     * visible here.
     */
    @Override
    public void addTopBlurViews(View[] topBlurViews) {
        this.topBlurViews = topBlurViews;
    }

    @Override
    public void disableSearchListBgChanged(boolean z) {
        this.searchListBgChangeDisabled = z;
    }

    /**
     * Returns null while blurController is null. init builds the helper only on the custom path,
     * through initFromAttributes.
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
     * contentHolder comes from initClearIcon, which init runs only on the custom path. Before
     * that, or in system mode, the result is null.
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
     * In system mode the edit belongs to the system view; otherwise it is the VSearchEditText made
     * by addEditText.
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
     * Returns null in custom mode, so callers must check isShowSysSearchView before using the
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

    /**
     * -1 is the custom-mode answer.
     */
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
     * Every switch entry point consults this check, so taps during a transition are ignored rather
     * than queued. Six cached animators count once started, plus the animator factory's own
     * animating state.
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
     * Only takes effect in system mode; in custom mode the argument is dropped.
     */
    @Override
    public void replaceSysSearchView(SearchView view) {
        if (this.isSystemSearchView) {
            this.sysSearchView = view;
        }
    }

    /**
     * Does nothing while the global theme is on. Otherwise the background and text color ids are
     * reapplied whenever they are not -1, and each boolean re-reads one group: indicator icon,
     * clear icon, hint color, input text color, icon color, content line color or right-button
     * line color. The result background is reloaded whenever its id is not -1.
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
            // In colorAdaptive mode a RoundCornerDrawable content background is refilled with the
            // theme color and applied again; any other drawable is left alone.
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
                if (colorStateList2 != null) {
                    // Only the default color of the state list is applied, and the right button's
                    // text color is reset together with the icons.
                    setSearchIconColor(colorStateList2.getDefaultColor(), false);
                    this.blurController.resetTextColor();
                }
            }
            if (this.searchResultBackgroundRes != -1) {
                setSearchResultBackground(ResUtil.getDrawable(this.context, this.searchResultBackgroundRes));
            }
            if (isContentChange) {
                this.searchContentLineColor = ResUtil.getColor(this.context, this.searchContentLineColorRes);
            }
            if (iconHightContrastEnabled) {
                this.rightButtonLineColor = ResUtil.getColor(this.context, this.rightButtonLineColorRes);
            }
            // When either line color was reloaded, updateSearchColors repaints them. Below ROM 14
            // that repaint is posted to the grid with a 100 ms delay; from ROM 14 on it runs at
            // once.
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
     * The id is always stored, so later calls such as setViewDefaultColor and
     * setMyDynamicColorNightMode can reapply it. It is painted onto the grid only when neither the
     * global theme nor blur is active; otherwise the call just logs.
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

    public static final String TAG = "vsearchview_6.0.2.4_de";

    /**
     * Set directly by setSearchResultBackground, or lazily by getWindowBackgroundDrawable. Once it
     * is non-null, getWindowBackgroundDrawable returns it without loading anything.
     */
    public Drawable backgroundDrawable;

    /**
     * Right-button listener stored by setRightButtonOnClickListener in custom mode.
     */
    public View.OnClickListener clickListener2;

    public VButton rightButton;

    /**
     * Set to 1 minus the value given to setTopBlurViewContainerBackgroundAlpha, or to 1.0 by
     * switchToSearchStart. switchToNormalStart resets the top blur only when this is exactly 1.0.
     */
    public float blurAlpha2;

    /**
     * Paint for the bottom divider. initDivider creates it transparent, and setDividerAlpha
     * recolors it.
     */
    public Paint dividerPaint;
    /**
     * Holds the result of shouldUseGlobalTheme, not the system night mode, which isNightMode
     * reports. While it is true the text and hint color setters ignore their arguments, and
     * several theme resources replace the defaults.
     */
    public boolean isDarkMode;

    /**
     * Opaque divider color from initDivider; setDividerAlpha scales its alpha.
     */
    public int dividerBaseColor;

    /**
     * blurBaseColor is the base color of the blur views. headerHeight is the search-state top
     * margin subtracted by setCollapseDistance and getSearchPaddingValue. searchBarHeightPx stores
     * the shadow alpha, and fontSizeLimit is passed to the right button helper.
     */
    public int blurBaseColor, headerHeight, searchBarHeightPx, fontSizeLimit;

    /**
     * titleView and the container come from setTitleAndContainer. bottomView's translation is
     * reset by resetLayoutParams, emptyView is the list mask, and frontView is raised above both
     * whenever either is raised.
     */
    public View titleView, bottomView, emptyView, frontView;

    /**
     * Visibility flag of the second icon, written by setSearchSecondIconVisible and read by
     * clearInputText.
     */
    public boolean inSearchMode;

    /**
     * Set by setSwitchWithAnimator. When true, the switches use animateExpandSearch and
     * animateCollapseWithBar.
     */
    public boolean isTopBarLayout;

    /**
     * ROM support for card style, fixed in init. Card style is active only when both this flag and
     * cardStyle are true.
     */
    public boolean cardStyleEnabled;


    /**
     * Last drawable given to setIconDrawable; the system-view branch of setSearchIconTint tints
     * it.
     */
    public Drawable endDrawable;


    public int[] noBlurBackgroundColors;


    /**
     * init stores the night-mode bits of the configuration's uiMode here (uiMode & 48, the
     * UI_MODE_NIGHT_MASK value).
     */
    public int lastHeight;


    /**
     * Listener stored by setListMaskAlphaAnimUpdateListener.
     */
    public ValueChangeListener listMaskAlphaListener;


    /**
     * A zero argument means the title view's current height, which requires titleView to be set;
     * headerHeight is then subtracted. For example, a title height of 180 and a headerHeight of 24
     * give 156, and passing 100 gives 76. Because the result is computed once here, set the margin
     * first.
     */
    @Override
    public void setCollapseDistance(int collapseDistance) {
        this.collapseDistance = (collapseDistance == 0 ? titleView.getHeight() : collapseDistance) - headerHeight;
    }


    @Override
    public void setBlurEnable(boolean enable) {
        applyBlurEnable(gridLayout, enable);
    }


    /**
     * In custom mode the drawable is only stored; from then on getWindowBackgroundDrawable returns
     * it instead of loading its resource.
     */
    @Override
    public void setSearchResultBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setSearchResoultBackground(drawable);
        } else {
            this.backgroundDrawable = drawable;
        }
    }


    /**
     * headerHeight feeds setCollapseDistance and getSearchPaddingValue, so it must be set before
     * either of them is used.
     */
    @Override
    public void setSearchStateMarginTop(int marginTop) {
        this.headerHeight = marginTop;
    }


    /**
     * After setting the custom text, the caret moves to the end, or to 0 for null or empty text;
     * "abc" puts it at 3. A failure from setSelection is logged and not rethrown.
     */
    @Override
    public void setSearchText(CharSequence seq) {
        if (isSystemSearchView) {
            sysSearchView.setQuery(seq);
        } else {
            searchEditText.setText(seq);
            try {
                int length = searchEditText.getText().length();
                searchEditText.setSelection(TextUtils.isEmpty(seq) ? 0 : length);
            } catch (Exception e) {
                TorviRiaLog.logDebugWithException(TAG, "Set search edit selection failed", e);
            }
        }
    }


    /**
     * In custom mode the color is ignored while isDarkMode, the global-theme flag, is true, so the
     * theme's own text color stays.
     */
    @Override
    public void setSearchTextColor(int color) {
        if (isSystemSearchView) {
            sysSearchView.setTextColor(color);
        } else if (!isDarkMode) {
            this.searchEditText.setTextColor(color);
        }
    }


    /**
     * The system view takes an int size and no unit, so 14.5f becomes 14 whatever the unit was.
     */
    @Override
    public void setSearchTextSize(int unit, float size) {
        if (isSystemSearchView) {
            sysSearchView.setTextSize((int) size);
        } else {
            this.searchEditText.setTextSize(unit, size);
        }

    }


    @Override
    public void setSearchHint(String hint) {
        if (isSystemSearchView) {
            sysSearchView.setSearchHint(hint);
        } else {
            this.searchEditText.setHint(hint);
        }
    }


    @Override
    public void setSearchHintTextColor(int color) {
        if (isSystemSearchView) {
            sysSearchView.setSearchHintTextColor(color);
        } else if (!isDarkMode) {
            this.searchEditText.setHintTextColor(color);
        }
    }



    /**
     * Arguments are in dp and converted to pixels. In custom mode needsLayoutUpdate is raised so
     * the next updateLayoutBounds recomputes positions from the new padding.
     */
    @Override
    public void setStartAndEndPadding(int start, int end) {
        if (isSystemSearchView) {
            sysSearchView.setPaddingRelative(AppConfig3.dpToPx(start), sysSearchView.getPaddingTop(),
                    AppConfig3.dpToPx(end), sysSearchView.getPaddingBottom());
        } else {
            needsLayoutUpdate = true;
            gridLayout.setPaddingRelative(AppConfig3.dpToPx(start), gridLayout.getPaddingTop(),
                    AppConfig3.dpToPx(end), gridLayout.getPaddingBottom());
        }
    }


    /**
     * The drawable is remembered so resetDefaultRes and the dynamic-color methods can recolor it
     * later; they touch it only when it is a RoundCornerDrawable.
     */
    @Override
    public void setSearchContentBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setSearchContentBackground(drawable);
        } else {
            searchContentBackground = drawable;
            searchContainer.setBackground(drawable);
        }
    }


    /**
     * The background is read back after the color change, so searchContentBackground matches what
     * the container actually draws. The system view ignores this call.
     */
    @Override
    public void setSearchContentBackgroundColor(int color) {
        if (isSystemSearchView) {
            //nothing
        } else {
            searchContainer.setBackgroundColor(color);
            searchContentBackground = searchContainer.getBackground();
        }
    }


    /**
     * setTextCursorDrawable exists from API 29 (Q). Below that, and in system mode, the call does
     * nothing.
     */
    @Override
    public void setSearchEditTextCursor(Drawable drawable) {
        if (!isSystemSearchView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchEditText.setTextCursorDrawable(drawable);
        }
    }


    @Override
    public void setSearchEditTextCursorTint(ColorStateList list, PorterDuff.Mode mode) {
        if (!isSystemSearchView) {
            setCursorTint(list, mode, true);
        }
    }


    @Override
    public void setRightButtonOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            sysSearchView.setOnButtonClickLinster(listener);
        } else {
            this.clickListener2 = listener;
        }
    }


    /**
     * The custom path flags needsLayoutUpdate so that line endpoints, which updateLayoutBounds
     * derives partly from the right button's width, are recomputed.
     */
    @Override
    public void setRightButtonTextSize(int unit, float size) {
        if (isSystemSearchView) {
            sysSearchView.setButtonTextSize(size);
        } else {
            blurController.setTextSize(unit, size);
            needsLayoutUpdate = true;
        }
    }


    /**
     * The system path calls toString on the argument, so null is not accepted there.
     */
    @Override
    public void setRightButtonText(CharSequence seq) {
        if (isSystemSearchView) {
            sysSearchView.setButtonText(seq.toString());
        } else {
            blurController.setText(seq);
        }
    }


    @Override
    public void setRightButtonTextColor(int color) {
        setRightButtonTextColor(color, true);
    }


    @Override
    public void setRightButtonBackground(Drawable drawable) {
        if (isSystemSearchView) {
            sysSearchView.setButtonBackground(drawable);
        } else {
            blurController.setBackground(drawable);
        }
    }


    /**
     * The icon set here is the second icon view, not the clear view owned by contentHolder.
     */
    @Override
    public void setClearIcon(Drawable drawable) {
        setSearchSecondIcon(drawable, null);
    }


    @Override
    public void setClearIconTint(ColorStateList list, PorterDuff.Mode mode) {
        if (!isSystemSearchView) {
            setClearIconTint(list, mode, true);
        }
    }


    @Override
    public void setSearchIcon(Drawable drawable) {
        setSearchIcon(drawable, null);
    }


    /**
     * In system mode the last drawable passed to setIconDrawable is tinted. In custom mode with
     * icon tint support, a font-symbol drawable gets the state list applied in place, and a null
     * list leaves it unchanged; any other drawable is replaced by the result of tintDrawable.
     */
    @Override
    public void setSearchIconTint(ColorStateList list, PorterDuff.Mode mode) {
        if (isSystemSearchView) {
            sysSearchView.setFindMarkImage(ViewUtils.tintDrawable(endDrawable, list, mode));
        } else {
            Drawable icon = backIcon.getDrawable();
            if (this.iconTintSupported) {
                if (!FontSymbolHelper.getInstance().isDrawableValid(icon)) {
                    backIcon.setImageDrawable(ViewUtils.tintDrawable(icon, list, mode));
                } else {
                    if (list != null) {
                        FontSymbolHelper.getInstance().applyColorStateLists(icon, 0, list);
                    }
                }
            } else {
                backIcon.setImageDrawable(ViewUtils.tintDrawable(icon, list, mode));
            }
        }
    }


    @Override
    public void setSearchInputType(int type) {
        if (isSystemSearchView) {
            sysSearchView.setSoftInputType(type);
        } else {
            searchEditText.setInputType(type);
        }
    }


    /**
     * In custom mode the value is kept in searchBarHeightPx, the same field init fills with
     * DEFAULT_ALPHA in night mode.
     */
    @Override
    public void setSearchResultShadowAlpha(int shadowAlpha) {
        if (isSystemSearchView) {
            getSysSearchControl().setShadowAlpha(shadowAlpha);
            throw null;
        } else {
            this.searchBarHeightPx = shadowAlpha;
        }
    }


    @Override
    public void setSearchFirstIcon(Drawable drawable) {
        setSearchFirstIcon(drawable, null, true);
    }


    /**
     * Null or empty descriptions are ignored and keep any earlier description; the system view has
     * no first icon to describe.
     */
    @Override
    public void setSearchFirstIconContentDescription(String description) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            if (description == null || description.isEmpty()) {
                return;
            }
            refreshFirstIcon(null);
            firstIconView.setContentDescription(description);
        }
    }


    @Override
    public void setSearchFirstIconOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.categoryClickListener = listener;
        }
    }


    /**
     * Besides setting the view's visibility, firstIconVisible lets the text watcher and
     * clearInputText bring the icon back after typing hid it.
     */
    @Override
    public void setSearchFirstIconVisible(boolean visible) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.firstIconVisible = visible;
            if (visible) {
                refreshFirstIcon(null);
            }
            this.firstIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setSearchSecondIcon(Drawable drawable) {
        setSearchSecondIcon(drawable, null, true);
    }


    @Override
    public void setSearchSecondIconContentDescription(String description) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            if (description == null || description.isEmpty()) {
                return;
            }
            refreshSecondIcon(null);
            clearIcon.setContentDescription(description);
        }
    }


    @Override
    public void setSearchSecondIconOnClickListener(View.OnClickListener listener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.cancelClickListener = listener;
        }
    }


    /**
     * The visibility is stored in inSearchMode, which clearInputText reads when it restores the
     * icon.
     */
    @Override
    public void setSearchSecondIconVisible(boolean visible) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.inSearchMode = visible;
            if (visible) {
                refreshSecondIcon(null);
            }
            clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }



    /**
     * The list starts GONE and is raised in z-order. frontView is raised afterwards so it remains
     * the topmost child.
     */
    @Override
    public void setSearchList(View searchList) {
        if (isSystemSearchView) {
            getSysSearchControl().setListView((ListView) searchList);
            throw null;
        } else {
            this.searchList = searchList;
            if (this.searchList != null) {
                this.searchList.setVisibility(View.GONE);
                this.searchList.bringToFront();
            }
            if (frontView != null) {
                frontView.bringToFront();
            }
        }
    }


    @Override
    public void setSearchListMask(View listMask) {
        // Mask first, then the search list above it, then the front view on top
        this.emptyView = listMask;
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
            this.emptyView.bringToFront();
        }

        if (this.searchList != null) {
            this.searchList.bringToFront();
        }

        if (frontView != null) {
            frontView.bringToFront();
        }
    }


    /**
     * Index 0 holds the bottom-right color and index 1 the top-left. getBackgroundColor reads only
     * index 0, and a 0 there falls back to the resource color.
     */
    @Override
    public void setNoBlurMultiBackgroundColors(int colorTL, int colorBR) {
        this.noBlurBackgroundColors = new int[2];
        noBlurBackgroundColors[0] = colorBR;
        noBlurBackgroundColors[1] = colorTL;
    }


    /**
     * This setter and the ones after it, up to setSysSearchListener, are forwarded only when the
     * system view is shown; in custom mode they do nothing.
     */
    @Override
    public void setSysSearchAnimatorDuration(int time) {
        if (isSystemSearchView) {
            sysSearchView.setAnimatorDuration(time);
        }
    }


    @Override
    public void setSysSearchDisableShadow(Drawable disableShadow) {
        if (isSystemSearchView) {
            sysSearchView.setDisableShadow(disableShadow);
        }
    }


    @Override
    public void setSysDisableShadowProgess(float progress) {
        if (isSystemSearchView) {
            sysSearchView.setDisableShadowProgess(progress);
        }
    }


    @Override
    public void setSysEnableInnerButtonClickProcess(boolean enable) {
        if (isSystemSearchView) {
            sysSearchView.setEnableInnerButtonClickProcess(enable);
        }
    }


    @Override
    public void setSysScrollLockImp(SearchView.a_2 lockImp) {
        if (isSystemSearchView) {
            sysSearchView.setScrollLockImp(lockImp);
        }
    }


    @Override
    public void setSysSearchMarginLeft(int left) {
        if (isSystemSearchView) {
            sysSearchView.setSearchMarginLeft(left);
        }
    }


    @Override
    public void setSysSearchMarginRight(int right) {
        if (isSystemSearchView) {
            sysSearchView.setSearchMarginRight(right);
        }
    }


    @Override
    public void setSysSearchDivider(boolean visible) {
        if (isSystemSearchView) {
            sysSearchView.showDivider(visible);
        }
    }


    @Override
    public void setSysSearchListener(SearchView.b listener) {
        if (isSystemSearchView) {
            sysSearchView.setSearchLinstener(listener);
        }
    }


    /**
     * In custom mode the listener gates switching through canSwitchToSearch and receives text
     * changes. System mode keeps its own listener through setSysSearchListener.
     */
    @Override
    public void setSearchListener(SearchListener searchListener) {
        if (isSystemSearchView) {
            // do nothing
        } else {
            this.searchListener = searchListener;
        }
    }


    /**
     * In custom mode this flag chooses the top-bar expand and collapse animations for later
     * switches.
     */
    @Override
    public void setSwitchWithAnimator(boolean switchWithAnimator) {
        if (isSystemSearchView) {
            sysSearchView.getSearchControl().a(switchWithAnimator);
            throw null;
        } else {
            this.isTopBarLayout = switchWithAnimator;
        }
    }


    @Override
    public void setSysSearchType(int type) {
        if (isSystemSearchView) {
            getSysSearchControl().setSearchType(type);
            throw null;
        }
    }


    @Override
    public void setSysAnimationListener(SearchControl.SysAnimationListener listener) {
        if (isSystemSearchView) {
            getSysSearchControl().setAnimationListener(listener);
            throw null;
        }
    }


    /**
     * Text and hint colors come from the theme utility. In colorAdaptive mode the content
     * background is tinted with the text color at an alpha factor of 5 / 100f, which is float
     * division and gives 0.05. Icons and the right button take the border color, and the grid
     * background depends on cardStyle.
     */
    @Override
    public void setMyDynamicColor() {
        int main = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
        setSearchTextColor(main);
        setSearchHintTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F));
        if (colorAdaptive) {
            int alpha10Main = ViewUtils.applyAlpha(main, 5 / 100f);
            if (searchContentBackground instanceof RoundCornerDrawable) {
                tintSearchContentBackground(ColorStateList.valueOf(alpha10Main), PorterDuff.Mode.SRC);
            }

            int borderColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
            applyIconTint(ColorStateList.valueOf(borderColor), PorterDuff.Mode.SRC_IN, false);
            blurController.setButtonColor(borderColor);
            int backgroundColor;
            if (!cardStyle) {
                backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.J);
            } else {
                backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.I);
            }
            gridLayout.setBackgroundColor(backgroundColor);
        }
    }


    /**
     * Works like setMyDynamicColor with night colors and a 20 / 100f = 0.2 alpha factor. The grid
     * background is restored through setBackgroundColorResId, which paints only when neither the
     * global theme nor blur is active.
     */
    @Override
    public void setMyDynamicColorNightMode() {
        int main = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.H);
        setSearchTextColor(main);
        setSearchHintTextColor(VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F));
        if (colorAdaptive) {
            int alpha20Main = ViewUtils.applyAlpha(main, 20 / 100f);
            if (searchContentBackground instanceof RoundCornerDrawable) {
                tintSearchContentBackground(ColorStateList.valueOf(alpha20Main), PorterDuff.Mode.SRC);
            }


            int borderColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);
            applyIconTint(ColorStateList.valueOf(borderColor), PorterDuff.Mode.SRC_IN, false);
            blurController.setButtonColor(borderColor);
            setBackgroundColorResId(backgroundColorResId);
        }
    }


    /**
     * The alpha argument is unused. A -1 result from the theme utility leaves every color
     * unchanged, and the right button is recolored only in colorAdaptive mode.
     */
    @Override
    public void setSystemColorRom13AndLess(float alpha) {
        int color = VThemeIconUtils.j();
        if (color != -1) {
            applyIconTint(ColorStateList.valueOf(color), PorterDuff.Mode.SRC_IN, false);
            if (colorAdaptive) {
                blurController.setButtonColor(color);
            }
        }
    }


    /**
     * Expects at least three entries: index 2 tints the icons and, in colorAdaptive mode, the
     * right button. The saved line colors are reapplied with save set to false, so the stored
     * values stay as they are.
     */
    @Override
    public void setSystemColorByDayModeRom14(int[] color) {
        applyIconTint(ColorStateList.valueOf(color[2]), PorterDuff.Mode.SRC_IN, false);
        setSearchContentLineColor(searchContentLineColor, false);
        setRightButtonLineColor(rightButtonLineColor, false);
        if (colorAdaptive) {
            blurController.setButtonColor(color[2]);
        }
    }


    /**
     * Icons use a converted form of color[2], while the right button uses color[1].
     */
    @Override
    public void setSystemColorNightModeRom14(int[] color) {
        applyIconTint(ColorStateList.valueOf(VThemeIconUtils.g(color[2])), PorterDuff.Mode.SRC_IN,
                false);
        setSearchContentLineColor(searchContentLineColor, false);
        setRightButtonLineColor(rightButtonLineColor, false);
        if (colorAdaptive) {
            blurController.setButtonColor(color[1]);
        }
    }


    /**
     * Logs and forwards with no bottom view.
     */
    @Override
    @Deprecated
    public void setTitleAndContainer(View titleView, View container) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setTitleAndContainer two params error");
        }
        setTitleAndContainer(titleView, container, null);
    }


    /**
     * The given alpha is inverted, so 0.3 yields a blurAlpha2 of 0.7, which is applied to
     * blurBaseColor. Without blur the call only logs.
     */
    @Override
    public void setTopBlurViewContainerBackgroundAlpha(float alpha) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setBlurViewsBackgroundAlpha alpha:" + (1 - alpha));
        }
        if (blurViewsEnabled) {
            blurAlpha2 = 1 - alpha;
            setBlurViewsBackgroundColor(ViewUtils.applyAlpha(blurBaseColor, blurAlpha2));
        }
    }


    @Override
    public void setContainerAttachedBottomView(View bottomView) {
        this.bottomView = bottomView;
    }


    @Override
    public void setTopEnter(boolean enter) {
        isTopSearchLayout = enter;
    }


    @Override
    public void setShowSearchView(boolean showSearchView) {
        this.showSearchView = showSearchView;
    }


    @Override
    public void setListMaskAlphaAnimUpdateListener(ValueChangeListener listener) {
        this.listMaskAlphaListener = listener;
    }


    /**
     * Acts only while needShowBackground is true and the value actually changes. resetLayoutParams
     * can clear needShowBackground, after which card style changes are ignored. On domestic-brand
     * devices that follow the system color and pass the theme utility's two checks, the grid gets
     * a theme color; otherwise the card or plain background resource goes through
     * setBackgroundColorResId.
     */
    @Override
    public void setCardStyle(boolean cardStyle) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setCardStyle:" + cardStyle + " mNeedShowBackground:" + needShowBackground);
        }
        if (this.needShowBackground && this.cardStyle != cardStyle) {
            this.cardStyle = cardStyle;
            cardStyleActive = cardStyle && cardStyleEnabled;
            if (FoldUtil.isDomesticBrand() && this.categoryFollowColor && VThemeIconUtils.d(context)
                    && !VThemeIconUtils.c(context)) {
                int searchBackgroundColor;
                if (!this.cardStyle) {
                    searchBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x,
                            VThemeIconUtils.J);
                } else {
                    searchBackgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x,
                            VThemeIconUtils.I);
                }
                gridLayout.setBackgroundColor(searchBackgroundColor);
            } else {
                backgroundColorResId = (cardStyleActive) ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;
                setBackgroundColorResId(backgroundColorResId);
            }
        }
    }


    /**
     * Negative values are ignored. The divider paint, which initDivider creates fully transparent,
     * gets the base color with its alpha scaled by the argument, and the grid is invalidated so
     * the divider is drawn again.
     */
    @Override
    public void setDividerAlpha(float alpha) {
        if (alpha < 0) {
            return;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "setDividerAlpha " + alpha);
        }
        int dividerColor = ViewUtils.scaleAlpha(dividerBaseColor, alpha);
        if (dividerPaint != null) {
            dividerPaint.setColor(dividerColor);
        }
        gridLayout.invalidate();
    }


    /**
     * Only an actual change of value triggers updateThemeColor; system mode ignores the call.
     */
    @Override
    public void setFollowSystemColor(boolean follow) {
        if (isSystemSearchView) {
            // do nothing for sys search view
        } else {
            if (this.categoryFollowColor != follow) {
                this.categoryFollowColor = follow;
                updateThemeColor();
            }
        }
    }


    @Override
    public void setFontScaleLevel(int scaleLevel) {
        if (isSystemSearchView) {
            // do nothing for sys search view
        } else {
            FontSizeLimitUtils.applyFontLimit(context, searchEditText, scaleLevel);
            rightButton.setLimitFontSize(fontSizeLimit);
            blurController.applyStyleAndSize(scaleLevel);
        }
    }


    /**
     * The one-argument forms save the color as the new default. The two-argument forms called with
     * false let theme callbacks repaint without changing what is saved.
     */
    @Override
    public void setSearchContentLineColor(int color) {
        if (isSystemSearchView) {
            return;
        }
        setSearchContentLineColor(color, true);
    }


    @Override
    public void setRightButtonLineColor(int color) {
        if (isSystemSearchView) {
            return;
        }
        setRightButtonLineColor(color, true);
    }


    public View headerView;

    public float layoutWidth;

    public float contentHeight;

    public boolean searchEnabled;

    /**
     * Last content-line color applied by setSearchContentLineColor; a repeated color skips the
     * redraw.
     */
    public int leftPadding;

    public ColorStateList cursorColorList;

    /**
     * Start edge of the edit container, left in LTR and right in RTL, recorded by
     * updateLayoutBounds outside colorAdaptive mode.
     */
    public float blurAlpha;

    public float editRightX;

    public SheetAnimator animationFactory;

    public SheetAnimator.AnimationCallback animationParams;

    public int startMargin;

    public int hintTextColorRes;

    public boolean isRtl;

    public int textColorRes;

    /**
     * Collapsed line positions derived from the grid width, its end padding and the right button's
     * width.
     */
    public float startCollapsedX;

    public float endCollapsedX;

    public boolean keepSearchBackground;

    /**
     * Current line endpoints. updateLayoutBounds and the closing path of animateSearchIcon set
     * both to endCollapsedX, and the opening path later reads them from the edit's start and end.
     */
    public float currentStartX;

    public float currentEndX;

    public float hintBottomY;

    public View animatedTarget;

    public Drawable searchBackDrawable;

    public ValueAnimator alphaAnimator;

    /**
     * Its width is captured into editWidth before switching, and its bottom edge sets hintBottomY.
     */
    public EditContainer editContainer;

    public View holderView;

    /**
     * -1 when the window background was given as a color rather than a resource.
     */
    public int blurViewId;

    /**
     * Right-button width plus its start margin, captured before a switch. setContainerWidth
     * shrinks the container by this amount times the progress.
     */
    public int categoryHeight;

    public ValueAnimator searchEnterAnimator;

    public int editWidth;

    public ValueAnimator searchExitAnimator;

    public int dividerColorRes;

    public float dividerHeight;

    public BoundsProvider screenListener;

    /**
     * Custom-mode search state. switchToSearch sets it before animating and switchToNormal clears
     * it before animating, so a repeated call finds the state already changed.
     */
    public boolean isSearchMode;

    public int startCategoryWidth;

    public int editHeight;

    /**
     * Set by switchToNormalEnd and cleared by resetLayoutParams. Together with isTopSearchLayout,
     * it makes updateLayoutBounds span the line from the edit's far edge to startCollapsedX.
     */
    public boolean isDoubleEditMode;

    /**
     * Takes effect only when setTopEnter(true) was called first. A null view is ignored, leaving
     * any previous target in place.
     */
    @Override
    public void setTopSearchLayout(View appBarLayout) {
        if (isTopSearchLayout && appBarLayout != null) {
            animatedTarget = appBarLayout;
        }
    }


    @Override
    public void setVSearchViewScreenListener(BoundsProvider screenListener) {
        this.screenListener = screenListener;
    }


    /**
     * Resets the text, hint and cursor colors from their resource ids. In colorAdaptive mode the
     * right button helper recolors itself; otherwise the saved line colors are reapplied. The
     * method ends by reapplying the background id.
     */
    @Override
    public void setViewDefaultColor() {
        AppMethodBeat.i(69151);
        setSearchTextColor(ViewIdUtil.getColor2(context, textColorRes));
        setSearchHintTextColor(ViewIdUtil.getColor2(context, hintTextColorRes));
        if (colorAdaptive) {
            blurController.applyColors();
        } else {
            setSearchContentLineColor(searchContentLineColor, false);
            setRightButtonLineColor(rightButtonLineColor, false);
        }
        applyTint(cursorColorList, PorterDuff.Mode.SRC_IN, false);
        setBackgroundColorResId(backgroundColorResId);
        AppMethodBeat.o(69151);
    }


    /**
     * A direct color sets blurViewId to -1, so the switch-start methods keep this color instead of
     * resolving a resource again.
     */
    @Override
    public void setWindowBackgroundColor(int color) {
        blurViewId = -1;
        blurBaseColor = color;
    }


    /**
     * The color is resolved now and, because blurViewId stays set, resolved again at each switch
     * start so theme changes are picked up.
     */
    @Override
    public void setWindowBackgroundResId(int windowSrcViewId) {
        AppMethodBeat.i(69702);
        blurViewId = windowSrcViewId;
        blurBaseColor = ViewIdUtil.getColor2(context, blurViewId);
        AppMethodBeat.o(69702);
    }


    @Override
    public void setWindowBackgroundTransition(boolean isTransition) {
        isWindowBackgroundTransition = isTransition;
    }


    /**
     * Enters search mode when not already in it, then shows the category with its icon; a null
     * icon is passed as -1. Both extra icons are hidden and the clear view is shown.
     * animatorStarted is raised so that emptying the text later does not hide the clear view.
     */
    @Override
    public void showSearchCategoryButton(String category, Drawable icon) {
        AppMethodBeat.i(69371);
        if (categoryButton == null) {
            initVButton();
        }
        if (!isInSearch()) {
            switchToSearch();
        }

        categoryButton.setText(category);
        if (icon != null) {
            categoryButton.setIcon(icon);
        } else {
            categoryButton.setIcon(-1);
        }
        categoryButton.setVisibility(View.VISIBLE);
        if (firstIconView != null) {
            firstIconView.setVisibility(View.GONE);
        }
        if (clearIcon != null) {
            clearIcon.setVisibility(View.GONE);
        }

        contentHolder.setClearVisibility(View.VISIBLE);

        animatorStarted = true;
        AppMethodBeat.o(69371);
    }


    /**
     * In custom mode only an active, idle search collapses. isSearchMode is cleared and the text
     * emptied before animating. The exit is then chosen in order: top search layout first, then
     * top bar, otherwise the icon animation.
     */
    @Override
    public void switchToNormal() {
        AppMethodBeat.i(68581);
        if (isSystemSearchView) {
            sysSearchView.getSearchControl().b();
            throw null;
        }
        if (isSearchMode && !isAnimRunning()) {
            isSearchMode = false;
            clearInputText();

            if (isTopSearchLayout) {
                animateCollapseSearch();
            } else if (isTopBarLayout) {
                animateCollapseWithBar();
            } else {
                animateSearchIcon(false);
            }
        }
        AppMethodBeat.o(68581);
    }


    /**
     * 切换到普通模式
     * 从搜索模式切换到普通模式
     */
    @Override
    @Deprecated
    public void switchToNormalViaVToolbarSearchMenu() {
        AppMethodBeat.i(69631);
        switchToNormal();
        AppMethodBeat.o(69631);
    }


    /**
     * In system mode showSearch is looked up on the view's own class and called through
     * reflection; any failure is logged and the call returns normally. In custom mode only an idle
     * normal state switches, and there is no top-search branch here; topSwitchToSearch handles
     * that entry.
     */
    @Override
    public void switchToSearch() {
        AppMethodBeat.i(68600);
        if (isSystemSearchView) {
            try {
                Method showSearchMethod = sysSearchView.getClass().getDeclaredMethod("showSearch");
                showSearchMethod.setAccessible(true);
                showSearchMethod.invoke(sysSearchView);
            } catch (Exception e) {
                SearchLog.error("vsearchview_6.0.2.4_de", "System SearchView switchToSearch error, Exception: " + e.getMessage());
            }

        } else if (!isSearchMode && !isAnimRunning()) {
            isSearchMode = true;
            if (isTopBarLayout) {
                animateExpandSearch();
            } else {
                animateSearchIcon(true);
            }
        }
        AppMethodBeat.o(68600);
    }


    /**
     * 切换到搜索模式
     * 从正常模式切换到搜索模式
     */
    @Override
    @Deprecated
    public void switchToSearchViaVToolbarSearchMenu() {
        AppMethodBeat.i(69602);
        topSwitchToSearch();
        AppMethodBeat.o(69602);
    }


    @Override
    public void topSwitchToSearch() {
        AppMethodBeat.i(68558);
        topSwitchToSearch(SheetAnimator.SHORT_DURATION);
        AppMethodBeat.o(68558);
    }


    /**
     * These static helpers let anonymous listeners call instance methods with explicit trace
     * brackets. setStartX and setEndX return the value they store so they can be used inside
     * expressions.
     */
    public static boolean checkQuery(SearchViewBar view, String text) {
        AppMethodBeat.i(69791);
        boolean result = view.isValidQuery(text);
        AppMethodBeat.o(69791);
        return result;
    }


    public static void setEditTranslation(SearchViewBar view, float value) {
        AppMethodBeat.i(69828);
        view.applyEditTranslation(value);
        AppMethodBeat.o(69828);
    }


    public static void setSearchBarWidth(SearchViewBar view, float value) {
        AppMethodBeat.i(69845);
        view.applySearchBarWidth(value);
        AppMethodBeat.o(69845);
    }


    public static float setEndX(SearchViewBar view, float value) {
        view.currentEndX = value;
        return value;
    }


    public static void updateContentProgress(SearchViewBar view, float value) {
        AppMethodBeat.i(69877);
        view.setContentProgress(value);
        AppMethodBeat.o(69877);
    }


    public static float setStartX(SearchViewBar view, float value) {
        view.currentStartX = value;
        return value;
    }


    public static void updateCancelProgress(SearchViewBar view, float value) {
        AppMethodBeat.i(69968);
        view.setCancelProgress(value);
        AppMethodBeat.o(69968);
    }


    public static void updateHolderProgress(SearchViewBar view, float value) {
        AppMethodBeat.i(69981);
        view.setHolderProgress(value);
        AppMethodBeat.o(69981);
    }


    public static void updateIconProgress(SearchViewBar view, float value) {
        AppMethodBeat.i(69985);
        view.setIconProgress(value);
        AppMethodBeat.o(69985);
    }


    /**
     * 顶栏模式下退出搜索的动画
     */
    public final void animateCollapseWithBar() {
        // The clear view is hidden before anything animates. Every animator added to the set,
        // through either playTogether call, starts at the same moment. Without icon tint support,
        // the cancel and divider animators join only outside colorAdaptive mode.
        AppMethodBeat.i(68595);
        contentHolder.setClearVisibility(View.GONE);
        AnimatorSet animatorSet = new AnimatorSet();
        if (titleView != null) {
            animatorSet.playTogether(createTitleAnimator(false));
        }
        ValueAnimator alphaAnimator2 = createAlphaAnimator2(false);
        if (iconTintSupported) {
            prepareAnimationParams();
            animatorSet.playTogether(alphaAnimator2, animationFactory.buildContainerAnimator(false, animationParams));
        } else {
            ValueAnimator cancelAnimator = createCancelAnimator(false);
            ValueAnimator widthAnimator = createWidthAnimator(false);
            ValueAnimator dividerAnimator = createDividerAnimator(false);
            animatorSet.playTogether(widthAnimator, alphaAnimator2, createBackgroundAnimator(false));
            if (!colorAdaptive) {
                animatorSet.playTogether(cancelAnimator, dividerAnimator);
            }
        }
        animatorSet.start();
        AppMethodBeat.o(68595);
    }


    /**
     * 顶部搜索在图标着色模式下的退出动画
     */
    public final void animateTopSearchCollapse() {
        // prepareAnimationParams must run before the factory builders because they all take
        // animationParams. The icon animator is added only when the search icon is hidden. When
        // the set ends, the icon view is set GONE and recorded as hidden if shouldHideSearchIcon
        // says so.
        AppMethodBeat.i(69627);
        prepareAnimationParams();
        ValueAnimator containerAnimator = animationFactory.buildContainerAnimator(false, animationParams);
        ValueAnimator alphaAnimator1 = animationFactory.buildAlphaAnimator(false, animationParams);
        ValueAnimator translationAnimator = animationFactory.buildTranslationAnimator(false, animationParams);
        List<Animator> animators = new ArrayList<>();
        animators.add(containerAnimator);
        animators.add(alphaAnimator1);
        animators.add(translationAnimator);
        if (isSearchIconHidden()) {
            animators.add(animationFactory.buildIconAnimator(false, animationParams));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                AppMethodBeat.i(71749);
                super.onAnimationEnd(animation, isReverse);
                if (shouldHideSearchIcon(SearchViewBar.this)) {
                    getSearchIconView(SearchViewBar.this).setVisibility(View.GONE);
                    setSearchIconHidden(SearchViewBar.this, true);
                }
                AppMethodBeat.o(71749);
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                AppMethodBeat.i(71741);
                super.onAnimationStart(animation, isReverse);
                AppMethodBeat.o(71741);
            }
        });
        animatorSet.start();
        AppMethodBeat.o(69627);
    }


    /**
     * 顶栏模式下进入搜索的动画
     */
    public final void animateExpandSearch() {
        // The right button's width plus its start margin, and the container's current width, are
        // captured before the set starts, because the width animators compute their frames from
        // these two numbers.
        AppMethodBeat.i(68716);
        categoryHeight = blurController.getWidth() + blurController.getMarginStart();
        editWidth = editContainer.getWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        if (titleView != null) {
            ValueAnimator titleAnimator = createTitleAnimator(true);
            ValueAnimator alphaAnimator2 = createAlphaAnimator2(true);
            if (iconTintSupported) {
                prepareAnimationParams();
                animatorSet.playTogether(titleAnimator, alphaAnimator2, animationFactory.buildContainerAnimator(true, animationParams));
            } else {
                animatorSet.playTogether(titleAnimator, createCancelAnimator(true), createWidthAnimator(true),
                        createDividerAnimator(true), alphaAnimator2, createBackgroundAnimator(true));
            }
        } else {
            animatorSet.playTogether(createCancelAnimator(true), createWidthAnimator(true), createDividerAnimator(true),
                    createAlphaAnimator2(true), createBackgroundAnimator(true));
        }
        animatorSet.start();
        AppMethodBeat.o(68716);
    }


    /**
     * 顶部搜索在图标着色模式下的进入动画
     */
    public final void animateTopSearchExpand() {
        // The grid background becomes transparent first unless keepSearchBackground is set. The
        // same widths as in animateExpandSearch are captured before the factory animators are
        // built.
        AppMethodBeat.i(69616);
        if (!keepSearchBackground) {
            setBackgroundColorResId(android.R.color.transparent);
        }
        categoryHeight = blurController.getWidth() + blurController.getMarginStart();
        editWidth = editContainer.getWidth();
        prepareAnimationParams();
        ValueAnimator containerAnimator = animationFactory.buildContainerAnimator(true, animationParams);
        ValueAnimator alphaAnimator1 = animationFactory.buildAlphaAnimator(true, animationParams);
        ValueAnimator translationAnimator = animationFactory.buildTranslationAnimator(true, animationParams);
        List<Animator> animators = new ArrayList<>();
        animators.add(containerAnimator);
        animators.add(alphaAnimator1);
        animators.add(translationAnimator);
        if (isSearchIconHidden()) {
            animators.add(animationFactory.buildIconAnimator(true, animationParams));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
        AppMethodBeat.o(69616);
    }


    /**
     * The clear view is hidden first. With icon tint support, the factory-based collapse runs
     * instead. Otherwise five animators play together, minus the height animator in no-icons mode.
     * Note that createSearchAnimator(false) also hides the keyboard as soon as it is called.
     */
    public final void animateCollapseSearch() {
        AppMethodBeat.i(68632);
        contentHolder.setClearVisibility(View.GONE);
        if(iconTintSupported) {
            animateTopSearchCollapse();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator animator1 = createSearchAnimator(false);
            ValueAnimator animator2 = getEditAlphaAnimator(false);
            ValueAnimator animator6 = createAlphaAnimator2(false);
            ValueAnimator animator3 = createHeightAnimator(false);
            ValueAnimator switchToSearchAnimator = createSwitchToSearchAnimator(false);
            if (isNoIconsMode) {
                animatorSet.playTogether(animator1, animator2, animator6, switchToSearchAnimator);
            } else {
                animatorSet.playTogether(animator1, animator2, animator6, animator3, switchToSearchAnimator);
            }
            animatorSet.start();
        }
        AppMethodBeat.o(68632);
    }


    /**
     * 处理带图标的搜索动画
     */
    public final void animateExpandWithButtons() {
        // Mirror of the non-tint branch of animateCollapseSearch for entering search. The height
        // animator is again left out in no-icons mode.
        AppMethodBeat.i(68615);
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator animator1 = createSearchAnimator(true);
        ValueAnimator animator2 = getEditAlphaAnimator(true);
        ValueAnimator animator6 = createAlphaAnimator2(true);
        ValueAnimator animator3 = createHeightAnimator(true);
        ValueAnimator animator4 = createSwitchToSearchAnimator(true);
        if (isNoIconsMode) {
            animatorSet.playTogether(animator1, animator2, animator6, animator4);
        } else {
            animatorSet.playTogether(animator1, animator2, animator6, animator3, animator4);
        }
        animatorSet.start();
        AppMethodBeat.o(68615);
    }


    /**
     * 根据搜索图标是否隐藏更新编辑框的起始边距
     */
    public final void finishSearchAnimation() {
        // addEditText calls this right after adding the edit, by which point initSearchIndicator
        // has already added the indicator. A null layout params object leaves the margin
        // untouched.
        AppMethodBeat.i(68092);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchEditText.getLayoutParams();
        if (params != null) {
            if (isSearchIconHidden()) {
                params.setMarginStart(startMargin);
            } else {
                params.setMarginStart(0);
            }
            searchEditText.setLayoutParams(params);
        }
        AppMethodBeat.o(68092);
    }


    /**
     * 修复无障碍阅读
     */
    public final void setupAccessibility() {
        // The container becomes the single accessible node and the edit is hidden from
        // accessibility. In search mode, focus is handed back to the edit; otherwise the node
        // reads the text, or the hint when the text is empty, plus an edit role. The edit's own
        // delegate drops the hint on API 26+ whenever text is present, so only the text is
        // reported.
        AppMethodBeat.i(68208);
        editContainer.setFocusable(true);
        editContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        editContainer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AppMethodBeat.i(71544);
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (isSearchModeOn(SearchViewBar.this)) {
                    // 搜索模式下将焦点交给编辑框
                    if (!getSearchEditField(SearchViewBar.this).hasFocus()) {
                        getSearchEditField(SearchViewBar.this).requestFocus();
                    }
                } else {
                    CharSequence text = getSearchEditField(SearchViewBar.this).getText();
                    CharSequence hintText = getSearchEditField(SearchViewBar.this).getHint();
                    String contentDescription;
                    if (TextUtils.isEmpty(text)) {
                        contentDescription = "";
                    } else {
                        contentDescription = text.toString();
                    }
                    String hintDescription;
                    if (TextUtils.isEmpty(hintText)) {
                        hintDescription = "";
                    } else {
                        hintDescription = hintText.toString();
                    }
                    if (TextUtils.isEmpty(contentDescription)) {
                        info.setContentDescription(hintDescription);
                    } else {
                        info.setContentDescription(contentDescription);
                    }
                    info.setClickable(true);
                    info.getExtras()
                            .putCharSequence("AccessibilityNodeInfo.roleDescription", ViewIdUtil.getString(getSearchContext(SearchViewBar.this), TorviriaVSearchViewIds.torviria_vsearchview_accessibility_edit_rom13_0));
                }
                // 添加点击操作
                int stringId = ViewIdUtil.getResourceId(getSearchContext(SearchViewBar.this), "whichEditApplicationLabel", "string", "android");
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        ViewIdUtil.getString(getSearchContext(SearchViewBar.this), stringId))
                );
                AppMethodBeat.o(71544);
            }
        });
        searchEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AppMethodBeat.i(70033);
                super.onInitializeAccessibilityNodeInfo(host, info);
                if(!TextUtils.isEmpty(getSearchEditField(SearchViewBar.this).getText().toString())){
                    SearchLog.debug("vsearchview_6.0.2.4_de", "SearchEdit accessibility set hint text null");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        info.setHintText(null);
                    }
                }
                AppMethodBeat.o(70033);
            }
        });
        AppMethodBeat.o(68208);
    }


    /**
     * 首项图标透明度动画
     */
    public final ValueAnimator getEditAlphaAnimator(boolean opening) {
        // Both directions are created once with a 200 ms ease and fade the holder view between 0
        // and 1. A later call returns the cached instance, so duration or interpolator changes
        // need the fields cleared first.
        AppMethodBeat.i(68655);
        if (opening) {
            if (searchEnterAnimator == null) {
                searchEnterAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                searchEnterAnimator.setDuration((long) 200);
                searchEnterAnimator.setInterpolator(SheetAnimator.EASE);
                searchEnterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(67736);
                        Float value = (Float) animation.getAnimatedValue();
                        ViewUtils.setAlphaClamped(getHolderView(SearchViewBar.this), value);
                        AppMethodBeat.o(67736);
                    }
                });
            }
            AppMethodBeat.o(68655);
            return searchEnterAnimator;
        } else {
            if (searchExitAnimator == null) {
                searchExitAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                searchExitAnimator.setDuration((long) 200);
                searchExitAnimator.setInterpolator(SheetAnimator.EASE);
                searchExitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(67384);
                        Float value = (Float) animation.getAnimatedValue();
                        ViewUtils.setAlphaClamped(getHolderView(SearchViewBar.this), value);
                        AppMethodBeat.o(67384);
                    }
                });
            }
            AppMethodBeat.o(68655);
            return searchExitAnimator;
        }
    }


    /**
     * 初始化底部分割线的颜色、高度与画笔
     */
    public final void initDivider() {
        // The divider color and height are resolved once here, with a tablet-specific height. The
        // paint starts fully transparent and with anti-aliasing off, so the divider stays
        // invisible until setDividerAlpha gives it a positive alpha.
        AppMethodBeat.i(68148);
        dividerColorRes = ColorResolver2.resolveColor(context, VSearchViewColors.torviria_vsearchview_divider_color_rom13_0,
                isDarkMode, "vigour_tmbsel_text_color_light", "color", "vivo");
        dividerBaseColor = ViewIdUtil.getColor2(context, dividerColorRes);
        dividerHeight = FoldUtil.isTablet()?
                ViewIdUtil.getDimensionPixelSize2(context,SearchDimens.torviria_search_divider_height_pad_rom15_0)
                : ViewIdUtil.getDimensionPixelSize2(context, SearchDimens.torviria_search_divider_height_rom13_0);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dividerHeight);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ViewUtils.applyAlpha(dividerBaseColor, 0.0f));
        dividerPaint.setAntiAlias(false);
        AppMethodBeat.o(68148);
    }


    /**
     * 隐藏软键盘，可选地先让编辑框失去可聚焦状态
     */
    public final void hideKeyboard(boolean requestSearchFocus) {
        // With requestSearchFocus true, the edit is made non-focusable first. Turning focusability
        // off drops the edit's focus, and the following requestFocus cannot give it back;
        // cancelSearch turns focusability on again. A missing input method service is tolerated.
        AppMethodBeat.i(68193);
        if (requestSearchFocus) {
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(false);
            searchEditText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
        AppMethodBeat.o(68193);
    }


    /**
     * 根据当前布局计算编辑框与分割线的位置
     */
    public final void updateLayoutBounds(boolean isForce) {
        // Outside colorAdaptive mode, the positions mirror in RTL. In LTR with a grid width of
        // 1080, end padding 48 and button width 150, startCollapsedX is 1080 − 48 − 150 = 882 and
        // endCollapsedX is 1080 − 48 = 1032. contentHeight leaves room for the divider at the
        // bottom.
        AppMethodBeat.i(68913);
        if(!colorAdaptive) {
            blurAlpha = isRtl ? editContainer.getRight() : editContainer.getLeft();
            editRightX = isRtl ? editContainer.getLeft() : editContainer.getRight();
            startCollapsedX = isRtl ? gridLayout.getPaddingEnd() + blurController.getWidth() : (gridLayout.getWidth() - gridLayout.getPaddingEnd() - blurController.getWidth());
            endCollapsedX = isRtl ? gridLayout.getPaddingEnd() : gridLayout.getWidth() - gridLayout.getPaddingEnd();
        }
        layoutWidth = gridLayout.getWidth();
        contentHeight = (float) gridLayout.getHeight() - dividerHeight;
        // Endpoints and hintBottomY are reset only when forced or flagged. In double edit mode
        // with the top layout, the line spans from the edit's far edge to startCollapsedX;
        // otherwise both ends sit at endCollapsedX. hintBottomY is placed 5 dp below the edit
        // container.
        if (isForce || needsLayoutUpdate) {
            if(!colorAdaptive){
                if(isDoubleEditMode && isTopSearchLayout){
                    currentStartX = editRightX;
                    currentEndX = startCollapsedX;
                }else {
                    currentEndX = currentStartX = endCollapsedX;
                }
            }
            hintBottomY = editContainer.getBottom() + AppConfig3.dpToPx((float) 5);
            needsLayoutUpdate = false;
        }
        AppMethodBeat.o(68913);
    }


    /**
     * 判断当前是否为暗黑模式
     *
     * @return true当前是暗黑模式，false当前非暗黑模式
     */
    public final boolean isNightMode() {
        // Reports the real system night mode, unlike the isDarkMode field, which holds the
        // global-theme result.
        AppMethodBeat.i(68169);
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        AppMethodBeat.o(68169);
        return isDarkMode;

    }


    /**
     * Treated as hidden when the indicator is missing or GONE, and also when it shows a valid
     * icon-loader drawable on a large screen.
     */
    public final boolean isSearchIconHidden() {
        AppMethodBeat.i(68098);
        boolean isHidden = backIcon == null || backIcon.getVisibility() == View.GONE || (
                IconLoader.isValidDrawable(backIcon.getDrawable()) && IconLoader.isLargeScreen(context));
        AppMethodBeat.o(68098);
        return isHidden;
    }


    /**
     * Opening work is posted to the grid so it runs after the current layout pass. A second post
     * then reads the edit's new start and end after the width change has been laid out. Closing
     * runs synchronously: hide the keyboard, freeze the width, fade the button, collapse the line,
     * then reset the layout.
     */
    public final void animateSearchIcon(boolean opening) {
        AppMethodBeat.i(68829);
        if (opening) {
            gridLayout.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(67672);
                    clearSearchText(SearchViewBar.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getEditContainer(SearchViewBar.this).getLayoutParams();
                    setCategoryHeight(SearchViewBar.this, getRightButtonHelper(SearchViewBar.this).getWidth() + getRightButtonHelper(SearchViewBar.this).getMarginStart());
                    setRightWidth(SearchViewBar.this, getEditContainer(SearchViewBar.this).getWidth());
                    getRightButtonHelper(SearchViewBar.this).setAlpha2(1.0f);
                    // The container is resized to the distance between the stored start and end
                    // widths, before the state, alpha, icons and translation are refreshed.
                    params.width = getEndWidth(SearchViewBar.this) - getStartWidth(SearchViewBar.this);
                    getEditContainer(SearchViewBar.this).setLayoutParams(params);
                    refreshSearchState(SearchViewBar.this);
                    setSearchAlpha(SearchViewBar.this, 1.0f);
                    refreshSearchIcons(SearchViewBar.this);
                    setEditTranslation(SearchViewBar.this, 0.0f);
                    getGridLayout(SearchViewBar.this).post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(67634);
                            setStartX(SearchViewBar.this, getEditStartX(SearchViewBar.this));
                            setEndX(SearchViewBar.this, getEditEndX(SearchViewBar.this));
                            getGridLayout(SearchViewBar.this).invalidate();
                            AppMethodBeat.o(67634);
                        }
                    });
                    AppMethodBeat.o(67672);
                }
            });
        } else {
            // Passing true also moves focus off the edit before the keyboard is hidden.
            hideKeyboard(true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editContainer.getLayoutParams();
            editWidth = editContainer.getWidth();
            blurController.setAlpha2(0.0f);
            params.width = editWidth;
            editContainer.setLayoutParams(params);
            contentHolder.setClearVisibility(View.GONE);

            currentEndX = currentStartX = endCollapsedX;
            gridLayout.invalidate();
            switchToNormalStart();
            applySearchBarWidth(0.0f);
            resetLayoutParams();
            applyEditTranslation(1.0f);
        }
        AppMethodBeat.o(68829);
    }

    /**
     * COMPAT_LATEST makes isCompatMode return false at once. COMPAT_TO_ROM11 still lets the ROM
     * version decide.
     */
    public static int COMPAT_LATEST = 10;

    public static int COMPAT_TO_ROM11 = 20;

    /**
     * Optional backdrop behind the search list. When it is present, switchToSearchStart shows it
     * transparent and leaves the list INVISIBLE.
     */
    public View searchListBackground;

    /**
     * Content that is pushed by topOffset while searching. topSwitchToSearch sets it to null on
     * its non-tint path, so no offset is applied there.
     */
    public View contentView;

    public boolean searchState;

    public int searchHeight;

    public int searchMinHeight;

    public SearchAnimHelper searchAnimHelper;

    public ImageView searchIconView;

    public ImageView clearIconView;

    public Drawable clearIconDrawable;

    public int orientation;

    public Drawable firstIconDrawable;

    public float topBlurAlpha;

    public boolean topBlurVisible;

    public ValueAnimator translateOutAnimator;

    public View.OnClickListener secondIconClickListener;

    public View.OnClickListener rightButtonClickListener;

    /**
     * Set by topSwitchToSearch before it starts; while true, further top switches are ignored.
     */
    public boolean switchingToSearch;

    public boolean showFirstIcon;

    public boolean showSecondIcon;

    public int backgroundResId;

    public boolean showRightButton;

    /**
     * Chooses the title height as the content offset in switchToSearchStart instead of the default
     * offset.
     */
    public boolean isTopSwitch;

    public boolean animatedTargetIsGrid;

    public int topOffset;

    /**
     * When true, switchToSearchStart shows the list itself at alpha 0 and hides the backdrop.
     */
    public boolean showSearchListDirectly;

    /**
     * Holds the last right-button line color applied by setRightButtonLineColor, which skips
     * repaints for an unchanged color; setInputMode also writes it.
     */
    public int inputMode;

    public boolean inputActive;

    public int topSwitchType;

    /**
     * Removes the container's START_OF rule (16) so it is no longer pinned before the right
     * button. The blur color is resolved again unless it was given directly. The top blur is
     * switched off only if switchToSearchStart switched it on, which is recognised by topBlurAlpha
     * 0, topBlurVisible and blurAlpha2 1.
     */
    public final void switchToNormalStart() {
        AppMethodBeat.i(68986);
        ISearchViewBar.TransitionListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchStart(false);
        }
        ((RelativeLayout.LayoutParams) SearchViewBar.this.searchContainer.getLayoutParams()).removeRule(16);
        if (SearchViewBar.this.blurViewId != -1) {
            SearchViewBar.this.blurBaseColor = ResourceUtils.getColor(
                    SearchViewBar.this.context, SearchViewBar.this.blurViewId);
        }
        if (SearchViewBar.this.topBlurAlpha == 0f
                && SearchViewBar.this.topBlurVisible
                && SearchViewBar.this.blurAlpha2 == 1.0f) {
            SearchViewBar.this.setTopBlurAlpha(0f);
            SearchViewBar.this.topBlurVisible = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "onSwitchToNormalStart reset mTopBlurViewContainer alpha 0");
            }
        }
        // The global layout listener is detached before the divider is hidden, so no layout
        // callback repaints the bar mid-transition.
        removeLayoutListener();
        setDividerAlpha(0f);
        ToolbarViewHelper.setDividerAlpha2(dividerView, 0f);
        AppMethodBeat.o(68986);
    }


    /**
     * Adds the START_OF rule back against the right button's id, so the container ends where the
     * button begins. The listener receives true here while switchToNormalStart passed false. The
     * container leaves accessibility (2 is NO) and the edit rejoins it (1 is YES), the reverse of
     * resetLayoutParams.
     */
    public final void switchToNormalEnd() {
        AppMethodBeat.i(68950);
        isDoubleEditMode = true;
        ISearchViewBar.TransitionListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchEnd(true);
        }
        blurController.setSlideOffset(isRtl, 0f);
        searchContainer.setImportantForAccessibility(2);
        SearchViewBar.this.searchEditText.setImportantForAccessibility(1);
        SearchViewBar.this.searchEditText.sendAccessibilityEvent(128);
        ((RelativeLayout.LayoutParams) searchContainer.getLayoutParams()).addRule(16, VigourSearchIds.vigour_search_right_btn);
        updateSearchState();
        AppMethodBeat.o(68950);
    }


    /**
     * Does nothing beyond logging when no search list was set. The list is shown in one of three
     * ways depending on showSearchListDirectly and the backdrop. Later, ALIGN_PARENT_END (21) is
     * removed from the container so the right button can claim space at the end.
     */
    public final void switchToSearchStart() {
        AppMethodBeat.i(68943);
        if (searchList == null) {
            TorviRiaLog.logError(TAG, "onSwitchToSearchStart mSearchList is null");
            AppMethodBeat.o(68943);
            return;
        }
        setSearchState(true);
        if (showSearchListDirectly) {
            ViewUtils.setVisibilityIfChanged(searchListBackground, 8);
            ViewUtils.setVisibilityIfChanged(searchList, 0);
            searchList.setAlpha(0.0f);
        } else if (searchListBackground != null) {
            searchList.setVisibility(4);
            searchListBackground.setBackgroundColor(0);
            searchListBackground.setVisibility(0);
            searchListBackground.setAlpha(1.0f);
        } else {
            searchList.setBackgroundColor(0);
            searchList.setVisibility(0);
            searchList.setAlpha(1.0f);
        }
        // The content is offset by the title height for a top switch, or by the default offset
        // otherwise, and grown by the same amount. For example, a measured height of 1600 and an
        // offset of 120 set the layout height to 1720.
        if (contentView != null) {
            if (isTopSwitch) {
                topOffset = ToolbarViewHelper.getTitleHeight(titleView);
            } else {
                topOffset = getDefaultTopOffset();
            }
            applyTopOffset(true);
            // Grow the content by the offset so it still fills the screen after moving up
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            savedContentHeight = layoutParams.height;
            layoutParams.height = contentView.getMeasuredHeight() + topOffset;
            contentView.setLayoutParams(layoutParams);
            contentView.requestLayout();
        }
        int colorResId = this.blurViewId;
        if (colorResId != -1) {
            blurBaseColor = ResourceUtils.getColor(context, colorResId);
        }
        // The current material-blur alpha is read from a view tag, defaulting to 0. If it is 0,
        // the top blur is turned on and topBlurVisible records that, so switchToNormalStart knows
        // to undo it.
        if (blurViewsEnabled) {
            topBlurAlpha = TypeUtils.toFloat(
                    ViewUtils.getTag(gridLayout, CoreIds.tag_child_view_material_blur_alpha), 0.0f);
            if (this.blurViewId != -1) {
                setBlurBaseColor(blurBaseColor);
                blurAlpha2 = 1.0f;
            }
            if (topBlurAlpha == 0.0f) {
                setTopBlurAlpha(1.0f);
                topBlurVisible = true;
            }
        }
        ISearchViewBar.TransitionListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchStart(true);
        }
        blurController.setScrollState(0);
        ((RelativeLayout.LayoutParams) searchContainer.getLayoutParams()).removeRule(21);
        setDividerAlpha(0.0f);
        ToolbarViewHelper.setDividerAlpha2(dividerView, 0.0f);
        AppMethodBeat.o(68943);
    }


    public final void showKeyboard() {
        AppMethodBeat.i(68182);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. A missing manager is
        // tolerated.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(searchEditText, 0);
        }
        AppMethodBeat.o(68182);
    }


    /**
     * Skipped for responsive activities, which manage their own padding. Orientation 2 is
     * landscape and selects the landscape start and end padding resources.
     */
    public final void updateGridPadding() {
        AppMethodBeat.i(69401);
        if (!ResponsiveUtils.isResponsive(ViewUtils.getActivity(context))) {
            int startPaddingRes = orientation == 2
                    ? VSearchViewDimens.torviria_search_view_landscape_padding_start_rom13_0
                    : VSearchViewDimens.torviria_search_view_padding_start_rom13_0;
            int endPaddingRes = orientation == 2
                    ? VSearchViewDimens.torviria_search_view_landscape_padding_end_rom13_0
                    : VSearchViewDimens.torviria_search_view_padding_end_rom13_0;
            gridLayout.setPaddingRelative(ResourceUtils.getDimensionPixelSize(context, startPaddingRes),
                    gridLayout.getPaddingTop(),
                    ResourceUtils.getDimensionPixelSize(context, endPaddingRes),
                    gridLayout.getPaddingBottom());
        }
        AppMethodBeat.o(69401);
    }


    /**
     * Needs both the content view and a listener; otherwise nothing is removed.
     */
    public final void removeLayoutListener() {
        AppMethodBeat.i(69538);
        View view = contentView;
        if (view != null && globalLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        AppMethodBeat.o(69538);
    }


    /**
     * The button is inserted at index 1 of the container. After init that places it between the
     * indicator, added first, and the edit text. It starts GONE, and its minimum size, icon size
     * and margins are given in dp and converted.
     */
    public final void addCategoryButton() {
        AppMethodBeat.i(68054);
        categoryButton = new VButton(context, null, 0, VButtonStyles.VButton_S);
        categoryButton.setId(VigourSearchIds.vigour_search_category_btn);
        categoryButton.setDrawType(3);
        categoryButton.setFillColor(ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_category_button_fill_color));
        categoryButton.setTextColor(ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_category_button_text_color));
        categoryButton.setMinWidth(DensityUtils3.dpToPx(32.0f));
        categoryButton.setMinHeight(DensityUtils3.dpToPx(24.0f));
        categoryButton.setFollowColor(categoryFollowColor);
        categoryButton.setFollowFillet(categoryFollowFillet);
        categoryButton.setButtonIconMargin(DensityUtils3.dpToPx(4.0f));
        categoryButton.setIconSize(DensityUtils3.dpToPx(16.0f));
        categoryButton.setAutoAdjustMultiLine(false);
        categoryButton.setLimitFontSize(SearchViewBar.this.limitFontSize);
        LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(-2, -2);
        categoryParams.gravity = 16;
        categoryParams.setMarginEnd(DensityUtils3.dpToPx(8.0f));
        searchContainer.addView(categoryButton, 1, categoryParams);
        ViewUtils.setVisibilityIfChanged(categoryButton, 8);
        AppMethodBeat.o(68054);
    }


    /**
     * The edit gets the shared listeners and does not save its text in view state, so nothing is
     * restored by the framework. Under the global theme, hint and cursor colors come from theme
     * resources; otherwise the cursor follows the theme utility's color.
     */
    public final void addEditText() {
        AppMethodBeat.i(68081);
        searchEditText = new VSearchEditText(context, null, SearchViewAttrs.searchViewEditStyle);
        searchEditText.setId(VigourSearchIds.vigour_search_edit);
        searchEditText.setSaveEnabled(false);
        searchEditText.addTextChangedListener(editTextWatcher);
        focusInitialized = false;
        searchEditText.setOnClickListener(clickListener);
        searchEditText.setOnLongClickListener(editLongClickListener);
        FontSizeLimitUtils.applyFontLimit(context, searchEditText, limitFontSize);
        if (isDarkMode) {
            searchEditText.setHintTextColor(ResourceUtils.getColor(
                    context,
                    ColorResolver2.getResourceId(context, "edittext_hint_color_light", "color", "vivo")));
            cursorColorList = ColorStateList.valueOf(ResourceUtils.getColor(
                    context,
                    ColorResolver2.getColorResId(
                            context,
                            VSearchViewColors.torviria_vsearchview_text_cursor_color_rom13_0,
                            isDarkMode,
                            "title_btn_text_defualt_normal_light")));
        } else {
            cursorColorList = ColorStateList.valueOf(VThemeIconUtils.a(context));
        }
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                AppMethodBeat.i(71448);
                // Action 3 is EditorInfo.IME_ACTION_SEARCH, which clears the edit's focus and
                // updates the layout state. Returning false leaves the action to the framework's
                // default handling as well.
                if (i == 3) {
                    getSearchEditField(SearchViewBar.this).clearFocus();
                    updateLayoutState(SearchViewBar.this, false);
                }
                AppMethodBeat.o(71448);
                return false;
            }
        });
        // Zero width with weight 1 makes the edit fill whatever the other container children leave
        // free.
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, -2);
        editParams.weight = 1.0f;
        editParams.gravity = 16;
        searchContainer.addView(searchEditText, editParams);
        finishSearchAnimation();
        ViewUtils.setVisibilityIfChanged(categoryButton, 8);
        if (iconTintSupported) {
            TouchAreaHelper.expandTouchArea(gridLayout, searchEditText, searchContainer);
        }
        AppMethodBeat.o(68081);
    }


    /**
     * Focus is restored and then checked after a post. If the edit is focused and its window has
     * focus, the soft input is handled at once; otherwise a window-focus listener is registered on
     * the VSearchEditText and does the work when focus arrives.
     */
    public final void cancelSearch() {
        AppMethodBeat.i(68176);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        searchEditText.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(71419);
                if (getSearchEditField(SearchViewBar.this).isFocused()
                        && getSearchEditField(SearchViewBar.this).hasWindowFocus()) {
                    hideSoftInputDelayed(SearchViewBar.this);
                } else {
                    TorviRiaLog.logDebug(TAG, "SearchEdit gain focus but window has no focus");
                    if (getSearchEditField(SearchViewBar.this) instanceof VSearchEditText) {
                        ((VSearchEditText) getSearchEditField(SearchViewBar.this)).addWindowFocusChangeListener(getWindowFocusListener(SearchViewBar.this));
                    }
                }
                AppMethodBeat.o(71419);
            }
        });
        AppMethodBeat.o(68176);
    }


    /**
     * An overseas device always gets false. With COMPAT_LATEST (10) the answer is false at once;
     * with COMPAT_TO_ROM11 (20) the ROM version decides; any other type uses the merged ROM
     * version. For example, a domestic device on ROM 13 with the default -1 type returns true and
     * gets the system view.
     */
    public final boolean isCompatMode() {
        AppMethodBeat.i(69226);
        if (compatMode == COMPAT_TO_ROM11 || compatMode == COMPAT_LATEST) {
            if (compatMode == COMPAT_LATEST) {
                TorviRiaLog.logDebug(TAG, "user set COMPAT_LATEST");
                AppMethodBeat.o(69226);
                return false;
            }
            float romVersion = VRomVersion.getRomVersion();
            if (!ReflectionUtils.isOverSeas() && romVersion < 14.0f) {
                TorviRiaLog.logDebug(TAG, "user set COMPAT_TO_ROM11");
                AppMethodBeat.o(69226);
                return true;
            }
        } else {
            float mergedRomVersion = VRomVersion.getMergedRomVersion(context);
            if (!ReflectionUtils.isOverSeas() && mergedRomVersion < 14.0f) {
                TorviRiaLog.logDebug(TAG, "compat to mergedRom");
                AppMethodBeat.o(69226);
                return true;
            }
        }
        AppMethodBeat.o(69226);
        return false;
    }


    /**
     * The static setters below write the field and return the stored value, so they can be used
     * inside expressions.
     */
    public static void updateLayoutState(SearchViewBar searchViewBar, boolean state) {
        AppMethodBeat.i(69794);
        searchViewBar.applyLayoutState(state);
        AppMethodBeat.o(69794);
    }


    public static boolean setAnimatorStarted(SearchViewBar searchViewBar, boolean started) {
        searchViewBar.animatorStarted = started;
        return started;
    }


    public static void applyBlurState(SearchViewBar searchViewBar, boolean state) {
        AppMethodBeat.i(69853);
        searchViewBar.setBlurState(state);
        AppMethodBeat.o(69853);
    }


    public static boolean setDividerVisible(SearchViewBar searchViewBar, boolean visible) {
        searchViewBar.dividerVisible = visible;
        return visible;
    }


    public static void callApplyTopOffset(SearchViewBar searchViewBar, boolean enabled) {
        AppMethodBeat.i(69953);
        searchViewBar.applyTopOffset(enabled);
        AppMethodBeat.o(69953);
    }


    public static boolean setInputActive(SearchViewBar searchViewBar, boolean active) {
        searchViewBar.inputActive = active;
        return active;
    }


    public static void callUpdateSearchMode(SearchViewBar searchViewBar, boolean state) {
        AppMethodBeat.i(70002);
        searchViewBar.updateSearchMode(state);
        AppMethodBeat.o(70002);
    }


    /**
     * The distance is measured on every call, but the update listeners capture the value from the
     * call that created each animator, and the cached instance keeps using it. Entering, a height
     * of 200 places the view at y = −(1 − 0.5) × 200 = −100 halfway; leaving, y runs from 0 to
     * −200. Both last 500 ms with deceleration.
     */
    public final ValueAnimator createSwitchToSearchAnimator(boolean z) {
        final int height;
        AppMethodBeat.i(68675);
        if (animatedTarget == gridLayout) {
            height = ToolbarViewHelper.getCollapsedDistance(titleView);
        } else {
            height = animatedTarget.getMeasuredHeight();
        }
        if (z) {
            if (translateInAnimator == null) {
                translateInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                translateInAnimator.setDuration(500);
                translateInAnimator.setInterpolator(SheetAnimator.DECELERATE);
                translateInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(71689);
                        float floatValue = (float) valueAnimator.getAnimatedValue();
                        getTranslateView(SearchViewBar.this).setY(-((1.0f - floatValue) * height));
                        AppMethodBeat.o(71689);
                    }
                });
                // On start, the target is placed at +height and blur is switched on before the
                // first update frame moves it.
                translateInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(66571);
                        getTranslateView(SearchViewBar.this).setY(height);
                        applyBlurState(SearchViewBar.this, true);
                        AppMethodBeat.o(66571);
                    }
                });
            }
            ValueAnimator translateIn = translateInAnimator;
            AppMethodBeat.o(68675);
            return translateIn;
        }
        if (translateOutAnimator == null) {
            translateOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            translateOutAnimator.setDuration(500);
            translateOutAnimator.setInterpolator(SheetAnimator.DECELERATE);
            translateOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AppMethodBeat.i(66143);
                    getTranslateView(SearchViewBar.this).setY(-((float) valueAnimator.getAnimatedValue()) * height);
                    AppMethodBeat.o(66143);
                }
            });
        }
        ValueAnimator translateOut = translateOutAnimator;
        AppMethodBeat.o(68675);
        return translateOut;
    }


    /**
     * Created once. Under the global theme it comes from a theme drawable; otherwise it comes from
     * the searchResultBg attribute's resource id, which is -1 when the attribute is unset.
     */
    public final Drawable getWindowBackgroundDrawable() {
        AppMethodBeat.i(68480);
        if (backgroundDrawable == null) {
            if (isDarkMode) {
                backgroundDrawable = ResourceUtils.getDrawable(context,
                        ColorResolver2.getResourceId(context, "vigour_window_settting_background_light", "drawable", "vivo"));
            } else {
                backgroundDrawable = ResourceUtils.getDrawable(context, backgroundResId);
            }
        }
        Drawable background = backgroundDrawable;
        AppMethodBeat.o(68480);
        return background;
    }


    /**
     * Changes only on a different value.
     */
    public void setSearchState(boolean state) {
        if (searchState == state) {
            return;
        }
        searchState = state;
    }


    /**
     * Forwards to the toolbar helper with the current topOffset; a null content view is skipped.
     */
    public final void applyTopOffset(boolean enabled) {
        AppMethodBeat.i(69676);
        View view = contentView;
        if (view != null) {
            ToolbarViewHelper.setTopPadding(view, enabled, topOffset);
        }
        AppMethodBeat.o(69676);
    }


    /**
     * Only the default color of the state list is applied; state colors such as pressed are
     * dropped.
     */
    @Override
    public void setRightButtonTextColor(ColorStateList list) {
        AppMethodBeat.i(68333);
        applyRightButtonTextColor(list.getDefaultColor(), true);
        AppMethodBeat.o(68333);
    }


    @Override
    public void setSearchFirstIcon(Drawable drawable, String description) {
        AppMethodBeat.i(68416);
        applySearchFirstIcon(drawable, description, true);
        AppMethodBeat.o(68416);
    }


    /**
     * In system mode the drawable is also remembered in searchIconDrawable. In custom mode the
     * shared icon manager is reset before the new icon is applied.
     */
    @Override
    public void setSearchIcon(Drawable icon, String description) {
        AppMethodBeat.i(68348);
        if (isSystemSearchView) {
            searchIconDrawable = icon;
            sysSearchView.setFindMarkImage(icon);
        } else {
            SearchIconManager.getInstance().reset();
            applySearchIcon(icon, description);
        }
        AppMethodBeat.o(68348);
    }


    @Override
    public void setSearchSecondIcon(Drawable drawable, String description) {
        AppMethodBeat.i(68432);
        applySearchSecondIcon(drawable, description, true);
        AppMethodBeat.o(68432);
    }


    /**
     * Under the global theme the requested type is replaced by the default top-switch type. The
     * switch starts only when none is in progress and nothing animates. switchingToSearch is set
     * here and not cleared by this method.
     */
    @Override
    public void topSwitchToSearch(int type) {
        AppMethodBeat.i(68568);
        topSwitchType = isDarkMode ? SheetAnimator.DEFAULT_TOP_SWITCH_TYPE : type;
        if (!switchingToSearch && !isAnimRunning()) {
            switchingToSearch = true;
            isTopSwitch = true;
            if (iconTintSupported) {
                startTopSwitchAnimation();
            } else {
                // Without an explicit target the whole grid layout is animated
                if (animatedTarget == null) {
                    // Without an explicit target, the grid itself is animated and
                    // animatedTargetIsGrid records that case.
                    animatedTargetIsGrid = true;
                    animatedTarget = gridLayout;
                }
                // Clearing contentView makes switchToSearchStart skip the content offset and
                // growth.
                if (contentView != null) {
                    contentView = null;
                }
                startSwitchToSearch();
            }
            AppMethodBeat.o(68568);
            return;
        }
        AppMethodBeat.o(68568);
    }


    public static void callApplySearchIcon(SearchViewBar searchViewBar, Drawable drawable, String description) {
        AppMethodBeat.i(69807);
        searchViewBar.applySearchIcon(drawable, description);
        AppMethodBeat.o(69807);
    }


    public static int setEditWidth(SearchViewBar searchViewBar, int width) {
        searchViewBar.editWidth = width;
        return width;
    }


    public static int setEditHeight(SearchViewBar searchViewBar, int height) {
        searchViewBar.editHeight = height;
        return height;
    }


    public static int setInputMode(SearchViewBar searchViewBar, int mode) {
        searchViewBar.inputMode = mode;
        return mode;
    }


    public static int setTopOffset(SearchViewBar searchViewBar, int offset) {
        searchViewBar.topOffset = offset;
        return offset;
    }


    /**
     * This method shares the alphaInAnimator and alphaOutAnimator fields with createAlphaAnimator;
     * whichever method runs first builds each instance, and both return it afterwards. Here both
     * directions last 200 ms and fade the blur view, or the title when there is no blur view.
     */
    public final ValueAnimator createAlphaAnimator2(boolean z) {
        AppMethodBeat.i(68779);
        if (z) {
            if (alphaInAnimator == null) {
                alphaInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaInAnimator.setDuration(200);
                alphaInAnimator.setInterpolator(SheetAnimator.EASE);
                alphaInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(66424);
                        float floatValue = (float) animator.getAnimatedValue();
                        // In input mode the title is faded even when a blur view exists.
                        if (isInputMode(SearchViewBar.this) && getTitleView(SearchViewBar.this) != null) {
                            getTitleView(SearchViewBar.this).setAlpha(floatValue);
                            AppMethodBeat.o(66424);
                            return;
                        }
                        if (getBlurView(SearchViewBar.this) != null) {
                            getBlurView(SearchViewBar.this).setAlpha(floatValue);
                        } else if (getTitleView(SearchViewBar.this) != null) {
                            getTitleView(SearchViewBar.this).setAlpha(floatValue);
                        }
                        AppMethodBeat.o(66424);
                    }
                });
            }
            ValueAnimator alphaIn = alphaInAnimator;
            AppMethodBeat.o(68779);
            return alphaIn;
        }
        if (alphaOutAnimator == null) {
            alphaOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            alphaOutAnimator.setDuration(200);
            alphaOutAnimator.setInterpolator(SheetAnimator.EASE);
            alphaOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(66404);
                    float floatValue = (float) animator.getAnimatedValue();
                    if (getBlurView(SearchViewBar.this) != null) {
                        getBlurView(SearchViewBar.this).setAlpha(floatValue);
                    } else if (getTitleView(SearchViewBar.this) != null) {
                        getTitleView(SearchViewBar.this).setAlpha(floatValue);
                    }
                    AppMethodBeat.o(66404);
                }
            });
        }
        ValueAnimator alphaOut = alphaOutAnimator;
        AppMethodBeat.o(68779);
        return alphaOut;
    }

    /**
     * init stores this in searchBarHeightPx in night mode; setSearchResultShadowAlpha writes the
     * same field.
     */
    public static int DEFAULT_ALPHA = 220;

    public View titleview;

    public View listView;

    public int searchContentBackgroundColor;

    public int clearIconTintColor;

    public Paint searchContentLinePaint;

    public int searchIconMarginEnd;

    public int indicatorIconRes;

    public int searchFirstIconRes;

    public int searchSecondIconRes;

    public View rightButtonLayout;

    public int searchContentCornerRadius;

    public ImageView secondIconView;

    public ValueAnimator searchCollapseAnimator;

    public ValueAnimator titleAlphaAnimator;

    public Drawable secondIconDrawable;

    public Drawable indicatorDrawable;

    public float animatorFraction;

    public SearchViewMenuHelper menuHelper;

    public ValueAnimator searchShowAnimator;

    public View centerContainer;

    public ValueAnimator titleSearchAnimator;

    public int searchTextColor;

    public boolean isReverseEnabled;

    public boolean inputTextChanged;

    public int dividerWidth;

    /**
     * Horizontal offset between the toolbar's search icon and the indicator, computed by
     * initSearchIndicatorAnimParams.
     */
    public int searchIndicatorOffset;

    public float searchIndicatorStartX;

    public float searchIndicatorEndX;

    public int searchIndicatorColor;

    public float searchIndicatorScale;

    public int searchIndicatorSizeRange;

    /**
     * Read from the optimizeBlurEnable style attribute in init, default false.
     */
    public boolean optimizeBlurEnable;

    /**
     * The search direction runs from 1 to 0 over 200 ms, and the edit translation follows the
     * value. When normal blur alpha is above 0 and blur is active, the background alpha is 1 −
     * value, so a value of 0.25 gives 0.75.
     */
    public final ValueAnimator createTitleAlphaAnimator(boolean mode) {
        AppMethodBeat.i(68726);
        if (mode) {
            if (this.titleSearchAnimator == null) {
                this.titleSearchAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                this.titleSearchAnimator.setDuration(200L);
                this.titleSearchAnimator.setInterpolator(SheetAnimator.EASE);
                this.titleSearchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(66280);
                        float value = (float) animation.getAnimatedValue();
                        SearchViewBar.setEditTranslation(SearchViewBar.this, value);
                        if (TorviRiaLog.debugEnabled) {
                            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "createTitleAlphaAnimator to search alpha:" + value + " mNormalMaterialBlurAlpha:" + SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) + " mActiveBlurViewsBgAlpha:" + SearchViewBar.getActiveBlurAlpha(SearchViewBar.this));
                        }
                        if (SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) > 0.0f && SearchViewBar.isBlurActive(SearchViewBar.this)) {
                            SearchViewBar.setBlurBackgroundColor(SearchViewBar.this, ViewUtils.applyAlpha(SearchViewBar.getSearchBackgroundColor(SearchViewBar.this), 1.0f - value));
                        }
                        AppMethodBeat.o(66280);
                    }
                });
            }
            ValueAnimator rVal = this.titleSearchAnimator;
            AppMethodBeat.o(68726);
            return rVal;
        }
        // The normal direction runs from 0 to 1. It takes 400 ms after a 100 ms delay with icon
        // tint support, and 200 ms otherwise.
        if (this.titleAlphaAnimator == null) {
            long duration = 200L;
            this.titleAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.titleAlphaAnimator.setDuration(this.iconTintSupported ? 400L : duration);
            this.titleAlphaAnimator.setInterpolator(SheetAnimator.EASE);
            if (this.iconTintSupported) {
                this.titleAlphaAnimator.setStartDelay(100L);
            }
            this.titleAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(71152);
                    float value = (float) animation.getAnimatedValue();
                    SearchViewBar.setEditTranslation(SearchViewBar.this, value);
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "createTitleAlphaAnimator to normal alpha:" + value + " mNormalMaterialBlurAlpha:" + SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) + " mActiveBlurViewsBgAlpha:" + SearchViewBar.getActiveBlurAlpha(SearchViewBar.this));
                    }
                    // With both blur alphas at 0, the background fades in with the value. With
                    // normal blur above 0 and active blur at 1, it fades out as 1 − value. Other
                    // combinations leave it unchanged.
                    if (SearchViewBar.isBlurActive(SearchViewBar.this)) {
                        if (SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) == 0.0f && SearchViewBar.getActiveBlurAlpha(SearchViewBar.this) == 0.0f) {
                            SearchViewBar.setBlurBackgroundColor(SearchViewBar.this, ViewUtils.applyAlpha(SearchViewBar.getSearchBackgroundColor(SearchViewBar.this), value));
                        } else if (SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) > 0.0f && SearchViewBar.getActiveBlurAlpha(SearchViewBar.this) == 1.0f) {
                            SearchViewBar.setBlurBackgroundColor(SearchViewBar.this, ViewUtils.applyAlpha(SearchViewBar.getSearchBackgroundColor(SearchViewBar.this), 1.0f - value));
                        }
                    }
                    AppMethodBeat.o(71152);
                }
            });
        }
        ValueAnimator titleAlphaAnimator = this.titleAlphaAnimator;
        AppMethodBeat.o(68726);
        return titleAlphaAnimator;
    }


    /**
     * Skips a non-null tint whose default color equals the last one applied. A null tint is always
     * passed on and recorded as -1.
     */
    @Override
    public void setClearIconTint(ColorStateList tint, PorterDuff.Mode tintMode, boolean su) {
        AppMethodBeat.i(68463);
        if (!this.isSystemSearchView && (tint == null || tint.getDefaultColor() != this.clearIconTintColor)) {
            this.contentHolder.setIconTint(tint, tintMode);
            this.clearIconTintColor = tint == null ? -1 : tint.getDefaultColor();
        }
        AppMethodBeat.o(68463);
    }


    /**
     * Repaints only when the color differs from the last applied one, which is kept in inputMode.
     * save also makes it the stored default that theme callbacks reapply.
     */
    @Override
    public void setRightButtonLineColor(int color, boolean save) {
        AppMethodBeat.i(68531);
        if (!this.isSystemSearchView && this.inputMode != color) {
            this.inputMode = color;
            if (save) {
                this.rightButtonLineColor = color;
            }
            this.gridLayout.invalidate();
        }
        AppMethodBeat.o(68531);
    }


    /**
     * Same scheme as setRightButtonLineColor, with the last applied color kept in leftPadding.
     */
    @Override
    public void setSearchContentLineColor(int color, boolean updateColor) {
        AppMethodBeat.i(68522);
        if (!this.isSystemSearchView && this.leftPadding != color) {
            this.leftPadding = color;
            if (updateColor) {
                this.searchContentLineColor = color;
            }
            this.gridLayout.invalidate();
        }
        AppMethodBeat.o(68522);
    }


    public static void setBlurAlpha(SearchViewBar outerThis, float value) {
        AppMethodBeat.i(69813);
        outerThis.applyBlurAlpha(value);
        AppMethodBeat.o(69813);
    }


    /**
     * The forceDisableGlobalTheme attribute wins. An exception while reading attributes is
     * swallowed and treated as not disabled, and null attrs leave the decision to the helper
     * alone.
     */
    public final boolean shouldUseGlobalTheme(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68001);
        boolean globalThemeEnabled = false;
        boolean ignoreGlobalTheme = false;
        if (attrs != null) {
            try {
                TypedArray array = context.obtainStyledAttributes(attrs, SearchViewStyleables.VSearchView);
                ignoreGlobalTheme = array.getBoolean(SearchViewStyleables.VSearchView_forceDisableGlobalTheme, false);
                array.recycle();
            } catch (Exception e) {
            }
        }
        if (!(ignoreGlobalTheme || !GlobalThemeHelper.isGlobalThemeEnabled(context))) {
            globalThemeEnabled = true;
        }
        AppMethodBeat.o(68001);
        return globalThemeEnabled;
    }


    /**
     * The helper receives the container, the global-theme flag and the shared click listener. A
     * missing clearIcon attribute passes resource id 0.
     */
    public final void initClearIcon(TypedArray array) {
        AppMethodBeat.i(68103);
        this.contentHolder = new SearchViewClearHelper(context, this.searchContainer, this.isDarkMode, this.clickListener);
        SearchViewClearHelper contentHolder = this.contentHolder;
        contentHolder.initIcon(this.colorAdaptive, array.getResourceId(SearchViewStyleables.VSearchView_clearIcon, 0));
        AppMethodBeat.o(68103);
    }


    /**
     * In colorAdaptive mode the minimum height comes from a resource and the background is a
     * RoundCornerDrawable; otherwise the height comes from the attribute, defaulting to 0. The
     * global theme without colorAdaptive swaps in a theme drawable.
     */
    public final void initSearchContent(TypedArray array) {
        AppMethodBeat.i(68026);
        this.searchContainer = new SearchContainer(this.context);
        this.searchContainer.setId(VigourSearchIds.vigour_search_content);
        int height = this.colorAdaptive
                ? ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_content_minHeight_rom13_0)
                : array.getDimensionPixelOffset(SearchViewStyleables.VSearchView_searchContentMinHeight, 0);
        this.searchContainer.setMinimumHeight(height);
        if (this.colorAdaptive) {
            this.searchContentCornerRadius = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_content_corner_radius_default_rom13_0);
            int searchBgColor = ResourceUtils.getColor(this.context, VSearchViewColors.torviria_vsearchview_2_content_background_color_rom13_0);
            this.searchContentBackground = new RoundCornerDrawable(this.searchContentCornerRadius, searchBgColor);
            this.searchContentBackgroundColor = searchBgColor;
            this.searchContainer.setBackground(this.searchContentBackground);
        }
        if (this.isDarkMode && !this.colorAdaptive) {
            this.searchContentBackground = ResourceUtils.getDrawable(this.context, GlobalThemeHelper.getResourceId(this.context, "vigour_list_search_bg_normal_light", "drawable", "vivo"));
            this.searchContainer.setBackground(this.searchContentBackground);
        }
        // MATCH_PARENT width with wrap height. ALIGN_PARENT_START (20) and ALIGN_PARENT_END (21)
        // pin it across the grid until the switch methods change the end rule.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        containerParams.addRule(20);
        containerParams.addRule(21);
        this.gridLayout.addView(this.searchContainer, containerParams);
        AppMethodBeat.o(68026);
    }


    /**
     * The indicator is hidden from accessibility (2 is NO) because setupAccessibility makes the
     * container the accessible node. The start margin is used only in colorAdaptive mode, while
     * the end margin is searchIconMarginEnd, which is 0 unless the attribute sets it.
     */
    public final void initSearchIndicator(TypedArray array) {
        AppMethodBeat.i(68038);
        this.backIcon = new ImageView(this.context);
        this.backIcon.setId(VigourSearchIds.vigour_search_indicator_image);
        this.backIcon.setOnClickListener(this.clickListener);
        this.backIcon.setImportantForAccessibility(2);
        loadIndicatorIcon("ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(-2, -2);
        indicatorParams.gravity = 16;
        this.startMargin = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0);
        if (this.colorAdaptive) {
            indicatorParams.setMarginStart(this.startMargin);
        }
        indicatorParams.setMarginEnd(this.searchIconMarginEnd);
        ViewUtils.enableTouchFeedback(this.backIcon);
        this.searchContainer.addView(this.backIcon, indicatorParams);
        AppMethodBeat.o(68038);
    }


    /**
     * Logs and forwards with no blur container and -1 as the container id.
     */
    @Override
    @Deprecated
    public void setTitleAndContainer(View titleview, View listView, View bottomView) {
        AppMethodBeat.i(68540);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setTitleAndContainer three params error");
        }
        setTitleAndContainer(titleview, listView, bottomView, null, -1);
        AppMethodBeat.o(68540);
    }


    public static void setBlurBackgroundColor(SearchViewBar outerThis, int color) {
        AppMethodBeat.i(69825);
        outerThis.applyBlurBackgroundColor(color);
        AppMethodBeat.o(69825);
    }


    public static Rect getConfigBounds(SearchViewBar outerThis, Configuration config) {
        AppMethodBeat.i(69937);
        Rect rVal = outerThis.computeBounds(config);
        AppMethodBeat.o(69937);
        return rVal;
    }


    public static void setSearchOffsets(SearchViewBar outerThis, float xOffset, float yOffset) {
        AppMethodBeat.i(69973);
        outerThis.applySearchOffsets(xOffset, yOffset);
        AppMethodBeat.o(69973);
    }


    /**
     * applyIconPath always runs; the asynchronous load happens only with icon tint support.
     * High-text mode needs a compatible ROM, high text contrast switched on and a non-empty key.
     */
    public final void loadIndicatorIcon(String pathKey) {
        AppMethodBeat.i(68357);
        applyIconPath(pathKey);
        if (this.iconTintSupported) {
            boolean highTextEnabled = VRomVersion.isCompatibleRom(this.context)
                    && AccessibilityUtils.isHighTextContrastEnabled(this.context)
                    && !TextUtils.isEmpty(pathKey);
            int tintColor = ResourceUtils.getColor(this.context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0);
            IconLoader.getInstance().loadIconAsync(this.context, this.backIcon, this.indicatorIconRes, highTextEnabled, tintColor, this.isDarkMode, new IconLoader.IconLoadCallback() {
                @Override
                public void onIconLoaded(Drawable drawable) {
                    AppMethodBeat.i(71799);
                    SearchViewBar.setIconAndLabel(SearchViewBar.this, drawable, pathKey);
                    // init calls this from initSearchIndicator before addEditText, so the callback
                    // may run while the edit is still null and then skips the relayout.
                    if (SearchViewBar.getSearchEditField(SearchViewBar.this) != null) {
                        SearchViewBar.updateSearchLayout(SearchViewBar.this);
                    }
                    AppMethodBeat.o(71799);
                }
            });
        }
        AppMethodBeat.o(68357);
    }


    /**
     * Both directions last 500 ms with fast-out-slow-in. Showing updates the blur alpha and
     * translation and fades the blur background in when normal blur is present.
     */
    public final ValueAnimator createSearchAnimator(boolean mode) {
        AppMethodBeat.i(68642);
        if (mode) {
            if (this.searchShowAnimator == null) {
                this.searchShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.searchShowAnimator.setDuration(500L);
                this.searchShowAnimator.setInterpolator(SheetAnimator.FAST_OUT_SLOW_IN);
                this.searchShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(67728);
                        float value = (float) animation.getAnimatedValue();
                        SearchViewBar.setBlurAlpha(SearchViewBar.this, value);
                        if (SearchViewBar.getNormalBlurAlpha(SearchViewBar.this) > 0.0f && SearchViewBar.isBlurActive(SearchViewBar.this)) {
                            SearchViewBar.setBlurBackgroundColor(SearchViewBar.this, ViewUtils.applyAlpha(SearchViewBar.getSearchBackgroundColor(SearchViewBar.this), value));
                        }
                        SearchViewBar.setEditTranslation(SearchViewBar.this, 1.0f - value);
                        AppMethodBeat.o(67728);
                    }
                });
                this.searchShowAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppMethodBeat.i(67709);
                        SearchViewBar.refreshSearchIcons(SearchViewBar.this);
                        AppMethodBeat.o(67709);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        AppMethodBeat.i(67703);
                        // If the search panel is not visible, the grid's bottom padding is set to
                        // the toolbar height minus the grid height before the panel is shown. A
                        // toolbar of 200 and a grid of 150 give a padding of 50.
                        if (SearchViewBar.getSearchPanel(SearchViewBar.this) != null && SearchViewBar.getSearchPanel(SearchViewBar.this).getVisibility() != 0) {
                            int minHeight = ToolbarViewHelper.getToolbarMeasureHeight(SearchViewBar.getToolbarView(SearchViewBar.this));
                            int starth = SearchViewBar.getGridLayout(SearchViewBar.this).getMeasuredHeight();
                            ViewUtils.setPaddingBottomValue(SearchViewBar.getGridLayout(SearchViewBar.this), minHeight - starth);
                            SearchViewBar.getSearchPanel(SearchViewBar.this).setVisibility(0);
                        }
                        SearchViewBar.clearSearchText(SearchViewBar.this);
                        SearchViewBar.refreshSearchState(SearchViewBar.this);
                        AppMethodBeat.o(67703);
                    }
                });
            }
            ValueAnimator valueAnimator = this.searchShowAnimator;
            AppMethodBeat.o(68642);
            return valueAnimator;
        }
        // The collapse direction drives the bar width and, with blur active, the background alpha;
        // the translation follows 1 − value.
        if (this.searchCollapseAnimator == null) {
            this.searchCollapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            this.searchCollapseAnimator.setDuration(500L);
            this.searchCollapseAnimator.setInterpolator(SheetAnimator.FAST_OUT_SLOW_IN);
            this.searchCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(71775);
                    float value = (float) animation.getAnimatedValue();
                    SearchViewBar.setSearchBarWidth(SearchViewBar.this, value);
                    if (SearchViewBar.isBlurActive(SearchViewBar.this)) {
                        SearchViewBar.setBlurBackgroundColor(SearchViewBar.this, ViewUtils.applyAlpha(SearchViewBar.getSearchBackgroundColor(SearchViewBar.this), value));
                    }
                    SearchViewBar.setEditTranslation(SearchViewBar.this, 1.0f - value);
                    AppMethodBeat.o(71775);
                }
            });
            this.searchCollapseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(71560);
                    SearchViewBar.refreshSearchColors(SearchViewBar.this);
                    AppMethodBeat.o(71560);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(71555);
                    SearchViewBar.refreshSearchLayout(SearchViewBar.this);
                    AppMethodBeat.o(71555);
                }
            });
        }
        // The keyboard is hidden on every call for the collapse direction, as soon as the animator
        // is requested rather than when it starts.
        hideKeyboard(true);
        ValueAnimator valueAnimator2 = this.searchCollapseAnimator;
        AppMethodBeat.o(68642);
        return valueAnimator2;
    }


    /**
     * Needs the indicator's drawable, since its intrinsic height is read. For a toolbar icon of 72
     * and an indicator of 48, the range is 24 and the scale is 1.5; the offset then adds round(24
     * / 2) = 12.
     */
    public final void initSearchIndicatorAnimParams() {
        AppMethodBeat.i(69649);
        int vSearchIconSize = ToolbarViewHelper.getSearchIconSize(this.titleview);
        int searchIndicatorIconSize = this.backIcon.getDrawable().getIntrinsicHeight();
        this.searchIndicatorSizeRange = vSearchIconSize - searchIndicatorIconSize;
        this.searchIndicatorScale = ((float) vSearchIconSize) / ((float) searchIndicatorIconSize);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "vToolbarSearchIconSize :" + VResLog.formatPx((float) vSearchIconSize) + " searchIndicatorIconSize:" + VResLog.formatPx((float) searchIndicatorIconSize));
        }
        // A scale of exactly 1 or 0 leaves the view unscaled.
        if (!(this.searchIndicatorScale == 1.0f || this.searchIndicatorScale == 0.0f)) {
            this.backIcon.setScaleX(this.searchIndicatorScale);
            this.backIcon.setScaleY(this.searchIndicatorScale);
        }
        this.searchIndicatorStartX = ToolbarViewHelper.getSearchIconAlpha(this.context, this.titleview);
        this.searchIndicatorColor = ResourceUtils.getColor(this.context, VSearchViewColors.torviria_vsearchview_search_indicator_rom13_0);
        // The end value is the start value minus the indicator color's alpha as a fraction; an
        // alpha of 255 subtracts 1.0.
        this.searchIndicatorEndX = this.searchIndicatorStartX - Color.alpha(this.searchIndicatorColor) / 255.0f;
        this.searchIndicatorOffset = (ToolbarViewHelper.getSearchIconStartDistance(this.titleview) - ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0)) + Math.round(((float) this.searchIndicatorSizeRange) / 2.0f);
        try {
            // Exceptions from the touch-area check are logged and leave the offset without the
            // toolbar correction.
            if (!TouchAreaHelper.canBeBreak(this.context)) {
                this.searchIndicatorOffset -= ToolbarViewHelper.computeSearchIconOffset(this.titleview, this.gridLayout.getPaddingStart());
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "initSearchIndicatorAnimParams canBeBreak : " + e.getMessage());
            }
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "searchMenuAnimStart searchViewIcon padding start:" + VResLog.formatPx((float) ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0)) + " mSearchIndicatorSizeRangeValue :" + VResLog.formatPx((float) Math.round(((float) this.searchIndicatorSizeRange) / 2.0f)) + " mIsSearchIconFirstItem:" + this.dividerVisible);
        }
        AppMethodBeat.o(69649);
    }


    /**
     * Under the global theme, resources come from an isolated resource map; otherwise the context
     * goes through the ROM-version resource mapping. The typed array is recycled on both paths
     * once its last value has been read.
     */
    public final void init(Context context, AttributeSet attrs) {
        AppMethodBeat.i(67991);
        this.isDarkMode = shouldUseGlobalTheme(context, attrs);
        if (this.isDarkMode) {
            this.context = ResMapManager.byRomVer(context).loadIsolateResourceXml(ResIds3.resmap_isolate_search);
        } else {
            this.context = ResMapManager.byRomVer(context);
        }
        TorviRiaDebug.attachBadge(this.gridLayout, "6.0.2.4");
        this.isRtl = DisplayUtils2.isRtl(this.context);
        TypedArray mTypedArray = ResMapManager.obtainTypedArray(this.context, attrs, SearchViewStyleables.VSearchView, SearchViewAttrs.searchViewStyle, StyleIds.VSearchView_Widget);
        if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_searchCompatType)) {
            this.compatMode = mTypedArray.getInt(SearchViewStyleables.VSearchView_searchCompatType, DEFAULT_COMPAT_TYPE);
        }
        this.isSystemSearchView = isCompatMode();
        if (this.isSystemSearchView) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "show System Search_vsearchview_6.0.2.4");
            mTypedArray.recycle();
            // The system view is built with the caller's original context, not the mapped one, and
            // fills the grid's width.
            this.sysSearchView = new SearchView(context);
            RelativeLayout.LayoutParams searchViewParams = new RelativeLayout.LayoutParams(-1, -2);
            this.gridLayout.addView(this.sysSearchView, searchViewParams);
        } else {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "show VSearchView_vsearchview_6.0.2.4");
            this.animationFactory = new SheetAnimator();
            // Card style needs ROM 15 (ROM 7 overseas); the facial style needs ROM 16 (ROM 7 overseas).
            boolean cardStyleSupported = (ReflectionUtils.isOverSeas() ? false :
                    VRomVersion.getMergedRomVersion(this.context) >= 15.0f) || (ReflectionUtils.isOverSeas() &&
                    VRomVersion.getMergedRomVersion(this.context) >= 7.0f);
            this.cardStyleEnabled = cardStyleSupported;
            // Overseas devices need ROM 7 for both styles. Domestic devices need 15 for card and
            // 16 for the facial style, so a domestic ROM 15.5 gets card style but not icon tint.
            boolean facialStyleSupported = (ReflectionUtils.isOverSeas() ? false :
                    VRomVersion.getMergedRomVersion(this.context) >= 16.0f) || (ReflectionUtils.isOverSeas() &&
                    VRomVersion.getMergedRomVersion(this.context) >= 7.0f);
            this.iconTintSupported = facialStyleSupported;
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_vIsCardStyle)) {
                this.cardStyle = mTypedArray.getBoolean(SearchViewStyleables.VSearchView_vIsCardStyle, false);
                this.cardStyleActive = this.cardStyle && this.cardStyleEnabled;
            }
            this.backgroundColorResId = this.cardStyleActive
                    ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0
                    : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;
            // colorAdaptive always equals iconTintSupported after init.
            this.colorAdaptive = this.iconTintSupported;
            if (this.colorAdaptive) {
                int minHeightForFacial = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_facial_min_height_rom16_0);
                this.gridLayout.setMinimumHeight(minHeightForFacial);
            } else {
                int baseMinHeight = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_min_height_rom13_0);
                this.gridLayout.setMinimumHeight(mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_minHeight, baseMinHeight));
            }
            int paddingStart = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingStart, 0);
            int paddingEnd = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingEnd, 0);
            int paddingTop = 0;
            int paddingBottom = 0;
            if (this.colorAdaptive) {
                int colorPaddingTop = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_facial_padding_top_rom16_0);
                this.gridLayout.setClipToPadding(false);
                paddingTop = colorPaddingTop;
                paddingBottom = colorPaddingTop;
            } else {
                paddingTop = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingTop, 0);
                paddingBottom = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingBottom, 0);
            }
            // When the grid supports system indentation, its existing start and end padding
            // replace the attribute values.
            if (this.iconTintSupported && this.gridLayout.isSystemIndentSupport()) {
                paddingStart = this.gridLayout.getPaddingStart();
                paddingEnd = this.gridLayout.getPaddingEnd();
            }
            this.gridLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            if (this.iconTintSupported) {
                this.limitFontSize = DeviceUtils.isDomesticBrand() ? 4 : 5;
                this.headerHeight = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_search_state_margin_top_rom16_0);
            }
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_searchIconMarginEnd)) {
                this.searchIconMarginEnd = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_searchIconMarginEnd, 0);
            }
            // The order matters. The container must exist before the indicator, edit and clear
            // helper add themselves to it, and the right button helper is built before the divider
            // and options.
            initSearchAttributes(attrs, mTypedArray);
            initSearchContent(mTypedArray);
            initSearchIndicator(mTypedArray);
            addEditText();
            initClearIcon(mTypedArray);
            initFromAttributes(mTypedArray);
            initDivider();
            if (!this.colorAdaptive) {
                initSearchOptions(mTypedArray);
            }
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_searchFirstIcon)) {
                this.searchFirstIconRes = mTypedArray.getResourceId(SearchViewStyleables.VSearchView_searchFirstIcon, -1);
                setFirstIcon(ResourceUtils.getDrawable(this.context, this.searchFirstIconRes));
            }
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_searchSecondIcon)) {
                this.searchSecondIconRes = mTypedArray.getResourceId(SearchViewStyleables.VSearchView_searchSecondIcon, -1);
                ensureSecondaryIcon(ResourceUtils.getDrawable(this.context, this.searchSecondIconRes));
            }
            this.backgroundResId = mTypedArray.getResourceId(SearchViewStyleables.VSearchView_searchResultBg, -1);
            // Under the global theme the grid takes a theme status-bar color.
            if (this.isDarkMode) {
                this.gridLayout.setBackgroundColor(ResourceUtils.getColor(
                        this.context,
                        GlobalThemeHelper.getResourceId(this.context, "vivo_window_statusbar_bg_color", "color", "vivo")));
            }
            this.optimizeBlurEnable = mTypedArray.getBoolean(SearchViewStyleables.VSearchView_optimizeBlurEnable, false);
            mTypedArray.recycle();
            if (isNightMode()) {
                this.searchBarHeightPx = DEFAULT_ALPHA;
            }
            // Turning drawing back on lets the grid run its own draw pass, which the line-color
            // and divider setters invalidate.
            this.gridLayout.setWillNotDraw(false);
            Configuration configuration = this.context.getResources().getConfiguration();
            this.lastHeight = configuration.uiMode & 48;
            this.orientation = configuration.orientation;
            updatePadding();
            setupAccessibility();
            // Blur is enabled only when the blur checks pass and the global theme is off.
            boolean blurEnabled = !BlurUtils.isBlurEnabledSafely(context) || !BlurUtils.isViewBlurEnabled() || this.isDarkMode ? false : true;
            this.blurViewsEnabled = blurEnabled;
            setBlurEnable(this.blurViewsEnabled);
            ViewUtils.setClickListener(this.gridLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        AppMethodBeat.o(67991);
    }

    /**
     * Same value as COMPAT_TO_ROM11; isCompatMode does not read this field.
     */
    public static int COMPAT_ROM11_DEFAULT = 20;

    public boolean colorChanged;

    /**
     * Margin used for the second icon and for the indicator's end margin in setIconMargins.
     */
    public int currentSearchIconMarginStart;

    public int backgroundColorRes;

    public View heightReferenceView;

    /**
     * Last corner radius applied by setBlurBackgroundColor(int), used to skip repeats.
     */
    public int currentBackgroundColor;

    public ValueAnimator editAnimator;

    public ValueAnimator iconAnimator;

    public View topBlurViewContainer;

    public int windowBackgroundResId;

    public ValueAnimator heightExpandAnimator;

    public ValueAnimator heightCollapseAnimator;

    public int firstEditHeight;

    public boolean fixBottom;

    public boolean categoryButtonShown;

    public int defaultSearchPadding;

    /**
     * startAlpha, alphaRange, baseColor and startScale are the inputs applyIconTransition
     * interpolates from.
     */
    public float startAlpha;

    public float alphaRange;

    public int baseColor;

    public float startScale;

    /**
     * Builds the view once; later calls return at once. It starts GONE with the shared click
     * listener, and its drawable is applied only when one is given.
     */
    public final void addSecondIconViewIfNeeded(Drawable drawable) {
        if (clearIcon != null) {
            return;
        }

        clearIcon = new ImageView(context);
        clearIcon.setId(VigourSearchIds.vigour_search_second_image);
        if (drawable != null) {
            applySecondIconDrawable(drawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
        }
        clearIcon.setOnClickListener(clickListener);
        clearIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // In colorAdaptive mode the view gets only an end margin when a first icon exists, and
        // both margins otherwise. Outside that mode it gets only a start margin.
        if (colorAdaptive) {
            if (firstIconView != null) {
                params.setMarginEnd(currentSearchIconMarginStart);
            } else {
                params.setMarginStart(currentSearchIconMarginStart);
                params.setMarginEnd(currentSearchIconMarginStart);
            }
        } else {
            params.setMarginStart(currentSearchIconMarginStart);
        }
        params.gravity = Gravity.CENTER_VERTICAL;
        ViewUtils.prepareIconView(clearIcon);
        searchContainer.addView(clearIcon, params);
    }


    /**
     * In system mode a fake title view is added to the container's parent for the system control.
     */
    @Override
    public void setTitleAndContainer(View title, View container, View blurContentView, View topBlurViewContainer, int containerId) {
        if (isSystemSearchView) {
            FakeView fakeTitleView = new FakeView(context);
            fakeTitleView.setFakedView(title);
            fakeTitleView.setVisibility(View.INVISIBLE);
            ViewGroup parent = (ViewGroup)container.getParent();
            parent.addView(fakeTitleView);

            getSysSearchControl().attachFakeView(fakeTitleView);
            throw null;
        }
        // A top search layout without icon tint ignores the call, and identical arguments return
        // early, so repeated calls do not raise the blur container again.
        if (isTopSearchLayout && !iconTintSupported) {
            return;
        }
        if (titleView == title && centerContainer == container && windowBackgroundResId == containerId && this.topBlurViewContainer == topBlurViewContainer) {
            return;
        }
        this.titleView = title;
        this.centerContainer = container;
        this.windowBackgroundResId = containerId;
        this.topBlurViewContainer = topBlurViewContainer;
        if (topBlurViewContainer != null) {
            topBlurViewContainer.bringToFront();
        } else {
            TorviRiaLog.logError("vsearchview_6.0.2.4_de", "setTitleAndContainer mTopBlurViewContainer is null");
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setTitleAndContainer movingContainer:" + container + " blurContentView:" + blurContentView + " topBlurViewContainer:" + topBlurViewContainer + " windowBackgroundResId:" + containerId);
        }
    }


    // Moves the title view between no offset and the full distance measured when the animator is created.
    public final ValueAnimator createHeightAnimator(boolean expand) {
        // With the grid as reference, the distance is the title's collapsed distance. Collapsing
        // maps progress p to distance − p × distance, so 200 at p 0.25 gives 150.
        int distance;
        if (heightReferenceView == gridLayout) {
            distance = ToolbarViewHelper.getCollapsedDistance(titleView);
        } else {
            distance = heightReferenceView.getMeasuredHeight();
        }
        if (expand) {
            if (heightExpandAnimator == null) {
                heightExpandAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                heightExpandAnimator.setDuration(500L);
                heightExpandAnimator.setInterpolator(SheetAnimator.MOVE_INTERPOLATOR);
                heightExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue();
                        ViewUtils.setTopOffset(getTitleView(SearchViewBar.this), (int) (progress * distance));
                    }
                });
            }
            return heightExpandAnimator;
        } else {
            if (heightCollapseAnimator == null) {
                heightCollapseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                heightCollapseAnimator.setDuration(500L);
                heightCollapseAnimator.setInterpolator(SheetAnimator.MOVE_INTERPOLATOR);
                heightCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = (float) animation.getAnimatedValue();
                        ViewUtils.setTopOffset(getTitleView(SearchViewBar.this), distance - (int) (progress * distance));
                    }
                });
            }
            return heightCollapseAnimator;
        }
    }


    /**
     * A null drawable is ignored. The drawable is kept in endDrawable so setSearchIconTint can
     * tint it in system mode.
     */
    public final void setIconDrawable(Drawable drawable, String tooltipText) {
        if (drawable != null) {
            endDrawable = drawable;
            applyIconLabel(drawable, tooltipText);
            backIcon.setImageDrawable(drawable);
        }
    }


    /**
     * A toolbar-like title yields its collapsed distance minus headerHeight; any other title falls
     * back to defaultSearchPadding.
     */
    public final int getSearchPaddingValue() {
        return ToolbarViewHelper.isToolbarLike(titleView)
            ? ToolbarViewHelper.getCollapsedDistance(titleView) - headerHeight
            : defaultSearchPadding;
    }


    /**
     * Only in colorAdaptive mode. Following the theme fillet on ROM 15 and above sets a
     * theme-chosen corner radius; not following it uses cornerRadius.
     */
    public final void resetSearchState() {
        if (colorAdaptive) {
            if (categoryFollowFillet) {
                if (DeviceInfo2.isAboveVersion15(context)) {
                    int cardRadius = VThemeIconUtils.a(SearchDimens.torviria_search2_content_corner_radius_small_rom14_0,
                        SearchDimens.torviria_search2_content_corner_radius_default_rom13_0,
                        SearchDimens.originui_search2_content_corner_radius_level_2_rom13_0,
                        SearchDimens.originui_search2_content_corner_radius_level_3_rom13_0);

                    setBlurBackgroundColor(ViewIdUtil.getDimensionPixelSize2(context, cardRadius));
                }
            } else {
                setBlurBackgroundColor(cornerRadius);
            }
        }
    }


    /**
     * Unlike the Drawable overload, this one builds the button with addCategoryButton, treats an
     * icon id of 0 or less as no icon (-1), and sets categoryButtonShown instead of
     * animatorStarted.
     */
    @Override
    public void showSearchCategoryButton(String text, int icon) {
        if (categoryButton == null) {
            addCategoryButton();
        }
        if (!isInSearch()) {
            switchToSearch();
        }
        categoryButton.setText(text);
        boolean hasIcon = (icon > 0);
        categoryButton.setIcon(hasIcon ? icon : -1);
        categoryButton.setVisibility(View.VISIBLE);
        if (firstIconView != null) {
            firstIconView.setVisibility(View.GONE);
        }
        if (clearIcon != null) {
            clearIcon.setVisibility(View.GONE);
        }
        contentHolder.setState(0);
        categoryButtonShown = true;
    }


    /**
     * alpha = startAlpha − alphaRange × progress, so a start of 1.0, a range of 0.4 and progress
     * 0.5 give 0.8. Font-symbol drawables are recolored directly; others are filled through the
     * vector color map.
     */
    public final void applyIconTransition(float progress) {
        float alpha = startAlpha - (alphaRange * progress);
        int alphaColor = ViewUtils.applyAlpha(baseColor, alpha);
        Drawable iconDrawable = backIcon.getDrawable();
        if (IconLoader.isValidDrawable(iconDrawable)) {
            FontSymbolHelper.getInstance().applyColor(iconDrawable, 0, alphaColor);
            backIcon.invalidateDrawable(iconDrawable);
        } else {
            colorCache.clear();
            colorCache.put("ACCESSIBILITY_HIGH_TEXT_PATH_NAME", alphaColor);
            SvgColorUtil.fillVectorColor(iconDrawable, colorCache);
            backIcon.invalidateDrawable(iconDrawable);
        }
        // The scale moves from startScale toward 1: a start of 1.5 at progress 0.5 gives 1.5 − 0.5
        // × 0.5 = 1.25. A start of 1 or 0 leaves the scale alone.
        if (startScale != 1.0f && startScale != 0.0f) {
            float scale = startScale - ((startScale - 1.0f) * progress);
            backIcon.setScaleX(scale);
            backIcon.setScaleY(scale);
        }
    }


    /**
     * Adds or removes the gap between the indicator and the edit on both sides at once. Views
     * without layout params are skipped.
     */
    public final void setIconMargins(boolean addMargin) {
        ViewGroup.MarginLayoutParams backIconParams = (ViewGroup.MarginLayoutParams) backIcon.getLayoutParams();
        if (backIconParams != null) {
            backIconParams.setMarginEnd(addMargin ? currentSearchIconMarginStart : 0);
            backIcon.setLayoutParams(backIconParams);
        }
        ViewGroup.MarginLayoutParams searchEditParams = (ViewGroup.MarginLayoutParams) searchEditText.getLayoutParams();
        if (searchEditParams != null) {
            searchEditParams.setMarginStart(addMargin ? searchIconMarginEnd : 0);
            searchEditText.setLayoutParams(searchEditParams);
        }
    }


    /**
     * Both directions last 250 ms and set the right button's alpha. While search is active they
     * also slide it by 1 − alpha and report the progress.
     */
    public final ValueAnimator createAlphaAnimator(boolean isBlurRight) {
        if (isBlurRight) {
            if (alphaInAnimator == null) {
                alphaInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaInAnimator.setDuration(250L);
                alphaInAnimator.setInterpolator(SheetAnimator.FAST_OUT_SLOW_IN);
                alphaInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        getRightButtonHelper(SearchViewBar.this).setAlpha2(alpha);
                        if (isSearchActive(SearchViewBar.this)) {
                            getRightButtonHelper(SearchViewBar.this).setSlideOffset(isSearchEnabled(SearchViewBar.this), 1.0f - alpha);
                            setAnimatedProgress(SearchViewBar.this, alpha);
                        }
                    }
                });
            }
            return alphaInAnimator;
        } else {
            if (alphaOutAnimator == null) {
                alphaOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                alphaOutAnimator.setDuration(250L);
                alphaOutAnimator.setInterpolator(SheetAnimator.FAST_OUT_SLOW_IN);
                alphaOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        getRightButtonHelper(SearchViewBar.this).setAlpha2(alpha);
                        if (isSearchActive(SearchViewBar.this)) {
                            getRightButtonHelper(SearchViewBar.this).setSlideOffset(isSearchEnabled(SearchViewBar.this), 1.0f - alpha);
                            setAnimatedProgress(SearchViewBar.this, alpha);
                        }
                    }
                });
            }
            return alphaOutAnimator;
        }
    }


    /**
     * width = editWidth − progress × categoryHeight. With 600 and 120, progress 0.5 gives 540 and
     * progress 1 gives 480.
     */
    public final void setContainerWidth(float progress) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        params.width = (int) (editWidth - (progress * categoryHeight));
        searchContainer.setLayoutParams(params);
    }


    /**
     * Restores the container height, clears the blur alpha and the bottom view's translation, and
     * hides the list and mask as INVISIBLE. It then makes the container the accessible node again
     * and re-adds ALIGN_PARENT_END so the container reaches the grid's end once the button is
     * GONE.
     */
    public final void resetLayoutParams() {
        isDoubleEditMode = false;
        if (centerContainer != null) {
            ViewGroup.LayoutParams containerParams = centerContainer.getLayoutParams();
            containerParams.height = savedContentHeight;
            animateSearchMask(false);
            centerContainer.setLayoutParams(containerParams);
            centerContainer.requestLayout();
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "reset activity params");
            }
        }
        setBlurAlphaValue(0.0f);
        if (bottomView != null) {
            bottomView.setTranslationY(0.0f);
        }
        // The top blur is reset only once: needShowBackground is cleared afterwards, which also
        // blocks later setCardStyle changes.
        if (topBlurAlpha == 0.0f && needShowBackground) {
            setTopBlurAlpha(0.0f);
            needShowBackground = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onSwitchToNormalEnd reset mTopBlurViewContainer alpha 0");
            }
        }
        // With blur or a window background transition, the category color becomes 0; otherwise,
        // with exactly two no-blur colors set, the background takes getBackgroundColor.
        if (blurViewsEnabled || isWindowBackgroundTransition) {
            setCategoryColor(0);
        } else if (noBlurBackgroundColors != null && 2 == noBlurBackgroundColors.length) {
            applyBackgroundColor(getBackgroundColor());
        }
        if (searchList != null) {
            searchList.setVisibility(View.INVISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.INVISIBLE);
        }
        if (searchListener != null) {
            searchListener.setActive(false);
        }

        searchContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        blurController.setVisibility2(View.GONE);
        blurController.setSlideOffset(isRtl, 0.0f);
        ((RelativeLayout.LayoutParams) searchContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
    }


    /**
     * The showCancel guard keeps the watcher from reacting to this clear. The icons are restored
     * afterwards according to their flags.
     */
    public final void clearInputText() {
        showCancel = true;
        searchEditText.setText("");
        showCancel = false;
        if (firstIconView != null && firstIconVisible) {
            firstIconView.setVisibility(View.VISIBLE);
        }
        if (clearIcon != null && inSearchMode) {
            clearIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The callback is built once and reused. It routes the factory's progress callbacks to the
     * edit alpha, the right button, the bar width and, in compact layouts, the toolbar menu and
     * icon.
     */
    public final void ensureTransitionListener() {
        if (animationParams != null) {
            return;
        }
        animationParams = new SheetAnimator.AnimationCallback() {
            @Override
            public void onScaleInProgress(float progress) {
                setEditTranslation(SearchViewBar.this, progress);
            }

            @Override
            public void onScaleOutProgress(float progress) {
                setEditTranslation(SearchViewBar.this, progress);
            }

            @Override
            public void onCollapseStart(Animator animator) {
                updateLayoutState(SearchViewBar.this, true);
                if (isCompactLayout(SearchViewBar.this)) {
                    ToolbarViewHelper.setMenuVisibility(getCenterView(SearchViewBar.this), View.VISIBLE);
                    updateSearchBackground(SearchViewBar.this);
                }
                refreshSearchLayout(SearchViewBar.this);
            }

            @Override
            public void onFadeOutProgress(float progress) {
                getSearchEditField(SearchViewBar.this).setAlpha(progress);
            }

            @Override
            public void onCollapseProgress(float progress) {
                getRightButtonHelper(SearchViewBar.this).setAlpha2(progress);
                getRightButtonHelper(SearchViewBar.this).setSlideOffset(isSearchEnabled(SearchViewBar.this), 1.0f - progress);
                setSearchBarWidth(SearchViewBar.this, progress);
                if (isCompactLayout(SearchViewBar.this)) {
                    // The search progress's second value runs three times faster and is capped at
                    // 1, so progress 0.2 gives 0.6 and 0.5 gives 1.0.
                    setSearchProgress(SearchViewBar.this, progress, Math.min(progress * 3.0f, 1.0f));
                    // The long animation type cross-fades the toolbar menu against the grid; other
                    // types fade the icon and text instead.
                    if (getAnimationType(SearchViewBar.this) == SheetAnimator.LONG_DURATION) {
                        ToolbarViewHelper.setMenuAlpha(getCenterView(SearchViewBar.this), 1.0f - progress);
                        getGridLayout(SearchViewBar.this).setAlpha(progress);
                    } else {
                        setIconAlpha(SearchViewBar.this, progress);
                        setTextAlpha(SearchViewBar.this, progress);
                    }
                } else {
                    setAnimatedProgress(SearchViewBar.this, progress);
                }
            }

            @Override
            public void onExpandStart(Animator animator) {
                clearSearchText(SearchViewBar.this);
                refreshSearchState(SearchViewBar.this);
                if (isCompactLayout(SearchViewBar.this)) {
                    setDividerVisibleFlag(SearchViewBar.this, ToolbarViewHelper.hasSearchIcon(getCenterView(SearchViewBar.this)));
                    if (isSearchIconSized(SearchViewBar.this)) {
                        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)getSearchBackIcon(SearchViewBar.this).getLayoutParams();
                        p.setMarginStart(0);
                        p.setMarginEnd(0);
                        getSearchBackIcon(SearchViewBar.this).setLayoutParams(p);
                    }
                    if (getAnimationType(SearchViewBar.this) == SheetAnimator.SHORT_DURATION) {
                        ToolbarViewHelper.setSearchIconVisible(getCenterView(SearchViewBar.this), View.INVISIBLE);
                    }
                    getGridLayout(SearchViewBar.this).setVisibility(View.VISIBLE);
                    getSearchEditField(SearchViewBar.this).setAlpha(0.0f);
                    updateSearchBackground(SearchViewBar.this);
                    if (isSearchAnimating(SearchViewBar.this)) {
                        getSearchBackIcon(SearchViewBar.this).setVisibility(View.VISIBLE);
                        updateSearchLayout(SearchViewBar.this, false);
                    }
                }
            }

            @Override
            public void onQuickFadeOutEnd(Animator animator) {
            }

            @Override
            public void onExpandEnd(Animator animation) {
                refreshSearchIcons(SearchViewBar.this);
                if (isCompactLayout(SearchViewBar.this)) {
                    ToolbarViewHelper.setMenuVisibility(getCenterView(SearchViewBar.this), View.INVISIBLE);
                }
            }

            @Override
            public void onCollapseEnd(Animator animator) {
                refreshSearchColors(SearchViewBar.this);
                if (isCompactLayout(SearchViewBar.this)) {
                    getGridLayout(SearchViewBar.this).setVisibility(View.INVISIBLE);
                    ToolbarViewHelper.setSearchIconVisible(getCenterView(SearchViewBar.this), View.VISIBLE);
                    setSearchProgress(SearchViewBar.this, 1.0f, 1.0f);
                }
            }

            @Override
            public void onQuickFadeInEnd(Animator animation) {
                getSearchBackIcon(SearchViewBar.this).setVisibility(View.GONE);
                updateSearchLayout(SearchViewBar.this, true);
            }

            @Override
            public void onFadeInProgress(float progress) {
                getSearchEditField(SearchViewBar.this).setAlpha(progress);
            }

            @Override
            public void onQuickFadeOutProgress(float progress) {
                setIconAlpha(SearchViewBar.this, progress);
            }

            @Override
            public void onQuickFadeInProgress(float progress) {
                setIconAlpha(SearchViewBar.this, progress);
            }

            @Override
            public void onExpandProgress(float progress) {
                getRightButtonHelper(SearchViewBar.this).setAlpha2(progress);
                getRightButtonHelper(SearchViewBar.this).setSlideOffset(isSearchEnabled(SearchViewBar.this), 1.0f - progress);
                setTitleProgress(SearchViewBar.this, progress);
                if (isCompactLayout(SearchViewBar.this)) {
                    setSearchProgress(SearchViewBar.this, progress, Math.min(progress * 3.0f, 1.0f));
                    if (getAnimationType(SearchViewBar.this) == SheetAnimator.LONG_DURATION) {
                        ToolbarViewHelper.setMenuAlpha(getCenterView(SearchViewBar.this), 1.0f - progress);
                        getGridLayout(SearchViewBar.this).setAlpha(progress);
                    } else {
                        setIconAlpha(SearchViewBar.this, progress);
                        setTextAlpha(SearchViewBar.this, progress);
                    }
                } else {
                    setAnimatedProgress(SearchViewBar.this, progress);
                }
            }

            @Override
            public void onQuickFadeInStart(Animator animation) {
            }
            @Override
            public void onQuickFadeOutStart(Animator animation) {
                getSearchBackIcon(SearchViewBar.this).setVisibility(View.VISIBLE);
                updateSearchLayout(SearchViewBar.this, false);
            }
        };
    }


    /**
     * Requires noBlurBackgroundColors to be set; resetLayoutParams checks this before calling. A
     * non-zero index 0, the bottom-right color, replaces the resource color.
     */
    public final int getBackgroundColor() {
        int backgroundColor = ViewIdUtil.getColor2(context, cardStyleActive ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0);
        if (noBlurBackgroundColors[0] != 0) {
            backgroundColor = noBlurBackgroundColors[0];
        }
        return backgroundColor;
    }


    /**
     * Remembers the id and applies its drawable as the background.
     */
    public void setBackgroundColorRes(int colorResId) {
        backgroundColorRes = colorResId;
        applyBackground(ViewIdUtil.getDrawable(context, colorResId), null, false);
    }


    /**
     * Despite taking a radius, the method only changes the corner radius of a RoundCornerDrawable
     * background; other backgrounds are left alone, though the value is still recorded.
     */
    public final void setBlurBackgroundColor(int radius) {
        if (radius != currentBackgroundColor) {
            Drawable background = searchContainer.getBackground();
            if (background instanceof RoundCornerDrawable) {
                ((RoundCornerDrawable) background).setRadiusValue(radius);
            }
            currentBackgroundColor = radius;
        }
    }


    /**
     * The helper gets the grid, the global-theme flag and the shared click listener. Its start
     * margin comes from the attribute, defaulting to 0.
     */
    public final void initFromAttributes(TypedArray a) {
        blurController = new RightButtonHelper(context, gridLayout, isDarkMode, clickListener);
        blurController.setup(
            a.getDimensionPixelOffset(SearchStyleable.VSearchView_rightButtonMarginStart, 0),
            fontSizeLimit,
            colorAdaptive);
    }

}
