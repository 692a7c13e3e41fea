package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.SearchView;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索栏视图类。
 */
public class SearchViewBar implements SearchViewListener, VThemeIconUtils.ISystemColorRom14 {
    public View headerView;
    /**
     * Set by updateLayoutBounds to the grid layout's full width.
     */
    public float layoutWidth;
    public View titleView;
    public float contentHeight;
    public View bottomView;
    public int searchContentLineColor;
    public boolean searchEnabled;
    public int rightButtonLineColor;
    public Paint linePaint;
    public int leftPadding;
    public ColorStateList cursorColorList;
    /**
     * Set by updateLayoutBounds to the edit container's leading edge x: its right edge in RTL, its
     * left edge otherwise. It is not updated while colorAdaptive is on.
     */
    public float blurAlpha;
    public SearchView sysSearchView;
    public float editRightX;
    public SheetAnimator animationFactory;
    public SheetAnimator.AnimationCallback animationParams;
    public int startMargin;
    public int hintTextColorRes;
    public boolean isRtl;
    public int textColorRes;
    /**
     * With the right button at the trailing end, this is the x where that button begins. Example:
     * grid width 1080, padding end 48, button width 200 gives 1080 - 48 - 200 = 832, or 48 + 200 =
     * 248 in RTL.
     */
    public float startCollapsedX;
    public float endCollapsedX;
    public boolean keepSearchBackground;
    public float currentStartX;
    public float currentEndX;
    public Context context;
    public float hintBottomY;
    public View animatedTarget;
    public EditText searchEditText;
    public VButton categoryButton;
    public SearchViewClearHelper contentHolder;
    public ImageView firstIconView;
    public ImageView clearIcon;
    public int lastHeight;
    public Drawable backIconDrawable;
    public Drawable searchBackDrawable;
    public ValueAnimator alphaAnimator;
    public ImageView backIcon;
    public Drawable endDrawable;
    public ValueAnimator expandAnimator;
    public EditContainer editContainer;
    public RightButtonHelper blurController;
    public View holderView;
    public int blurViewId;
    public int blurBaseColor;
    public int backgroundColorResId;
    public int categoryHeight;
    public ValueAnimator searchEnterAnimator;
    public int editWidth;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public View.OnClickListener clickListener2;
    public ValueAnimator searchExitAnimator;
    public View.OnClickListener cancelClickListener;
    public int dividerColorRes;
    public SearchViewListener.TransitionListener searchListener;
    public int dividerBaseColor;
    public float dividerHeight;
    public BoundsProvider screenListener;
    public Paint dividerPaint;
    public boolean isSearchMode;
    public boolean inSearchMode;
    public boolean firstIconVisible;
    public Drawable backgroundDrawable;
    public int startCategoryWidth;
    public boolean isTopBarLayout;
    public int editHeight;
    public int headerHeight;
    public boolean isDoubleEditMode;
    public boolean colorAdaptive;
    /**
     * When true, the next updateLayoutBounds call resets the current x positions once, even if not
     * forced, and then clears this flag.
     */
    public boolean needsLayoutUpdate;
    public boolean isSystemSearchView;
    public boolean isDarkMode;
    public boolean isTopSearchLayout;
    public boolean isNoIconsMode;
    public boolean animatorStarted;
    public boolean isWindowBackgroundTransition;
    public boolean iconTintSupported;
    public VGridRelativeLayout gridLayout;

    @Override
    public void setTopSearchLayout(View appBarLayout) {
        // Only used in top-search layout. A null view is ignored, so any earlier target is kept.
        if (isTopSearchLayout && appBarLayout != null) {
            animatedTarget = appBarLayout;
        }
    }

    @Override
    public void setVSearchViewScreenListener(BoundsProvider screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public void setViewDefaultColor() {
        // Every AppMethodBeat.i call is paired with an o call using the same id on each exit path.
        // Any new early return needs its o call first.
        AppMethodBeat.i(69151);
        setSearchTextColor(ViewIdUtil.getColor2(context, textColorRes));
        setSearchHintTextColor(ViewIdUtil.getColor2(context, hintTextColorRes));
        // In adaptive mode the right-button helper applies the colours, and the stored line
        // colours are left unused.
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

    @Override
    public void setWindowBackgroundColor(int color) {
        // -1 means no resource id, so the colour given here is used as is.
        // setWindowBackgroundResId instead reads the colour from the id.
        blurViewId = -1;
        blurBaseColor = color;
    }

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

    @Override
    public void showSearchCategoryButton(String category, Drawable icon) {
        AppMethodBeat.i(69371);
        // The button is created lazily. This must run before setText or setIcon below.
        if (categoryButton == null) {
            initVButton();
        }
        // Enters search mode first so the button appears inside the search UI. For a non-system
        // view, switchToSearch does nothing while an animation is running.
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
        // The category button takes the place of the first icon and the clear icon, which are
        // hidden only if they exist.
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

    @Override
    public void switchToNormal() {
        AppMethodBeat.i(68581);
        if (isSystemSearchView) {
            sysSearchView.getSearchControl().b();
            throw null;
        }
        // Requests are ignored while already in normal mode or while an animation runs. Because
        // isSearchMode is cleared before the animation starts, a second call returns early.
        if (isSearchMode && !isAnimRunning()) {
            isSearchMode = false;
            clearInputText();

            // Top-search layout is checked before top-bar layout, so it wins when both flags are
            // set.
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

    @Override
    public void switchToSearch() {
        AppMethodBeat.i(68600);
        if (isSystemSearchView) {
            // The method is looked up by name and invoked through reflection. Any failure is only
            // logged, and isSearchMode is not changed for the system view.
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
        // The no-argument form always uses SheetAnimator.SHORT_DURATION.
        topSwitchToSearch(SheetAnimator.SHORT_DURATION);
        AppMethodBeat.o(68558);
    }

    /**
     * These static helpers let the anonymous listeners and runnables reach instance state through
     * an explicit view reference.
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

    /**
     * Returns the value it stores, so it can be used inside an expression. No trace pair is
     * recorded.
     */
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
        AppMethodBeat.i(68595);
        // The clear button is hidden before the collapse animation starts, not at its end.
        contentHolder.setClearVisibility(View.GONE);
        AnimatorSet animatorSet = new AnimatorSet();
        if (titleView != null) {
            // Each playTogether call adds to the same set. Every animator added this way starts
            // when the set starts.
            animatorSet.playTogether(createTitleAnimator(false));
        }
        ValueAnimator alphaAnimator2 = createAlphaAnimator2(false);
        // The icon-tint path uses the factory's container animator and skips the width, cancel,
        // divider and background animators.
        if (iconTintSupported) {
            prepareAnimationParams();
            animatorSet.playTogether(alphaAnimator2, animationFactory.buildContainerAnimator(false, animationParams));
        } else {
            ValueAnimator cancelAnimator = createCancelAnimator(false);
            ValueAnimator widthAnimator = createWidthAnimator(false);
            ValueAnimator dividerAnimator = createDividerAnimator(false);
            animatorSet.playTogether(widthAnimator, alphaAnimator2, createBackgroundAnimator(false));
            // Cancel and divider animators are only played when colours are not adaptive. They are
            // still created either way.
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
        AppMethodBeat.i(69627);
        prepareAnimationParams();
        ValueAnimator containerAnimator = animationFactory.buildContainerAnimator(false, animationParams);
        ValueAnimator alphaAnimator1 = animationFactory.buildAlphaAnimator(false, animationParams);
        ValueAnimator translationAnimator = animationFactory.buildTranslationAnimator(false, animationParams);
        List<Animator> animators = new ArrayList<>();
        animators.add(containerAnimator);
        animators.add(alphaAnimator1);
        animators.add(translationAnimator);
        // The icon animator is only added when the search icon counts as hidden.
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
                // After the collapse ends, the icon is set to GONE and recorded as hidden.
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
        AppMethodBeat.i(68716);
        // Sizes are sampled from the current layout before any animator is built. The stored value
        // is the right button's width plus its start margin.
        categoryHeight = blurController.getWidth() + blurController.getMarginStart();
        editWidth = editContainer.getWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        // Without a title view, the icon-tint path is never taken, even if tinting is supported.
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
        AppMethodBeat.i(69616);
        // The background becomes transparent unless keepSearchBackground is set.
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

    public final void animateCollapseSearch() {
        AppMethodBeat.i(68632);
        contentHolder.setClearVisibility(View.GONE);
        // The clear button is already hidden above, so the tint path only needs the factory
        // animators.
        if(iconTintSupported) {
            animateTopSearchCollapse();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator animator1 = createSearchAnimator(false);
            ValueAnimator animator2 = getEditAlphaAnimator(false);
            ValueAnimator animator6 = createAlphaAnimator2(false);
            ValueAnimator animator3 = createHeightAnimator(false);
            ValueAnimator switchToSearchAnimator = createSwitchToSearchAnimator(false);
            // In no-icons mode the height animator is created but never played.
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
        AppMethodBeat.i(68615);
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator animator1 = createSearchAnimator(true);
        ValueAnimator animator2 = getEditAlphaAnimator(true);
        ValueAnimator animator6 = createAlphaAnimator2(true);
        ValueAnimator animator3 = createHeightAnimator(true);
        ValueAnimator animator4 = createSwitchToSearchAnimator(true);
        // Same rule as collapsing: the height animator is only played when icons are shown.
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
        AppMethodBeat.i(68092);
        // The cast requires the edit text's parent to supply margin layout params. Null params, as
        // before attachment, leave the margin unchanged.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchEditText.getLayoutParams();
        if (params != null) {
            // A hidden icon gives the edit text startMargin; a visible icon sets the margin to 0.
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
        AppMethodBeat.i(68208);
        // The container becomes the single accessible node, and the edit text is hidden from
        // accessibility so it is not announced twice.
        editContainer.setFocusable(true);
        editContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        editContainer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AppMethodBeat.i(71544);
                super.onInitializeAccessibilityNodeInfo(host, info);
                // In search mode no description is set. Accessibility focus is handed to the edit
                // text instead.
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
                    // The typed text is preferred over the hint. If both are empty, the
                    // description is an empty string.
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
                // Once the field holds text, the hint is removed so a screen reader does not read
                // both. setHintText only exists from API 26, hence the version check.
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
        AppMethodBeat.i(68655);
        // Each direction's animator is built once and cached. Later calls return the same
        // instance, and the update listener is added only once.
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
                        // Both directions drive only the holder view's alpha, over 200 ms with the
                        // EASE interpolator.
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
        AppMethodBeat.i(68148);
        dividerColorRes = ColorResolver2.resolveColor(context, VSearchViewColors.torviria_vsearchview_divider_color_rom13_0,
                isDarkMode, "vigour_tmbsel_text_color_light", "color", "vivo");
        dividerBaseColor = ViewIdUtil.getColor2(context, dividerColorRes);
        // Tablets use the pad-specific divider height.
        dividerHeight = FoldUtil.isTablet()?
                ViewIdUtil.getDimensionPixelSize2(context,SearchDimens.torviria_search_divider_height_pad_rom15_0)
                : ViewIdUtil.getDimensionPixelSize2(context, SearchDimens.torviria_search_divider_height_rom13_0);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dividerHeight);
        dividerPaint.setStyle(Paint.Style.FILL);
        // The paint starts fully transparent. The later setAntiAlias(false) overrides the
        // ANTI_ALIAS_FLAG given to the constructor.
        dividerPaint.setColor(ViewUtils.applyAlpha(dividerBaseColor, 0.0f));
        dividerPaint.setAntiAlias(false);
        AppMethodBeat.o(68148);
    }

    /**
     * 隐藏软键盘，可选地先让编辑框失去可聚焦状态
     */
    public final void hideKeyboard(boolean requestSearchFocus) {
        AppMethodBeat.i(68193);
        if (requestSearchFocus) {
            // Turning focusability off drops the edit text's focus. requestFocus on a view that is
            // not focusable returns false, so the edit text stays unfocused.
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(false);
            searchEditText.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, the keyboard is simply left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
        AppMethodBeat.o(68193);
    }

    /**
     * 根据当前布局计算编辑框与分割线的位置
     */
    public final void updateLayoutBounds(boolean isForce) {
        AppMethodBeat.i(68913);
        if(!colorAdaptive) {
            // RTL mirrors every x: leading and trailing edges swap, and padding end is measured
            // from the left.
            blurAlpha = isRtl ? editContainer.getRight() : editContainer.getLeft();
            editRightX = isRtl ? editContainer.getLeft() : editContainer.getRight();
            startCollapsedX = isRtl ? gridLayout.getPaddingEnd() + blurController.getWidth() : (gridLayout.getWidth() - gridLayout.getPaddingEnd() - blurController.getWidth());
            // The collapsed end x sits at the trailing padding edge. Example: width 1080 and
            // padding end 48 give 1032, or 48 in RTL.
            endCollapsedX = isRtl ? gridLayout.getPaddingEnd() : gridLayout.getWidth() - gridLayout.getPaddingEnd();
        }
        layoutWidth = gridLayout.getWidth();
        // Height minus divider height. Example: a 56 px layout with a 1 px divider gives 55.
        contentHeight = (float) gridLayout.getHeight() - dividerHeight;
        // Current x positions are only reset when forced or pending. Otherwise they keep whatever
        // an animation last set.
        if (isForce || needsLayoutUpdate) {
            if(!colorAdaptive){
                if(isDoubleEditMode && isTopSearchLayout){
                    currentStartX = editRightX;
                    currentEndX = startCollapsedX;
                }else {
                    // Start and end coincide at the collapsed end x.
                    currentEndX = currentStartX = endCollapsedX;
                }
            }
            // The hint bottom is placed 5 dp below the edit container, converted to pixels.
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
        AppMethodBeat.i(68169);
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED counts as not dark.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        AppMethodBeat.o(68169);
        return isDarkMode;

    }

    public final boolean isSearchIconHidden() {
        AppMethodBeat.i(68098);
        // The icon counts as hidden when it is missing, GONE, or holds a valid drawable on a large
        // screen.
        boolean isHidden = backIcon == null || backIcon.getVisibility() == View.GONE || (
                IconLoader.isValidDrawable(backIcon.getDrawable()) && IconLoader.isLargeScreen(context));
        AppMethodBeat.o(68098);
        return isHidden;
    }

    public final void animateSearchIcon(boolean opening) {
        AppMethodBeat.i(68829);
        if (opening) {
            // Work is posted so it runs after pending layout. The inner post is queued after the
            // relayout requested by setLayoutParams, so the start and end x are read after that
            // layout pass.
            gridLayout.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(67672);
                    clearSearchText(SearchViewBar.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getEditContainer(SearchViewBar.this).getLayoutParams();
                    setCategoryHeight(SearchViewBar.this, getRightButtonHelper(SearchViewBar.this).getWidth() + getRightButtonHelper(SearchViewBar.this).getMarginStart());
                    setRightWidth(SearchViewBar.this, getEditContainer(SearchViewBar.this).getWidth());
                    getRightButtonHelper(SearchViewBar.this).setAlpha2(1.0f);
                    // The container width is set to end width minus start width, as returned by
                    // the helpers.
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
            // On close, the keyboard is hidden first and the edit text's focus is dropped.
            hideKeyboard(true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editContainer.getLayoutParams();
            // The current width is fixed in pixels so later changes start from this size rather
            // than from a wrap or match rule.
            editWidth = editContainer.getWidth();
            blurController.setAlpha2(0.0f);
            params.width = editWidth;
            editContainer.setLayoutParams(params);
            contentHolder.setClearVisibility(View.GONE);

            // The divider x positions collapse to the end point before the width and translation
            // are reset.
            currentEndX = currentStartX = endCollapsedX;
            gridLayout.invalidate();
            switchToNormalStart();
            applySearchBarWidth(0.0f);
            resetLayoutParams();
            applyEditTranslation(1.0f);
        }
        AppMethodBeat.o(68829);
    }
}
