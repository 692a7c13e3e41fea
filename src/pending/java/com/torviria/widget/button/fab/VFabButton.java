/*
 * A floating round button built as a FrameLayout that stacks equal-size child views: a shadow, the
 * body, an inner shadow, a border, a centered icon and a mask shown when disabled. Construction
 * reads the styled attributes first, because every child is sized by fabSize and coloured from the
 * values parsed there; it then optionally builds a blur effect helper and adds the children in a
 * fixed order. Colours live in fillColor and shadowColor, with default copies kept beside them.
 * applyFabColor sends them to the helper's blur material when a helper exists, and otherwise to
 * fillDrawable and the plain shadow view. Size changes, configuration changes and setFollowColor
 * all lead to updateButtonFollowColor, whose callbacks set both colours and reapply them, while
 * touches are forwarded to a press animation and an optional listener.
 */
package com.torviria.widget.button.fab;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.AttrIds;
import com.baidu.ButtonResources;
import com.baidu.FabButtonEffectHelper;
import com.baidu.FabAnimUtils;
import com.baidu.ColorResolver2;
import com.baidu.VLightEffectUtils;
import com.baidu.Logger;
import com.baidu.AppConfig3;
import com.baidu.DeviceInfo2;
import com.baidu.RoundCornerDrawable;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;

public class VFabButton extends FrameLayout {

    /**
     * 按钮缩放比例
     */
    public static float shrinkRatio = 0.7f;
    // 是否跳过主题色
    public boolean skipThemeColor;
    /**
     * Context returned by ResMapManager.byRomVer; attribute lookup, colour resources, the shadow
     * view and the effect helper all use it, while the other children are created with
     * getContext().
     */
    public Context romContext;
    //拖影
    public VFabShadowView shadowView;
    //默认背景
    public int fillColor;
    /**
     * Current shadow colour, which the follow-colour callbacks overwrite; defaultShadowColor keeps
     * the value from attributes or setFabShadowColor so that setViewDefaultColor can restore it.
     */
    public int shadowColor;
    //点击拖影
    public int clickedShadowColor;
    //是否截断点击事件
    public boolean interceptTouchEvent;
    //背景View
    public View fabBodyView;
    /**
     * Circle drawable with radius fabSize / 2, so the default 46dp size gives a 23dp radius; it is
     * the body background when there is no helper, and is handed to the helper's setBlurEffect
     * otherwise.
     */
    public RoundCornerDrawable fillDrawable;
    // 内阴影View
    public View innerShadowView;
    // 模糊效果辅助类
    public FabButtonEffectHelper absFabButtonHelper;
    //icon
    public ImageView iconView;
    /**
     * Icon read from attributes; initIconView applies it through setIcon once iconView exists.
     */
    public Drawable iconDrawable;
    //拖影颜色资源
    public int shadowColorResId;

    //背景颜色资源
    public int fillColorResId;
    //默认颜色
    public int defaultFillColor;
    /**
     * Restored by setViewDefaultColor; reset by refreshNightModeColor and setFabShadowColor.
     */
    public int defaultShadowColor;
    //蒙层
    public View maskView;
    //边框View
    public View borderView;
    // button大小
    public int fabSize = 0;
    // 图标大小
    public int iconSize = 0;
    //拖影的偏移
    public float shadowOffsetX;
    /**
     * Shadow offsets and limit are in pixels; the setters below take dp and convert with
     * AppConfig3.dpToPx.
     */
    public float shadowOffsetY;
    //拖影范围
    public float shadowLimit;
    //view的padding
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    // 是否跟随os颜色
    public boolean followColor = VThemeIconUtils.d();
    // 是否需要在夜间模式发生修改
    public boolean shouldAutoRefreshModeColor;
    //是否需要自动刷新系统颜色
    public boolean shouldAutoRefreshFollowColor;
    public static final String TAG = "vbutton_6.0.2.4";
    //是否支持模糊
    public boolean blurEnabled = VLightEffectUtils.isLightEffectAvailable(getContext());
    /**
     * Field initializers run after the FrameLayout super constructor, so getContext() in the line
     * above already returns the constructor's context; refreshFabMaterial re-reads both blur
     * values later.
     */
    public boolean blurDeviceSupported = VLightEffectUtils.isLightEffectSupported();
    /**
     * Third blur condition checked in initAbsButtonHelper, next to blurEnabled and
     * blurDeviceSupported.
     */
    public boolean blurAllowed = true;
    /**
     * While this stays empty, the accessibility delegate leaves the node exactly as the base class
     * built it.
     */
    public String contentDescription = "";
    /**
     * Passed to the helper as its ambient flag; setFabShadowShow updates it only when a helper
     * exists.
     */
    public boolean shadowShow = true;
    /**
     * Passed to the helper as its inner border flag.
     */
    public boolean shadowAnimClose = false;
    //点击回调
    public FabButtonEffectHelper.FabEffectListener clickListener;
    //点击效果
    public FabAnimUtils touchFeedback;

    /**
     * All constructors funnel into the four-argument one, with 0 for any style argument not given,
     * so initView runs exactly once per instance.
     */
    public VFabButton(Context context) {
        this(context, null);
    }

    /**
     * The only constructor that calls initView, after super has set up the view and its context.
     */
    public VFabButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public VFabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VFabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static entry used by the follow-colour callbacks to reapply the colours just stored.
     */
    public static void refreshButton(VFabButton self) {
        self.applyFabColor();
    }

    /**
     * Order matters: romContext and skipThemeColor must be set before parseAttributes reads
     * colours, fabSize and colours must be parsed before any child or drawable is sized, and the
     * helper must exist before sizing triggers refreshBlurMaterial. Children are added bottom to
     * top: shadow, body, inner shadow, border, icon, mask.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        skipThemeColor = ColorResolver2.shouldSkipThemeColor(context);
        romContext = ResMapManager.byRomVer(context);
        touchFeedback = new FabAnimUtils();
        parseAttributes(context, attrs, defStyleAttr, defStyleRes);
        initAbsButtonHelper();
        initShadowView();
        initFillDrawable();
        initFabView();
        initInnerShadowView();
        initBorderView();
        initIconView();
        initMaskView();
        initAccessibilityDelegate();
    }

    /**
     * White circle at 30% alpha added last, so it covers everything; it stays GONE until
     * setFabEnabled(false). The null check keeps a repeated call from adding a second mask.
     */
    public final void initMaskView() {
        if (maskView == null) {
            //创建蒙层背景
            RoundCornerDrawable bgDrawable = new RoundCornerDrawable();
            bgDrawable.setRadius(fabSize / 2f);
            bgDrawable.setIntrinsicSize(fabSize, fabSize);
            bgDrawable.setFillColor(Color.parseColor("#ffffff"));
            maskView = new View(getContext());
            maskView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            maskView.setBackground(bgDrawable);
            maskView.setAlpha(0.3f);
            maskView.setVisibility(GONE);
            LayoutParams params = new LayoutParams(fabSize, fabSize);
            addView(maskView, params);
        }
    }

    /**
     * Uses fabSize and fillColor from parseAttributes; if the TypedArray was null both are 0,
     * giving an empty, transparent drawable.
     */
    public final void initFillDrawable() {
        if (fillDrawable == null) {
            //创建默认背景
            fillDrawable = new RoundCornerDrawable();
            fillDrawable.setRadius(fabSize / 2f);
            fillDrawable.setIntrinsicSize(fabSize, fabSize);
            fillDrawable.setFillColor(fillColor);
        }
    }

    /**
     * Added first, so the plain shadow is drawn beneath the body.
     */
    public final void initShadowView() {
        if (shadowView == null) {
            shadowView = new VFabShadowView(romContext);
            shadowView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams params = new LayoutParams(fabSize, fabSize);
            addView(shadowView, params);
        }
    }

    /**
     * iconSize is -1 when the icon size attribute is absent, which selects wrap content instead of
     * a fixed square.
     */
    public final void initIconView() {
        if (iconView == null) {
            iconView = new ImageView(getContext());
            iconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams params;
            if (iconSize == -1) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                params = new LayoutParams(iconSize, iconSize);
            }
            params.gravity = Gravity.CENTER;
            addView(iconView, params);
            // setIcon only works once iconView is assigned, which is why it is called after
            // creation, for both the fixed and the wrap-content size.
            setIcon(iconDrawable);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * 属性值获取
     */
    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = ResMapManager.obtainTypedArray(romContext, attrs, AttrIds.VFabButton, defStyleAttr, defStyleRes);
        if (a == null) {
            return;
        }
        try {
            // Default shadow geometry is a 15dp limit, a 1dp x offset and an 8dp y offset.
            shadowLimit = a.getDimension(AttrIds.VFabButton_vShadowLimit, AppConfig3.dpToPx(15.0f));
            shadowOffsetX = a.getDimension(AttrIds.VFabButton_vShadowDx, AppConfig3.dpToPx(1.0f));
            shadowOffsetY = a.getDimension(AttrIds.VFabButton_vShadowDy, AppConfig3.dpToPx(8.0f));
            // Theme main colour, unless skipThemeColor is set; it is the fallback for both fill
            // and shadow, so a button without colour attributes has a shadow the same colour as
            // its body.
            int color = romContext.getResources().getColor(ButtonResources.getFabFillMainColor());
            if (!skipThemeColor) {
                color = VThemeIconUtils.b(romContext, "torviria.button.main_color", color);
            }
            // The resource id is kept so that refreshNightModeColor can re-resolve it after a
            // configuration change; it is 0 when the attribute is missing or not a resource
            // reference, and the colour then falls back to the theme colour.
            fillColorResId = a.getResourceId(AttrIds.VFabButton_vFabFillColor, 0);
            defaultFillColor = fillColor = a.getColor(AttrIds.VFabButton_vFabFillColor, color);
            shadowColorResId = a.getResourceId(AttrIds.VFabButton_vShadowColor, 0);
            defaultShadowColor = shadowColor = a.getColor(AttrIds.VFabButton_vShadowColor, color);
            // -1 marks "not given"; any other value makes the button clickable.
            clickedShadowColor = a.getColor(AttrIds.VFabButton_vShadowBackColorClicked, -1);
            interceptTouchEvent = a.getBoolean(AttrIds.VFabButton_vShadowIsIntercept, true);
            // The cast truncates the pixel size, e.g. 46dp at density 2.75 is 126.5px, which
            // becomes 126.
            fabSize = (int) a.getDimension(AttrIds.VFabButton_vFabSize, AppConfig3.dpToPx(46.0f));
            iconSize = (int) a.getDimension(AttrIds.VFabButton_vFabIconSize, -1);
            iconDrawable = a.getDrawable(AttrIds.VFabButton_vFabIcon);
            followColor = a.getBoolean(AttrIds.VFabButton_vFollowColor, VThemeIconUtils.d());
            if (clickedShadowColor != -1) {
                setClickable(true);
            }
            // The hasValue guard keeps the empty default when the attribute is absent.
            if (a.hasValue(AttrIds.VFabButton_android_contentDescription)) {
                contentDescription = a.getString(AttrIds.VFabButton_android_contentDescription);
            }
            shadowShow = a.getBoolean(AttrIds.VFabButton_vShadowShow, true);
            shadowAnimClose = a.getBoolean(AttrIds.VFabButton_vShadowAnimClose, false);
            shouldAutoRefreshModeColor = a.getBoolean(AttrIds.VFabButton_vShouldAutoRefreshModeColor, true);
            shouldAutoRefreshFollowColor = a.getBoolean(AttrIds.VFabButton_vShouldAutoRefreshFollowColor, true);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            a.recycle();
        }
    }

    /**
     * Border layer above the inner shadow; any drawing on it is left to other code.
     */
    public final void initBorderView() {
        if (borderView == null) {
            borderView = new View(getContext());
            borderView.setId(View.generateViewId());
            borderView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams params = new LayoutParams(fabSize, fabSize);
            addView(borderView, params);
        }
    }

    /**
     * Body layer; applyFabColor gives it either fillDrawable or the helper's blur material, and
     * its hit rect decides whether a touch lands on the button.
     */
    public final void initFabView() {
        if (fabBodyView == null) {
            fabBodyView = new View(getContext());
            fabBodyView.setId(View.generateViewId());
            fabBodyView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams params = new LayoutParams(fabSize, fabSize);
            addView(fabBodyView, params);
        }
    }

    /**
     * Inner shadow layer; refreshBlurMaterial gives it the helper's border effect and background
     * blur.
     */
    public final void initInnerShadowView() {
        if (innerShadowView == null) {
            innerShadowView = new View(getContext());
            innerShadowView.setId(View.generateViewId());
            innerShadowView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams params = new LayoutParams(fabSize, fabSize);
            addView(innerShadowView, params);
        }
    }

    /**
     * 关闭自身及父布局的裁剪
     */
    public final void clipParentViews() {
        setClipToPadding(false);
        setClipChildren(false);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parendGroup = (ViewGroup) parent;
            parendGroup.setClipToPadding(false);
            parendGroup.setClipChildren(false);
        }
    }

    /**
     * 创建模糊工具类
     */
    public void initAbsButtonHelper() {
        if (DeviceInfo2.isAboveVersion16(romContext) && !skipThemeColor) {
            if (blurAllowed && blurEnabled && blurDeviceSupported) {
                absFabButtonHelper = new FabButtonEffectHelper(romContext);
                // blurEnabled is always true here, since the enclosing condition requires it.
                absFabButtonHelper.setBorderFlag(blurEnabled);
                absFabButtonHelper.setInnerBorderFlag(shadowAnimClose);
                absFabButtonHelper.setAmbientFlag(shadowShow);
            }
        }
    }

    public FabButtonEffectHelper getAbsFabButtonHelper() {
        return absFabButtonHelper;
    }

    /**
     * Forces the button to be important for accessibility while every child opts out, so the
     * button is announced as a single node.
     */
    public void initAccessibilityDelegate() {
        //强制设置默认为Yes
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // With a non-empty description, the node is reported as a Button whose click
                // action follows isEnabled().
                if (!TextUtils.isEmpty(contentDescription)) {
                    info.setContentDescription(contentDescription);
                    info.setClassName(Button.class.getName());
                    if (isEnabled()) {
                        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    } else {
                        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    }
                }
            }
        });
    }

    /**
     * 显示颜色跟随系统的按钮
     */
    public void updateButtonFollowColor() {
        VThemeIconUtils.a(romContext, followColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setSystemColorByDayModeRom14(int[] systemColor) {
                if (Logger.debugEnabled) {
                    Logger.logDebug(TAG, "fabButton setSystemColorByDayModeRom14");
                }
                // Entry 2 of the supplied array is used for both fill and shadow.
                fillColor = systemColor[2];
                shadowColor = systemColor[2];
                refreshButton(VFabButton.this);
            }

            @Override
            public void setSystemColorNightModeRom14(int[] systemColor) {
                if (Logger.debugEnabled) {
                    Logger.logDebug(TAG, "fabButton setSystemColorNightModeRom14");
                }
                // The night callback uses the same array entry, passed through VThemeIconUtils.g.
                fillColor = VThemeIconUtils.g(systemColor[2]);
                shadowColor = VThemeIconUtils.g(systemColor[2]);
                refreshButton(VFabButton.this);
            }

            @Override
            public void setMyDynamicColor() {
                if (Logger.debugEnabled) {
                    Logger.logDebug(TAG, "fabButton setMyDynamicColor");
                }
                fillColor = VThemeIconUtils.a(romContext, VThemeIconUtils.w, VThemeIconUtils.C);
                shadowColor = VThemeIconUtils.a(romContext, VThemeIconUtils.w, VThemeIconUtils.C);
                refreshButton(VFabButton.this);
            }

            @Override
            public void setMyDynamicColorNightMode() {
                if (Logger.debugEnabled) {
                    Logger.logDebug(TAG, "fabButton setMyDynamicColorNightMode");
                }
                fillColor = VThemeIconUtils.a(romContext, VThemeIconUtils.w, VThemeIconUtils.G);
                shadowColor = VThemeIconUtils.a(romContext, VThemeIconUtils.w, VThemeIconUtils.G);
                refreshButton(VFabButton.this);
            }

            @Override
            public void setViewDefaultColor() {
                if (Logger.debugEnabled) {
                    Logger.logDebug(TAG, "fabButton setViewDefaultColor");
                }
                // Returns to the colours from attributes, refreshNightModeColor or the last
                // setFabFillColor or setFabShadowColor call.
                fillColor = defaultFillColor;
                shadowColor = defaultShadowColor;
                refreshButton(VFabButton.this);
            }
        }, 0);
    }

    /**
     * 更新拖影
     */
    public final void updateBlurShadow() {
        // Dereferences the helper without a check; every caller tests it for null first.
        absFabButtonHelper.updateAmbientPosition(this, shadowLimit, shadowColor, fabSize, shadowOffsetY, shadowOffsetX);
    }

    /**
     * 应用按钮颜色
     */
    public final void applyFabColor() {
        fillDrawable.setFillColor(fillColor);
        if (absFabButtonHelper != null) {
            updateBlurShadow();
            setFabBlurMaterial();
        } else {
            // Without a helper, the body shows the plain round fill and the shadow view draws
            // shadowColor.
            fabBodyView.setBackground(fillDrawable);
            shadowView.showFabShadow(shadowColor);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.logDebug(TAG, "fab onConfigurationChanged----mShouldAutoRefreshModeColor:" + shouldAutoRefreshModeColor + "---mShouldAutoRefreshFollowColor:" + shouldAutoRefreshFollowColor);
        if (shouldAutoRefreshModeColor) {
            refreshNightModeColor();
        }
        if (shouldAutoRefreshFollowColor) {
            updateButtonFollowColor();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When true, children never receive touches, and onTouchEvent of this view handles the
        // whole gesture.
        if (interceptTouchEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipParentViews();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skipped for a zero width or height, e.g. before the first real layout.
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            refreshBlurMaterial();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled button consumes nothing, so touches pass through to views underneath.
        if (!isEnabled()) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = ev.getX();
                float y = ev.getY();

                Rect bounds = new Rect();
                // The body's hit rect is in this view's coordinates, so a DOWN in the padding or
                // shadow area returns false, and the view then gets no further events of that
                // gesture.
                fabBodyView.getHitRect(bounds);
                if (!bounds.contains((int) x, (int) y)) {
                    if (Logger.debugEnabled) {
                        Logger.logDebug(TAG, "touch point not on view");
                    }
                    return false;
                }
                touchFeedback.press(this);
                if (null != clickListener) {
                    clickListener.onTouchDown();
                }
                break;

            case MotionEvent.ACTION_UP:
                // UP and CANCEL both release the press animation and notify the listener;
                // ACTION_OUTSIDE only releases it.
                touchFeedback.release(this);
                if (null != clickListener) {
                    clickListener.onTouchUp();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                touchFeedback.release(this);
                if (null != clickListener) {
                    clickListener.onTouchCancel();
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                touchFeedback.release(this);
                break;
        }
        // When intercepting, the gesture is always consumed here; otherwise FrameLayout's default
        // handling applies, which performs a click only if the view is clickable.
        if (interceptTouchEvent) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public ViewOverlay getOverlay() {
        return super.getOverlay();
    }

    /**
     * 获得尺寸后刷新模糊材质
     */
    public final void refreshBlurMaterial() {
        if (absFabButtonHelper != null) {
            absFabButtonHelper.initInnerBorderEffect(fabBodyView);
            absFabButtonHelper.setBlurMaterial(fabBodyView);
            absFabButtonHelper.initBorderEffect(innerShadowView);
            absFabButtonHelper.setBackGroundBlur(innerShadowView);
        }
        updateButtonFollowColor();
    }

    //设置是否开启模糊拖影效果
    public void refreshFabMaterial(boolean availableDeepColor) {
        blurEnabled = VLightEffectUtils.isLightEffectAvailable(getContext());
        blurDeviceSupported = VLightEffectUtils.isLightEffectSupported();
        if (availableDeepColor) {
            shadowView.setEnableFabShadow(false);
            shadowShow = true;
            initAbsButtonHelper();
            refreshBlurMaterial();
        } else {
            if (absFabButtonHelper != null) {
                absFabButtonHelper.clearVibrancyEffect(fabBodyView);
                // These setters check the helper for null, so they must run before the field is
                // cleared below.
                setFabBorderHLShow(false);
                setFabInnerShadowShow(false);
                setFabShadowShow(false);
                absFabButtonHelper = null;
            }
            updateButtonFollowColor();
        }
    }

    /**
     * Re-resolves colour resource ids against the current configuration and resets the current and
     * default colours together, discarding any follow-colour value.
     */
    public void refreshNightModeColor() {
        int mainColor = romContext.getResources().getColor(ButtonResources.getFabFillMainColor());
        if (!skipThemeColor) {
            mainColor = VThemeIconUtils.b(romContext, "torviria.button.main_color", mainColor);
        }

        if (fillColorResId != 0) {
            defaultFillColor = fillColor = romContext.getResources().getColor(fillColorResId);
        } else {
            defaultFillColor = fillColor = mainColor;
        }
        if (shadowColorResId != 0) {
            defaultShadowColor = shadowColor = romContext.getResources().getColor(shadowColorResId);
        } else {
            defaultShadowColor = shadowColor = mainColor;
        }
        if (Logger.debugEnabled) {
            Logger.logDebug(TAG, "refreshNightModeColor-----mShadowColor:" + Integer.toHexString(shadowColor) + "-------mBackGroundColor:" + Integer.toHexString(fillColor));
        }
    }

    /**
     * 设置背景模糊材质
     */
    public void setFabBlurMaterial() {
        if (fabBodyView.getBackground() != null) {
            fabBodyView.setBackground(null);
        }
        absFabButtonHelper.setBlurEffect(fabBodyView, fillColor, fabSize, fillDrawable);
    }

    public void setFabBorderHLShow(boolean isShow) {
        if (absFabButtonHelper != null) {
            absFabButtonHelper.setBorderVisible(isShow);
        }
    }

    public void setFabInnerShadowShow(boolean isShow) {
        if (absFabButtonHelper != null) {
            absFabButtonHelper.setInnerBorderVisible(isShow);
        }
    }

    /**
     * Takes dp values; with no helper, the call is ignored and the stored offset and limit stay
     * unchanged.
     */
    public void setFabShadowOffsetY(int offsetY, int shadowLimit) {
        if (absFabButtonHelper != null) {
            shadowOffsetY = AppConfig3.dpToPx(offsetY);
            this.shadowLimit = AppConfig3.dpToPx(shadowLimit);
            updateBlurShadow();
        }
    }

    public void setFabShadowOffsetX(int offsetX, int shadowLimit) {
        if (absFabButtonHelper != null) {
            shadowOffsetX = AppConfig3.dpToPx(offsetX);
            this.shadowLimit = AppConfig3.dpToPx(shadowLimit);
            updateBlurShadow();
        }
    }

    /**
     * @param radius 阴影模糊半径
     */
    public void setFabShadowRadius(float radius) {
        if (absFabButtonHelper != null) {
            shadowLimit = AppConfig3.dpToPx(radius);
            absFabButtonHelper.setAmbientBlur(this, shadowLimit);
            invalidate();
        }
    }

    /**
     * @param alpha 投影面透明度
     * @param radius 投影模糊半径
     * @param dy y偏移量
     * @param dx x偏移量
     * @param spotShadowAlpha 反光面透明度
     */
    public void setFabShadow(float alpha, float radius, float dy, float dx, float spotShadowAlpha) {
        // Example: fabSize 138px, spotShadowAlpha 1 and alpha 0.5 give 138 * 1 * 0.5 / 2 = 34.5px
        // as the first size passed to setAmbientShadow.
        if (absFabButtonHelper != null) {
            float skRadius = fabSize * spotShadowAlpha * alpha / 2.0f;
            // radius, dy and dx are converted from dp, while fabSize is already in pixels; unlike
            // the offset setters, this does not store the values in fields.
            absFabButtonHelper.setAmbientShadow(this, skRadius, (float) AppConfig3.dpToPx(radius), (float) fabSize, (float) AppConfig3.dpToPx(dy), (float) AppConfig3.dpToPx(dx));
            invalidate();
        }
    }

    /**
     * 按比例更新阴影大小
     * @param value 比例
     */
    public void updateShadowRadius(float value) {
        // Scales without storing, e.g. a 45px limit with value 0.5 applies 22.5px, and a later
        // call scales the original 45px again.
        float realShadowLimit = shadowLimit * value;
        if (absFabButtonHelper != null) {
            absFabButtonHelper.setAmbientBlur(this, realShadowLimit);
        }
    }

    /**
     * The white mask is shown only while disabled, dimming the button.
     */
    public void setFabEnabled(boolean enabled) {
        setEnabled(enabled);
        if (maskView != null) {
            maskView.setVisibility(enabled ? GONE : VISIBLE);
        }
    }

    public void setFabFillColor(int color) {
        // Setting the current colour again does nothing. Otherwise the default is updated too, so
        // a later setViewDefaultColor callback keeps this colour.
        if (fillColor != color) {
            Logger.logDebug(TAG, "setFabFillColor:" + Integer.toHexString(color));
            defaultFillColor = fillColor = color;
            fillDrawable.setFillColor(fillColor);
            if (absFabButtonHelper != null) {
                setFabBlurMaterial();
            } else {
                fabBodyView.setBackground(fillDrawable);
            }
        }
    }

    public void setFabShadowColor(int shadowColor) {
        // Same pattern for the shadow: the helper redraws its ambient shadow, otherwise the plain
        // shadow view is recoloured.
        if (this.shadowColor != shadowColor) {
            defaultShadowColor = this.shadowColor = shadowColor;
            if (absFabButtonHelper != null) {
                updateBlurShadow();
            } else {
                if (shadowView != null) {
                    shadowView.showFabShadow(this.shadowColor);
                }
            }
        }
    }

    /**
     * 设置拖影展示
     *
     * @param isShow true:显示，false:不显示
     */
    public void setFabShadowShow(boolean isShow) {
        // shadowShow changes only when a helper exists to show or hide the shadow.
        if (absFabButtonHelper != null) {
            shadowShow = isShow;
            absFabButtonHelper.setAmbientVisible(this, isShow);
        }
    }

    public void setFollowColor(boolean followColor) {
        // Setting the same value does nothing; a change re-runs the colour lookup at once.
        if (this.followColor != followColor) {
            this.followColor = followColor;
            updateButtonFollowColor();
        }
    }

    /**
     * Example: shadowLimit 45px, shadowOffsetX 3px, shadowOffsetY 24px and fabSize 138px give 48px
     * and 69px, and a reduction of (138 - 96.6) / 2 = 20.7, truncated to 20. Left and right
     * padding become 28px and bottom padding 49px; a large fabSize with a small shadow gives
     * negative padding.
     */
    public void setFabPadding() {
        int tempPaddingX = (int) (shadowLimit + Math.abs(shadowOffsetX));
        int tempPaddingY = (int) (shadowLimit + Math.abs(shadowOffsetY));
        int reducedSize = (int) ((fabSize - fabSize * shrinkRatio) / 2);
        paddingLeft = tempPaddingX - reducedSize;
        paddingRight = tempPaddingX - reducedSize;
        paddingBottom = tempPaddingY - reducedSize;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Does nothing before initIconView creates the view; a null icon hides the view instead of
     * clearing it.
     */
    public void setIcon(Drawable icon) {
        if (iconView == null) {
            return;
        }
        iconDrawable = icon;
        if (iconDrawable == null) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(iconDrawable);
        }
    }

    public void setFabIconSize(int iconSize) {
        setFabIconSize(iconSize, true);
    }

    /**
     * -1 restores wrap content. With updateSrcCompat true, the icon view becomes visible even if
     * setIcon had hidden it for a null drawable.
     */
    public void setFabIconSize(int iconSize, boolean updateSrcCompat) {
        if (iconView == null) {
            return;
        }
        this.iconSize = iconSize;
        LayoutParams params;
        if (this.iconSize == -1) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            params = new LayoutParams(this.iconSize, this.iconSize);
        }
        params.gravity = Gravity.CENTER;
        iconView.setLayoutParams(params);
        if (iconView.getVisibility() != VISIBLE && updateSrcCompat) {
            iconView.setVisibility(VISIBLE);
        }
    }

    /**
     * 展示模糊效果
     */
    public void showFabEffect() {
        if (absFabButtonHelper != null) {
            setFabBlurMaterial();
            setFabBorderHLShow(true);
            setFabInnerShadowShow(true);
            setFabShadowShow(true);
        }
    }

    /**
     * Restores the plain fill but keeps the helper, unlike refreshFabMaterial(false), so a later
     * applyFabColor switches back to the blur material.
     */
    public void clearFabEffect() {
        if (absFabButtonHelper != null) {
            absFabButtonHelper.clearVibrancyEffect(fabBodyView);
            fabBodyView.setBackground(fillDrawable);
            setFabBorderHLShow(false);
            setFabInnerShadowShow(false);
            setFabShadowShow(false);
        }
    }

    /**
     * Read both in onInterceptTouchEvent and at the end of onTouchEvent.
     */
    public void setInterceptTouchEvent(boolean isIntercept) {
        this.interceptTouchEvent = isIntercept;
    }

    /**
     * 设置点击回调
     *
     * @param listener
     */
    public void setOnFabClickListener(FabButtonEffectHelper.FabEffectListener listener) {
        clickListener = listener;
    }


}
