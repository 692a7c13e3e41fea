package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.torviria.widget.search.VSearchEditText;
import com.vivo.common.animation.SearchView;

/**
 * Search bar that switches between a normal state and a search state, animating the bar, the title
 * area, the blur layers and the search list.
 */
public class SearchViewBar implements ISearchViewBar, VThemeIconUtils.ISystemColorRom14 {
    private static final String TAG = "vsearchview_6.0.2.4_de";

    /**
     * The compatMode values. COMPAT_LATEST never selects compat mode, COMPAT_TO_ROM11 checks the
     * ROM version, and any other value checks the merged ROM version.
     */
    public static int COMPAT_LATEST = 10;
    public static int COMPAT_TO_ROM11 = 20;
    public View searchListBackground;
    public View titleView;
    public View contentView;
    public boolean searchState;
    public int searchHeight;
    public ColorStateList cursorColorList;
    public int searchMinHeight;
    public float cornerRadius;
    public SearchView sysSearchView;
    public boolean isRtl;
    public boolean blurViewsEnabled;
    public Context context;
    public View animatedTarget;
    public EditText searchEditText;
    public VButton categoryButton;
    public SearchAnimHelper searchAnimHelper;
    public ImageView searchIconView;
    public ImageView clearIconView;
    public Drawable clearIconDrawable;
    public int orientation;
    public Drawable firstIconDrawable;
    public ImageView firstIconView;
    public float topBlurAlpha;
    public Drawable searchIconDrawable;
    public float blurAlpha2;
    public SearchContainerLayout searchContainer;
    public ValueAnimator alphaOutAnimator;
    public View dividerView;
    public RightButtonHelper blurController;
    public View rightButton;
    public int blurViewId;
    public int blurBaseColor;
    public boolean topBlurVisible;
    public ValueAnimator alphaInAnimator;
    public ValueAnimator translateInAnimator;
    public int editWidth;
    public int editHeight;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public View.OnClickListener firstIconClickListener;
    public ValueAnimator translateOutAnimator;
    public View.OnClickListener secondIconClickListener;
    public View.OnClickListener rightButtonClickListener;
    public ISearchViewBar.TransitionListener searchListener;
    public View searchList;
    public boolean switchingToSearch;
    public boolean showFirstIcon;
    public boolean showSecondIcon;
    public Drawable backgroundDrawable;
    public int backgroundResId;
    public boolean showRightButton;
    public boolean searchEnabled;
    public int headerHeight;
    public boolean isDoubleEditMode;
    public int limitFontSize;
    public boolean categoryFollowColor;
    public boolean categoryFollowFillet;
    public int compatMode;
    public boolean isSystemSearchView;
    public boolean isDarkMode;
    public boolean isTopSwitch;
    public boolean animatedTargetIsGrid;
    public boolean animatorStarted;
    public int topOffset;
    public boolean showSearchListDirectly;
    public int savedContentHeight;
    public int inputMode;
    public boolean dividerVisible;
    public boolean focusInitialized;
    public boolean iconTintSupported;
    public boolean inputActive;
    public int topSwitchType;
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener editLongClickListener;
    public final TextWatcher editTextWatcher;
    public final View.OnFocusChangeListener focusChangeListener;
    public VGridRelativeLayout gridLayout;

    /**
     * Starts the return to the normal state. The listener is told first, before layout rules and
     * blur are changed.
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
        // This undoes what switchToSearchStart did when the tagged blur alpha was 0: the top blur
        // was forced to 1 and topBlurVisible was set. Only that forced state is reset.
        if (SearchViewBar.this.topBlurAlpha == 0f
                && SearchViewBar.this.topBlurVisible
                && SearchViewBar.this.blurAlpha2 == 1.0f) {
            SearchViewBar.this.setTopBlurAlpha(0f);
            SearchViewBar.this.topBlurVisible = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "onSwitchToNormalStart reset mTopBlurViewContainer alpha 0");
            }
        }
        removeLayoutListener();
        setDividerAlpha(0f);
        ToolbarViewHelper.setDividerAlpha2(dividerView, 0f);
        AppMethodBeat.o(68986);
    }

    /**
     * Finishes the return to the normal state and pins the container to the start of the right
     * button again.
     */
    public final void switchToNormalEnd() {
        AppMethodBeat.i(68950);
        isDoubleEditMode = true;
        ISearchViewBar.TransitionListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchEnd(true);
        }
        blurController.setSlideOffset(isRtl, 0f);
        // The container is marked not important for accessibility (2), and the edit text is marked
        // important (1). The edit text then gets a hover-enter event (128), so it is the element
        // announced.
        searchContainer.setImportantForAccessibility(2);
        SearchViewBar.this.searchEditText.setImportantForAccessibility(1);
        SearchViewBar.this.searchEditText.sendAccessibilityEvent(128);
        ((RelativeLayout.LayoutParams) searchContainer.getLayoutParams()).addRule(16, VigourSearchIds.vigour_search_right_btn);
        updateSearchState();
        AppMethodBeat.o(68950);
    }

    /**
     * Prepares the search state before the switch animation. With no search list it only logs and
     * returns, so no state is changed.
     */
    public final void switchToSearchStart() {
        AppMethodBeat.i(68943);
        if (searchList == null) {
            TorviRiaLog.logError(TAG, "onSwitchToSearchStart mSearchList is null");
            AppMethodBeat.o(68943);
            return;
        }
        setSearchState(true);
        // Visibility 8 is GONE, 0 is VISIBLE and 4 is INVISIBLE. With showSearchListDirectly the
        // list is shown at alpha 0 so it can fade in. Otherwise either the background or the list
        // is shown fully opaque with a transparent color.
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
        if (contentView != null) {
            if (isTopSwitch) {
                topOffset = ToolbarViewHelper.getTitleHeight(titleView);
            } else {
                topOffset = getDefaultTopOffset();
            }
            applyTopOffset(true);
            // Grow the content by the offset so it still fills the screen after moving up
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The previous height is kept in savedContentHeight and is overwritten on every call.
            // Example: measured height 1800 with an offset of 200 gives a height of 2000.
            savedContentHeight = layoutParams.height;
            layoutParams.height = contentView.getMeasuredHeight() + topOffset;
            contentView.setLayoutParams(layoutParams);
            contentView.requestLayout();
        }
        int colorResId = this.blurViewId;
        if (colorResId != -1) {
            blurBaseColor = ResourceUtils.getColor(context, colorResId);
        }
        if (blurViewsEnabled) {
            // The blur alpha is read from a tag on the grid layout and is 0 when no tag is set. A
            // value of 0 makes the top blur visible and is recorded in topBlurVisible for later
            // undoing.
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
        // The listener is told only after list, offset and blur are set up.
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
        // getSystemService may return null, in which case no keyboard is requested.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(searchEditText, 0);
        }
        AppMethodBeat.o(68182);
    }

    /**
     * Responsive activities keep their own padding. Otherwise start and end padding follow the
     * orientation, where 2 is landscape. Top and bottom padding are kept.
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

    public final void removeLayoutListener() {
        AppMethodBeat.i(69538);
        View view = contentView;
        if (view != null && globalLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        AppMethodBeat.o(69538);
    }

    /**
     * Builds the category button and inserts it at index 1 of the container, wrapping its content
     * (-2) and vertically centred (16). It starts GONE.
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
     * Builds the edit text and adds it after the existing children. Width 0 with weight 1 makes it
     * take the remaining space.
     */
    public final void addEditText() {
        AppMethodBeat.i(68081);
        searchEditText = new VSearchEditText(context, null, SearchViewAttrs.searchViewEditStyle);
        searchEditText.setId(VigourSearchIds.vigour_search_edit);
        // Saving is disabled, so the typed text is not restored from saved instance state.
        searchEditText.setSaveEnabled(false);
        searchEditText.addTextChangedListener(editTextWatcher);
        focusInitialized = false;
        searchEditText.setOnClickListener(clickListener);
        searchEditText.setOnLongClickListener(editLongClickListener);
        FontSizeLimitUtils.applyFontLimit(context, searchEditText, limitFontSize);
        // In dark mode the hint and cursor colors come from resources looked up by name. In light
        // mode only the cursor color is set.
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
                // Action 3 is IME_ACTION_SEARCH. Focus is dropped and the layout state is cleared.
                // Returning false leaves the default editor handling in place.
                if (i == 3) {
                    getSearchEditField(SearchViewBar.this).clearFocus();
                    updateLayoutState(SearchViewBar.this, false);
                }
                AppMethodBeat.o(71448);
                return false;
            }
        });
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, -2);
        editParams.weight = 1.0f;
        editParams.gravity = 16;
        searchContainer.addView(searchEditText, editParams);
        finishSearchAnimation();
        ViewUtils.setVisibilityIfChanged(categoryButton, 8);
        // The touch area is expanded only when iconTintSupported is set.
        if (iconTintSupported) {
            TouchAreaHelper.expandTouchArea(gridLayout, searchEditText, searchContainer);
        }
        AppMethodBeat.o(68081);
    }

    /**
     * The edit text is made focusable and given focus. The keyboard check is posted so it runs
     * after the focus request.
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
                // The soft input is hidden only when the edit text has focus and its window also
                // has focus. Otherwise a VSearchEditText waits for window focus through a
                // listener, and other EditText types get no further handling.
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
     * COMPAT_LATEST always returns false. COMPAT_TO_ROM11 returns true only on non-overseas builds
     * below ROM 14. Any other mode applies the same test to the merged ROM version.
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

    public static void updateLayoutState(SearchViewBar searchViewBar, boolean state) {
        AppMethodBeat.i(69794);
        searchViewBar.applyLayoutState(state);
        AppMethodBeat.o(69794);
    }

    /**
     * Static field setters return the value they store so they can be used inside expressions.
     */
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
     * Returns the cached translate-in or translate-out animator, each lasting 500 ms. The distance
     * is the title's collapsed distance when animating the grid layout, and the target's measured
     * height otherwise.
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
            // Each animator is created once, and the height is captured at that moment. Later
            // calls reuse it even if the target's height has changed since.
            if (translateInAnimator == null) {
                translateInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                translateInAnimator.setDuration(500);
                translateInAnimator.setInterpolator(SheetAnimator.DECELERATE);
                translateInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        AppMethodBeat.i(71689);
                        float floatValue = (float) valueAnimator.getAnimatedValue();
                        // Moves Y from -height up to 0. Example: with height 120 and a value of
                        // 0.25, Y is -90.
                        getTranslateView(SearchViewBar.this).setY(-((1.0f - floatValue) * height));
                        AppMethodBeat.o(71689);
                    }
                });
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
                    // Moves Y from 0 up to -height.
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
     * The drawable is chosen on the first call and then cached. Later changes to isDarkMode or
     * backgroundResId have no effect.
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
     * Does nothing when the state is unchanged.
     */
    public void setSearchState(boolean state) {
        if (searchState == state) {
            return;
        }
        searchState = state;
    }

    public final void applyTopOffset(boolean enabled) {
        AppMethodBeat.i(69676);
        View view = contentView;
        if (view != null) {
            ToolbarViewHelper.setTopPadding(view, enabled, topOffset);
        }
        AppMethodBeat.o(69676);
    }

    @Override
    public void setRightButtonTextColor(ColorStateList list) {
        AppMethodBeat.i(68333);
        // Only the default color of the list is applied. Colors for other states are dropped.
        applyRightButtonTextColor(list.getDefaultColor(), true);
        AppMethodBeat.o(68333);
    }

    @Override
    public void setSearchFirstIcon(Drawable drawable, String description) {
        AppMethodBeat.i(68416);
        applySearchFirstIcon(drawable, description, true);
        AppMethodBeat.o(68416);
    }

    @Override
    public void setSearchIcon(Drawable icon, String description) {
        AppMethodBeat.i(68348);
        // The system search view only stores and shows the icon and ignores the description. The
        // custom view resets the icon manager first.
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

    @Override
    public void topSwitchToSearch(int type) {
        AppMethodBeat.i(68568);
        // In dark mode the given type is ignored and the default top-switch type is used.
        topSwitchType = isDarkMode ? SheetAnimator.DEFAULT_TOP_SWITCH_TYPE : type;
        // Ignored while a switch to search is already in progress or an animation is running.
        if (!switchingToSearch && !isAnimRunning()) {
            switchingToSearch = true;
            isTopSwitch = true;
            if (iconTintSupported) {
                startTopSwitchAnimation();
            } else {
                // Without an explicit target the whole grid layout is animated
                if (animatedTarget == null) {
                    animatedTargetIsGrid = true;
                    animatedTarget = gridLayout;
                }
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
     * Returns the cached 200 ms fade-in (0 to 1) or fade-out (1 to 0) animator. The blur view is
     * faded if present, otherwise the title view.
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
                        // In input mode the fade-in applies to the title view, even when a blur
                        // view exists.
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
}
