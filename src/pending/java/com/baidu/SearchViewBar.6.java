package com.baidu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.FakeView;
import java.util.HashMap;

/**
 * Search bar controller that animates between the normal title layout and search mode. It drives
 * the title offset, the container width, the icon colour and scale, and the right-button fade.
 */
public class SearchViewBar implements SearchViewApi, VThemeIconUtils.ISystemColorRom14
{
    public static int COMPAT_ROM11_DEFAULT = 20;
    public View emptyView;
    public View titleView;
    public View centerContainer;
    public boolean colorChanged;
    public int leftPadding;
    public int currentSearchIconMarginStart;
    public SheetAnimator.AnimationCallback animationParams;
    public int backgroundColorRes;
    public int searchIconMarginEnd;
    public boolean isRtl;
    public int[] noBlurBackgroundColors;
    public boolean blurViewsEnabled;
    public Context context;
    public float hintBottomY;
    public View heightReferenceView;
    public EditText searchEditText;
    public VButton categoryButton;
    public SearchViewClearHelper contentHolder;
    public int currentBackgroundColor;
    public ImageView firstIconView;
    public int cornerRadius;
    public ImageView clearIcon;
    public ValueAnimator editAnimator;
    public Drawable searchBackDrawable;
    public ValueAnimator iconAnimator;
    public int backgroundResId;
    public Drawable backgroundDrawable;
    public ValueAnimator expandAnimator;
    public ImageView backIcon;
    public ValueAnimator alphaOutAnimator;
    public float topBlurAlpha;
    public Drawable endDrawable;
    public ValueAnimator alphaAnimator;
    public float blurAlpha2;
    public SearchContainerLayout searchContainer;
    public View topBlurViewContainer;
    public RightButtonHelper blurController;
    public View bottomView;
    public int windowBackgroundResId;
    public ValueAnimator alphaInAnimator;
    public boolean needShowBackground;
    public int categoryHeight;
    public int editWidth;
    public ValueAnimator heightExpandAnimator;
    public View.OnClickListener categoryClickListener;
    public View.OnClickListener cancelClickListener;
    public ValueAnimator heightCollapseAnimator;
    public SearchViewApi.SearchListener searchListener;
    public View searchList;
    public Paint dividerPaint;
    public boolean animatorStarted;
    public boolean firstIconVisible;
    public boolean inSearchMode;
    public Drawable backIconDrawable;
    public int firstEditHeight;
    public boolean fixBottom;
    public boolean showCancel;
    public int headerHeight;
    public boolean isDoubleEditMode;
    public boolean colorAdaptive;
    public int fontSizeLimit;
    public boolean categoryFollowFillet;
    public boolean isSystemSearchView;
    public boolean isDarkMode;
    public boolean isTopSearchLayout;
    public boolean categoryButtonShown;
    public int defaultSearchPadding;
    public boolean isWindowBackgroundTransition;
    public int savedContentHeight;
    public boolean cardStyleActive;
    public boolean iconTintSupported;
    public float startAlpha;
    public float alphaRange;
    public int baseColor;
    public float startScale;
    public HashMap<String, Integer> colorCache;
    public final View.OnClickListener clickListener;
    public VGridRelativeLayout gridLayout;

    public final void addSecondIconViewIfNeeded(Drawable drawable) {
        // Creating the view only once keeps repeated calls from adding a second copy to the
        // container.
        if (clearIcon != null) {
            return;
        }

        clearIcon = new ImageView(context);
        clearIcon.setId(VigourSearchIds.vigour_search_second_image);
        // A null drawable leaves the view without an image. It starts GONE either way.
        if (drawable != null) {
            applySecondIconDrawable(drawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
        }
        clearIcon.setOnClickListener(clickListener);
        clearIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Colour-adaptive layouts put the gap only after the icon when a first icon precedes it,
        // and on both sides otherwise. Other layouts get a start margin only.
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
        // A top search layout without icon tint support ignores the call and keeps its previous
        // views.
        if (isTopSearchLayout && !iconTintSupported) {
            return;
        }
        // Re-passing the same four values is a no-op, so bringToFront and the logging do not
        // repeat.
        if (titleView == title && centerContainer == container && windowBackgroundResId == containerId && this.topBlurViewContainer == topBlurViewContainer) {
            return;
        }
        this.titleView = title;
        this.centerContainer = container;
        this.windowBackgroundResId = containerId;
        this.topBlurViewContainer = topBlurViewContainer;
        // A null blur container is still stored. It only triggers the error log.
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
        // The listeners capture this value only on the first call for each direction. Later calls
        // recompute it, but the cached animator keeps the old distance, so a changed layout does
        // not reach an animator that already exists.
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
                        // Subtracting the truncated product means the offset reaches exactly 0 at
                        // progress 1. With distance 120 and progress 0.25 the collapse offset is
                        // 120 - 30 = 90, and the expand offset is 30.
                        ViewUtils.setTopOffset(getTitleView(SearchViewBar.this), distance - (int) (progress * distance));
                    }
                });
            }
            return heightCollapseAnimator;
        }
    }

    public final void setIconDrawable(Drawable drawable, String tooltipText) {
        // A null drawable is ignored, so the current icon and endDrawable stay as they are.
        if (drawable != null) {
            endDrawable = drawable;
            applyIconLabel(drawable, tooltipText);
            backIcon.setImageDrawable(drawable);
        }
    }

    public final int getSearchPaddingValue() {
        // Toolbar-like titles pad by the collapsed distance minus the header height, for example
        // 180 - 120 = 60. The result goes negative when the header is taller than that distance.
        return ToolbarViewHelper.isToolbarLike(titleView)
            ? ToolbarViewHelper.getCollapsedDistance(titleView) - headerHeight
            : defaultSearchPadding;
    }

    public final void resetSearchState() {
        // Only colour-adaptive bars change their corner radius. With categoryFollowFillet set,
        // nothing happens below version 15.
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

    @Override
    public void showSearchCategoryButton(String text, int icon) {
        if (categoryButton == null) {
            addCategoryButton();
        }
        // Entering search first means the button is configured in search mode.
        if (!isInSearch()) {
            switchToSearch();
        }
        categoryButton.setText(text);
        boolean hasIcon = (icon > 0);
        // Any icon id of 0 or below is passed as -1, which shows the button with no icon.
        categoryButton.setIcon(hasIcon ? icon : -1);
        categoryButton.setVisibility(View.VISIBLE);
        if (firstIconView != null) {
            firstIconView.setVisibility(View.GONE);
        }
        if (clearIcon != null) {
            clearIcon.setVisibility(View.GONE);
        }
        // While the category button shows, both icons are hidden and the content holder is put in
        // state 0.
        contentHolder.setState(0);
        categoryButtonShown = true;
    }

    public final void applyIconTransition(float progress) {
        // Linear fade. With startAlpha 1.0, alphaRange 0.7 and progress 0.5 this gives 0.65.
        float alpha = startAlpha - (alphaRange * progress);
        int alphaColor = ViewUtils.applyAlpha(baseColor, alpha);
        Drawable iconDrawable = backIcon.getDrawable();
        if (IconLoader.isValidDrawable(iconDrawable)) {
            FontSymbolHelper.getInstance().applyColor(iconDrawable, 0, alphaColor);
            backIcon.invalidateDrawable(iconDrawable);
        } else {
            // The map is cleared first so only this one entry is handed to the fill. A colour left
            // over from an earlier frame could otherwise be applied as well.
            colorCache.clear();
            colorCache.put("ACCESSIBILITY_HIGH_TEXT_PATH_NAME", alphaColor);
            SvgColorUtil.fillVectorColor(iconDrawable, colorCache);
            backIcon.invalidateDrawable(iconDrawable);
        }
        if (startScale != 1.0f && startScale != 0.0f) {
            // Moves linearly from startScale to 1. With a start of 1.2 and progress 0.5 the scale
            // is 1.2 - 0.2 * 0.5 = 1.1, reaching 1.0 at the end. A start of 1 or 0 leaves the
            // current scale untouched.
            float scale = startScale - ((startScale - 1.0f) * progress);
            backIcon.setScaleX(scale);
            backIcon.setScaleY(scale);
        }
    }

    public final void setIconMargins(boolean addMargin) {
        ViewGroup.MarginLayoutParams backIconParams = (ViewGroup.MarginLayoutParams) backIcon.getLayoutParams();
        // Views without layout params yet are skipped rather than given new ones.
        if (backIconParams != null) {
            // The same flag both adds and removes the gap on both sides of the icon and edit text,
            // so passing false undoes true.
            backIconParams.setMarginEnd(addMargin ? currentSearchIconMarginStart : 0);
            backIcon.setLayoutParams(backIconParams);
        }
        ViewGroup.MarginLayoutParams searchEditParams = (ViewGroup.MarginLayoutParams) searchEditText.getLayoutParams();
        if (searchEditParams != null) {
            searchEditParams.setMarginStart(addMargin ? searchIconMarginEnd : 0);
            searchEditText.setLayoutParams(searchEditParams);
        }
    }

    public final ValueAnimator createAlphaAnimator(boolean isBlurRight) {
        if (isBlurRight) {
            if (alphaInAnimator == null) {
                // Both directions are created once and reused. The in animator runs alpha 0 to 1
                // and the out animator runs 1 to 0, each over 250 ms.
                alphaInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaInAnimator.setDuration(250L);
                alphaInAnimator.setInterpolator(SheetAnimator.FAST_OUT_SLOW_IN);
                alphaInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        getRightButtonHelper(SearchViewBar.this).setAlpha2(alpha);
                        // Alpha always follows the animation. The slide offset, which is the
                        // complement of alpha, and the progress are applied only while search is
                        // active.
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

    public final void setContainerWidth(float progress) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        // Shrinks by up to categoryHeight as progress goes from 0 to 1. With editWidth 800,
        // categoryHeight 96 and progress 0.5 the width is 752. The cast truncates any fraction.
        params.width = (int) (editWidth - (progress * categoryHeight));
        searchContainer.setLayoutParams(params);
    }

    public final void resetLayoutParams() {
        isDoubleEditMode = false;
        if (centerContainer != null) {
            ViewGroup.LayoutParams containerParams = centerContainer.getLayoutParams();
            // Restores the height saved before search mode, and this runs before the search mask
            // animation starts.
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
        // The background flag is cleared only when the top blur alpha already reached 0. Otherwise
        // it stays set for a later reset.
        if (topBlurAlpha == 0.0f && needShowBackground) {
            setTopBlurAlpha(0.0f);
            needShowBackground = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onSwitchToNormalEnd reset mTopBlurViewContainer alpha 0");
            }
        }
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

        // In normal mode accessibility services announce the container as a whole, and the edit
        // text is hidden from them.
        searchContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        blurController.setVisibility2(View.GONE);
        blurController.setSlideOffset(isRtl, 0.0f);
        ((RelativeLayout.LayoutParams) searchContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
    }

    public final void clearInputText() {
        // The flag is true only while setText runs. Text watchers fire synchronously, so anything
        // reacting to this clear sees it set, and nothing else does.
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

    public final void ensureTransitionListener() {
        // The callback is built once. Later calls keep the existing instance.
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
                    // The second value saturates in the first third of the animation. Progress 0.2
                    // gives 0.6, and anything from 0.34 on gives 1.
                    setSearchProgress(SearchViewBar.this, progress, Math.min(progress * 3.0f, 1.0f));
                    // Long animations crossfade the toolbar menu against the grid layout. Other
                    // animation types fade the icon and text instead.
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
                // The text is cleared and state refreshed before any expand frame is drawn.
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
                    // The edit field starts invisible so that onFadeInProgress can bring it in
                    // from 0.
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
                // When the quick fade in ends, the back icon is removed from layout. The quick
                // fade out start makes it visible again.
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

    public final int getBackgroundColor() {
        int backgroundColor = ViewIdUtil.getColor2(context, cardStyleActive ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0);
        // noBlurBackgroundColors must be non-null here. A non-zero first entry overrides the theme
        // colour, and 0 means use the theme colour.
        if (noBlurBackgroundColors[0] != 0) {
            backgroundColor = noBlurBackgroundColors[0];
        }
        return backgroundColor;
    }

    public void setBackgroundColorRes(int colorResId) {
        backgroundColorRes = colorResId;
        applyBackground(ViewIdUtil.getDrawable(context, colorResId), null, false);
    }

    public final void setBlurBackgroundColor(int radius) {
        // The field holds the last radius applied, despite its name. An equal radius is skipped.
        // The radius is recorded even when the background is not a RoundCornerDrawable, so a later
        // drawable swap will not get the same radius re-applied.
        if (radius != currentBackgroundColor) {
            Drawable background = searchContainer.getBackground();
            if (background instanceof RoundCornerDrawable) {
                ((RoundCornerDrawable) background).setRadiusValue(radius);
            }
            currentBackgroundColor = radius;
        }
    }

    public final void initFromAttributes(TypedArray a) {
        // Each call replaces the helper. The start margin falls back to 0 when the attribute is
        // absent.
        blurController = new RightButtonHelper(context, gridLayout, isDarkMode, clickListener);
        blurController.setup(
            a.getDimensionPixelOffset(SearchStyleable.VSearchView_rightButtonMarginStart, 0),
            fontSizeLimit,
            colorAdaptive);
    }

}
