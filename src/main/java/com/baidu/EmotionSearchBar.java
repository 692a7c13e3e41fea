/*
 * Horizontal tab bar for the emotion candidate panel. It inflates a row of type tabs plus a back
 * button, keeps the tabs' selected state in step with the emotion manager, and paints a highlight
 * rectangle behind the current tab. Each tab's tag is at once its index in mTypeTabs and the type
 * number passed to the emotion manager, so a tap flows from onClick to selectTab to switchToType.
 * Colors come by two paths: SkinColors through refreshTheme, and the theme object through
 * reloadTheme. The first setType call after construction or after detaching lays out and themes
 * the tabs; attaching registers the bar with EngineProvider, and detaching unregisters it and
 * releases the hover effect.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.tab.subtype.EmotionCandTab;
import com.baidu.input.emotion.util.ColorTransparentUtils;
import com.baidu.input.hover.HoverCustomFrameLayout;
import com.baidu.stats.impl.StreamStats;
import com.baidu.util.GraphicsLibrary;
import com.vivo.widget.hover.HoverEffect;

import java.util.HashMap;

public class EmotionSearchBar extends LinearLayout implements View.OnClickListener, View.OnHoverListener {
    /**
     * Stats map key sent with the tab-click event in selectTab, always with an empty value.
     */
    private static final String KEY_BI_EMOTION_CAND_VIEW_LOCATION = "BISParamViewLocationValue";
    /**
     * Type of the last tab tapped while a current emotion exists; seeded from the emotion manager
     * on the first setType call.
     */
    public int currentType;
    public Animator mAnimator;
    public int mBackgroundColor;
    public ImageView mBackView;
    /**
     * Fallback divider color, replaced by a translucent copy of the text color for non-default
     * skins.
     */
    public int mDividerColor = -2368549;
    public LottieAnimationView mLottieAnimationView;
    public Paint mLinePaint;
    /**
     * Last fraction passed to setOffset by mOffsetAnimator, running from 0 to 1.
     */
    public float mOffset;
    /**
     * Holds the current tab's bounds in this bar's coordinates, filled by getViewRect in
     * dispatchDraw; setOffset interpolates its left and right toward mEndRect.
     */
    public final Rect mStartRect;
    public final Rect mEndRect;
    public int mTextColor;
    /**
     * Indexed by tab type, which is also the tab tag; slot 5 is never filled, so every loop over
     * the array skips nulls.
     */
    public EmotionCandTab[] mTypeTabs;
    public int mHighlightColor;
    public int mTintColor;
    /**
     * Cleared on detach so that the next setType repeats tab layout and theming.
     */
    public boolean initialized = false;
    public HoverEffect mHoverEffect;
    public HoverCustomFrameLayout mHoverContainer;
    public AccessibilityHelper4 mHelper;
    /**
     * Highlight rectangle drawn behind the tabs in dispatchDraw, colored with mHighlightColor.
     */
    public final ColorDrawable mIndicatorDrawable = new ColorDrawable();
    /**
     * Animates the "offset" property, so ObjectAnimator calls setOffset with fractions from 0 to 1
     * over 250 ms.
     */
    public final ObjectAnimator mOffsetAnimator = new ObjectAnimator();

    public EmotionSearchBar(Context context) {
        super(context);
        AppMethodBeat.i(131900);
        // The rects are allocated once and reused by getViewRect and setOffset, so drawing
        // allocates no new rects.
        mStartRect = new Rect();
        mEndRect = new Rect();
        // The bar itself is hidden from accessibility; each tab announces itself through onHover
        // instead.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        initPaint();
        loadThemeColors();
        initViews(getContext());
        // The target and property name make the animator call setOffset(float) on this view by
        // reflection.
        mOffsetAnimator.setTarget(this);
        mOffsetAnimator.setPropertyName("offset");
        mOffsetAnimator.setInterpolator(new EaseInterpolator());
        mOffsetAnimator.setDuration(250L);
        mOffsetAnimator.setFloatValues(0.0f, 1.0f);
        AppMethodBeat.o(131900);
    }

    /**
     * Linear interpolation rounded to the nearest int; t is not clamped. Example: lerp(10, 50,
     * 0.25f) = 10 + round(0.25 * 40) = 20.
     */
    public static int lerp(int startValue, int endValue, float t) {
        AppMethodBeat.i(131901);
        int round = startValue + Math.round((t) * (endValue - startValue));
        AppMethodBeat.o(131901);
        return round;
    }

    private int getEmotionCandHeight() {
        return ScreenConfig.getTabBarHeight();
    }

    /**
     * Reads colors from SkinColors; the default skin then overrides tint and text with fixed
     * greys. For other skins the divider keeps the text color's RGB (the low 24 bits of the ARGB
     * int) with its alpha byte set to 0x32. When ImeEventHub.isSessionReady() is true, background
     * and divider also pass through GraphicsLibrary.changeToNightMode.
     */
    public final void refreshColors() {
        AppMethodBeat.i(131914);
        mTintColor = SkinColors.getIconTintColor();
        mTextColor = SkinColors.getTextColor();
        mBackgroundColor = SkinColors.getBackgroundColor();
        if (SkinColors.isDefault()) {
            mTintColor = Color.parseColor("#333333");
            mTextColor = Color.parseColor("#666666");
        }
        if (!SkinColors.isDefault()) {
            mDividerColor = 0x32000000 | (mTextColor & 0xffffff);
        }
        if (ImeEventHub.isSessionReady()) {
            mBackgroundColor = GraphicsLibrary.changeToNightMode(mBackgroundColor);
            mDividerColor = GraphicsLibrary.changeToNightMode(mDividerColor);
        }
        AppMethodBeat.o(131914);
    }

    /**
     * Returns without creating an effect when the layout has no back hover container. Otherwise
     * the container width is forced to 38 dp, and then the effect is built around it; its height
     * argument is the tab height divided by AppConfig3.density, truncated to int.
     */
    public final void initHoverEffect() {
        AppMethodBeat.i(131912);
        HoverCustomFrameLayout hoverCustomFrameLayout = mHoverContainer;
        if (hoverCustomFrameLayout == null) {
            AppMethodBeat.o(131912);
            return;
        }
        if (hoverCustomFrameLayout.getLayoutParams() != null) {
            int hoverFrameWidth = DisplayUtils.dp2px(38.0f);
            mHoverContainer.getLayoutParams().width = hoverFrameWidth;
        }
        mHoverEffect = HoverEffectFactory.createHoverEffect(getContext(), mHoverContainer, 32, (int) (ScreenConfig.getTabHeight() / AppConfig3.density), 8);
        AppMethodBeat.o(131912);
    }

    /**
     * Anti-aliased stroke paint for drawDivider, which sets its width and color on each draw.
     */
    public final void initPaint() {
        AppMethodBeat.i(131905);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        AppMethodBeat.o(131905);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(131921);
        drawDivider(canvas);

        mIndicatorDrawable.setColor(mHighlightColor);
        if (!mOffsetAnimator.isRunning()) {
            // without a running slide, the indicator sits under the current tab
            CandStatus type = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
            // With no current emotion the drawable keeps its previous bounds. The type number
            // indexes mTypeTabs directly, in the same scheme as the tab tags.
            if (type != null) {
                getViewRect(mTypeTabs[type.getType()].tabView, mStartRect);
                mIndicatorDrawable.setBounds(mStartRect);
            }
        }
        mIndicatorDrawable.draw(canvas);

        super.dispatchDraw(canvas);
        AppMethodBeat.o(131921);
    }

    /**
     * Reads tint, text and highlight colors from the object returned by
     * OverScrollHelper.getListener(), through its getMarginTop, getPaddingLeft and getPaddingTop
     * values. The divider is derived as in refreshColors, but the background color is left
     * untouched here.
     */
    public final void loadThemeColors() {
        AppMethodBeat.i(131907);
        com.baidu.LayoutParams theme = OverScrollHelper.getListener();
        mTintColor = theme.getMarginTop();
        mTextColor = theme.getPaddingLeft();
        mHighlightColor = theme.getPaddingTop();
        if (!SkinColors.isDefault()) {
            mDividerColor = 0x32000000 | (mTextColor & 0xffffff);
        }
        if (ImeEventHub.isSessionReady()) {
            mDividerColor = GraphicsLibrary.changeToNightMode(mDividerColor);
        }
        AppMethodBeat.o(131907);
    }

    /**
     * Skin-color path: loads SkinColors values, then restyles the tabs and the back button.
     */
    public void refreshTheme() {
        AppMethodBeat.i(131913);
        refreshColors();
        applyTabStyle();
        AppMethodBeat.o(131913);
    }

    public final void layoutTabs() {
        AppMethodBeat.i(131911);
        // Creates the hover effect on first layout when the device supports it;
        // onDetachedFromWindow nulls it again, so it is recreated after re-attachment.
        if (mHoverEffect == null && HoverEffectFactory.isHoverSupported()) {
            initHoverEffect();
        }

        // Centers each child vertically in the bar: with a bar of 120 px and tabs of 90 px, top
        // and bottom margins are both 15. Integer division drops an odd pixel, and children
        // without MarginLayoutParams keep their margins.
        int topMargin = (getEmotionCandHeight() - ScreenConfig.getTabHeight()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                mlp.topMargin = topMargin;
                mlp.bottomMargin = topMargin;
            }
        }

        // The text size is fetched from DimenUtils on every call, so updateLayout picks up changed
        // dimensions.
        float emotionCandTextSize = DimenUtils.getTabTextSize();
        for (EmotionCandTab tab : mTypeTabs) {
            if (tab != null) {
                tab.setTabTextSize(0, emotionCandTextSize);
                tab.setTabIndicatorSize(7.0f);
            }
        }
        AppMethodBeat.o(131911);
    }

    public float getOffset() {
        return mOffset;
    }

    /**
     * Theme-object path: reloads colors through loadThemeColors, then restyles the tabs and the
     * back button.
     */
    public final void reloadTheme() {
        AppMethodBeat.i(131925);
        loadThemeColors();
        applyTheme();
        AppMethodBeat.o(131925);
    }

    /**
     * Each tab gets the current text and tint colors. The back button is reset by
     * ColorTransparentUtils and, when the paint config enables tinting, color-filtered with the
     * theme object's getPaddingRight value.
     */
    public final void applyTheme() {
        AppMethodBeat.i(131926);
        for (EmotionCandTab tab : mTypeTabs) {
            if (tab != null) {
                tab.setStyle(mTextColor, mTintColor, 0);
            }
        }
        ColorTransparentUtils.applyTo(mBackView);
        if (ServiceLocator.get(PluginUiContract.class).getPaintConfigHolder().isTintEnabled()) {
            mBackView.setColorFilter(OverScrollHelper.getListener().getPaddingRight());
        }
        AppMethodBeat.o(131926);
    }

    /**
     * Same styling as applyTheme; refreshTheme calls this after refreshColors.
     */
    public final void applyTabStyle() {
        AppMethodBeat.i(131916);
        for (EmotionCandTab tab : mTypeTabs) {
            if (tab != null) {
                tab.setStyle(mTextColor, mTintColor, 0);
            }
        }
        ColorTransparentUtils.applyTo(mBackView);
        if (ServiceLocator.get(PluginUiContract.class).getPaintConfigHolder().isTintEnabled()) {
            mBackView.setColorFilter(OverScrollHelper.getListener().getPaddingRight());
        }
        AppMethodBeat.o(131916);
    }

    /**
     * Resizes the bar to the tab-bar height, recomputes tab margins and text size, then requests a
     * layout pass. The height change is skipped while the bar has no layout params.
     */
    public void updateLayout() {
        AppMethodBeat.i(131932);
        if (getLayoutParams() != null) {
            getLayoutParams().height = getEmotionCandHeight();
        }
        layoutTabs();
        requestLayout();
        AppMethodBeat.o(131932);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(131906);
        // Paired with unregister in onDetachedFromWindow, so the bar is registered only while
        // attached.
        super.onAttachedToWindow();
        EngineProvider.getInstance().register(this);
        AppMethodBeat.o(131906);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(131927);
        // Any running indicator slide is cancelled before the tap is handled.
        mOffsetAnimator.cancel();
        // In restricted mode only the tab tagged 0 responds. Every view that uses this listener is
        // a tab whose Integer tag is set in initViews.
        if (ImeGlobal.isRestrictedMode() && (Integer) v.getTag() != 0) {
            AppMethodBeat.o(131927);
            return;
        }
        // Passing true marks a user tap, which lets selectTab treat a tap on the tab that is
        // already current as a dismiss.
        selectTab((Integer) v.getTag(), true);
        if (ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion() != null) {
            int nextType = (Integer) v.getTag();
            if (nextType != currentType) {
                currentType = nextType;
            }
        }
        // Triggers dispatchDraw, which moves the indicator to the tab that is now current.
        postInvalidate();
        AppMethodBeat.o(131927);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(131917);
        super.onDetachedFromWindow();
        // Resetting this makes the next setType redo layoutTabs and reloadTheme. The hover effect
        // below is torn down and nulled so that layoutTabs can recreate it.
        initialized = false;
        stopAnimations();
        mOffsetAnimator.end();
        EngineProvider.getInstance().unregister(this);
        if (mHoverEffect != null) {
            mHoverEffect.setBackgroundColor(Color.TRANSPARENT);
            mHoverEffect.resetPointer(false);
            mHoverEffect.destroyEffect();
            mHoverEffect = null;
        }
        AppMethodBeat.o(131917);
    }

    @Subscribe
    public void onEmoticonCollected(EmptyMarker event) {
        AppMethodBeat.i(131933);
        // Does nothing while the current emotion is type 6, the type of the tab tagged 6 in
        // initViews. Otherwise any running playback is stopped before the Lottie view is shown and
        // played and mAnimator is started.
        CandStatus cst = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (cst != null && cst.getType() == 6) {
            AppMethodBeat.o(131933);
            return;
        }
        stopAnimations();
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(VISIBLE);
            mLottieAnimationView.playAnimation();
        }
        if (mAnimator != null) {
            mAnimator.start();
        }
        AppMethodBeat.o(131933);
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        AppMethodBeat.i(131935);
        // Maps the hovered view's id to its accessibility description, leaving it empty for
        // unknown ids; the doutu container shares the doutu tab's text. Only hover enter and exit
        // reach the lazily created helper, and returning true consumes every hover event.
        String des = "";
        if (v.getId() == ViewIdConstants2.tab_emoji) {
            des = getContext().getString(StringResIds.emotion_cand_emoji_acc);
        } else if (v.getId() == ViewIdConstants2.tab_sym) {
            des = getContext().getString(StringResIds.acc_emotion_cand_sym);
        } else if (v.getId() == ViewIdConstants2.tab_tietu) {
            des = getContext().getString(StringResIds.acc_emotion_cand_tietu);
        } else if (v.getId() == ViewIdConstants2.tab_doutu || v.getId() == ViewIdConstants2.doutu_container) {
            des = getContext().getString(StringResIds.acc_emotion_cand_doutu);
        } else if (v.getId() == ViewIdConstants2.tab_ar) {
            des = getContext().getString(StringResIds.acc_emotion_cand_ar);
        } else if (v.getId() == ViewIdConstants2.tab_my) {
            des = getContext().getString(StringResIds.acc_emotion_cand_my);
        } else if (v.getId() == ViewIdConstants2.back_view) {
            des = getContext().getString(StringResIds.back_btn);
        }
        if (mHelper == null) {
            mHelper = new AccessibilityHelper4();
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_EXIT:
                mHelper.sendAccessibilityEvent(v, des, event);
                break;
        }
        AppMethodBeat.o(131935);
        return true;
    }

    /**
     * Called by mOffsetAnimator on each frame. Left and right are interpolated between mStartRect
     * and mEndRect, while top and bottom come straight from mEndRect. Example: a start left of 0,
     * an end left of 200 and an offset of 0.5 give a left of 100.
     */
    public void setOffset(float offset) {
        AppMethodBeat.i(131903);
        mOffset = offset;
        int left = lerp(mStartRect.left, mEndRect.left, offset);
        int right = lerp(mStartRect.right, mEndRect.right, offset);
        int top = mEndRect.top;
        int bottom = mEndRect.bottom;
        mIndicatorDrawable.setBounds(left, top, right, bottom);
        postInvalidate();
        AppMethodBeat.o(131903);
    }

    /**
     * The first call after construction or detach lays out and themes the tabs and seeds
     * currentType. Every call then marks cst's tab selected without the tap-only dismiss in
     * selectTab; cst must not be null.
     */
    public void setType(CandStatus cst) {
        AppMethodBeat.i(131924);
        if (!initialized) {
            initialized = true;
            layoutTabs();
            reloadTheme();
            CandStatus cs = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
            if (cs != null) {
                currentType = cs.getType();
            }
        }
        selectTab(cst.getType(), false);
        AppMethodBeat.o(131924);
    }

    /**
     * Type 4 always reports disabled here. Its tab is hidden by the AR device check instead.
     */
    public final boolean isTypeEnabled(int type) {
        AppMethodBeat.i(131909);
        if (type == 4) {
            AppMethodBeat.o(131909);
            return false;
        }
        // Other types count as enabled only when the emotion manager reports content for them
        // through hasEmotion.
        boolean c = ServiceLocator2.get(IEmotion.class).getEmotionManager().hasEmotion(type);
        AppMethodBeat.o(131909);
        return c;
    }

    /**
     * Inflates the fold or the regular layout into this bar, tags each tab with its type number,
     * wires click and hover listeners, and hides the tabs whose type is disabled.
     */
    public final void initViews(Context context) {
        AppMethodBeat.i(131918);
        int emotionCandViewId = LayoutIds5.emotion_cand;
        if (ImeGlobal.isFoldMode()) {
            emotionCandViewId = LayoutIds5.emotion_cand_fold;
        }
        setOrientation(HORIZONTAL);
        // Inflating through this wrapper applies the AppCompat theme's attributes to the inflated views.
        Context themeContext = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat);
        LayoutInflater inflater = LayoutInflater.from(themeContext);
        inflater.inflate(emotionCandViewId, this, true);

        // each tab's tag is its index in mTypeTabs
        EmotionCandTab tabEmoji = (EmotionCandTab) findViewById(ViewIdConstants2.tab_emoji);
        tabEmoji.setTag(0);
        tabEmoji.setOnClickListener(this);
        tabEmoji.setOnHoverListener(this);
        tabEmoji.setTabText(context.getText(StringResIds.emotion_cand_emoji));
        if (!isTypeEnabled(0)) {
            tabEmoji.setVisibility(GONE);
        }

        EmotionCandTab tabSym = (EmotionCandTab) findViewById(ViewIdConstants2.tab_sym);
        tabSym.setTag(1);
        tabSym.setOnClickListener(this);
        tabSym.setOnHoverListener(this);
        tabSym.setTabText(context.getText(StringResIds.emotion_cand_sym));
        if (!isTypeEnabled(1)) {
            tabSym.setVisibility(GONE);
        }

        EmotionCandTab tabTietu = (EmotionCandTab) findViewById(ViewIdConstants2.tab_tietu);
        tabTietu.setTag(2);
        tabTietu.setOnClickListener(this);
        tabTietu.setOnHoverListener(this);
        tabTietu.setTabText(context.getText(StringResIds.emotion_cand_tietu));
        if (!isTypeEnabled(2)) {
            tabTietu.setVisibility(GONE);
        }

        EmotionCandTab tabDoutuAr = (EmotionCandTab) findViewById(ViewIdConstants2.tab_doutu);
        tabDoutuAr.setTag(3);
        tabDoutuAr.setOnClickListener(this);
        tabDoutuAr.setOnHoverListener(this);
        tabDoutuAr.setTabText(context.getText(StringResIds.emotion_cand_doutu));
        // Hiding the doutu type also hides its container, which shares the doutu tab's hover
        // description.
        if (!isTypeEnabled(3)) {
            tabDoutuAr.setVisibility(GONE);
            findViewById(ViewIdConstants2.doutu_container).setVisibility(GONE);
        }

        EmotionCandTab tabAr = (EmotionCandTab) findViewById(ViewIdConstants2.tab_ar);
        tabAr.setTag(4);
        tabAr.setOnClickListener(this);
        tabAr.setTabText(context.getText(StringResIds.emotion_cand_ar));
        tabAr.setOnHoverListener(this);

        if (!ArSupport.isSupported()) {
            tabAr.setVisibility(GONE);
        }
        EmotionCandTab tabMy = (EmotionCandTab) findViewById(ViewIdConstants2.tab_my);
        tabMy.setTag(6);
        tabMy.setOnClickListener(this);
        tabMy.setTabText(context.getText(StringResIds.emotion_cand_my));
        tabMy.setOnHoverListener(this);
        if (!isTypeEnabled(6)) {
            tabMy.setVisibility(GONE);
        }

        // dispatchDraw and selectTab use the type number directly as the index into this array.
        mTypeTabs = new EmotionCandTab[7];
        int emojiIndex = 0;
        mTypeTabs[emojiIndex] = tabEmoji;
        mTypeTabs[1] = tabSym;
        mTypeTabs[2] = tabTietu;
        mTypeTabs[3] = tabDoutuAr;
        mTypeTabs[4] = tabAr;
        mTypeTabs[6] = tabMy;

        //初始化返回按钮
        mBackView = (ImageView) findViewById(ViewIdConstants2.back_view);
        ColorTransparentUtils.applyTo(mBackView);
        if (ServiceLocator.get(PluginUiContract.class).getPaintConfigHolder().isTintEnabled()) {
            mBackView.setColorFilter(OverScrollHelper.getListener().getPaddingRight());
        }
        // The back button sends the same ImeController action 4 that selectTab sends on a repeated
        // tap, and records stats id 1006.
        mBackView.setOnClickListener(v -> {
            AppMethodBeat.i(131936);
            ImeController.getInstance().performAction(4);
            StatisticsManager.getInstance().record(1006);
            AppMethodBeat.o(131936);
        });

        mBackView.setOnHoverListener(this);

        // When FeatureFlags3.isCacheEnabled() is true, the host hides the back button.
        if (FeatureFlags3.isCacheEnabled()) {
            ServiceLocator.get(ImeHost.class).setViewVisible(mBackView, false);
        }

        mHoverContainer = (HoverCustomFrameLayout) findViewById(ViewIdConstants2.back_hover_container);
        // The left margin shifts only when DeviceRomInfo.isVivo() and ImeGlobal.isFoldMode() are
        // true and FeatureFlags3.isDebugMode() is false: by -0.3 dp in portrait and +9.9 dp in
        // landscape. The shift is added to the inflated margin, so it applies once for each
        // initViews call.
        int hoverMarginDeviation = 0;
        if (!DeviceRomInfo.isVivo() || !ImeGlobal.isFoldMode() || FeatureFlags3.isDebugMode()) {
            hoverMarginDeviation = 0;
        } else if (AppConfig3.isPortrait) {
            hoverMarginDeviation = -DisplayUtils.dp2px(0.3f);
        } else {
            hoverMarginDeviation = DisplayUtils.dp2px(9.9f);
        }
        // The cast requires the container's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mHoverContainer.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin + hoverMarginDeviation,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
        mHoverContainer.setLayoutParams(marginLayoutParams);

        AppMethodBeat.o(131918);
    }

    /**
     * Only the default skin gets a 1 px line along the top edge (y = 0) across the full width, in
     * a fixed color passed through SkinColors.adjustColor.
     */
    public final void drawDivider(Canvas canvas) {
        AppMethodBeat.i(131922);
        if (SkinColors.isDefault()) {
            mLinePaint.setStrokeWidth(1.0f);
            mLinePaint.setColor(SkinColors.adjustColor(-4012337));
            canvas.drawLine(0, 0, getWidth(), 0, mLinePaint);
        }
        AppMethodBeat.o(131922);
    }

    /**
     * Clearing the rect and then offsetting it gives the view's top-left corner in this bar's
     * coordinates; the view's width and height are then added. The view must be a descendant of
     * this bar, or offsetDescendantRectToMyCoords throws.
     */
    public final void getViewRect(View description, Rect rect) {
        AppMethodBeat.i(131929);
        rect.setEmpty();
        offsetDescendantRectToMyCoords(description, rect);
        rect.right = rect.left + description.getWidth();
        rect.bottom = rect.top + description.getHeight();
        AppMethodBeat.o(131929);
    }

    public final void selectTab(int position, boolean isAnimated) {
        AppMethodBeat.i(131930);
        //判空处理
        if (ServiceLocator2.get(IEmotion.class).getEmotionManager().getTabInterceptor() != null) {
            if (ServiceLocator2.get(IEmotion.class).getEmotionManager().getTabInterceptor().intercept(getContext(), position)) {
                AppMethodBeat.o(131930);
                return;
            }
        }
        // The visual selection is updated before the current emotion is checked, so the tabs show
        // the new position even when no emotion is current.
        for (int i = 0; i < mTypeTabs.length; i++) {
            EmotionCandTab tab = mTypeTabs[i];
            if (tab != null) {
                if (position == i) {
                    tab.selectTab();
                } else {
                    tab.unselectedTab();
                }
            }
        }
        CandStatus type = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (type == null) {
            AppMethodBeat.o(131930);
            return;
        }
        // Choosing the type that is already current does not switch. On a user tap (isAnimated) it
        // sends action 4 and dismisses EmotionCacheService instead.
        if (type.getType() == position) {
            if (isAnimated) {
                ImeController.getInstance().performAction(4);
                ServiceLocator.get(EmotionCacheService.class).dismiss();
            }
            AppMethodBeat.o(131930);
            return;
        }
        // For a different type, the manager switches, the candidate view is refreshed, and a
        // tab-click stats event is logged.
        ServiceLocator2.get(IEmotion.class).getEmotionManager().switchToType(position);
        ImeGlobal.imeService.getCandViewWrapper().refresh();

        HashMap<String, String> arg = new HashMap<>();
        arg.put(KEY_BI_EMOTION_CAND_VIEW_LOCATION, "");
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotion", "BISEventClick",
                "BIEElementEmotionTabItem", arg);
        AppMethodBeat.o(131930);
    }

    public final void stopAnimations() {
        AppMethodBeat.i(131934);
        // Cancels only what is running, and ignores a null Lottie view or animator.
        if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.cancelAnimation();
        }
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        AppMethodBeat.o(131934);
    }
}
