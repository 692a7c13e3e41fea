/*
 * Builds and runs a search bar inside the VGridRelativeLayout passed to the constructor. The
 * constructor reads styled attributes. It creates the function buttons, back image and search
 * button, plus a SearchContentLayout row with the indicator icon, edit text and clear icon. Along
 * the way it records the start and end content margins for the normal and search states. With
 * newStyle the bar moves between those states through cached ValueAnimators that slide and fade
 * the side views and shift the content margins; otherwise enterSearchStatus and exitSearchStatus
 * switch focus, keyboard and text directly. The view-event methods (onLayout, onDrawSearch,
 * attach/detach, dispatchKeyEvent, onConfigChanged) keep the divider line, text watcher, colours
 * and button size in step. Colours follow blur, global theme and system-colour callbacks, and
 * SearchCallback is told about focus, text, click and button events.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.torviria.widget.search.VSearchEditText;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 描述：通用搜索
 */
public class SearchView2 implements SearchBar2, VThemeIconUtils.ISystemColorRom14 {
    /**
     * Log tag used for every TorviRiaLog call in this class.
     */
    private static final String tag = "vsearchview_6.0.2.4_2";
    /**
     * One PathInterpolator with control points (0.25, 0.1) and (0.25, 1) eases all four animators,
     * the exit ones as well as the enter ones.
     */
    private static final Interpolator ENTER_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
    /**
     * isSplitScreen compares the window width, as a percentage of the physical screen width,
     * against these bounds: a ratio above 20 and at most 40 counts as split screen.
     */
    private static final float SPLITSCREEN_SCREENWIDTH_RATIO_MIN = 20; // 分屏模式下，最小的屏幕比
    private static final float SPLITSCREEN_SCREENWIDTH_RATIO_MAX = 40; // 分屏模式下，最大的屏幕比

    /**
     * Host layout from the constructor. Every child view is added here, and this class sets its
     * padding, minimum height, background, blur and click handling.
     */
    private VGridRelativeLayout mRootLayout;
    /**
     * Resource-mapped context from ResMapManager, with the isolate search resources loaded when
     * globalTheme is on. All views and resource lookups use it rather than the constructor
     * argument.
     */
    private Context context;

    /**
     * 是否为RTL布局
     */
    private boolean mRomEnhanced;

    private EditText mSearchEdit;
    private Button mSearchBtn;
    private ImageView mStartFuncBtn;
    private ImageView mEndFuncBtn;
    private ImageView mIndicatorIcon;
    private ImageView mSearchClearIcon;
    private ImageView mBackImageView; // 搜索返回图标

    /**
     * Row holding the indicator icon, edit text and clear icon, plus the hint switcher and first
     * image once created. Its start and end margins are what the margin setters and slide
     * animators move.
     */
    private SearchContentLayout mContentLayout;
    private TextSwitcher mHintSwitcher;

    private Drawable contentBackground;
    private Drawable disableBackground;
    private Drawable indicatorDrawable;
    private Drawable clearDrawable;

    /**
     * Scratch rectangle reused by SearchContentLayout.onDraw for the disabled-background bounds,
     * so drawing allocates no Rect.
     */
    private final Rect tmpRect = new Rect();

    /**
     * Last margins applied to mContentLayout. The margin setters return early when the value is
     * unchanged, so animation frames with the same rounded value cause no layout request.
     */
    private int contentMarginStart = 0;
    private int contentMarginEnd = 0;

    /**
     * Root width and divider line position, captured in onLayout and read by onDrawSearch. Both
     * stay 0 until the first layout pass.
     */
    private float viewWidth;
    private float dividerY;

    /**
     * Night-mode bits of uiMode from construction or the last change. onConfigChanged resets
     * colours only when the new bits differ.
     */
    private int uiModeFlag;

    /**
     * 系统字体等级
     */
    private int fontScaleLevel = 6;

    private ImageView mFirstImage; // 搜索最左边图标
    private Drawable firstIconDrawable;
    private View.OnClickListener firstIconClickListener;

    /**
     * 背景色
     */
    private boolean needShowBackground = true;
    /**
     * Root background colour resource. setBackgroundColorResId stores it even when blur or global
     * theme keeps it from being painted, so the blur-off paths of setBlurEnable can apply it
     * later.
     */
    private int backgroundColorResId;

    /**
     * Default icon and colour ids kept so resetDefaultRes and setViewDefaultColor can reload them
     * after custom values were applied. A missing attribute leaves 0 here.
     */
    private int clearImgResId;
    private int searchIconResId;
    private int hintTextColorResId;
    private int textColorResId;
    private int buttonTextColorResId;

    /**
     * These icon ids default to -1 when the attribute is missing. The matching setters ignore -1,
     * so resetDefaultRes leaves such icons as they are.
     */
    private int firstIconResId;
    private int startFuncIconResId;
    private int endFuncIconResId;
    private int backImgResId;

    /**
     * Hints rotated by HintHandler. hintIndex only grows and is reduced modulo the array length
     * when read, and hintSwitchSpace is the delay in milliseconds between two rotations.
     */
    private String[] mHintList;
    private int hintIndex = 0; // 当前展示的提示语下标
    private long hintSwitchSpace = 3000; // 提示语轮播的间隔
    private boolean hintSwitchStarted = false; // 是否已开始轮播
    /**
     * Handler that holds only a weak reference back to this object; it is created first in the
     * constructor.
     */
    private HintHandler hintHandler; // 轮播消息处理器

    /**
     * Initial values for following system colour and corner radius come from VThemeIconUtils. The
     * setters refresh colours or the radius only when a flag actually changes.
     */
    private boolean followSystemColor = VThemeIconUtils.d();
    private boolean followSystemFillet = VThemeIconUtils.e();

    /**
     * Divider drawn along the bottom of the root by onDrawSearch. Its paint alpha is the colour's
     * own alpha scaled by dividerAlpha, which starts at 0, so the line is invisible until
     * setDividerAlpha is called.
     */
    private Paint dividerPaint;
    private float dividerHeight;
    private int dividerColor;
    private float dividerAlpha; // 分割线透明度
    private int dividerColorResId;

    /**
     * 是否是全局主题
     */
    private boolean globalTheme = false;
    /**
     * Extra start and end padding of the first image. They are read before initFirstImage runs,
     * because it sizes the image from them.
     */
    private int firstImgPaddingStart; // 第一个icon的paddingStart
    private int firstImgPaddingEnd; // 第一个icon的paddingEnd

    /**
     * Search button text size in pixels, saved before onConfigChanged shrinks it in landscape
     * split screen at the largest font level; -1 means nothing is saved.
     */
    private float savedButtonTextSize = -1f;

    /**
     * 判断是否是搜索
     */
    private boolean inSearch = false;

    /**
     * newStyle selects the animated two-state behaviour. adaptiveLayout switches icon spacing to
     * margins and enables icon loading and button text shrinking. Both are fixed in the
     * constructor from the ROM version.
     */
    private boolean newStyle = false;
    private boolean adaptiveLayout = false;

    private View mSearchListView;
    private Drawable mSearchResultBackground;

    /**
     * When false, dispatchKeyEvent lets the back key pass instead of leaving search.
     */
    private boolean switchBackWithBack = true;
    /**
     * Read from the style before setBlurEnable first runs; it chooses which branch setBlurEnable
     * takes.
     */
    private boolean optimizeBlur = false;
    private boolean cardStyle = false;
    private boolean cardStyleEnabled = false;
    /**
     * True after onDetachedFromWindow removed the text watcher, so onAttachedToWindow adds it back
     * exactly once.
     */
    private boolean listenerDetached = false;
    /**
     * performSearchBackClick returns immediately while this is set.
     */
    private boolean backClickExitDisabled = false;
    /**
     * Set by disableSearchBackImage. While true the back image is never shown, moved or faded, and
     * the search-state start margin is 0.
     */
    private boolean backImageDisabled;
    private boolean showBackImage;

    private boolean blurEnabled;

    /**
     * Default colours of the last applied content and cursor tint, or -1 after a null tint.
     * applyContentTint and applyCursorTint skip repeat calls with the same colour.
     */
    private int contentTintColor;
    /**
     * Cursor tint restored by setViewDefaultColor. applyCursorTint replaces it only when called
     * with useColorResId true.
     */
    private ColorStateList cursorTintList;
    private int cursorTint;
    private int buttonTextColor;
    /**
     * Last corner radius applied to a RoundCornerDrawable background; setCornerRadiusByColor skips
     * an equal value.
     */
    private int cornerRadius;
    /**
     * Button text size in pixels. setSearchButtonText restores it under adaptive layout, because
     * refreshButtonSize may have dropped the size to the minimum.
     */
    private float searchButtonTextSize;
    private int searchIconPaddingStart;

    /**
     * Content margins for each state: backImageMarginStart and searchButtonMarginEnd are used in
     * search state, startFuncMarginStart and endFuncMarginEnd in normal state.
     */
    private int backImageMarginStart;
    private int startFuncMarginStart;
    private int endFuncMarginEnd;
    private int searchButtonMarginEnd;
    /**
     * Absolute differences between the search-state and normal-state margins on each side. The
     * slide animators move the content margins across these distances.
     */
    private int startOffset, endOffset;
    private int mStartFuncWidth, mBackImageWidth, mEndFuncWidth, mSearchBtnWidth;
    /**
     * Function-button visibility as snapshotted by updateOffsets. The slide animators fade a
     * visible function button instead of sliding the back image or search button on that side; on
     * the start side they then also leave the content margin alone.
     */
    private boolean startFuncVisible = false;
    private boolean endFuncVisible = false;
    private boolean firstImageVisible = true;
    private boolean searchButtonVisible = true;
    /**
     * Created lazily by buildSlideAnimator and buildAlphaAnimator and reused afterwards.
     * isAnimationRunning checks all four.
     */
    private ValueAnimator toSearchAnimator;
    private ValueAnimator toNormalAnimator;
    private ValueAnimator searchAlphaAnimator;  // 搜索列表的透明度动画(从无到有)
    private ValueAnimator normalAlphaAnimator;  // 搜索列表的透明度动画(从有到无)
    /**
     * Slide distance of the search button: the root's end padding plus the active end margin, set
     * in initButton.
     */
    private int buttonMarginEnd = 0;
    /**
     * Slide distance of the back image: the root's start padding plus the back image width, set
     * only in new style.
     */
    private int backImageOffset = 0;

    /**
     * May stay null. Every callback site checks for null first.
     */
    private SearchCallback searchListener;

    /**
     * Order matters: the resource context and style flags come first, then each child is built so
     * the next init step finds the margins and views it reads. Offsets, divider, background, blur
     * and accessibility are set up only after that.
     */
    public SearchView2(Context context, AttributeSet attrs, int defStyleAttr, ViewGroup root) {
        hintHandler = new HintHandler(this);
        // Blur starts on only when BlurUtils reports support for this context and view blur is
        // enabled. setBlurEnable near the end applies it.
        blurEnabled = BlurUtils.isBlurSupported(context) && BlurUtils.isViewBlurEnabled();
        // root must be a VGridRelativeLayout, or this cast throws.
        mRootLayout = (VGridRelativeLayout) root;
        globalTheme = readGlobalThemeFlag(context, attrs);

        // Under global theme, the isolate search resources are loaded into the mapped context. All
        // later lookups read from this.context, not the constructor's context.
        if (globalTheme) {
            // 使用 resmap_isolate_search 加载 SearchView 相关的隔离资源
            this.context = ResMapManager.byRomVer(context).loadIsolateResourceXml(ResIds3.resmap_isolate_search);
        } else {
            this.context = ResMapManager.byRomVer(context);
        }

        ViewTraceUtil.attachBadge(mRootLayout, "6.0.2.4");

        // newStyle needs a merged ROM version of at least 15 at home or 7 overseas. adaptiveLayout
        // needs 16 or 7 respectively.
        this.newStyle = (!ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(this.context) >= 15.0f) || (ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(this.context) >= 7.0f);
        this.adaptiveLayout = (!ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(this.context) >= 16.0f) || (ReflectionUtils.isOverSeas() && VRomVersion.getMergedRomVersion(this.context) >= 7.0f);

        // 读XML属性
        TypedArray typedArray = ResMapManager.obtainTypedArray(this.context, attrs, SearchAttrIds.VSearchView2, SearchViewAttrs.searchViewStyle2, 0);

        // cardStyleEnabled is true only when the attribute asks for card style and newStyle holds.
        // The background colour chosen below depends on it.
        if (typedArray.hasValue(SearchAttrIds.VSearchView2_vIsCardStyle)) {
            cardStyle = typedArray.getBoolean(SearchAttrIds.VSearchView2_vIsCardStyle, false);
            cardStyleEnabled = cardStyle && newStyle;
        }

        // The slide animators flip the sign of their translations on this RTL flag.
        mRomEnhanced = DisplayUtils2.isRtl(this.context);

        // 背景
        backgroundColorResId = cardStyleEnabled ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;

        // padding top
        int paddingTop = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_android_paddingTop, 0);
        // padding bottom
        int paddingBottom = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_android_paddingBottom, 0);
        // padding start
        int paddingStart = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_android_paddingStart, 0);
        // padding end
        int paddingEnd = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_android_paddingEnd, 0);

        // With adaptive layout and system indent support, the root's existing start and end
        // padding win over the styled values. Top and bottom always come from the style.
        if (adaptiveLayout) {
            if (mRootLayout.isSystemIndentSupport()) {
                paddingStart = mRootLayout.getPaddingStart();
                paddingEnd = mRootLayout.getPaddingEnd();
            }
        }
        mRootLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);

        // 最小高度
        int minHeight = ResourceUtils.getDimensionPixelSize(this.context, SearchDimens.torviria_search_view_min_height_rom13_0);
        // A styled android:minHeight overrides the resource default.
        int minHeightTypeArray = typedArray.getDimensionPixelOffset(SearchAttrIds.VSearchView2_android_minHeight, minHeight);
        mRootLayout.setMinimumHeight(minHeightTypeArray);

        // Font scale cap passed to FontSizeLimitUtils for the edit text and button. Adaptive
        // layout uses 2 for a domestic brand in a Myanmar locale, 4 for other domestic cases and 5
        // elsewhere. Without adaptive layout it stays 6, or 5 in an Arabic locale.
        if (adaptiveLayout) {
            if (DeviceUtils.isDomesticBrand()) {
                if (ResourceUtils.isMyanmarLocale(this.context)) {
                    fontScaleLevel = 2;
                } else {
                    fontScaleLevel = 4;
                }
            } else {
                fontScaleLevel = 5;
            }
        } else {
            if (ResourceUtils.isArabicLocale(this.context)) {
                fontScaleLevel = 5;
            }
        }
        // initStartFuncIcon must run before initBackImage, which may overwrite
        // startFuncMarginStart in old style. initButton must precede initContentLayout, whose
        // layoutSearchContent centres the button. The indicator icon, edit text and clear icon are
        // added to the row in that order, and initEditText reuses the indicator's
        // searchIconPaddingStart.
        initResourceIds(attrs, typedArray);
        // 初始化各个组件
        initStartFuncIcon(typedArray);
        initBackImage(typedArray);
        initEndFuncIcon(typedArray);
        initButton(typedArray);
        initContentLayout(typedArray);
        initIndicatorIcon(typedArray);
        initEditText(typedArray);
        initClearIcon(typedArray);

        // First-image padding is read before the first image is created below, since
        // initFirstImage sizes it from these values.
        if (typedArray.hasValue(SearchAttrIds.VSearchView2_searchFirstImgPaddingStart)) {
            firstImgPaddingStart = typedArray.getDimensionPixelOffset(SearchAttrIds.VSearchView2_searchFirstImgPaddingStart, 0);
        }

        if (typedArray.hasValue(SearchAttrIds.VSearchView2_searchFirstImgPaddingEnd)) {
            firstImgPaddingEnd = typedArray.getDimensionPixelOffset(SearchAttrIds.VSearchView2_searchFirstImgPaddingEnd, 0);
        }

        // The first image is built here only when the attribute is set. Otherwise the first-icon
        // setters create it on demand.
        if (typedArray.hasValue(SearchAttrIds.VSearchView2_searchFirstImg)) {
            firstIconResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_searchFirstImg, -1);
            Drawable firstImgDrawable = typedArray.getDrawable(SearchAttrIds.VSearchView2_searchFirstImg);
            initFirstImage(firstImgDrawable);
        }

        // Stored for setSearchList, which gives the list this background.
        mSearchResultBackground = typedArray.getDrawable(SearchAttrIds.VSearchView2_search2ResultBg);

        // Runs once every margin is known. It also snapshots startFuncVisible and endFuncVisible
        // for the animators.
        updateOffsets();
        initDivider();
        // Must be read before setBlurEnable below, which branches on it.
        optimizeBlur = typedArray.getBoolean(SearchAttrIds.VSearchView2_optimizeBlurEnable, false);

        // Nothing reads typedArray after this point.
        typedArray.recycle();

        // Under global theme the root takes a themed status-bar colour, resolved by name through
        // ColorResolver2, instead of backgroundColorResId.
        if (globalTheme) {
            mRootLayout.setBackgroundColor(ResourceUtils.getColor(this.context, ColorResolver2.resolveId(this.context, "vivo_window_statusbar_bg_color", "color", "vivo")));
        }

        // Baseline for onConfigChanged to detect a day/night switch.
        uiModeFlag = this.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        ReflectionUtils.setViewNightMode(mRootLayout, 0);
        // 初始化可访问性
        initAccessibility();
        // Applies the initial blur state and, when blur is off, the plain background colour.
        setBlurEnable(blurEnabled);
        ViewUtils.setClickListener(mRootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空的点击事件处理，用于防止点击穿透
            }
        });
        TorviRiaLog.logDebug(tag, "vsearchview_6.0.2.4");
    }

    /**
     * Global theme is used unless the view's attributes set forceDisableGlobalTheme. A null attrs
     * or any exception while reading them counts as not forced off, and the result then depends
     * only on ColorResolver2.isGlobalThemeEnabled.
     */
    private boolean readGlobalThemeFlag(Context context, AttributeSet attrs) {
        boolean forceDisableGlobalTheme = false;
        if (attrs != null) {
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, SearchAttrIds.VSearchView2);
                forceDisableGlobalTheme = typedArray.getBoolean(SearchAttrIds.VSearchView2_forceDisableGlobalTheme, false);
                try {
                    typedArray.recycle();
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                forceDisableGlobalTheme = false;
            }
        }
        return !forceDisableGlobalTheme && ColorResolver2.isGlobalThemeEnabled(context);
    }

    /**
     * Stores the default icon and colour ids for later resets. Text and hint colours come from the
     * edit-text style and the button colour from the button style, each read through VSearchView2
     * with a different default style attribute.
     */
    private void initResourceIds(AttributeSet attrs, TypedArray typedArray) {
        searchIconResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_searchImg, 0);
        clearImgResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_clearImg, 0);
        TypedArray editArray = context.obtainStyledAttributes(attrs, SearchAttrIds.VSearchView2, SearchViewAttrs.searchViewEditStyle, 0);
        hintTextColorResId = editArray.getResourceId(SearchAttrIds.VSearchView2_android_textColorHint, 0);
        textColorResId = editArray.getResourceId(SearchAttrIds.VSearchView2_android_textColor, 0);
        editArray.recycle();
        TypedArray buttonArray = context.obtainStyledAttributes(attrs, SearchAttrIds.VSearchView2, SearchViewAttrs.searchView2SearchButtonStyle, 0);
        buttonTextColorResId = buttonArray.getResourceId(SearchAttrIds.VSearchView2_android_textColor, 0);
        buttonArray.recycle();
    }

    @Override
    public void disableSearchBackClickExitAction(boolean disable) {
        backClickExitDisabled = disable;
    }

    /**
     * Recomputes the search-state start margin and startOffset: 0 when disabled, else back image
     * width plus the start content margin. Example: width 48, margin 12 and startFuncMarginStart 0
     * give backImageMarginStart 60 and startOffset 60.
     */
    @Override
    public void disableSearchBackImage(boolean disable) {
        backImageDisabled = disable;
        int startMarginStart = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_start_rom13_5);
        backImageMarginStart = disable ? 0 : mBackImageWidth + startMarginStart;
        startOffset = Math.abs(backImageMarginStart - startFuncMarginStart);
    }

    /**
     * Enters search without animation. New style applies the end state of the enter slide
     * directly: keyboard, back image, button, search-state margins and list shown. Old style only
     * focuses the edit text, shows the keyboard and sets inSearch.
     */
    @Override
    public void enterSearchStatus() {
        if (newStyle) {
            expandSearch();
            applyInSearchState();
            setSearchContentMarginStart(backImageMarginStart);
            setSearchContentMarginEnd(searchButtonMarginEnd);
            if (mSearchListView != null) {
                mSearchListView.setVisibility(View.VISIBLE);
            }
        } else {
            mSearchEdit.setFocusable(true);
            mSearchEdit.setFocusableInTouchMode(true);
            mSearchEdit.requestFocus();
            toggleKeyboard(true);
            inSearch = true;
        }
        if (mSearchListView != null) {
            mSearchListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves search without animation. New style does the exit listeners' work directly and
     * restores the normal-state margins. Old style clears the text, hides the keyboard, shows the
     * first image and restarts hint rotation.
     */
    @Override
    public void exitSearchStatus() {
        if (newStyle) {
            restoreNormalState();
            hideBackAndButton();
            setSearchContentMarginStart(startFuncMarginStart);
            setSearchContentMarginEnd(endFuncMarginEnd);
            if (mSearchListView != null) {
                mSearchListView.setVisibility(View.GONE);
            }
        } else {
            mSearchEdit.setFocusable(false);
            if (mFirstImage != null) {
                mFirstImage.setVisibility(View.VISIBLE);
            }
            mSearchEdit.setText("");
            toggleKeyboard(false);
            startHintSwitch();
            inSearch = false;
        }
        if (mSearchListView != null) {
            mSearchListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void forceUpdateSystemColor() {
        refreshSystemColor();
    }

    @Override
    public ImageView getEndFuncBtn() {
        return mEndFuncBtn;
    }

    @Override
    public ImageView getSearchBackImage() {
        return mBackImageView;
    }

    @Override
    public Button getSearchButton() {
        return mSearchBtn;
    }

    @Override
    public EditText getSearchEdit() {
        return mSearchEdit;
    }

    @Override
    @Deprecated
    public EditText getSearchEditor() {
        return mSearchEdit;
    }

    @Override
    public String getSearchText() {
        String text = mSearchEdit.getText().toString();
        return text;
    }

    @Override
    public ImageView getStartFuncBtn() {
        return mStartFuncBtn;
    }

    @Override
    @Deprecated
    public void isCardStyle(boolean isCardStyle) {
        setCardStyle(isCardStyle);
    }

    @Override
    public boolean isHintSwitchStartState() {
        return hintSwitchStarted;
    }

    @Override
    public boolean isInSearch() {
        return inSearch;
    }

    /**
     * Back handling is ignored while back exit is disabled, outside search, or while any switch
     * animator is started. New style animates back, old style exits immediately.
     */
    @Override
    public void performSearchBackClick() {
        if (backClickExitDisabled) {
            return;
        }

        if (isInSearch() && !isAnimationRunning()) {
            if (newStyle) {
                switchToNormal();
            } else {
                exitSearchStatus();
            }
        }
    }

    /**
     * Reloads the stored default icons and, per flag, the indicator, clear icon, hint colour, text
     * colour, content fill and button colour. It returns at once under global theme.
     */
    @Override
    public void resetDefaultRes(boolean indicatorIcon, boolean clearIcon, boolean contentBackground, boolean editHint, boolean editText, boolean button) {
        if (globalTheme) {
            // 使用 isolate 资源时，不支持重置为系统资源，直接返回
            return;
        }

        // These setters ignore -1, so icons that were never configured stay unchanged.
        setSearch2StartFuncIconResId(startFuncIconResId);
        setSearch2EndFuncIconResId(endFuncIconResId);
        applyBackImage(backImgResId, false);
        setSearchFirstIconResId(firstIconResId);
        if (indicatorIcon) {
            // search icon
            setIndicatorHighlight("ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
        }

        // The reloaded clear drawable goes through applyClearDrawable with usedForStart false, so
        // adaptive layout may swap in an IconLoader result.
        if (clearIcon) {
            // Clear icon
            Drawable clearIconDrawable = ResourceUtils.getDrawable(context, clearImgResId);
            if (clearIconDrawable != null) {
                applyClearDrawable(clearIconDrawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
            }
        }

        if (editHint) {
            // hint
            setSearchHintTextColor(ResourceUtils.getColor(context, hintTextColorResId));
        }

        if (editText) {
            // search edit text
            setSearchTextColor(ResourceUtils.getColor(context, textColorResId));
        }

        // Only a RoundCornerDrawable background is refilled; a drawable set through
        // setSearchContentBackground keeps its look.
        if (contentBackground && this.contentBackground instanceof RoundCornerDrawable) {
            // content background
            int contentBackgroundColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_2_content_background_color_rom13_0);
            ((RoundCornerDrawable) this.contentBackground).setFillColor(contentBackgroundColor);
        }

        if (button) {
            // When the button uses the default right-button colour resource, its colour is taken
            // from VThemeIconUtils.a(context) instead of that resource.
            if (buttonTextColorResId == VSearchViewColors.torviria_vsearchview_2_right_button_color_rom13_0) {
                buttonTextColor = VThemeIconUtils.a(context);
            } else {
                buttonTextColor = ResourceUtils.getColor(context, buttonTextColorResId);
            }
        }

        // A content or button change is followed by a system colour refresh. It is posted 100 ms
        // later on ROM versions below 14 and run at once otherwise.
        if (contentBackground || button) {
            if (VRomVersion.getRomVersion() < 14.0f) {
                mRootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshSystemColor();
                    }
                }, 100);
            } else {
                refreshSystemColor();
            }
        }
    }

    @Override
    public void setBackgroundColorResId(int backgroundColorResId) {
        this.backgroundColorResId = backgroundColorResId;
        if (blurEnabled || globalTheme) {
            TorviRiaLog.logDebug(tag, "setBackgroundColorResId" + " mIsBlurEnable:" + blurEnabled + " mIsGlobalTheme:" + globalTheme);
        } else {
            // 非全局主题且未开启模糊时，修改背景色
            mRootLayout.setBackgroundColor(ResourceUtils.getColor(context, backgroundColorResId));
        }
    }

    /**
     * 设置背景模糊是否开启
     * @param enable
     */
    @Override
    public void setBlurEnable(boolean enable) {
        // Three paths. Without optimizeBlur, BlurUtils applies the effect and its callback records
        // whether the plain background must show, painting it when blur turns off (not under
        // global theme or overseas). With optimizeBlur and every blur condition met, the root
        // becomes transparent. Otherwise the plain background shows and is painted unless global
        // theme is on.
        blurEnabled = enable;
        if (!optimizeBlur) {
            BlurUtils.setBlurEffectSimple(mRootLayout, 2, false, blurEnabled, globalTheme, false, 1, new ToggleCallback() {
                @Override
                public void onStateChanged(boolean isOn) {
                    SearchView2.this.needShowBackground = !isOn;
                    if (!isOn && !globalTheme && !ReflectionUtils.isOverSeas()) {
                        mRootLayout.setBackgroundColor(ResourceUtils.getColor(context, backgroundColorResId));
                    }
                }
            });
        } else if (!ReflectionUtils.isOverSeas() && BlurUtils.isBlurEnabledForContext(context) && BlurUtils.isViewBlurEnabled() && blurEnabled && !globalTheme && DeviceUtils.supportsBlur()) {
            mRootLayout.setBackgroundResource(android.R.color.transparent);
        } else {
            needShowBackground = true;
            if (!globalTheme) {
                mRootLayout.setBackgroundColor(ResourceUtils.getColor(context, backgroundColorResId));
            }
        }
    }

    @Override
    public void setCardStyle(boolean isCardStyle) {
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(tag, "setCardStyle:" + isCardStyle + " mNeedShowBackground:" + needShowBackground);
        }

        // 需要展示背景色(非模糊生效)才能设置卡片背景
        if (!needShowBackground || cardStyle == isCardStyle) {
            return;
        }

        cardStyle = isCardStyle;

        cardStyleEnabled = cardStyle && newStyle;
        // On a domestic brand that follows system colour and passes the two VThemeIconUtils
        // checks, the root colour comes from VThemeIconUtils. Otherwise the card or plain colour
        // resource is picked from cardStyleEnabled, which stays false outside newStyle.
        if (DeviceUtils.isDomesticBrand() && followSystemColor && VThemeIconUtils.d(context) && !VThemeIconUtils.c(context)) {
            int color = 0;
            if (!cardStyle) {
                color = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.J);
            } else {
                color = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.I);
            }
            mRootLayout.setBackgroundColor(color);
        } else {
            backgroundColorResId = cardStyleEnabled ? VSearchViewColors.torviria_vsearchview_bg_card_style_color_rom13_0 : VSearchViewColors.torviria_vsearchview_bg_color_rom13_0;
            setBackgroundColorResId(backgroundColorResId);
        }
    }

    /**
     * A caller-supplied drawable reaches applyClearDrawable with usedForStart true, so IconLoader
     * is bypassed and the drawable is shown as given.
     */
    @Override
    public void setClearIcon(Drawable drawable) {
        setClearIconInner(drawable, null);
    }

    /**
     * Adaptive layout spaces the clear icon with margins, the older layout with horizontal
     * padding.
     */
    @Override
    public void setClearIconPadding(int start, int end) {
        if (adaptiveLayout) {
            ViewUtils.setMarginStartEnd(mSearchClearIcon, start, end);
        } else {
            mSearchClearIcon.setPaddingRelative(start, 0, end, 0);
        }
    }

    /**
     * A drawable recognised by FontSymbolHelper is recoloured in place with the tint's default
     * colour, and a null tint then changes nothing. Other drawables go through
     * ViewUtils.tintDrawable with the given mode.
     */
    @Override
    public void setClearIconTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (adaptiveLayout) {
            if (!FontSymbolHelper.getInstance().isDrawableValid(clearDrawable)) {
                Drawable tintedDrawable = ViewUtils.tintDrawable(clearDrawable, tint, tintMode);
                mSearchClearIcon.setImageDrawable(tintedDrawable);
            } else {
                if (tint != null) {
                    FontSymbolHelper.getInstance().applyColor(clearDrawable, 0, tint.getDefaultColor());
                }
            }
        } else {
            Drawable tintedDrawable = ViewUtils.tintDrawable(clearDrawable, tint, tintMode);
            mSearchClearIcon.setImageDrawable(tintedDrawable);
        }
    }

    /**
     * 设置分割线透明度
     * alpha范围0 <= alpha <= 1
     * @param alpha
     */
    @Override
    public void setDividerAlpha(float alpha) {
        // Negative values are ignored. The paint alpha is recomputed from the current colour; for
        // example an opaque colour (alpha 255) with dividerAlpha 0.4 gives 102. invalidate then
        // redraws the line.
        if (alpha < 0) {
            return;
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(tag, "setDividerAlpha " + alpha);
        }

        dividerAlpha = alpha;
        setDividerColor(dividerColor);
        mRootLayout.invalidate();
    }

    @Override
    public void setFollowSystemColor(boolean followSystemColor) {
        if (this.followSystemColor != followSystemColor) {
            this.followSystemColor = followSystemColor;
            refreshSystemColor();
        }
    }

    @Override
    public void setFollowSystemFillet(boolean followSystemFillet) {
        if (this.followSystemFillet != followSystemFillet) {
            this.followSystemFillet = followSystemFillet;
            updateCornerRadius();
        }
    }

    @Override
    @Deprecated
    public void setFollowSystemRadius(boolean followSystemRadius) {
        setFollowSystemFillet(followSystemRadius);
    }

    /**
     * 设置应用自身字号等级
     * @param type
     */
    @Override
    public void setFontScaleLevel(int type) {
        // Applies the level only to the edit text and button. fontScaleLevel itself is unchanged,
        // so setSearchButtonTextSize keeps using the constructor's level.
        FontSizeLimitUtils.applyFontLimit(context, mSearchEdit, type);
        FontSizeLimitUtils.applyFontLimit(context, mSearchBtn, type);
    }

    /**
     * 设置提示语列表,开始轮播
     * @param hintList
     */
    @Override
    public void setHintList(String[] hintList) {
        // Replaces the hints, shows the switcher in place of the edit text and posts an immediate
        // rotation message. Rotation only proceeds once mHintSwitcher exists, for instance after
        // setHintSwitcherTextView created it.
        this.mHintList = hintList;
        ViewUtils.setVisibilityIfChanged(mSearchEdit, View.GONE);
        ViewUtils.setVisibilityIfChanged(mHintSwitcher, View.VISIBLE);
        hintHandler.sendEmptyMessage(1);
    }

    @Override
    public void setHintSwitchSpace(long hintSwitchSpace) {
        // Used for the next message scheduled by HintHandler; a message already queued keeps its
        // old delay.
        this.hintSwitchSpace = hintSwitchSpace;
    }

    @Override
    public void setHintSwitcherTextView(float size, int color) {
        setHintSwitcherTextView(TypedValue.COMPLEX_UNIT_SP, size, color);
    }

    @Override
    public void setHintSwitcherTextView(int unit, float size, int color) {
        if (context == null) {
            return;
        }
        if (mHintSwitcher == null) {
            createHintSwitcher();
        }
        int childCount = mHintSwitcher.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mHintSwitcher.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                textView.setTextSize(unit, size);
                textView.setTextColor(color);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(params);
            }
        }
    }

    /**
     * Day-mode dynamic colours: text and hint, a content fill made from the text colour with alpha
     * factor 0.05, then cursor and button colour. The root background is chosen by cardStyle.
     */
    @Override
    public void setMyDynamicColor() {
        // 文字颜色
        int textColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
        setSearchTextColor(textColor);
        // 提示文字
        int hintTextColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.F);
        setSearchHintTextColor(hintTextColor);
        // 输入框背景色
        int inputBgColor = ViewUtils.applyAlpha(textColor, 0.05f);
        // The content fill is left alone while in search and when it equals the last applied tint.
        if (inputBgColor != contentTintColor) {
            if (!isInSearch()) {
                applyContentTint(ColorStateList.valueOf(inputBgColor), PorterDuff.Mode.SRC, false);
            }
        }
        // 光标颜色
        int buttonColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
        // From SDK 36 on, applyCursorTintIfLegacy skips cursor tinting entirely.
        applyCursorTintIfLegacy(ColorStateList.valueOf(buttonColor), PorterDuff.Mode.SRC_IN, false);
        // 按钮文字颜色
        if (buttonColor != buttonTextColor) {
            mSearchBtn.setTextColor(buttonColor);
        }

        // 背景色
        int backgroundColor = 0;
        if (!cardStyle) {
            backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.J);
        } else {
            backgroundColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.I);
        }
        mRootLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * Night counterpart with alpha factor 0.20 for the content fill. Here the root background
     * returns to backgroundColorResId through setBackgroundColorResId instead of a dynamic colour.
     */
    @Override
    public void setMyDynamicColorNightMode() {
        // 文字颜色
        int textColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.H);
        setSearchTextColor(textColor);
        // 提示文字
        int hintTextColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.D);
        setSearchHintTextColor(hintTextColor);
        // 输入框背景色
        int inputBgColor = ViewUtils.applyAlpha(textColor, 0.20f);
        if (inputBgColor != contentTintColor) {
            if (!isInSearch()) {
                applyContentTint(ColorStateList.valueOf(inputBgColor), PorterDuff.Mode.SRC, false);
            }
        }
        // 光标颜色
        int buttonColor = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);
        applyCursorTintIfLegacy(ColorStateList.valueOf(buttonColor), PorterDuff.Mode.SRC_IN, false);
        // 按钮文字颜色
        if (buttonColor != buttonTextColor) {
            mSearchBtn.setTextColor(buttonColor);
        }

        // 背景色
        setBackgroundColorResId(backgroundColorResId);
    }

    /**
     * 设置搜索框的结束功能图标
     * @param drawableId
     */
    @Override
    public void setSearch2EndFuncIconResId(int drawableId) {
        // -1 is rejected. The id is stored even when no end button exists (old style or no
        // attribute), and resetDefaultRes passes it back later.
        if (drawableId == -1) {
            TorviRiaLog.logDebug(tag, "setSearch2EndFuncIcon drawableId == -1 return");
            return;
        }
        this.endFuncIconResId = drawableId;
        if (mEndFuncBtn != null) {
            Drawable drawable = ResourceUtils.getDrawable(context, drawableId);
            mEndFuncBtn.setImageDrawable(drawable);
        }
    }

    /**
     * 设置搜索框的开始功能图标
     * @param drawableId
     */
    @Override
    public void setSearch2StartFuncIconResId(int drawableId) {
        // Same rule as the end icon: -1 is rejected, and the id is kept even without a start
        // button.
        if (drawableId == -1) {
            TorviRiaLog.logDebug(tag, "setSearch2StartFuncIcon drawableId == -1 return");
            return;
        }
        this.startFuncIconResId = drawableId;
        if (mStartFuncBtn != null) {
            Drawable drawable = ResourceUtils.getDrawable(context, drawableId);
            mStartFuncBtn.setImageDrawable(drawable);
        }
    }

    /**
     * 设置搜索返回图标
     * @param drawableId
     */
    @Override
    public void setSearchBackImageResId(int drawableId) {
        // Stores the id and applies it with fromUser true, which bypasses IconLoader and loads the
        // drawable directly.
        if (drawableId == -1) {
            TorviRiaLog.logDebug(tag, "setSearchBackImage drawableId == -1 return");
            return;
        }
        this.backImgResId = drawableId;
        applyBackImage(backImgResId, true);
    }

    /**
     * 设置搜索按钮的文本(res类型)
     * @param resId
     */
    @Override
    public void setSearchButtonText(int resId) {
        setSearchButtonText(ResourceUtils.getString(context, resId));
    }

    @Override
    public void setSearchButtonText(CharSequence text) {
        // Under adaptive layout the text size is first reset to searchButtonTextSize, undoing a
        // shrink from an earlier refreshButtonSize. The button is then remeasured, which also
        // updates the margins that depend on its width.
        if (mSearchBtn != null) {
            mSearchBtn.setText(text);
            if (adaptiveLayout) {
                mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchButtonTextSize);
            }
            refreshButtonSize();
        }
    }

    /**
     * 设置搜索按钮的文本颜色
     * @param colors
     */
    @Override
    public void setSearchButtonTextColor(ColorStateList colors) {
        // Only the list's default colour is applied, as a single colour. buttonTextColor is also
        // what the theme callbacks compare against before recolouring.
        buttonTextColor = colors.getDefaultColor();
        mSearchBtn.setTextColor(buttonTextColor);
    }

    /**
     * 设置搜索按钮的文本大小
     * @param unit
     * @param size
     */
    @Override
    public void setSearchButtonTextSize(int unit, float size) {
        // The size is capped by fontScaleLevel. The resulting pixel size is saved for
        // setSearchButtonText before the button is remeasured.
        if (mSearchBtn != null) {
            mSearchBtn.setTextSize(unit, size);
            FontSizeLimitUtils.applyFontLimit(context, mSearchBtn, fontScaleLevel);
            searchButtonTextSize = mSearchBtn.getTextSize();
            refreshButtonSize();
        }
    }

    /**
     * 设置搜索按钮的可见性
     * @param visibility
     */
    @Override
    public void setSearchButtonVisibility(boolean visibility) {
        // Hiding sets searchButtonMarginEnd to 0; showing sets it to the active end margin plus
        // the last measured button width. Example: margin 16 and width 64 give 80.
        if (!visibility && contentMarginEnd == 0) {
            ((RelativeLayout.LayoutParams) mContentLayout.getLayoutParams()).setMarginStart(0);
        }

        searchButtonVisible = visibility;
        mSearchBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
        int dimension = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_end_active_rom13_5);
        setSearchButtonMarginEnd(visibility ? dimension + mSearchBtnWidth : 0);
    }

    @Override
    public void setSearchContentBackground(Bitmap bitmap) {
        // The new drawable also becomes the one that setViewDefaultColor and
        // setSystemColorRom13AndLess put back.
        this.contentBackground = new BitmapDrawable(bitmap);
        mContentLayout.setBackground(contentBackground);
    }

    @Override
    public void setSearchContentBackground(Drawable drawable) {
        mContentLayout.setBackground(drawable);
        this.contentBackground = drawable;
    }

    @Override
    public void setSearchContentBackground(int resId) {
        mContentLayout.setBackgroundResource(resId);
        this.contentBackground = mContentLayout.getBackground();
    }

    @Override
    public void setSearchContentBackgroundTint(ColorStateList colors, PorterDuff.Mode mode) {
        applyContentTint(colors, mode, true);
    }

    @Override
    public void setSearchContentDisableBackground(Bitmap bitmap) {
        // Drawn by SearchContentLayout over its content only while the row is disabled.
        this.disableBackground = new BitmapDrawable(bitmap);
    }

    @Override
    public void setSearchContentDisableBackground(Drawable drawable) {
        this.disableBackground = drawable;
    }

    /**
     * 设置搜索内容布局的结束外边距。
     * @param contentMarginEnd 结束外边距（像素）。
     */
    @Override
    public void setSearchContentMarginEnd(int contentMarginEnd) {
        // 检查当前结束外边距是否与新值相同，如果相同则不进行任何操作
        if (this.contentMarginEnd == contentMarginEnd) {
            return;
        }

        // The value is cached first. The row's params are updated only when the row and its params
        // already exist.
        this.contentMarginEnd = contentMarginEnd;
        // 确保 contentLayout 和它的 LayoutParams 不为空
        if (mContentLayout != null && mContentLayout.getLayoutParams() != null) {
            RelativeLayout.LayoutParams contentContainerParams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
            contentContainerParams.setMarginEnd(contentMarginEnd);
            mContentLayout.setLayoutParams(contentContainerParams);
        }
    }

    /**
     * 设置搜索内容布局的起始外边距
     * @param contentMarginStart 起始外边距（像素）。
     */
    @Override
    public void setSearchContentMarginStart(int contentMarginStart) {
        // 检查当前起始外边距是否与新值相同，如果相同则不进行任何操作
        if (this.contentMarginStart == contentMarginStart) {
            return;
        }

        // Unlike the end variant, this assumes mContentLayout has RelativeLayout params, which
        // holds once the constructor has added it to the root.
        this.contentMarginStart = contentMarginStart;

        RelativeLayout.LayoutParams contentContainerParams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        contentContainerParams.setMarginStart(contentMarginStart);
        mContentLayout.setLayoutParams(contentContainerParams);
    }

    @Override
    public void setSearchEditTextCursorTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        applyCursorTint(tint, tintMode, true);
    }

    @Override
    public void setSearchFirstIcon(Drawable drawable) {
        // Creates the first image if needed. No high-contrast path is coloured here, because the
        // path name passed on is null.
        setFirstIconInner(drawable, null);
    }

    @Override
    public void setSearchFirstIconContentDescription(String description) {
        // Null or empty descriptions are ignored; otherwise the first image is created if missing.
        if (description != null && !description.isEmpty()) {
            if (mFirstImage == null) {
                initFirstImage(null);
            }
            mFirstImage.setContentDescription(description);
        }
    }

    @Override
    public void setSearchFirstIconOnClickListener(View.OnClickListener firstIconClickListener) {
        // clickListener calls it only while firstImageVisible is true.
        this.firstIconClickListener = firstIconClickListener;
    }

    /**
     * 设置搜索框的第一个图标
     * @param drawableId
     */
    @Override
    public void setSearchFirstIconResId(int drawableId) {
        // -1 is rejected. The id is stored even before the first image exists, so a later reset
        // can apply it.
        if (drawableId == -1) {
            TorviRiaLog.logDebug(tag, "setSearchFirstIcon drawableId == -1 return");
            return;
        }
        this.firstIconResId = drawableId;
        if (mFirstImage != null) {
            Drawable firstIconDrawable = ResourceUtils.getDrawable(context, drawableId);
            mFirstImage.setImageDrawable(firstIconDrawable);
        }
    }

    @Override
    public void setSearchFirstIconTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (mFirstImage == null) {
            initFirstImage(null);
        }
        Drawable tintedDrawable = ViewUtils.tintDrawable(firstIconDrawable, tint, tintMode);
        mFirstImage.setImageDrawable(tintedDrawable);
    }

    @Override
    public void setSearchFirstImageVisible(boolean visible) {
        // The text watcher also shows and hides the first image as text appears and disappears,
        // independently of this flag.
        firstImageVisible = visible;
        if (mFirstImage == null) {
            initFirstImage(null);
        }
        mFirstImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchHint(String hint) {
        mSearchEdit.setHint(hint);
    }

    @Override
    public void setSearchHintTextColor(int color) {
        // Ignored under global theme, which keeps the themed hint colour set in initEditText.
        if (!globalTheme) {
            mSearchEdit.setHintTextColor(color);
        }
    }

    /**
     * 设置搜索图标的PaddingStartEnd
     * @param start
     * @param end
     */
    @Override
    public void setSearchIconPadding(int start, int end) {
        if (adaptiveLayout) {
            ViewUtils.setMarginStartEnd(mIndicatorIcon, start, end);
        } else {
            mIndicatorIcon.setPaddingRelative(start, 0, end, 0);
        }
    }

    @Override
    public void setSearchIndicatorIcon(Drawable drawable) {
        // Goes through setIndicatorDrawable, which cancels IconLoader work before showing the
        // caller's drawable.
        setIndicatorDrawable(drawable, null);
    }

    @Override
    public void setSearchIndicatorIconTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (adaptiveLayout) {
            if (!FontSymbolHelper.getInstance().isDrawableValid(indicatorDrawable)) {
                Drawable tintedDrawable = ViewUtils.tintDrawable(indicatorDrawable, tint, tintMode);
                mIndicatorIcon.setImageDrawable(tintedDrawable);
            } else {
                if (tint != null) {
                    int color = tint.getDefaultColor();
                    FontSymbolHelper.getInstance().applyColor(indicatorDrawable, 0, color);
                }
            }
        } else {
            Drawable tintedDrawable = ViewUtils.tintDrawable(indicatorDrawable, tint, tintMode);
            mIndicatorIcon.setImageDrawable(tintedDrawable);
        }
    }

    @Override
    public void setSearchList(View view) {
        mSearchListView = view;
        mSearchListView.setBackground(mSearchResultBackground);
    }

    @Override
    public void setSearchListener(SearchCallback callback) {
        searchListener = callback;
    }

    @Override
    public void setSearchResultBackground(Drawable drawable) {
        mSearchResultBackground = drawable;
        mSearchListView.setBackground(drawable);
    }

    /**
     * 设置搜索框的文字内容
     * @param text
     */
    @Override
    public void setSearchText(CharSequence text) {
        // After the text is set, the cursor moves to its end, or to 0 when the text is empty. A
        // failing selection is only logged.
        mSearchEdit.setText(text);
        try {
            int textSize = mSearchEdit.getText().length();
            mSearchEdit.setSelection(TextUtils.isEmpty(text) ? 0 : textSize);
        } catch (Exception e) {
            TorviRiaLog.logDebug(tag, "Set search edit selection failed", e);
        }
    }

    /**
     * 设置搜索框的文字颜色
     * @param color
     */
    @Override
    public void setSearchTextColor(int color) {
        // Ignored under global theme.
        if (!globalTheme) {
            mSearchEdit.setTextColor(color);
        }
    }

    /**
     * 设置搜索框的文字大小
     * @param unit
     * @param size
     */
    @Override
    public void setSearchTextSize(int unit, float size) {
        mSearchEdit.setTextSize(unit, size);
    }

    // 提供接口允许外部设置SearchView的内边距
    @Override
    public void setStartAndEndPadding(int leftPadding, int rightPadding) {
        // Only start and end padding change, after conversion through AppConfig3.dp; top and
        // bottom keep their current values. Left and right padding are used here, not relative
        // padding.
        mRootLayout.setPadding(AppConfig3.dp(leftPadding), mRootLayout.getPaddingTop(), AppConfig3.dp(rightPadding), mRootLayout.getPaddingBottom());
    }

    // 设置点击返回键可关闭软键盘，恢复默认状态。true 表示可以
    @Override
    public void setSwitchToNormalWithBack(boolean backActionEnable) {
        // Read by dispatchKeyEvent.
        switchBackWithBack = backActionEnable;
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] colorData) {
        int btnColor = colorData[2];
        // 按钮文字颜色
        if (btnColor != buttonTextColor) {
            mSearchBtn.setTextColor(btnColor);
        }
        applyCursorTintIfLegacy(ColorStateList.valueOf(btnColor), PorterDuff.Mode.SRC_IN, false);
    }

    @Override
    public void setSystemColorNightModeRom14(int[] colorData) {
        int btnColor = VThemeIconUtils.g(colorData[2]);
        // 按钮文字颜色
        if (btnColor != buttonTextColor) {
            mSearchBtn.setTextColor(btnColor);
        }
        applyCursorTintIfLegacy(ColorStateList.valueOf(btnColor), PorterDuff.Mode.SRC_IN, false);
    }

    @Override
    public void setSystemColorRom13AndLess(float alpha) {
        // 搜索框填充色
        mContentLayout.setBackground(contentBackground);

        // 按钮文字颜色
        int buttonColorRom13 = VThemeIconUtils.j();

        if (buttonColorRom13 != -1 && buttonColorRom13 != buttonTextColor) {
            mSearchBtn.setTextColor(buttonColorRom13);
        }

        if (buttonColorRom13 != -1) {
            applyCursorTintIfLegacy(ColorStateList.valueOf(buttonColorRom13), PorterDuff.Mode.SRC_IN, false);
        }
    }

    @Override
    public void setViewDefaultColor() {
        // 搜索框填充色
        mContentLayout.setBackground(contentBackground);

        // 按钮文字颜色
        mSearchBtn.setTextColor(buttonTextColor);

        // 光标颜色
        applyCursorTint(cursorTintList, PorterDuff.Mode.SRC_IN, false);

        // 搜索文字颜色
        setSearchTextColor(ResourceUtils.getColor(context, textColorResId));

        // 搜索提示文字颜色
        setSearchHintTextColor(ResourceUtils.getColor(context, hintTextColorResId));

        // 背景色
        setBackgroundColorResId(backgroundColorResId);
    }

    /**
     * 开始hint的轮播
     */
    @Override
    public void startHintSwitch() {
        // 至少需要1个提示语
        if (ListUtil.sizeOfArray(mHintList) <= 0) {
            return;
        }
        // Needs at least one hint. Pending rotation messages are removed before a new one is sent,
        // so only one rotation chain runs.
        ViewUtils.setVisibilityIfChanged(mSearchEdit, View.GONE);
        ViewUtils.setVisibilityIfChanged(mHintSwitcher, View.VISIBLE);
        hintHandler.removeMessages(1);
        hintHandler.sendEmptyMessage(1);
    }

    /**
     * Acts only while the switcher is visible and hints exist. It shows the edit text again, posts
     * message 2 to stop rotating and keeps the last shown hint as the edit hint.
     */
    @Override
    public void stopHintSwitch() {
        if (mHintSwitcher.getVisibility() != View.VISIBLE || this.mHintList.length <= 0) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(mSearchEdit, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mHintSwitcher, View.GONE);
        // Example: with 3 hints, showing index 4 % 3 = 1 leaves hintIndex at 5, and (5 - 1) % 3
        // gives that same hint 1.
        hintHandler.sendEmptyMessage(2);
        // 将最后展示的提示语设置为输入框的hint
        mSearchEdit.setHint(mHintList[(hintIndex - 1) % mHintList.length]);
    }

    @Override
    public void switchToNormal() {
        toNormalAnimator = buildSlideAnimator(false);
        normalAlphaAnimator = buildAlphaAnimator(false);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(toNormalAnimator, normalAlphaAnimator);
        animatorSet.start();
    }

    @Override
    public void switchToSearch() {
        toSearchAnimator = buildSlideAnimator(true);
        searchAlphaAnimator = buildAlphaAnimator(true);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(toSearchAnimator, searchAlphaAnimator);
        animatorSet.start();
    }

    @Override
    public void onModeChanged(int tone) {
        if (tone == 0) {
            refreshSystemColor();
            updateCornerRadius();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (mSearchEdit != null && listenerDetached) {
            mSearchEdit.addTextChangedListener(textWatcher);
            listenerDetached = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(tag, "onAttachedToWindow");
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IconLoader.getInstance().cancelLoading();
        if (mSearchEdit != null) {
            mSearchEdit.removeTextChangedListener(textWatcher);
            listenerDetached = true;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(tag, "onDetachedFromWindow");
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        mSearchEdit.setEnabled(enabled);
        mContentLayout.setEnabled(enabled);
        mSearchBtn.setEnabled(enabled);
        mIndicatorIcon.setEnabled(enabled);
        if (mFirstImage != null) {
            mFirstImage.setEnabled(enabled);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mSearchEdit.hasFocus() && switchBackWithBack) {
            performSearchBackClick();
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = mRootLayout.getWidth();
        dividerY = mRootLayout.getHeight() - dividerHeight;
    }

    @Override
    public void onDrawSearch(Canvas canvas) {
        float startX = 0, stopX = viewWidth; // 从视图左边缘到右边缘
        float startY = dividerY, stopY = dividerY; // 水平线，Y坐标保持不变
        canvas.drawLine(startX, startY, stopX, stopY, dividerPaint);
    }

    @Override
    public void onConfigChanged(Configuration configuration) {
        int tmpUiModeFlag = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiModeFlag != tmpUiModeFlag) {
            setDividerColor(ResourceUtils.getColor(context, dividerColorResId));
            resetDefaultRes(true, true, true, true, true, true);
            uiModeFlag = tmpUiModeFlag;

            // 模糊状态切换适配
            setBlurEnable(blurEnabled);
        }
        // 横屏、最大字号且分屏时限制搜索按钮字号，否则还原记录的字号
        try {
            // Landscape means a display rotation of 90 or 270 degrees.
            int surfaceRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // 横屏或逆向横屏
            boolean isLandscape = surfaceRotation == Surface.ROTATION_90 || surfaceRotation == Surface.ROTATION_270;

            int fontLevel = FontSizeLimitUtils.getFontLevel(context);
            // Font level 7 is treated as the largest.
            boolean isFontMax = fontLevel == 7;

            if (isLandscape && isFontMax && isSplitScreen()) {
                // The original size is saved only once, so repeated changes in the same state do
                // not overwrite it with the reduced size.
                if (savedButtonTextSize == -1f) {
                    savedButtonTextSize = mSearchBtn.getTextSize();
                }
                FontSizeLimitUtils.applyFontLimit(context, mSearchBtn, 5);
            } else if (savedButtonTextSize != -1f) {
                mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedButtonTextSize);
                savedButtonTextSize = -1f;
            }
        } catch (Exception e) {
            TorviRiaLog.logError(tag, "reset SearchBtn text size error:" + e.getMessage());
        }
    }

    /**
     * End state of entering search: sets inSearch and hides a visible start function button, or
     * else resets the back image's slide and alpha. The end button and search button are treated
     * the same way, then focus gain is reported.
     */
    private void applyInSearchState() {
        inSearch = true;
        if (mStartFuncBtn != null && mStartFuncBtn.getVisibility() == View.VISIBLE) {
            mStartFuncBtn.setVisibility(View.GONE);
        } else {
            if (!backImageDisabled) {
                mBackImageView.setTranslationX(0);
                mBackImageView.setAlpha(1f);
            }
        }

        if (mEndFuncBtn != null && mEndFuncBtn.getVisibility() == View.VISIBLE) {
            mEndFuncBtn.setVisibility(View.GONE);
        } else {
            mSearchBtn.setTranslationX(0);
            mSearchBtn.setAlpha(1f);
        }

        if (searchListener != null) searchListener.onFocusChanged(true);
    }

    /**
     * Start of entering search: focus and keyboard, back image and button made visible,
     * onSearchBackChanged(true) reported.
     */
    private void expandSearch() {
        focusAndShowKeyboard();

        // Children translated into the root's padding, such as the back image starting at
        // backImageOffset, stay visible while they slide.
        mRootLayout.setClipToPadding(false);
        if (!backImageDisabled) {
            mBackImageView.setVisibility(View.VISIBLE);
        }

        if (searchButtonVisible) {
            mSearchBtn.setVisibility(View.VISIBLE);
        }

        if (searchListener != null) searchListener.onSearchBackChanged(true);
    }

    /**
     * Start of leaving search: text, focus and keyboard cleared, function buttons shown again,
     * onSearchBackChanged(false) reported.
     */
    private void restoreNormalState() {
        clearEditState();
        if (mStartFuncBtn != null && mStartFuncBtn.getVisibility() == View.GONE) {
            mStartFuncBtn.setVisibility(View.VISIBLE);
        }
        if (mEndFuncBtn != null && mEndFuncBtn.getVisibility() == View.GONE) {
            mEndFuncBtn.setVisibility(View.VISIBLE);
        }
        if (searchListener != null) searchListener.onSearchBackChanged(false);
    }

    /**
     * End of leaving search: hides the back image and button and clears their translation, then
     * clears inSearch and reports focus loss.
     */
    private void hideBackAndButton() {
        if (!backImageDisabled) {
            mBackImageView.setVisibility(View.GONE);
            mBackImageView.setTranslationX(0);
        }
        mSearchBtn.setVisibility(View.GONE);
        mSearchBtn.setTranslationX(0);
        inSearch = false;
        if (searchListener != null) searchListener.onFocusChanged(false);
    }

    /**
     * Drives hint rotation through messages 1 and 2. Its weak reference lets the owner be
     * collected while delayed messages are queued; once it is, messages are dropped.
     */
    public static class HintHandler extends Handler {
        private WeakReference<SearchView2> ownerRef;

        public HintHandler(SearchView2 view) {
            ownerRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SearchView2 owner = null;
            if (ownerRef.get() != null) {
                owner = ownerRef.get();
            }
            if (owner == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 shows the hint at hintIndex modulo the hint count, advances hintIndex
                // and reposts itself after hintSwitchSpace. With 3 hints the text cycles 0, 1, 2,
                // 0 every 3000 ms by default. Nothing happens while the switcher is missing.
                case 1:
                    if (owner.mHintSwitcher != null) {
                        owner.mHintSwitcher.setText(owner.mHintList[owner.hintIndex % ListUtil.sizeOfArray(owner.mHintList)]);
                        owner.hintIndex++;
                        owner.hintHandler.sendEmptyMessageDelayed(1, owner.hintSwitchSpace);
                        owner.hintSwitchStarted = true;
                    }
                    break;
                // Message 2 drops the pending rotation and marks rotation stopped.
                case 2:
                    owner.hintHandler.removeMessages(1);
                    owner.hintSwitchStarted = false;
                    break;
            }
        }
    }

    /**
     * Makes the content row focusable and announces it as an edit field. Both delegates read the
     * edit text's current text and hint each time a node is built.
     */
    private void initAccessibility() {
        mContentLayout.setFocusable(true);
        mContentLayout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                CharSequence text = mSearchEdit.getText();
                CharSequence hint = mSearchEdit.getHint();

                // The announced text is what was typed, or the hint when nothing was typed.
                String contentText = TextUtils.isEmpty(text) ? "" : text.toString();
                String hintText = TextUtils.isEmpty(hint) ? "" : hint.toString();

                info.setContentDescription(TextUtils.isEmpty(contentText) ? hintText : contentText);
                info.setClickable(true);

                Bundle bundle = info.getExtras();
                String roleDescription = ResourceUtils.getString(context, TorviriaVSearchViewIds.torviria_vsearchview_accessibility_edit_rom13_0);
                bundle.putCharSequence("AccessibilityNodeInfo.roleDescription", roleDescription);

                // 设置无障碍点击事件的LABEL
                int resId = ResourceUtils.getResourceId(context, "whichEditApplicationLabel", "string", "android");
                // The click action label is the platform string whichEditApplicationLabel, looked
                // up by name in the android package.
                String label = ResourceUtils.getString(context, resId);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
            }
        });

        // Once text is typed the hint is removed from the node on API 26 and later, so only the
        // text is read.
        mSearchEdit.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // 有输入内容时，不让无障碍服务读取hint的值
                if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                    TorviRiaLog.logDebug(tag, "SearchEdit accessibility set hint text null");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        info.setHintText(null);
                    }
                }
            }
        });
    }

    /**
     * Empties the text, asks for the keyboard, hides the clear icon and reports onSearchClose. The
     * text watcher also reacts to the empty text.
     */
    private void clearSearchText() {
        mSearchEdit.setText("");
        toggleKeyboard(true);
        mSearchClearIcon.setVisibility(View.GONE);
        if (searchListener != null) searchListener.onSearchClose();
    }

    /**
     * Builds the rotating hint view from 14sp single-line TextViews that ellipsize at the end, in
     * the themed hint colour. It goes in at index 1, right after the indicator icon, with weight 1
     * so it takes the edit text's space, and starts hidden.
     */
    private void createHintSwitcher() {
        if (context == null) return;
        mHintSwitcher = new TextSwitcher(context);
        mHintSwitcher.setBackground(null);
        mHintSwitcher.setId(VigourSearchIds.vigour_search_text_switcher);
        mHintSwitcher.setInAnimation(context, HintSwitchConstants.hint_switch_enter_anim);
        mHintSwitcher.setOutAnimation(context, HintSwitchConstants.hint_switch_out_anim);
        mHintSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setTextSize(14);
                textView.setTextColor(ResourceUtils.getColor(context, ColorResolver2.resolveId(context, "edittext_hint_color_light", "color", "vivo")));
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });
        mHintSwitcher.setOnClickListener(clickListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        ViewUtils.setVisibilityIfChanged(mHintSwitcher, View.GONE);
        mContentLayout.addView(mHintSwitcher, 1, params);
    }

    // 初始化开始功能icon
    private void initStartFuncIcon(TypedArray typedArray) {
        // Only new style with the attribute set gets a start function button; otherwise
        // startFuncMarginStart is 0. The top margin subtracts the root's top padding so the offset
        // counts from the root's edge. The normal-state start margin is the button width plus a
        // resource margin.
        startFuncIconResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_search2StartFuncIcon, -1);
        if (startFuncIconResId == -1 || !newStyle) {
            startFuncMarginStart = 0;
        } else {
            mStartFuncBtn = new ImageView(context);
            setSearch2StartFuncIconResId(startFuncIconResId);
            mStartFuncBtn.setId(VigourSearchIds.torviria_vsearch2_start_func_icon);
            mStartFuncBtn.setOnClickListener(clickListener);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int topMargin = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_func_btn_margin_top_rom13_0);
            layoutParams.topMargin = topMargin - mRootLayout.getPaddingTop();

            mStartFuncWidth = measureViewWidth(mStartFuncBtn);
            int marginEnd = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_func_icon_start_rom13_5);
            startFuncMarginStart = mStartFuncWidth + marginEnd;
            mRootLayout.addView(mStartFuncBtn, layoutParams);
        }
    }

    /**
     * 判断是否处于分屏模式
     *
     * @return true：分屏 false：非分屏
     */
    private boolean isSplitScreen() {
        // Example: a window 432 px wide on a 1080 px screen gives 40 and counts as split; 540 px
        // gives 50 and does not. The root must be attached, because the display comes from
        // getDisplay.
        Display display = mRootLayout.getDisplay();
        Rect realBounds = new Rect();
        Point outSizePoint = new Point();
        display.getRealSize(outSizePoint);
        realBounds.set(0, 0, outSizePoint.x, outSizePoint.y);

        Point size = new Point();
        display.getSize(size);
        Rect bounds = new Rect();
        bounds.set(0, 0, size.x, size.y);

        // 物理屏幕的实际宽度
        int realBoundsWidth = realBounds.width();
        // 窗口宽度占满屏宽度的百分比（约等于）
        float screenWidthRatio = (float) context.getResources().getDisplayMetrics().widthPixels / realBoundsWidth * 100;

        return (screenWidthRatio > SPLITSCREEN_SCREENWIDTH_RATIO_MIN) && (screenWidthRatio <= SPLITSCREEN_SCREENWIDTH_RATIO_MAX);
    }

    /**
     * Reached from the search button and the keyboard's search action. It hides the keyboard,
     * clears focus and calls onSearchOpen, leaving the search state unchanged.
     */
    private void dismissSearch() {
        toggleKeyboard(false);
        mSearchEdit.clearFocus();
        if (searchListener != null) searchListener.onSearchOpen();
    }

    /**
     * One listener shared by every clickable child, dispatching on which view was clicked.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mSearchEdit || v == mIndicatorIcon) {
                enterSearchMode();

            } else if (v == mSearchBtn) {
                dismissSearch();

            } else if (v == mSearchClearIcon) {
                clearSearchText();

            } else if (v == mFirstImage) {
                if (firstImageVisible && firstIconClickListener != null) {
                    firstIconClickListener.onClick(mFirstImage);
                }

            } else if (v == mHintSwitcher) {  // 轮播文字点击
                // Tapping the rotating hint stops rotation and enters search like a tap on the
                // edit text, but without the onClick callback.
                stopHintSwitch();

                if (!isInSearch() && !isAnimationRunning()) {
                    if (newStyle) {
                        switchToSearch();
                    } else {
                        enterSearchStatus();
                    }
                }
            } else if (v == mBackImageView) {
                // onSearchCancel is reported even when performSearchBackClick then ignores the
                // click.
                if (searchListener != null) searchListener.onSearchCancel();
                performSearchBackClick();

            }
        }
    };

    /**
     * Starts search unless already in it or animating, while onClick is reported every time.
     */
    private void enterSearchMode() {
        if (!isInSearch() && !isAnimationRunning()) {
            if (newStyle) {
                switchToSearch();
            } else {
                enterSearchStatus();
            }
        }
        if (searchListener != null) searchListener.onClick();
    }

    /**
     * Focus must be allowed in touch mode before requestFocus can take it on a touch device.
     */
    private void focusAndShowKeyboard() {
        mSearchEdit.setFocusable(true);
        mSearchEdit.setFocusableInTouchMode(true);
        mSearchEdit.requestFocus();
        toggleKeyboard(true);
    }

    /**
     * Turning focusability off also drops the edit text's focus before the keyboard is hidden.
     */
    private void clearEditState() {
        mSearchEdit.setText("");
        mSearchEdit.setFocusable(false);
        mSearchEdit.setFocusableInTouchMode(false);
        toggleKeyboard(false); // 收起键盘
    }

    /**
     * Hiding uses the edit text's window token. Showing is requested only when the input method is
     * active for the edit text.
     */
    private void toggleKeyboard(boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!show) {
            inputMethodManager.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
            return;
        }
        if (inputMethodManager.isActive(mSearchEdit)) {
            inputMethodManager.showSoftInput(mSearchEdit, 0);
        }
    }

    /**
     * Measures the button, shrinking the text when needed, then updates the width-dependent
     * margins and centres the button on the content row.
     */
    private void refreshButtonSize() {
        final int newSearchButtonWidth = measureViewWidth(mSearchBtn);

        // Example: with a 360 px max width, an ellipsized label measuring 360 px is remeasured
        // once at the minimum text size. The second pass already has that size and goes on.
        if (adaptiveLayout && isTextEllipsized(mSearchBtn)) {
            // 文本过长，已经出现省略号
            float minTextSize = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_view_button_min_text_size_rom16_0);
            if (newSearchButtonWidth == mSearchBtn.getMaxWidth() && minTextSize != mSearchBtn.getTextSize()) {
                // 文字字号调整到最小尺寸进行二次测量。
                mSearchBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
                refreshButtonSize();
                return;
            }
        }

        // 测量宽度，衡量其他元素边距。
        setSearchButtonWidth(newSearchButtonWidth);

        // 按搜索框高度居中按钮
        int newTopMargin = mContentLayout.getMeasuredHeight();
        // The content row's measured height is the height the button is centred on.
        setButtonTopMargin(newTopMargin);

        mSearchBtn.requestLayout();
    }

    /**
     * topMargin = max(0, row height - button height) / 2; for example row 48 and button 36 give 6,
     * and a taller button gives 0.
     */
    private void setButtonTopMargin(int newTopMargin) {
        final int buttonHeight = mSearchBtn.getMeasuredHeight();
        final int buttonTopMargin = Math.max(0, newTopMargin - buttonHeight) / 2;
        RelativeLayout.LayoutParams offsetParams = (RelativeLayout.LayoutParams) mSearchBtn.getLayoutParams();
        offsetParams.topMargin = buttonTopMargin;
        mSearchBtn.setLayoutParams(offsetParams);
    }

    /**
     * Stores the width. In old style the normal-state end margin becomes the button's start margin
     * plus its width and is applied to the row at once. The search-state end margin is the active
     * margin plus the width, or only the active margin when the button is hidden.
     */
    private void setSearchButtonWidth(int newSearchButtonWidth) {
        mSearchBtnWidth = newSearchButtonWidth;
        if (!newStyle) {
            RelativeLayout.LayoutParams buttonParam = (RelativeLayout.LayoutParams) mSearchBtn.getLayoutParams();
            if (buttonParam != null) {
                endFuncMarginEnd = (buttonParam.getMarginStart() + mSearchBtnWidth);
                if (mContentLayout != null && mContentLayout.getLayoutParams() != null) {
                    RelativeLayout.LayoutParams contentContainerParams = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
                    contentContainerParams.setMarginEnd(endFuncMarginEnd);
                    mContentLayout.setLayoutParams(contentContainerParams);
                }
            }
        }

        int dimension = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_end_active_rom13_5);
        setSearchButtonMarginEnd(searchButtonVisible ? (dimension + mSearchBtnWidth) : dimension);
    }

    /**
     * With adaptive layout and a non-user id, IconLoader loads the toolbar icon for the stored
     * backImgResId, and the plain resource drawable is set only when that returns null. Otherwise
     * the resource drawable is set directly if the view exists.
     */
    private void applyBackImage(int backImgResId, boolean fromUser) {
        if (adaptiveLayout && !fromUser) {
            Drawable imageView = IconLoader.getInstance().loadToolbarIcon(context, mBackImageView, this.backImgResId);
            if (imageView == null) {
                Drawable returnDrawable = ResourceUtils.getDrawable(context, backImgResId);
                mBackImageView.setImageDrawable(returnDrawable);
            }
        } else {
            if (mBackImageView != null) {
                Drawable returnDrawable = ResourceUtils.getDrawable(context, backImgResId);
                mBackImageView.setImageDrawable(returnDrawable);
            }
        }
    }

    /**
     * True if any of the four cached animators is started; a null animator was never built.
     */
    private boolean isAnimationRunning() {
        return (toSearchAnimator != null && toSearchAnimator.isStarted()) || (toNormalAnimator != null && toNormalAnimator.isStarted()) || (searchAlphaAnimator != null && searchAlphaAnimator.isStarted()) || (normalAlphaAnimator != null && normalAlphaAnimator.isStarted());
    }

    /**
     * Example: backImageMarginStart 60 and startFuncMarginStart 56 give startOffset 4;
     * searchButtonMarginEnd 80 and endFuncMarginEnd 0 give endOffset 80.
     */
    private void updateOffsets() {
        startFuncVisible = mStartFuncBtn != null && mStartFuncBtn.getVisibility() == View.VISIBLE;
        endFuncVisible = mEndFuncBtn != null && mEndFuncBtn.getVisibility() == View.VISIBLE;
        startOffset = Math.abs(backImageMarginStart - startFuncMarginStart);
        endOffset = Math.abs(searchButtonMarginEnd - endFuncMarginEnd);
    }

    /**
     * Keeps endOffset consistent with the new search-state end margin.
     */
    private void setSearchButtonMarginEnd(int searchButtonMarginEnd) {
        this.searchButtonMarginEnd = searchButtonMarginEnd;
        endOffset = Math.abs(this.searchButtonMarginEnd - endFuncMarginEnd);
    }

    // 初始化搜索返回图标
    private void initBackImage(TypedArray typedArray) {
        // Always creates the back image. Global theme uses a themed drawable in a fixed square;
        // otherwise the styled id is used with wrap-content size. The measured width sets the
        // search-state start margin.
        showBackImage = typedArray.getBoolean(SearchAttrIds.VSearchView2_showSearch2BackImg, false);

        mBackImageView = new ImageView(context);

        RelativeLayout.LayoutParams layoutParams;
        int backImageSize;
        if (globalTheme) {
            Drawable returnDrawable = ResourceUtils.getDrawable(context, ColorResolver2.resolveId(context, "vigour_btn_title_back_center_internet_light", "drawable", "vivo"));
            mBackImageView.setImageDrawable(returnDrawable);

            backImageSize = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_back_image_width_height_rom13_0);
            layoutParams = new RelativeLayout.LayoutParams(backImageSize, backImageSize);
            mBackImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            backImgResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_search2BackImg, -1);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            applyBackImage(backImgResId, false);
            backImageSize = 0;
        }
        mBackImageView.setId(VigourSearchIds.torviria_vsearch2_back_img);
        mBackImageView.setOnClickListener(clickListener);

        mBackImageView.setPaddingRelative(0, 0, ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_back_padding_end_rom13_5), 0);

        // Under global theme the fixed square size stands in for a measured width.
        mBackImageWidth = !globalTheme ? measureViewWidth(mBackImageView) : backImageSize;
        int startMarginStart = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_start_rom13_5);
        backImageMarginStart = mBackImageWidth + startMarginStart;

        int startResourceId = context.getResources().getIdentifier("accessibility_system_action_back_label", "string", "android");
        mBackImageView.setContentDescription(ResourceUtils.getString(context, startResourceId)); // 设置无障碍属性
        if (!globalTheme) {
            int topMargin = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_back_image_margin_top_rom13_0);
            layoutParams.topMargin = topMargin - mRootLayout.getPaddingTop();
        }
        ViewUtils.enableTouchFeedback(mBackImageView);
        // New style keeps the back image hidden until search and sets its slide distance. Example:
        // start padding 16 and width 48 give backImageOffset 64.
        if (newStyle) {
            mBackImageView.setVisibility(View.GONE); // 默认不显示返回图标
            backImageMarginStart = mBackImageWidth + startMarginStart;
            backImageOffset = mRootLayout.getPaddingStart() + mBackImageWidth;
        } else {
            // Old style shows it only when requested and then pushes the normal-state start margin
            // past it.
            if (showBackImage) {
                mBackImageView.setVisibility(View.VISIBLE);
                startFuncMarginStart = mBackImageWidth + startMarginStart;
            } else {
                mBackImageView.setVisibility(View.GONE);
            }
        }
        mRootLayout.addView(mBackImageView, layoutParams);
    }

    // 初始化结束功能icon
    private void initEndFuncIcon(TypedArray typedArray) {
        // Only new style with the attribute set gets an end function button; otherwise
        // endFuncMarginEnd is 0. The button sits at the parent end, and the normal-state end
        // margin is its width plus a resource margin.
        endFuncIconResId = typedArray.getResourceId(SearchAttrIds.VSearchView2_search2EndFuncIcon, -1);
        if (endFuncIconResId == -1 || !newStyle) {
            endFuncMarginEnd = 0;
        } else {
            mEndFuncBtn = new ImageView(context);
            setSearch2EndFuncIconResId(endFuncIconResId);
            mEndFuncBtn.setId(VigourSearchIds.torviria_vsearch2_end_func_icon);
            mEndFuncWidth = measureViewWidth(mEndFuncBtn);
            mEndFuncBtn.setOnClickListener(clickListener);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int topMargin = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_func_btn_margin_top_rom13_0);
            layoutParams.topMargin = topMargin - mRootLayout.getPaddingTop();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            int marginEnd = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_end_normal_rom13_5);
            endFuncMarginEnd = mEndFuncWidth + marginEnd;

            mEndFuncBtn.setLayoutParams(layoutParams);
            ViewUtils.setLayoutSizeDp(mEndFuncBtn, mEndFuncWidth, mEndFuncWidth, IconLoader.THREAD_COUNT);

            mRootLayout.addView(mEndFuncBtn, layoutParams);
        }
    }

    /**
     * Builds the styled search button. It resolves the button colour, applies font weight, max
     * width and the font cap, and records the pixel text size. It then adds the button at the
     * parent end and measures it to derive the end margins.
     */
    private void initButton(TypedArray typedArray) {
        mSearchBtn = new Button(context, null, SearchViewAttrs.searchView2SearchButtonStyle);
        mSearchBtn.setId(VigourSearchIds.vigour_search_btn);
        // 获取搜索按钮的文本
        String buttonText = typedArray.getString(SearchAttrIds.VSearchView2_searchBtnText);
        // 获取该按钮的文本颜色
        buttonTextColor = mSearchBtn.getCurrentTextColor();
        if (globalTheme) {
            buttonTextColorResId = ColorResolver2.resolveId(context, "vigour_title_btn_text_internet_dark", "color", "vivo");
            buttonTextColor = ResourceUtils.getColor(context, buttonTextColorResId);
        } else {
            // The default right-button colour is replaced by VThemeIconUtils.a(context) and
            // applied immediately.
            if (buttonTextColor == ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_2_right_button_color_rom13_0)) {
                buttonTextColor = VThemeIconUtils.a(context);
                mSearchBtn.setTextColor(buttonTextColor);
            }
        }

        if (adaptiveLayout) {
            if (DeviceUtils.isDomesticBrand()) {
                FontWeightUtils.setFontWeight(mSearchBtn, 500);
            } else {
                FontWeightUtils.setDefaultBold(mSearchBtn);
            }
            // The width is capped at a third of the screen; for example 360 px on a 1080 px
            // screen, the limit refreshButtonSize tests against.
            mSearchBtn.setMaxWidth(DeviceUtils.getScreenWidth(context) / 3);
        }

        FontSizeLimitUtils.applyFontLimit(context, mSearchBtn, fontScaleLevel);
        searchButtonTextSize = mSearchBtn.getTextSize();
        mSearchBtn.setOnClickListener(clickListener);
        mSearchBtn.setBackground(null);
        mSearchBtn.setText(buttonText);
        // New style keeps the button hidden until search; old style shows it permanently.
        mSearchBtn.setVisibility(newStyle ? View.GONE : View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        int marginStart = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_btn_margin_start_rom13_0);
        layoutParams.setMarginStart(marginStart);

        ViewUtils.enableTouchFeedback(mSearchBtn);

        int dimension = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_margin_end_active_rom13_5);
        // Slide distance used by the animators. Example: end padding 16 and margin 16 give 32.
        buttonMarginEnd = mRootLayout.getPaddingEnd() + dimension;
        mRootLayout.addView(mSearchBtn, layoutParams);

        setSearchButtonWidth(measureViewWidth(mSearchBtn));
    }

    /**
     * Cancels IconLoader work first, so the given drawable is the one left on the indicator.
     */
    public void setIndicatorDrawable(Drawable drawable, String targetPathName) {
        IconLoader.getInstance().cancelLoading();
        setIndicatorInner(drawable, targetPathName);
    }

    /**
     * The divider is thicker on tablets by resource and starts fully transparent.
     * setWillNotDraw(false) stops the root from skipping its onDraw.
     */
    private void initDivider() {
        dividerColorResId = VSearchViewColors.torviria_vsearchview_divider_color_rom13_0;
        dividerColor = ResourceUtils.getColor(context, dividerColorResId);
        dividerHeight = DeviceUtils.isTablet() ? ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_divider_height_pad_rom15_0) : ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_divider_height_rom13_0);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dividerHeight);
        dividerPaint.setStyle(Paint.Style.FILL);
        setDividerAlpha(0);
        mRootLayout.setWillNotDraw(false);
    }

    // 初始化编辑框前的icon
    private void initIndicatorIcon(TypedArray typedArray) {
        // Starts with the default search icon, which adaptive layout may replace asynchronously.
        // Tablets override the styled start padding, and the value is kept for aligning the edit
        // text.
        mIndicatorIcon = new ImageView(context);
        setIndicatorHighlight("ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
        mIndicatorIcon.setId(VigourSearchIds.vigour_search_indicator_image);
        mIndicatorIcon.setOnClickListener(clickListener);
        // 搜索图标不参与无障碍
        mIndicatorIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        indicatorDrawable = mIndicatorIcon.getDrawable();

        searchIconPaddingStart = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_searchIconPaddingStart, 0);
        int searchIconPaddingEnd = typedArray.getDimensionPixelSize(SearchAttrIds.VSearchView2_searchIconPaddingEnd, 0);
        if (DeviceUtils.isTablet()) {
            searchIconPaddingStart = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_image_padding_start_pad_rom13_0);
        }

        mIndicatorIcon.setPadding(searchIconPaddingStart, 0, searchIconPaddingEnd, 0);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        ViewUtils.enableTouchFeedback(mIndicatorIcon);

        mContentLayout.addView(mIndicatorIcon, linearLayoutParams);
    }

    // 初始化搜索内容布局 mContentLayout
    private void initContentLayout(TypedArray typedArray) {
        // The row gets a minimum height and a RoundCornerDrawable filled with the default content
        // colour. It starts at the normal-state margins computed by the earlier init steps.
        mContentLayout = new SearchContentLayout(context);

        int contentHeight = context.getResources().getDimensionPixelSize(SearchDimens.torviria_search2_content_minHeight_rom13_0);
        mContentLayout.setMinimumHeight(contentHeight);

        int backgroundCornerRadius = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_content_corner_radius_default_rom13_0);
        int backgroundColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_2_content_background_color_rom13_0);
        contentBackground = new RoundCornerDrawable(backgroundCornerRadius, backgroundColor);
        mContentLayout.setId(VigourSearchIds.vigour_search_content);
        mContentLayout.setBackground(contentBackground);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(startFuncMarginStart);
        layoutParams.setMarginEnd(endFuncMarginEnd);

        mRootLayout.addView(mContentLayout, layoutParams);

        layoutSearchContent();
    }

    /**
     * 测量搜索框的高度后，据此调整按钮和图标的垂直位置
     */
    private void layoutSearchContent() {
        // measureViewWidth is called only for its side effect: it fills the measured height that
        // everything below centres on.
        measureViewWidth(mContentLayout);

        int containerHeight = mContentLayout.getMeasuredHeight();
        setButtonTopMargin(containerHeight);

        // Example: row 48 and a scaled icon of 24 give a top margin of 12.
        if (mEndFuncBtn != null) {
            int itemSize = (int) FontSizeLimitUtils.getScaledSize(context, mEndFuncWidth, IconLoader.THREAD_COUNT);
            RelativeLayout.LayoutParams contentFuncParams = (RelativeLayout.LayoutParams) mEndFuncBtn.getLayoutParams();
            contentFuncParams.topMargin = (Math.max(0, containerHeight - itemSize)) / 2;
            mEndFuncBtn.setLayoutParams(contentFuncParams);
        }

        // The back image is centred the same way, but only without global theme and with adaptive
        // layout, and without clamping at 0.
        if (!globalTheme && adaptiveLayout) {
            RelativeLayout.LayoutParams imageViewParams = mBackImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) mBackImageView.getLayoutParams() : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            measureViewWidth(mBackImageView);
            imageViewParams.topMargin = (containerHeight - mBackImageView.getMeasuredHeight()) / 2;
            mBackImageView.setLayoutParams(imageViewParams);
        }
    }

    /**
     * Measures a view at its natural size with UNSPECIFIED specs and returns the width. Existing
     * params must be null or RelativeLayout.LayoutParams, or the cast throws; null params are
     * replaced with wrap-content ones first.
     */
    private int measureViewWidth(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        view.setLayoutParams(layoutParams == null ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    // 初始化清除图标 mSearchClearIcon
    private void initClearIcon(TypedArray typedArray) {
        // The clear icon uses a themed drawable under global theme, otherwise the styled one. It
        // starts hidden, because the text watcher shows it only while there is text.
        mSearchClearIcon = new ImageView(context);
        Drawable clearIconDrawable;
        if (globalTheme) {
            clearIconDrawable = ResourceUtils.getDrawable(context, ColorResolver2.resolveId(context, "vigour_btn_list_search_delete_light", "drawable", "vivo"));
        } else {
            clearIconDrawable = typedArray.getDrawable(SearchAttrIds.VSearchView2_clearImg);
        }
        applyClearDrawable(clearIconDrawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
        mSearchClearIcon.setId(VigourSearchIds.vigour_search_clear_image);
        clearDrawable = mSearchClearIcon.getDrawable();

        int clearIconPaddingStart = typedArray.getDimensionPixelOffset(SearchAttrIds.VSearchView2_clearIconPaddingStart, 0);
        int clearIconPaddingEnd = typedArray.getDimensionPixelOffset(SearchAttrIds.VSearchView2_clearIconPaddingEnd, 0);

        mSearchClearIcon.setOnClickListener(clickListener);
        mSearchClearIcon.setVisibility(View.GONE);
        mSearchClearIcon.setContentDescription(context.getString(TorviriaVSearchViewIds.torviria_vsearchview_accessibility_empty_rom13_0));
        mSearchClearIcon.setPaddingRelative(clearIconPaddingStart, 0, clearIconPaddingEnd, 0);
        LinearLayout.LayoutParams clearImageViewLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clearImageViewLayParams.gravity = Gravity.CENTER_VERTICAL;
        ViewUtils.enableTouchFeedback(mSearchClearIcon);

        mContentLayout.addView(mSearchClearIcon, clearImageViewLayParams);
    }

    /**
     * Builds the edit text with the edit style, the text watcher, the font cap and the styled
     * hint. It also sets the cursor tint list restored by setViewDefaultColor.
     */
    private void initEditText(TypedArray typedArray) {
        // 初始化编辑框
        mSearchEdit = new VSearchEditText(context, null, SearchViewAttrs.searchViewEditStyle);
        mSearchEdit.setBackground(null);
        mSearchEdit.setId(VigourSearchIds.vigour_search_edit);
        mSearchEdit.addTextChangedListener(textWatcher);
        FontSizeLimitUtils.applyFontLimit(context, mSearchEdit, fontScaleLevel);
        listenerDetached = false;

        if (typedArray.hasValue(SearchAttrIds.VSearchView2_queryHint)) {
            CharSequence queryHint = typedArray.getText(SearchAttrIds.VSearchView2_queryHint);
            if (queryHint != null) {
                setSearchHint(queryHint.toString());
            }
        }

        // Global theme fixes the hint colour here, which setSearchHintTextColor will not override.
        if (globalTheme) {
            mSearchEdit.setHintTextColor(ResourceUtils.getColor(context, ColorResolver2.resolveId(context, "edittext_hint_color_light", "color", "vivo")));
            cursorTintList = ColorStateList.valueOf(ResourceUtils.getColor(context, ColorResolver2.resolveId(context, VSearchViewColors.torviria_vsearchview_text_cursor_color_rom13_0, globalTheme, "title_btn_text_defualt_normal_light")));
        } else {
            cursorTintList = ColorStateList.valueOf(VThemeIconUtils.a(context));
        }

        mSearchEdit.setOnClickListener(clickListener);
        mSearchEdit.setOnLongClickListener(longClickListener);
        // 软键盘搜索动作的事件监听器
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the default editor-action handling in place after
                // dismissSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismissSearch();
                }
                return false;
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // On large screens the edit text starts at searchIconPaddingStart to line up with the
        // indicator icon.
        if (IconLoader.isLargeScreen(context)) {
            // 与搜索图标对齐
            layoutParams.setMarginStart(searchIconPaddingStart);
        } else {
            layoutParams.setMarginStart(0);
        }

        mContentLayout.addView(mSearchEdit, layoutParams);
        // Adaptive layout widens the edit text's touch area using the root and row.
        if (adaptiveLayout) {
            TouchAreaHelper.expandTouchArea(mRootLayout, mSearchEdit, mContentLayout);
        }
    }

    /**
     * Builds the first image once; later calls do nothing. It is appended at the end of the row
     * and keeps the click listener and padding.
     */
    private void initFirstImage(Drawable drawable) {
        if (mFirstImage == null) {
            mFirstImage = new ImageView(context);
            if (drawable != null) {
                setFirstIconInner(drawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME");
                firstIconDrawable = drawable;
            }
            mFirstImage.setId(VigourSearchIds.vigour_search_first_image);
            mFirstImage.setPaddingRelative(firstImgPaddingStart, 0, firstImgPaddingEnd, 0);
            mFirstImage.setOnClickListener(clickListener);

            int searchViewSearchIconSize = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_view_search_icon_size_rom16_0);
            // From ROM 16 the size is fixed. Example: padding 8 + icon 24 + padding 8 gives 40
            // wide by 24 high; older versions wrap content.
            LinearLayout.LayoutParams firstImageViewLayParams = VRomVersion.isAboveVersion16(context) ? new LinearLayout.LayoutParams(firstImgPaddingStart + searchViewSearchIconSize + firstImgPaddingEnd, searchViewSearchIconSize) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            firstImageViewLayParams.gravity = Gravity.CENTER_VERTICAL;
            ViewUtils.enableTouchFeedback(mFirstImage);
            mFirstImage.setLayoutParams(firstImageViewLayParams);
            ViewUtils.setLayoutSizeDp(mFirstImage, firstImgPaddingStart + searchViewSearchIconSize + firstImgPaddingEnd, searchViewSearchIconSize, IconLoader.THREAD_COUNT);

            mContentLayout.addView(mFirstImage, firstImageViewLayParams);
        }
    }

    /**
     * Paint alpha is the colour's alpha times dividerAlpha; for example a colour with alpha 128
     * and dividerAlpha 0.5 gives 64.
     */
    private void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        int alpha = Color.alpha(this.dividerColor);
        dividerPaint.setColor(this.dividerColor);
        int curAlpha = (int) (alpha * dividerAlpha);
        dividerPaint.setAlpha(curAlpha);
    }

    /**
     * Both fades last 200 ms and are built once. Entering shows the list at start and fades it 0
     * to 1; leaving fades 1 to 0 and hides the list at the end. A null list is skipped.
     */
    private ValueAnimator buildAlphaAnimator(boolean isEnter) {
        final long animDuration = 200;
        if (isEnter) {
            if (searchAlphaAnimator == null) {
                // 进入动画 ALPHA 0 -> 1
                searchAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                searchAlphaAnimator.setDuration(animDuration);
                searchAlphaAnimator.setInterpolator(ENTER_INTERPOLATOR);

                searchAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (Float) animation.getAnimatedValue();
                        if (mSearchListView != null) {
                            mSearchListView.setAlpha(alpha);
                        }
                    }
                });
                searchAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (mSearchListView != null) {
                            mSearchListView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            return searchAlphaAnimator;
        } else {
            if (normalAlphaAnimator == null) {
                // 退出动画 ALPHA 1 -> 0
                normalAlphaAnimator = ValueAnimator.ofFloat(1f, 0f);
                normalAlphaAnimator.setDuration(animDuration);
                normalAlphaAnimator.setInterpolator(ENTER_INTERPOLATOR);

                normalAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (Float) animation.getAnimatedValue();
                        if (mSearchListView != null) {
                            mSearchListView.setAlpha(alpha);
                        }
                    }
                });
                normalAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (mSearchListView != null) {
                            mSearchListView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            return normalAlphaAnimator;
        }
    }

    /**
     * 构建搜索态与常态之间切换的位移动画
     */
    private ValueAnimator buildSlideAnimator(boolean isEnter) {
        // Both slides last 250 ms and are built once, using the offsets and visibility snapshot
        // from updateOffsets. Entering runs progress 0 to 1 and leaving 1 to 0, so at any progress
        // the side views sit in the same place for either direction.
        if (isEnter) {
            if (toSearchAnimator == null) {
                // 进入动画
                toSearchAnimator = ValueAnimator.ofFloat(0f, 1f);
                toSearchAnimator.setDuration(250);
                toSearchAnimator.setInterpolator(ENTER_INTERPOLATOR);

                toSearchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Example: backImageOffset 64 at progress 0.25 gives a translation of 48,
                        // applied as -48 in LTR and +48 in RTL, so the image slides in from the
                        // start edge.
                        float progress = (Float) animation.getAnimatedValue(); // 0->1
                        // A visible start button fades as max(0, 0.8 - progress) and is gone by
                        // 0.8. Otherwise the start margin grows from startFuncMarginStart by
                        // startOffset times progress.
                        if (startFuncVisible) {
                            mStartFuncBtn.setAlpha(Math.max(0.0f, (1.0f - progress - 0.2f)));
                        } else {
                            if (!backImageDisabled) {
                                float translateX = backImageOffset * (1 - progress);
                                mBackImageView.setTranslationX(mRomEnhanced ? translateX : -translateX);
                            }
                            setSearchContentMarginStart((int) (startOffset * progress) + startFuncMarginStart);
                        }
                        if (!backImageDisabled) {
                            // The back image fades in as min(1, progress + 0.2), reaching full
                            // opacity at progress 0.8.
                            mBackImageView.setAlpha(Math.min(1.0f, (progress + 0.2f)));
                        }

                        if (endFuncVisible) {
                            mEndFuncBtn.setAlpha(Math.max(0.0f, (1.0f - progress - 0.2f)));
                        } else {
                            // The search button slides in from the end by buttonMarginEnd times (1
                            // - progress). In LTR a positive translation moves it toward the right
                            // edge.
                            float translateX = buttonMarginEnd * (1 - progress);
                            mSearchBtn.setTranslationX(mRomEnhanced ? -translateX : translateX);
                        }
                        // The end margin always moves from endFuncMarginEnd by endOffset times
                        // progress, even while an end button fades.
                        setSearchContentMarginEnd((int) (endOffset * progress) + endFuncMarginEnd);
                        mSearchBtn.setAlpha(Math.min(1.0f, (progress + 0.2f)));
                    }
                });
                // The start listener opens search (keyboard, side views visible) and the end
                // listener settles the final state. Both run on every play, since the animator is
                // reused.
                toSearchAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        expandSearch();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        applyInSearchState();
                    }
                });
            }
            return toSearchAnimator;
        } else {
            if (toNormalAnimator == null) {
                // 退出动画
                toNormalAnimator = ValueAnimator.ofFloat(1f, 0f);
                toNormalAnimator.setDuration(250);
                toNormalAnimator.setInterpolator(ENTER_INTERPOLATOR);

                toNormalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Progress falls from 1 to 0 here. The start button returns as max(0, 1.2
                        // - progress), opaque again below 0.2.
                        float progress = (Float) animation.getAnimatedValue();
                        if (startFuncVisible) {
                            mStartFuncBtn.setAlpha(Math.max(0.0f, (1.0f - progress + 0.2f)));
                        } else {
                            if (!backImageDisabled) {
                                float translateX = backImageOffset * (1 - progress);
                                mBackImageView.setTranslationX(mRomEnhanced ? translateX : -translateX);
                            }
                            // Example: backImageMarginStart 60 and startOffset 60 at progress 0.5
                            // give 30, reaching 0 at progress 0.
                            setSearchContentMarginStart((int) (backImageMarginStart - (startOffset * (1 - progress))));
                        }

                        if (!backImageDisabled) {
                            mBackImageView.setAlpha(Math.min(1.0f, (progress - 0.2f)));
                        }

                        if (endFuncVisible) {
                            mEndFuncBtn.setAlpha(Math.max(0.0f, (1.0f - progress + 0.2f)));
                        } else {
                            float translateX = buttonMarginEnd * (1 - progress);
                            mSearchBtn.setTranslationX(mRomEnhanced ? -translateX : translateX);
                        }
                        // Example: searchButtonMarginEnd 80 and endOffset 80 at progress 0.25 give
                        // 20.
                        setSearchContentMarginEnd((int) (searchButtonMarginEnd - endOffset * (1 - progress)));
                        mSearchBtn.setAlpha(Math.max(0.0f, (progress - 0.2f)));
                    }
                });
                // The start listener clears text, focus and keyboard and shows the function
                // buttons. The end listener hides the back image and button and marks search
                // ended.
                toNormalAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        restoreNormalState();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hideBackAndButton();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
            }
            return toNormalAnimator;
        }
    }

    /**
     * Skips a tint whose default colour equals the last one applied. The row's current background
     * is tinted, and with updateDrawable the result also becomes contentBackground. A null tint
     * records -1.
     */
    private void applyContentTint(ColorStateList tint, PorterDuff.Mode tintMode, boolean updateDrawable) {
        if (tint != null && tint.getDefaultColor() == contentTintColor) {
            return;
        }
        Drawable tintedDrawable = ViewUtils.tintDrawable(mContentLayout.getBackground(), tint, tintMode);
        mContentLayout.setBackground(tintedDrawable);
        if (updateDrawable) {
            contentBackground = tintedDrawable;
        }
        contentTintColor = tint == null ? -1 : tint.getDefaultColor();
    }

    private void applyCursorTint(ColorStateList colorResId, PorterDuff.Mode tintMode, boolean useColorResId) {
        // Cursor drawable, selection handles and highlight exist from SDK 29 only. A repeat colour
        // is skipped, except that a null tint always passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 设置光标颜色
            if (colorResId == null || colorResId.getDefaultColor() != cursorTint) {
                Drawable cursorDrawable = mSearchEdit.getTextCursorDrawable();
                if (cursorDrawable != null) {
                    Drawable tintedDrawable = ViewUtils.tintDrawable(cursorDrawable, colorResId, tintMode);
                    if (tintedDrawable != null) {
                        mSearchEdit.setTextCursorDrawable(tintedDrawable);
                    }
                }
                // 设置光标的拖拽图标颜色
                applyHandleTint(colorResId, PorterDuff.Mode.SRC_IN);
                // 设置文字选中颜色
                if (colorResId != null) {
                    // Selection highlight is the cursor colour with alpha scaled by 0.35.
                    mSearchEdit.setHighlightColor(ViewUtils.scaleAlpha(colorResId.getDefaultColor(), 0.35f));
                }
                // Only explicit caller tints replace cursorTintList; theme-driven tints pass false
                // so setViewDefaultColor can still restore the default.
                if (useColorResId) {
                    cursorTintList = colorResId;
                }
                cursorTint = colorResId == null ? -1 : colorResId.getDefaultColor();
            }
        }
    }

    /**
     * Only a RoundCornerDrawable background takes the radius, but the value is cached either way.
     */
    private void setCornerRadiusByColor(int cornerRadius) {
        if (cornerRadius != this.cornerRadius) {
            Drawable backgroundDrawable = mContentLayout.getBackground();
            if (backgroundDrawable instanceof RoundCornerDrawable) {
                RoundCornerDrawable roundCornerDrawable = (RoundCornerDrawable) backgroundDrawable;
                roundCornerDrawable.setRadiusValue(cornerRadius);
            }
            this.cornerRadius = cornerRadius;
        }
    }

    /**
     * From SDK 36 on, theme-driven cursor tints are skipped.
     */
    private void applyCursorTintIfLegacy(ColorStateList tint, PorterDuff.Mode tintMode, boolean updateCursorTint) {
        if (Build.VERSION.SDK_INT >= 36) {
            return;
        }
        applyCursorTint(tint, tintMode, updateCursorTint);
    }

    /**
     * Hands followSystemColor and this object, as the ISystemColorRom14 receiver, to
     * VThemeIconUtils, which calls back into the setSystemColor... and setMyDynamicColor...
     * methods.
     */
    private void refreshSystemColor() {
        VThemeIconUtils.a(context, followSystemColor, this);
    }

    /**
     * Tints each selection handle the edit text has, replacing it only when tinting returns a
     * drawable.
     */
    private void applyHandleTint(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Drawable leftDrawable = mSearchEdit.getTextSelectHandleLeft();
        Drawable rightDrawable = mSearchEdit.getTextSelectHandleRight();
        Drawable normalDrawable = mSearchEdit.getTextSelectHandle();

        if (leftDrawable != null) {
            Drawable tintedDrawable = ViewUtils.tintDrawable(leftDrawable, tint, tintMode);
            if (tintedDrawable != null) {
                mSearchEdit.setTextSelectHandleLeft(tintedDrawable);
            }
        }
        if (rightDrawable != null) {
            Drawable tintedDrawable = ViewUtils.tintDrawable(rightDrawable, tint, tintMode);
            if (tintedDrawable != null) {
                mSearchEdit.setTextSelectHandleRight(tintedDrawable);
            }
        }
        if (normalDrawable != null) {
            Drawable tintedDrawable = ViewUtils.tintDrawable(normalDrawable, tint, tintMode);
            if (tintedDrawable != null) {
                mSearchEdit.setTextSelectHandle(tintedDrawable);
            }
        }
    }

    /**
     * Stores the drawable as clearDrawable and shows it with usedForStart true, bypassing
     * IconLoader.
     */
    public void setClearIconInner(Drawable drawable, String targetPathName) {
        clearDrawable = drawable;
        applyClearDrawable(clearDrawable, targetPathName, true);
    }

    /**
     * Only afterTextChanged acts. The clear icon and first image swap only on the empty/non-empty
     * transition, checked against the clear icon's current visibility, and every change is
     * reported to the callback.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // clearIcon 的可见性
            if (TextUtils.isEmpty(s) && mSearchClearIcon.getVisibility() != View.GONE) {
                mSearchClearIcon.setVisibility(View.GONE);
                if (mFirstImage != null) {
                    mFirstImage.setVisibility(View.VISIBLE);  // 显示第一个icon
                }
            } else if (!TextUtils.isEmpty(s) && mSearchClearIcon.getVisibility() == View.GONE) {
                if (mFirstImage != null) {
                    mFirstImage.setVisibility(View.GONE);  // 隐藏第一个icon
                }
                mSearchClearIcon.setVisibility(View.VISIBLE);
            }

            onHintText(s.toString());
            if (searchListener != null) searchListener.onTextChanged(s.toString());
        }
    };

    /**
     * Long-pressing the edit text returns the callback's onSearchSubmit result as the consumed
     * flag; other views and a null callback return false.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (searchListener != null && v == mSearchEdit) return searchListener.onSearchSubmit();
            return false;
        }
    };

    private void onHintText(String text) {
    }

    /**
     * Global theme uses a themed search icon resolved by name; otherwise the styled
     * searchIconResId.
     */
    private void applyDefaultIndicatorIcon(String targetPathName) {
        int drawableId;
        if (globalTheme) {
            drawableId = ColorResolver2.resolveId(context, "vigour_list_search_icon_light", "drawable", "vivo");
        } else {
            drawableId = searchIconResId;
        }
        setIndicatorInner(ResourceUtils.getDrawable(context, drawableId), targetPathName);
    }

    /**
     * The default icon is shown first. Under adaptive layout IconLoader then loads the icon,
     * asking for the high-contrast colour when that mode is on, and the loaded drawable replaces
     * it when the callback fires.
     */
    private void setIndicatorHighlight(final String targetPathName) {
        applyDefaultIndicatorIcon(targetPathName);
        if (adaptiveLayout) {
            boolean needHighTextColor = VRomVersion.isCompatibleRom(context) && AccessibilityUtils.isHighTextContrastEnabled(context) && !TextUtils.isEmpty(targetPathName);
            int color = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0);
            IconLoader.getInstance().loadIcon(context, mIndicatorIcon, searchIconResId, needHighTextColor, color, globalTheme, new IconLoader.IconLoadCallback() {
                @Override
                public void onIconLoaded(Drawable loadedIcon) {
                    setIndicatorInner(loadedIcon, targetPathName);
                }
            });
        }
    }

    /**
     * Null drawables are ignored, so a failed load keeps the current icon.
     */
    private void setIndicatorInner(Drawable drawable, String targetPathName) {
        if (drawable != null) {
            indicatorDrawable = drawable;
            applyHighTextColor(drawable, targetPathName);
            mIndicatorIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Creates the first image if needed, colours the high-contrast path and shows the drawable.
     */
    public void setFirstIconInner(Drawable drawable, String targetPathName) {
        firstIconDrawable = drawable;
        if (mFirstImage == null) {
            initFirstImage(null);
        }
        applyHighTextColor(firstIconDrawable, targetPathName);
        mFirstImage.setImageDrawable(drawable);
    }

    /**
     * Under adaptive layout, for non-caller drawables, loadIconSync may replace clearDrawable
     * through its callback. If it is still the passed drawable after the call, that drawable is
     * coloured and shown; otherwise the loaded one is shown.
     */
    private void applyClearDrawable(Drawable drawable, String targetPathName, boolean usedForStart) {
        if (adaptiveLayout && !usedForStart) {
            final boolean needHightTextColor = VRomVersion.isCompatibleRom(context) && AccessibilityUtils.isHighTextContrastEnabled(context) && drawable instanceof VectorDrawable && !TextUtils.isEmpty(targetPathName);
            int color = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0);
            clearDrawable = drawable;

            IconLoader.getInstance().loadIconSync(context, mSearchClearIcon,
                    clearImgResId, needHightTextColor, color, globalTheme, new IconLoader.IconLoadCallback() {
                        @Override
                        public void onIconLoaded(Drawable loadedIcon) {
                            SearchView2.this.clearDrawable = loadedIcon;
                        }
                    });
            if (clearDrawable == drawable) {
                // 未加载到新图标，使用传入的图标
                applyHighTextColor(clearDrawable, targetPathName);
                mSearchClearIcon.setImageDrawable(drawable);
            } else {
                mSearchClearIcon.setImageDrawable(clearDrawable);
            }
        } else {
            applyHighTextColor(drawable, targetPathName);
            mSearchClearIcon.setImageDrawable(drawable);
        }
    }

    // 高对比度文字模式下，为矢量图标的指定路径着色
    private void applyHighTextColor(Drawable drawable, String targetPathName) {
        // Acts only on a compatible ROM with high-contrast text on, for a VectorDrawable and a
        // non-empty path name. That named path is then coloured with the high-contrast indicator
        // colour.
        if (VRomVersion.isCompatibleRom(context) && AccessibilityUtils.isHighTextContrastEnabled(context) && drawable instanceof VectorDrawable && !TextUtils.isEmpty(targetPathName)) {
            HashMap<String, Integer> colorMap = new HashMap<>();
            colorMap.put(targetPathName, ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0));
            VectorPathUtils.setPathColors(drawable, colorMap);
        }
    }

    /**
     * Checks only the last layout line for an ellipsis. A view not yet laid out has no Layout and
     * counts as not ellipsized.
     */
    private boolean isTextEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            int lines = layout.getLineCount();
            int ellipsisLineCount = layout.getEllipsisCount(lines - 1);
            return ellipsisLineCount > 0;
        }
        return false;
    }

    /**
     * New style takes the radius from VThemeIconUtils with the follow flag. Old style picks one of
     * four dimension ids when following the system, else the default id.
     */
    private void updateCornerRadius() {
        int radiusLevel = 0;
        if (newStyle) {
            radiusLevel = VThemeIconUtils.a(context, 101, followSystemFillet);
        } else {
            int targetId = 0;
            if (followSystemFillet) {
                targetId = VThemeIconUtils.a(SearchDimens.torviria_search2_content_corner_radius_small_rom14_0, SearchDimens.torviria_search2_content_corner_radius_default_rom13_0, SearchDimens.originui_search2_content_corner_radius_level_2_rom13_0, SearchDimens.originui_search2_content_corner_radius_level_3_rom13_0);
            } else {
                targetId = SearchDimens.torviria_search2_content_corner_radius_default_rom13_0;
            }
            radiusLevel = ResourceUtils.getDimensionPixelSize(context, targetId);
        }
        setCornerRadiusByColor(radiusLevel);
    }

    /**
     * Search row that, when disabled, draws disableBackground over its normal drawing across its
     * whole drawing rectangle.
     */
    public class SearchContentLayout extends LinearLayout {
        public SearchContentLayout(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // 禁用时绘制禁用背景
            if (!isEnabled()) {
                getDrawingRect(tmpRect);
                if (disableBackground != null) {
                    disableBackground.setBounds(tmpRect);
                    disableBackground.draw(canvas);
                }
            }
        }
    }
}
