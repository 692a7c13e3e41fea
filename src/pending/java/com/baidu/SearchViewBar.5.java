package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.SearchView;

public class SearchViewBar implements SearchViewApi, VThemeIconUtils.ISystemColorRom14 {
    public static int DEFAULT_ALPHA = 220;
    public static int DEFAULT_COMPAT_TYPE = -1;
    public View titleview;
    public View listView;
    public Drawable searchContentBackground;
    public int searchContentBackgroundColor;
    public int searchContentLineColor;
    public int rightButtonLineColor;
    public int clearIconTintColor;
    public Paint searchContentLinePaint;
    public int leftPadding;
    public int inputMode;
    public SearchView sysSearchView;
    public int searchIconMarginEnd;
    public SheetAnimator animationFactory;
    public int indicatorIconRes;
    public int searchFirstIconRes;
    public int searchSecondIconRes;
    public int startMargin;
    public boolean isRtl;
    public boolean blurViewsEnabled;
    public Context context;
    public View rightButtonLayout;
    public EditText searchEditText;
    public VButton rightButton;
    public SearchViewClearHelper contentHolder;
    public ImageView firstIconView;
    public int searchContentCornerRadius;
    public ImageView secondIconView;
    public ValueAnimator searchCollapseAnimator;
    public int lastHeight;
    public Drawable firstIconDrawable;
    public ValueAnimator titleAlphaAnimator;
    public int orientation;
    public Drawable secondIconDrawable;
    public ImageView backIcon;
    public Drawable indicatorDrawable;
    public ValueAnimator alphaAnimator;
    public float animatorFraction;
    public SearchContainer searchContainer;
    public SearchViewMenuHelper menuHelper;
    public ValueAnimator searchShowAnimator;
    public View centerContainer;
    public ValueAnimator titleSearchAnimator;
    public int categoryHeight;
    public int backgroundColorResId;
    public int searchTextColor;
    public View.OnClickListener clickListener2;
    public ValueAnimator translateOutAnimator;
    public View.OnClickListener categoryClickListener;
    public View.OnClickListener cancelClickListener;
    public SearchViewApi.SearchListener searchListener;
    public View bottomView;
    public Paint dividerPaint;
    public boolean showCancel;
    public boolean inSearchMode;
    public Drawable searchResultBackground;
    public int backgroundResId;
    public boolean isReverseEnabled;
    public boolean inputTextChanged;
    public int headerHeight;
    public int searchBarHeightPx;
    public boolean colorAdaptive;
    public int limitFontSize;
    public int compatMode;
    public boolean isSystemSearchView;
    public boolean isDarkMode;
    public int dividerWidth;
    public boolean cardStyleActive;
    public boolean cardStyle;
    public boolean cardStyleEnabled;
    public boolean iconTintSupported;
    public int searchIndicatorOffset;
    public float searchIndicatorStartX;
    public float searchIndicatorEndX;
    public int searchIndicatorColor;
    public float searchIndicatorScale;
    public int searchIndicatorSizeRange;
    public boolean dividerVisible;
    public boolean optimizeBlurEnable;
    public final View.OnClickListener clickListener;
    public VGridRelativeLayout gridLayout;

    /**
     * Returns one cached animator per direction, so callers share it: starting or cancelling it
     * affects every holder. true gives the to-search fade (1 to 0, 200ms). false gives the
     * to-normal fade (0 to 1).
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
                        // In the to-search direction the value runs from 1 to 0, so 1 - value
                        // makes the background alpha grow from 0 to full.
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
        if (this.titleAlphaAnimator == null) {
            long duration = 200L;
            this.titleAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // On the facial style the to-normal fade takes 400ms after a 100ms delay. Otherwise it
            // takes 200ms with no delay.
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
                    // The background color changes only in two states. When both blur alphas are 0
                    // it fades in with the value. When the normal alpha is positive and the active
                    // alpha is exactly 1 it fades out. Any other combination leaves the color
                    // unchanged.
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

    @Override
    public void setClearIconTint(ColorStateList tint, PorterDuff.Mode tintMode, boolean su) {
        AppMethodBeat.i(68463);
        // A null tint is always passed on and stored as -1. A non-null tint is applied only when
        // its default color differs from the last one.
        if (!this.isSystemSearchView && (tint == null || tint.getDefaultColor() != this.clearIconTintColor)) {
            this.contentHolder.setIconTint(tint, tintMode);
            this.clearIconTintColor = tint == null ? -1 : tint.getDefaultColor();
        }
        AppMethodBeat.o(68463);
    }

    @Override
    public void setRightButtonLineColor(int color, boolean save) {
        AppMethodBeat.i(68531);
        // Returns without redrawing when the color is unchanged. The value is saved to
        // rightButtonLineColor only when save is true, so a temporary color can be shown without
        // replacing the saved one.
        if (!this.isSystemSearchView && this.inputMode != color) {
            this.inputMode = color;
            if (save) {
                this.rightButtonLineColor = color;
            }
            this.gridLayout.invalidate();
        }
        AppMethodBeat.o(68531);
    }

    @Override
    public void setSearchContentLineColor(int color, boolean updateColor) {
        AppMethodBeat.i(68522);
        // Same rule as the right-button line: an unchanged color exits early, and the color is
        // saved only when updateColor is true.
        if (!this.isSystemSearchView && this.leftPadding != color) {
            this.leftPadding = color;
            if (updateColor) {
                this.searchContentLineColor = color;
            }
            this.gridLayout.invalidate();
        }
        AppMethodBeat.o(68522);
    }

    /**
     * Static forwarder used by the anonymous animator listeners.
     */
    public static void setBlurAlpha(SearchViewBar outerThis, float value) {
        AppMethodBeat.i(69813);
        outerThis.applyBlurAlpha(value);
        AppMethodBeat.o(69813);
    }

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
        // Returns true only when the global theme is on and the view does not force it off.
        if (!(ignoreGlobalTheme || !GlobalThemeHelper.isGlobalThemeEnabled(context))) {
            globalThemeEnabled = true;
        }
        AppMethodBeat.o(68001);
        return globalThemeEnabled;
    }

    /**
     * Must run after initSearchContent, because the helper is built around searchContainer.
     */
    public final void initClearIcon(TypedArray array) {
        AppMethodBeat.i(68103);
        this.contentHolder = new SearchViewClearHelper(context, this.searchContainer, this.isDarkMode, this.clickListener);
        SearchViewClearHelper contentHolder = this.contentHolder;
        contentHolder.initIcon(this.colorAdaptive, array.getResourceId(SearchViewStyleables.VSearchView_clearIcon, 0));
        AppMethodBeat.o(68103);
    }

    /**
     * Creates the content container and attaches it to the grid, stretched from the start edge to
     * the end edge. The two background branches exclude each other. When neither applies, no
     * background is set.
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
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -2);
        containerParams.addRule(20);
        containerParams.addRule(21);
        this.gridLayout.addView(this.searchContainer, containerParams);
        AppMethodBeat.o(68026);
    }

    public final void initSearchIndicator(TypedArray array) {
        AppMethodBeat.i(68038);
        this.backIcon = new ImageView(this.context);
        this.backIcon.setId(VigourSearchIds.vigour_search_indicator_image);
        this.backIcon.setOnClickListener(this.clickListener);
        // The indicator is hidden from accessibility services. Its clicks go to the shared
        // clickListener.
        this.backIcon.setImportantForAccessibility(2);
        loadIndicatorIcon("ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(-2, -2);
        indicatorParams.gravity = 16;
        // startMargin is always read from resources, but it is applied here only in the adaptive
        // style.
        this.startMargin = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0);
        if (this.colorAdaptive) {
            indicatorParams.setMarginStart(this.startMargin);
        }
        indicatorParams.setMarginEnd(this.searchIconMarginEnd);
        ViewUtils.enableTouchFeedback(this.backIcon);
        this.searchContainer.addView(this.backIcon, indicatorParams);
        AppMethodBeat.o(68038);
    }

    @Override
    @Deprecated
    public void setTitleAndContainer(View titleview, View listView, View bottomView) {
        AppMethodBeat.i(68540);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setTitleAndContainer three params error");
        }
        // Forwards with a null fourth argument and -1 as the last one.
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

    public final void loadIndicatorIcon(String pathKey) {
        AppMethodBeat.i(68357);
        applyIconPath(pathKey);
        // applyIconPath runs synchronously first. The async load follows only on the facial style,
        // and high-text tinting needs a compatible ROM, high-contrast text and a non-empty path
        // key.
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
                    // The icon loads asynchronously, and during init this view is built before
                    // addEditText runs, so the callback can arrive while the edit field is still
                    // null. The layout update is skipped in that case.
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
     * Returns one cached animator per direction. true expands over 500ms from 0 to 1; false
     * collapses over 500ms from 1 to 0. In both, the edit translation receives 1 - value.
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
                        // A visibility of 0 means View.VISIBLE.
                        if (SearchViewBar.getSearchPanel(SearchViewBar.this) != null && SearchViewBar.getSearchPanel(SearchViewBar.this).getVisibility() != 0) {
                            // If the panel is hidden, the grid's bottom padding is set to the
                            // toolbar height minus the grid's current height before the panel is
                            // shown. For example, a toolbar of 168px and a grid of 120px give a
                            // padding of 48px.
                            int minHeight = ToolbarViewHelper.getToolbarMeasureHeight(SearchViewBar.getToolbarView(SearchViewBar.this));
                            int starth = SearchViewBar.getGridLayout(SearchViewBar.this).getMeasuredHeight();
                            ViewUtils.setPaddingBottomValue(SearchViewBar.getGridLayout(SearchViewBar.this), minHeight - starth);
                            SearchViewBar.getSearchPanel(SearchViewBar.this).setVisibility(0);
                        }
                        // Clearing the text happens at the start of the expand, so the user never
                        // sees stale input while the bar opens.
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
        // Runs on every collapse request, including when the cached animator is reused, so the
        // keyboard hides as soon as collapse is asked for, not when the animation starts.
        hideKeyboard(true);
        ValueAnimator valueAnimator2 = this.searchCollapseAnimator;
        AppMethodBeat.o(68642);
        return valueAnimator2;
    }

    public final void initSearchIndicatorAnimParams() {
        AppMethodBeat.i(69649);
        int vSearchIconSize = ToolbarViewHelper.getSearchIconSize(this.titleview);
        // Precondition: backIcon must already hold a drawable and titleview must be set. Otherwise
        // this throws.
        int searchIndicatorIconSize = this.backIcon.getDrawable().getIntrinsicHeight();
        this.searchIndicatorSizeRange = vSearchIconSize - searchIndicatorIconSize;
        this.searchIndicatorScale = ((float) vSearchIconSize) / ((float) searchIndicatorIconSize);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "vToolbarSearchIconSize :" + VResLog.formatPx((float) vSearchIconSize) + " searchIndicatorIconSize:" + VResLog.formatPx((float) searchIndicatorIconSize));
        }
        // A scale of 1.0 changes nothing. A scale of 0.0 would shrink the icon to nothing. Only
        // other values are applied. For example, toolbar icon 24px and indicator 20px give a range
        // of 4 and a scale of 1.2.
        if (!(this.searchIndicatorScale == 1.0f || this.searchIndicatorScale == 0.0f)) {
            this.backIcon.setScaleX(this.searchIndicatorScale);
            this.backIcon.setScaleY(this.searchIndicatorScale);
        }
        this.searchIndicatorStartX = ToolbarViewHelper.getSearchIconAlpha(this.context, this.titleview);
        this.searchIndicatorColor = ResourceUtils.getColor(this.context, VSearchViewColors.torviria_vsearchview_search_indicator_rom13_0);
        // The end value is the start value minus the indicator color's alpha as a fraction. For
        // example, an alpha of 128 subtracts about 0.502.
        this.searchIndicatorEndX = this.searchIndicatorStartX - Color.alpha(this.searchIndicatorColor) / 255.0f;
        // Shifts the indicator so it lines up with the toolbar search icon. For example, a start
        // distance of 40px, a padding start of 16px and a size range of 4px give 40 - 16 + round(4
        // / 2) = 26.
        this.searchIndicatorOffset = (ToolbarViewHelper.getSearchIconStartDistance(this.titleview) - ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0)) + Math.round(((float) this.searchIndicatorSizeRange) / 2.0f);
        // If canBeBreak throws, the padding-based correction is skipped and the offset from the
        // line above is kept.
        try {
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

    public final void init(Context context, AttributeSet attrs) {
        AppMethodBeat.i(67991);
        // A true result from the global-theme check also switches resource loading to the isolated
        // search resource map.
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
        // In system mode the typed array is recycled at once and only the framework SearchView is
        // added. The remaining views stay null, and the setters that check isSystemSearchView
        // return early instead of touching them.
        this.isSystemSearchView = isCompatMode();
        if (this.isSystemSearchView) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "show System Search_vsearchview_6.0.2.4");
            mTypedArray.recycle();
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
            boolean facialStyleSupported = (ReflectionUtils.isOverSeas() ? false :
                    VRomVersion.getMergedRomVersion(this.context) >= 16.0f) || (ReflectionUtils.isOverSeas() &&
                    VRomVersion.getMergedRomVersion(this.context) >= 7.0f);
            this.iconTintSupported = facialStyleSupported;
            // cardStyleActive changes only when the attribute is present, and it needs both the
            // attribute and ROM support.
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_vIsCardStyle)) {
                this.cardStyle = mTypedArray.getBoolean(SearchViewStyleables.VSearchView_vIsCardStyle, false);
                this.cardStyleActive = this.cardStyle && this.cardStyleEnabled;
            }
            this.backgroundColorResId = this.cardStyleActive
                    ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0
                    : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;
            // colorAdaptive always equals iconTintSupported. It selects the facial min height,
            // symmetric padding and the adaptive content background.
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
                // Children may draw into the padding area because clipping to padding is turned
                // off.
                this.gridLayout.setClipToPadding(false);
                paddingTop = colorPaddingTop;
                paddingBottom = colorPaddingTop;
            } else {
                paddingTop = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingTop, 0);
                paddingBottom = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_android_paddingBottom, 0);
            }
            // When the grid supports system indent, its existing start and end padding win over
            // the XML attributes.
            if (this.iconTintSupported && this.gridLayout.isSystemIndentSupport()) {
                paddingStart = this.gridLayout.getPaddingStart();
                paddingEnd = this.gridLayout.getPaddingEnd();
            }
            this.gridLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            if (this.iconTintSupported) {
                // On the facial style the font-size limit is 4 for domestic brands and 5
                // otherwise.
                this.limitFontSize = DeviceUtils.isDomesticBrand() ? 4 : 5;
                this.headerHeight = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_search_state_margin_top_rom16_0);
            }
            if (mTypedArray.hasValue(SearchViewStyleables.VSearchView_searchIconMarginEnd)) {
                this.searchIconMarginEnd = mTypedArray.getDimensionPixelOffset(SearchViewStyleables.VSearchView_searchIconMarginEnd, 0);
            }
            // Order matters. The content container must exist before the indicator is added into
            // it, and initClearIcon passes searchContainer to its helper.
            initSearchAttributes(attrs, mTypedArray);
            initSearchContent(mTypedArray);
            initSearchIndicator(mTypedArray);
            addEditText();
            initClearIcon(mTypedArray);
            initFromAttributes(mTypedArray);
            initDivider();
            // Search options are only set up in the non-adaptive style.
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
            if (this.isDarkMode) {
                this.gridLayout.setBackgroundColor(ResourceUtils.getColor(
                        this.context,
                        GlobalThemeHelper.getResourceId(this.context, "vivo_window_statusbar_bg_color", "color", "vivo")));
            }
            this.optimizeBlurEnable = mTypedArray.getBoolean(SearchViewStyleables.VSearchView_optimizeBlurEnable, false);
            // The typed array is recycled here. Nothing after this line may read from it.
            mTypedArray.recycle();
            // In night mode the bar height field takes DEFAULT_ALPHA.
            if (isNightMode()) {
                this.searchBarHeightPx = DEFAULT_ALPHA;
            }
            // Drawing is switched on so the grid's own onDraw runs. The line color setters rely on
            // invalidate() to repaint through it.
            this.gridLayout.setWillNotDraw(false);
            Configuration configuration = this.context.getResources().getConfiguration();
            // Records the night-mode bits of uiMode (mask 48, UI_MODE_NIGHT_MASK) and the
            // orientation in effect at init.
            this.lastHeight = configuration.uiMode & 48;
            this.orientation = configuration.orientation;
            updatePadding();
            setupAccessibility();
            // Blur is used only when system blur and view blur are both enabled and the global
            // theme is off.
            boolean blurEnabled = !BlurUtils.isBlurEnabledSafely(context) || !BlurUtils.isViewBlurEnabled() || this.isDarkMode ? false : true;
            this.blurViewsEnabled = blurEnabled;
            setBlurEnable(this.blurViewsEnabled);
            // The empty listener makes the grid clickable, so taps on its empty area are consumed
            // instead of reaching views behind it.
            ViewUtils.setClickListener(this.gridLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        AppMethodBeat.o(67991);
    }
}
