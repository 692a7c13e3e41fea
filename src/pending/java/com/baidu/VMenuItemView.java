/*
 * Toolbar menu item view that shows either its title text or its icon, optionally over a rounded
 * mode background, and sizes itself around whichever it shows. The constructor reads style
 * attributes and sizes from ToolbarViewUtils, sets up the collapsing animation data and applies
 * system colours. onMeasure derives a width from the icon or text plus the outer and inner insets,
 * caps it with measureAdaptiveWidth, then fills iconCanvasRect and uiModeBgRect. draw paints the
 * background, then the icon at those rects, then the text. setCurMenuViewUIMode swaps padding and
 * cached backgrounds, and attach and visibility callbacks feed setShownInternal, which starts or
 * stops an animatable icon.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.RemotableViewMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.VToolbarInternal;
import androidx.appcompat.widget.view.VFontLimitedTextView;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.toolbar.VToolbar;

/**
 * 菜单项View
 */
public class VMenuItemView extends VFontLimitedTextView implements VThemeIconUtils.ISystemColorRom14, Marker35 {

    public final Context context;
    public ToolbarMenuItem itemData;
    /**
     * Filled from ToolbarViewUtils.getMenuItemIconSizes indices 0, 1 and 2; getIconWidth uses
     * defaultWidthAlt when its flag is true and modeWidth for the two/three modes.
     */
    public int defaultWidth;
    public int defaultWidthAlt;
    public int modeWidth;
    /**
     * Colour or resource values read in applyTypedArray; the colour-apply methods turn them into
     * ColorStateLists through getColorStateListFromRes or ViewIdUtil.getColor2.
     */
    public int iconTintColor;
    public int textColor;
    public int iconColorSolid;
    public int textColorSolid;
    /**
     * Read from toolbarInternal once at construction, before initFromAttributes uses it to pick
     * minimum sizes.
     */
    public final float romVersion;

    /**
     * 菜单项最小宽度
     */
    public int minWidth;

    /**
     * 菜单项最小高度
     */
    public int minHeight;

    public Drawable icon;//图标
    public Drawable uiModeBackground;//ui模式的背景

    /**
     * Larger of minWidth and minHeight; setMenuCustomIconSize clamps a custom icon size to this
     * value.
     */
    public int minSizeMax;

    /**
     * Written only by skipIconUpdate from the computed icon bounds; draw skips the icon while
     * either dimension is zero.
     */
    public int iconWidth;// 图标的宽，这个值一般为像素值
    public int iconHeight;// 图标的高，这个值一般为像素值

    /**
     * Integer.MAX_VALUE is the sentinel for no custom size, which is exactly what
     * hasCustomIconSize tests.
     */
    public int customIconSize = Integer.MAX_VALUE;//自定义图标大小

    /**
     * Both matrices are applied in draw, and used by the real-size getters, only when non-null and
     * collapsingItem is expanded.
     */
    public Matrix iconMatrix = null;
    public Matrix backgroundMatrix = null;

    /**
     * Lazy cache filled by getVToolBar; applyTypedArray calls getVToolBar before
     * initFromAttributes reads this field directly, so later reads see the resolved value.
     */
    public VToolbar toolbar;//父控件
    public VToolbarInternal toolbarInternal;
    /**
     * Captured once at construction; later configuration changes are tracked through lastUiMode
     * instead.
     */
    public final boolean nightMode;
    /**
     * Both rects are in view coordinates, recomputed after every measure; draw translates the
     * canvas to their top-left corner before drawing.
     */
    public Rect iconCanvasRect = new Rect(); //图标实际canvas绘制 rect
    public Rect uiModeBgRect = new Rect(); // ui模式背景的 rect
    public ColorStateList uiModeColorList;// uiMode模式背景的颜色
    /**
     * outerInsets holds the text padding from the toolbar, innerInsets the extra padding for the
     * current UI mode; group A modes pad with their sum.
     */
    public final Rect outerInsets = new Rect();//文字padding
    public final Rect innerInsets = new Rect();//模式的padding
    public int curMenuViewUIMode = 0;

    /**
     * Only the night bits of the configuration's uiMode, so onConfigurationChanged can detect a
     * day/night switch.
     */
    public int lastUiMode;
    public CollapsingItem collapsingItem = new CollapsingItem();
    /**
     * attachedToWindow and windowVisibility feed updateAnimationState; shownState is the last
     * value setShownInternal acted on, and animationRunning records whether the icon animation was
     * asked to run.
     */
    public boolean attachedToWindow = false;
    public int windowVisibility = GONE;
    public boolean shownState = false;
    public boolean animationRunning = false;
    /**
     * Created lazily by setCurMenuViewUIMode and reused on later mode switches of the same kind,
     * so their tint and corner radius persist.
     */
    public GradientDrawable solidBackground;//ui模式缓存背景
    public GradientDrawable outlineBackground;//ui模式缓存背景
    public boolean customMenuTintFollowSystem;

    /**
     * Uses no attribute set and the vActionButtonStyle theme attribute as the default style.
     */
    public VMenuItemView(Context context, final VToolbarInternal mToolbarInternal, ToolbarMenuItem itemData) {
        this(context, null, AttrIds.vActionButtonStyle, 0, mToolbarInternal, itemData);
    }

    public VMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, final VToolbarInternal inToolbarInternal, ToolbarMenuItem inMenuItem) {
        // itemData, context and toolbarInternal must be assigned before initFromAttributes and
        // initCollapsing, which read all three.
        super(context, attrs, defStyleAttr, defStyleRes);
        this.itemData = inMenuItem;
        this.context = context;
        this.toolbarInternal = inToolbarInternal;
        romVersion = this.toolbarInternal.getRomVersion();
        nightMode = ColorResolver2.isNightMode(this.context);
        final Configuration configuration = getResources().getConfiguration();
        // Keeps only the night bits so the comparison in onConfigurationChanged ignores other
        // uiMode flags.
        lastUiMode = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        initFromAttributes(attrs, defStyleAttr, defStyleRes);
        initCollapsing();
        ViewTraceUtil.attachBadge(this, "6.0.2.5");
        applyToolbarConfig();
        VersionUtil.setViewNightMode(this, 0);
    }

    private void getIcon_canvasRect() {
        // Outside the modes where ToolbarViewUtils.isStyleAllowedByDefault holds, the rect is
        // zeroed, so draw places any icon at the view's origin.
        if (!ToolbarViewUtils.isStyleAllowedByDefault(curMenuViewUIMode)) {
            iconCanvasRect.set(0, 0, 0, 0);
            return;
        }
        int curWidth = getMeasuredWidth();
        int curHeight = getMeasuredHeight();
        int iconWidth = this.iconWidth;
        int iconHeight = this.iconHeight;
        // Centres the icon in the measured size: a 120 by 96 view with a 48 by 48 icon gives left
        // 36, top 24, rect 36,24,84,72.
        int iconLeft = (curWidth - iconWidth) / 2;
        int iconTop = (curHeight - iconHeight) / 2;
        iconCanvasRect.set(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
    }

    /**
     * 使用matrix放大图标时候的基础宽高大小，这个值和 measure过程中获取到的iconwidth和iconHeight是一致的
     *
     * @return int[0] 为宽，int[1]为高
     */
    private int[] getMatrixIconSizeWH() {
        int iconWidth = this.iconWidth;
        int iconHeight = this.iconHeight;
        return new int[]{iconWidth, iconHeight};
    }

    private void getUIModeBg_canvasRect() {
        // Only group A modes get a background rect; other modes zero it. It reads iconCanvasRect,
        // so it must run after getIcon_canvasRect, and it expects uiModeBackground to be set.
        if (!ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            uiModeBgRect.set(0, 0, 0, 0);
            return;
        }
        int curWidth = getMeasuredWidth();
        int curHeight = getMeasuredHeight();
        int bgWidth;
        int bgHeight;
        int bgLeft;
        int bgTop;
        if (ToolbarViewUtils.isStyleAllowedByDefault(curMenuViewUIMode)) {
            Rect bgPadding = new Rect();
            // Icon case: the background wraps the icon plus inner insets only; a 48 icon at left
            // 36 with inner insets 8 and 8 gives width 64 starting at 28.
            bgWidth = iconWidth + this.innerInsets.left + this.innerInsets.right;
            bgHeight = iconHeight + this.innerInsets.top + this.innerInsets.bottom;
            bgPadding.set(0, 0, bgWidth, bgHeight);
            // Bounds start at the origin because draw translates the canvas to uiModeBgRect before
            // drawing.
            uiModeBackground.setBounds(bgPadding);//图标区域左右都不加上文字边距 ，只加上模式边距。
            bgLeft = iconCanvasRect.left - this.innerInsets.left;
            bgTop = iconCanvasRect.top - this.innerInsets.top;
        } else {
            Rect bgPadding = new Rect();
            // Text case: spans the measured width minus the outer insets, and its height is the
            // text layout height plus the inner top and bottom insets, centred vertically on the
            // text.
            bgWidth = curWidth - outerInsets.left - outerInsets.right;
            bgHeight = getLayout().getHeight() + this.innerInsets.top + this.innerInsets.bottom;
            bgPadding.set(0, 0, bgWidth, bgHeight);
            uiModeBackground.setBounds(bgPadding);
            bgLeft = this.outerInsets.left;
            bgTop = (curHeight - getLayout().getHeight()) / 2 - this.innerInsets.top;
        }
        uiModeBgRect.set(bgLeft, bgTop, bgLeft + bgWidth, bgTop + bgHeight);
    }

    private VToolbar getVToolBar() {
        // Returns the cached toolbar when set. Otherwise it takes toolbarInternal's parent when
        // that is a VToolbar, and returns null while it is not, so later calls try again.
        if (null != toolbar) {
            return toolbar;
        }
        ViewGroup parentView = this.toolbarInternal;
        if (null != parentView && parentView.getParent() instanceof VToolbar) {
            toolbar = (VToolbar) this.toolbarInternal.getParent();
        }
        return toolbar;
    }

    /**
     * 根据标题和图标更新显示的文字和内容描述
     */
    public final void updateTitleAndDescription() {
        // Text is shown only when the title is non-empty and the item has no icon. An explicit
        // content description always wins. Without one, an icon-only item announces its title, and
        // a text item gets null so the displayed text is read instead.
        CharSequence title = itemData.getTitle();
        boolean text = !TextUtils.isEmpty(title);
        //有图标不显示文字
        final boolean textVisible = text & (itemData.getIcon() == null);
        setText(textVisible ? title : null);
        CharSequence contentDescription = itemData.getItemContentDescription();
        //优先处理 contentDescription,其次处理title
        if (TextUtils.isEmpty(contentDescription)) {
            setContentDescription(textVisible ? null : itemData.getTitle());
        } else {
            setContentDescription(contentDescription);
        }
    }

    public final void initFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are read through applyTypedArray first; the array is recycled here after all
        // reads, because applyTypedArray only recycles arrays it obtained itself.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds2.VActionMenuItemView, defStyleAttr, defStyleRes);
        applyTypedArray(a, false);
        // Minimum sizes depend on romVersion and are applied both as the TextView minimums and to
        // minSizeMax.
        final int[] sizes = ToolbarViewUtils.getMenuItemMinSizes(romVersion, context);
        minWidth = sizes[0];
        minHeight = sizes[1];
        setMinWidth(minWidth);
        setMinHeight(minHeight);
        minSizeMax = Math.max(minWidth, minHeight);
        //菜单项图标的宽度
        int[] menuIconWidths = ToolbarViewUtils.getMenuItemIconSizes(toolbar);
        defaultWidth = menuIconWidths[0];
        defaultWidthAlt = menuIconWidths[1];
        modeWidth = menuIconWidths[2];
        // The inner insets are loaded for the initial mode 0; setCurMenuViewUIMode reloads them
        // whenever the mode changes.
        innerInsets.set(ToolbarViewUtils.getMenuUiModePadding(getVToolBar(), curMenuViewUIMode));
        outerInsets.set(ToolbarViewUtils.getMenuItemTextPadding(getVToolBar()));
        a.recycle();
        setLineSpacing(ToolbarViewUtils.getMenuLineSpacing(getVToolBar()), 1.0F);
        setIncludeFontPadding(false);
        ToolbarViewUtils.setButtonTextSize(this, toolbar);
        ToolbarViewUtils.setSubtitleTextSize(toolbar, this, ToolbarViewUtils.DEFAULT_SUB_TEXT_SIZE);
        // The font limit level follows the toolbar's menu column count.
        setFontLimitedLevel(ToolbarViewUtils.getMenuColumnCount(toolbar));
        ToolbarViewUtils.applyTextFontWeight(this, toolbar);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * 重置 CollapsingWrapperLayout数据，刷新动画
     *
     * @param mVTextView TextView对象
     */
    public void notifyTextLayout(View mVTextView) {
        // Only a CollapsingWrapperLayout, as built by createWrapperLayout, is refreshed; other
        // views or layouts are ignored.
        if (!(mVTextView instanceof TextView)) {
            return;
        }
        Layout mLayout = ((TextView) mVTextView).getLayout();
        if (mLayout instanceof CollapsingWrapperLayout) {
            ((CollapsingWrapperLayout) mLayout).refresh(true);
        }
    }

    /**
     * Sets the icon to be displayed with this item.
     *
     * @param icon The icon to be displayed
     */
    public final void setIconDrawable(Drawable icon) {
        // The old icon is detached first so its invalidations stop reaching this view. The new one
        // takes this view as its callback, so invalidateDrawable and verifyDrawable accept it. The
        // argument must be non-null; setIcon only calls this after skipIconUpdate has ruled out
        // null.
        clearIconDrawable();
        this.icon = icon;
        this.icon.setCallback(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.icon.setLayoutDirection(getLayoutDirection());
        }
        // Visible only when attached, the window is visible and the view is shown; restart is
        // true, so animated drawables begin from the start.
        boolean visible = isAttachedToWindow() && getWindowVisibility() == View.VISIBLE && isShown();
        this.icon.setVisible(visible, true);
        mutateIcon();
        checkIconDrawable();
    }

    /**
     * Wraps the text layout together with collapsingItem so the text can follow the expand and
     * collapse animation.
     */
    @Override
    public CollapsingWrapperLayout createWrapperLayout(final Layout inCollapsingLayout, final BoringLayout.Metrics inWrappedMetrics,
                                                       final BoringLayout.Metrics inCollapsingMetrics) {
        return new CollapsingWrapperLayout(inCollapsingLayout, this, collapsingItem, inWrappedMetrics, inCollapsingMetrics);
    }

    /**
     * Sets the background uiMode link to be displayed with this item.
     *
     * @param uiModeDrawable The background to be displayed
     */
    public final void setUiModeDrawable(Drawable uiModeDrawable) {
        // Same sequence as setIconDrawable, for the mode background; setUIModeBackground handles
        // null before calling this.
        clearUiModeDrawable();
        this.uiModeBackground = uiModeDrawable;
        this.uiModeBackground.setCallback(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.uiModeBackground.setLayoutDirection(getLayoutDirection());
        }
        boolean visible = isAttachedToWindow() && getWindowVisibility() == View.VISIBLE && isShown();
        this.uiModeBackground.setVisible(visible, true);
        mutateUiModeDrawable();
        checkUiModeDrawable();
    }

    /**
     * The background is drawn first, then the icon, then super.draw for the text, so text paints
     * on top. getScrollX is added horizontally so both drawables scroll with the text, and each
     * block restores the canvas to its saved count.
     */
    @Override
    public void draw(Canvas canvas) {
        VersionUtil.setCanvasNightMode(canvas, 0);
        int dx = getScrollX();
        // 绘制背景
        if (uiModeBackground != null) {
            final int save = canvas.getSaveCount();
            canvas.save();
            int backgroundX = uiModeBgRect.left + dx;
            int backgroundY = uiModeBgRect.top;
            canvas.translate(backgroundX, backgroundY);
            // Scaling by the matrices happens only while collapsingItem is expanded, so a
            // collapsed item always draws at its measured size.
            if (backgroundMatrix != null && collapsingItem.isExpanded()) {
                canvas.concat(backgroundMatrix);
            }
            uiModeBackground.draw(canvas);
            canvas.translate(-backgroundX, -backgroundY);
            canvas.restoreToCount(save);
        }
        // 绘制图标
        if (icon != null && iconWidth != 0 && iconHeight != 0) {
            final int save = canvas.getSaveCount();
            canvas.save();
            int iconX = iconCanvasRect.left + dx;
            int iconY = iconCanvasRect.top;
            canvas.translate(iconX, iconY);
            if (DrawableUtils4.isSymbolDrawable(icon)) {
                // 处理符号图标的大小
                final Rect curBounds = icon.getBounds();
                int[] size = ToolbarViewUtils.getDrawableSize(icon);
                curBounds.left = curBounds.centerX() - size[0] / 2;
                curBounds.top = curBounds.centerY() - size[1] / 2;
                curBounds.right = curBounds.left + size[0];
                curBounds.bottom = curBounds.top + size[1];
                icon.setBounds(curBounds);
            } else {
                if (iconMatrix != null && collapsingItem.isExpanded()) {
                    canvas.concat(iconMatrix);
                }
            }
            icon.draw(canvas);
            canvas.translate(-iconX, -iconY);
            canvas.restoreToCount(save);
        }
        super.draw(canvas);
    }

    /**
     * The icon and mode background are not TextView drawables, so hotspot changes are forwarded to
     * them by hand for ripple-style effects.
     */
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (icon != null) {
            icon.setHotspot(x, y);
        }
        if (uiModeBackground != null) {
            uiModeBackground.setHotspot(x, y);
        }
    }

    /**
     * The extra drawables get the view's state here; they are invalidated only when setState
     * reports that something changed.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (icon != null && icon.isStateful() && icon.setState(getDrawableState())) {
            invalidateDrawable(icon);
        }
        if (uiModeBackground != null && uiModeBackground.isStateful()
                && uiModeBackground.setState(getDrawableState())) {
            invalidateDrawable(uiModeBackground);
        }
    }

    public final void checkIconDrawable() {
        if (icon == null) {
        }
    }

    /**
     * mutate gives this view its own drawable state, so tinting it does not change other drawables
     * loaded from the same resource. The state is re-applied because the mutated copy may be a new
     * object.
     */
    public final void mutateIcon() {
        if (icon == null) {
            return;
        }
        icon = icon.mutate();
        if (icon.isStateful()) {
            icon.setState(getDrawableState());
        }
    }

    /**
     * Accessibility services see the item as a Button.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }

    public CollapsingItem getCollapsingItem() {
        return collapsingItem;
    }

    /**
     * @return 当前菜单 UI 模式
     */
    public int getCurMenuViewUIMode() {
        return curMenuViewUIMode;
    }

    public Drawable getIcon() {
        return icon;
    }

    public ToolbarMenuItem getItemData() {
        return itemData;
    }

    /**
     * 获取图标显示的宽度
     *
     * @return 使用matrix后的最终图标显示的宽度
     * @deprecated
     */
    @Deprecated
    public int getRealIconSize() {
        // Width only, kept for older callers. A symbol icon without a custom size uses its
        // drawable width. When expanded, the matrix x scale is applied, so 48 at 1.25 becomes 60.
        int iconSize = iconWidth;
        if (DrawableUtils4.isSymbolDrawable(icon) && !hasCustomIconSize()) {
            //求实际符号的大小
            final int[] sizes = ToolbarViewUtils.getDrawableSize(icon);
            iconSize = sizes[0];
        }
        if (iconMatrix != null && collapsingItem.isExpanded()) {
            float[] vals = new float[9];
            iconMatrix.getValues(vals);
            iconSize = Math.round(iconSize * vals[Matrix.MSCALE_X]);
        }
        return iconSize;
    }

    /**
     * 获取图标显示的宽和高
     *
     * @return 使用matrix后的最终图标显示的宽、高
     */
    public int[] getRealIconWidthHeight() {
        // Same rule as getRealIconSize for both axes, using the x and y scale entries of
        // iconMatrix separately.
        int iconWidth = this.iconWidth;
        int iconHeight = this.iconHeight;
        if (DrawableUtils4.isSymbolDrawable(icon) && !hasCustomIconSize()) {
            //求实际符号的大小
            final int[] sizes = ToolbarViewUtils.getDrawableSize(icon);
            iconWidth = sizes[0];
            iconHeight = sizes[1];
        }
        if (iconMatrix != null && collapsingItem.isExpanded()) {
            float[] vals = new float[9];
            iconMatrix.getValues(vals);
            iconWidth = Math.round(iconWidth * vals[Matrix.MSCALE_X]);
            iconHeight = Math.round(iconHeight * vals[Matrix.MSCALE_Y]);
        }
        int[] sizePixels = new int[2];
        sizePixels[0] = iconWidth;
        sizePixels[1] = iconHeight;
        return sizePixels;
    }

    public final void checkUiModeDrawable() {
        if (uiModeBackground == null) {
        }
    }

    /**
     * Same mutate-and-restore-state step as mutateIcon, for the mode background.
     */
    public final void mutateUiModeDrawable() {
        if (uiModeBackground == null) {
            return;
        }
        uiModeBackground = uiModeBackground.mutate();
        if (uiModeBackground.isStateful()) {
            uiModeBackground.setState(getDrawableState());
        }
    }

    /**
     * Both extra drawables are re-mutated before the whole view is invalidated, so any drawable
     * swapped in by the callback path keeps its own state.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        if (drawable == icon) {
            mutateIcon();
            invalidate();
        }
        if (drawable == uiModeBackground) {
            mutateUiModeDrawable();
            invalidate();
        }
    }

    /**
     * windowVisibility is written by onVisibilityChanged, onWindowVisibilityChanged and
     * setVisibility, so the most recent of those calls decides the shown state.
     */
    public void updateAnimationState() {
        setShownInternal(attachedToWindow && windowVisibility == View.VISIBLE);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (icon != null) {
            icon.jumpToCurrentState();
        }
        if (uiModeBackground != null) {
            uiModeBackground.jumpToCurrentState();
        }
    }

    /**
     * Turns off saving view state, then applies the current system colours through
     * ToolbarViewUtils.
     */
    public final void applyToolbarConfig() {
        this.setSaveEnabled(false);
        ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
    }

    /**
     * 设置展开收缩动画信息
     */
    public final void initCollapsing() {
        // The view is set on collapsingItem before the size tables are filled; symbol font sizes
        // are set only above version 16 and outside night mode.
        collapsingItem.setView(this);
        ToolbarViewUtils.setMenuIconSizes(toolbar, collapsingItem);//菜单项图标收缩后大小
        if (DeviceInfo2.isAboveVersion16(context) && !ColorResolver2.isNightMode(context)) {
            ToolbarViewUtils.setSymbolFontSizes(toolbar, collapsingItem);//菜单项符号大小
        }
        ToolbarViewUtils.setMenuItemTextSizes(toolbar, collapsingItem);//菜单项文字大小
    }

    /**
     * 夜间模式是否跟随配置变化
     *
     * @return 没有 VToolbar 时返回 true
     */
    public final boolean isNightModeFollowingConfig() {
        // With no VToolbar parent the item always follows configuration changes.
        if (null == getVToolBar()) {
            return true;
        }
        return getVToolBar().isNightModeFollowwConfigurationChange();
    }

    /**
     * False for icons that are not Animatable, including null.
     */
    public boolean isIconAnimating() {
        if (!(icon instanceof Animatable)) {
            return false;
        }
        Animatable animation = (Animatable) icon;
        return animation.isRunning();
    }

    /**
     * 是否有定制图标大小
     *
     * @return 为 true 表示有定制图标大小
     */
    public final boolean hasCustomIconSize() {
        return customIconSize != Integer.MAX_VALUE;
    }

    /**
     * 判断图标是否需要着色
     */
    @SuppressLint("WrongConstant")
    public final boolean isIconTintEnabled() {
        // Without itemData there is nothing to tint. Otherwise tinting is enabled when
        // ResourceUtils.dpToPx returns a non-zero value for the item's icon resource id.
        if (null == itemData) {
            return false;
        }
        return ResourceUtils.dpToPx(this.itemData.getIconResId(), context, romVersion) != 0;
    }

    /**
     * Attach and detach flip the flag before updateAnimationState, so the animation restarts or
     * stops with the window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        updateAnimationState();
    }

    /**
     * The title is refreshed first. On a day/night switch, colours are re-applied only if the item
     * follows configuration changes. With the night bits unchanged they are re-applied
     * unconditionally. Symbol sizes are refreshed under the same version and day-mode rule as
     * initCollapsing.
     */
    @Override
    public void onConfigurationChanged(final Configuration inNewConfig) {
        super.onConfigurationChanged(inNewConfig);
        updateTitleAndDescription();
        int newUiMode = inNewConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (lastUiMode != newUiMode) {
            lastUiMode = newUiMode;
            if (isNightModeFollowingConfig()) {
                ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
            }
        } else {
            ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
        }
        if (DeviceInfo2.isAboveVersion16(context) && !ColorResolver2.isNightMode(context)) {
            ToolbarViewUtils.setSymbolFontSizes(getVToolBar(), collapsingItem);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        updateAnimationState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * super.onMeasure runs first so getLayout is available for text widths. The content width is
     * the icon width or text width plus insets. Icon only: 48 plus outer 12 and 12 gives 72. In
     * group A, inner 8 and 8 make it 88.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModeSpec = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSizeSpec = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSizeSpec = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightModeSpec = View.MeasureSpec.getMode(heightMeasureSpec);
        if (widthModeSpec == View.MeasureSpec.AT_MOST) {
            Math.min(widthSizeSpec, minWidth);
        }
        if (heightModeSpec == View.MeasureSpec.AT_MOST) {
            Math.min(heightSizeSpec, minHeight);
        }
        int[] iconSize = getMatrixIconSizeWH();
        int iconSizeWidth = iconSize[0];
        int textWidth;
        if (ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            if (ToolbarViewUtils.isStyleAllowedByDefault(curMenuViewUIMode)) {
                textWidth = iconSizeWidth + innerInsets.left + innerInsets.right + outerInsets.left + outerInsets.right;
            } else {
                textWidth = measureTextWidth(getLayout()) + innerInsets.left + innerInsets.right + outerInsets.left + outerInsets.right;
            }
        } else {
            if (ToolbarViewUtils.isStyleAllowedByDefault(curMenuViewUIMode)) {
                //仅图标
                textWidth = iconSizeWidth + outerInsets.left + outerInsets.right;
            } else {
                textWidth = measureTextWidth(getLayout()) + outerInsets.left + outerInsets.right;
            }
        }
        widthSizeSpec = textWidth;
        // The content width becomes an AT_MOST spec, and measureAdaptiveWidth may shrink it to the
        // toolbar share. Height keeps the incoming spec.
        int newWidthSpec = View.MeasureSpec.makeMeasureSpec(widthSizeSpec, View.MeasureSpec.AT_MOST);
        setMeasuredDimension(resolveSizeAndState(measureAdaptiveWidth(widthSizeSpec), newWidthSpec, 0), resolveSizeAndState(heightSizeSpec, heightMeasureSpec, 0));
        // The icon rect must be computed before the background rect, which reads it; both need the
        // new measured size.
        getIcon_canvasRect();
        getUIModeBg_canvasRect();
        notifyTextLayout(this);
    }

    /**
     * 测量文本宽度
     *
     * @param curLayout 文本Layout
     * @return 文本宽度
     */
    public final int measureTextWidth(final Layout curLayout) {
        float textWidth = curLayout.getLineWidth(0) + 0.4999f;
        if (null != getText()) {
            String text = getText().toString();
            Paint paint = getPaint();
            textWidth = paint.measureText(text);
        }
        return Math.round(textWidth);
    }

    /**
     * Keeps the extra drawables' layout direction in step with the view on API 23 and above, where
     * Drawable.setLayoutDirection exists.
     */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (icon != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            icon.setLayoutDirection(layoutDirection);
        }
        if (uiModeBackground != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            uiModeBackground.setLayoutDirection(layoutDirection);
        }
    }

    /**
     * The icon's visibility follows the aggregated value without restarting its animation.
     */
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        updateAnimationState();
        if (icon != null) {
            icon.setVisible(isVisible, false);
        }
    }

    /**
     * Records the visibility for animation, lets DrawableUtils4 react when the icon becomes
     * visible, and refreshes background corner radii, which updateCornerRadius does only while
     * visible.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        windowVisibility = visibility;
        updateAnimationState();
        if (visibility == VISIBLE) {
            DrawableUtils4.onDrawableVisible(icon);
        }
        updateCornerRadius();
    }

    /**
     * Window visibility shares the windowVisibility field with view visibility changes.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisibility = visibility;
        updateAnimationState();
    }

    /**
     * 系统颜色改变，刷新菜单颜色
     */
    public void refreshToolbarColors() {
        ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
    }

    /**
     * Clearing the callback stops the old drawable from invalidating this view after it is
     * replaced.
     */
    public final void clearIconDrawable() {
        if (icon == null) {
            return;
        }
        icon.setCallback(null);
        icon = null;
    }

    public final void clearUiModeDrawable() {
        if (uiModeBackground == null) {
            return;
        }
        uiModeBackground.setCallback(null);
        uiModeBackground = null;
    }

    /**
     * 设置UIMode参数
     */
    public void setCurMenuViewUIMode(int curMenuViewUIMode) {
        // Nothing happens when the mode is unchanged or ToolbarViewUtils.isNegativeLevel holds for
        // it.
        if (this.curMenuViewUIMode != curMenuViewUIMode
                && !ToolbarViewUtils.isNegativeLevel(curMenuViewUIMode)) {
            this.curMenuViewUIMode = curMenuViewUIMode;
            // innerInsets is reloaded for the new mode before padding and colours are applied.
            innerInsets.set(ToolbarViewUtils.getMenuUiModePadding(getVToolBar(), this.curMenuViewUIMode));
            if (ToolbarViewUtils.isStyleGroupA(this.curMenuViewUIMode)) {
                if (null == uiModeColorList) {
                    uiModeColorList = ViewUtils.getColorStateList(ToolbarViewUtils.getEditButtonTextColor(context, nightMode));
                }
                // Group A pads with outer plus inner insets, for example 12 plus 8 giving 20 on
                // each side; other modes use the outer insets alone.
                ViewUtils.setPaddingRelative(this, outerInsets.left + innerInsets.left, outerInsets.top + innerInsets.top, outerInsets.right + innerInsets.right, outerInsets.bottom + innerInsets.bottom);
            } else {
                ViewUtils.setPaddingRelative(this, outerInsets.left, outerInsets.top, outerInsets.right, outerInsets.bottom);
            }
            // The five/two modes use the solid background and the six/three modes the outline one,
            // each created once from uiModeColorList and then reused; all other modes clear the
            // background.
            if (ToolbarViewUtils.isStyleFiveOrTwo(this.curMenuViewUIMode)) {
                if (null == this.solidBackground) {
                    this.solidBackground = ToolbarViewUtils.createRoundedDrawable(context, this.curMenuViewUIMode, uiModeColorList);
                }
                setUIModeBackground(this.solidBackground);
            } else if (ToolbarViewUtils.isStyleSixOrThree(this.curMenuViewUIMode)) {
                if (null == this.outlineBackground) {
                    this.outlineBackground = ToolbarViewUtils.createRoundedDrawable(context, this.curMenuViewUIMode, uiModeColorList);
                }
                setUIModeBackground(this.outlineBackground);
            } else {
                setUIModeBackground(null);
            }
            // Icon bounds are recomputed because getIconWidth depends on the mode, and colours are
            // re-applied last so they match the new mode.
            updateUiModeBackgroundBounds();
            ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
        }
    }

    /**
     * 为 true 时不使用菜单项自带的文字颜色，而使用系统颜色
     */
    public void setCustomMenuTintFolllowSystemColor(boolean isFollow) {
        // When true, applyTextColors ignores the item's own text colour and uses the system
        // colours.
        this.customMenuTintFollowSystem = isFollow;
        ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
    }

    /**
     * skipIconUpdate both sets the new bounds and reports a no-op; unchanged or null icons return
     * early, and null clears the current icon. Layout is requested because the icon size may
     * change.
     */
    public void setIcon(Drawable icon) {
        if (skipIconUpdate(icon)) {
            return;
        }
        setIconDrawable(icon);
        requestLayout();
        invalidate();
    }

    public void setMarqueeCount(int marqueeCount) {
        ViewUtils.setMarqueeRepeatLimit(this, marqueeCount);
    }

    /**
     * 设置菜单项自定义图标大小
     *
     * @param iconSize 小于0，无效
     */
    public void setMenuCustomIconSize(int iconSize) {
        // Negative sizes are ignored, and larger ones are clamped to minSizeMax. With a default
        // width of 48 and a custom 40, each side's outer padding grows by 4 so the item keeps its
        // width. A larger custom size gives negative extra padding.
        if (iconSize < 0) {
            return;
        }
        this.customIconSize = Math.min(iconSize, minSizeMax);
        int horSpace = (defaultWidth - customIconSize) / 2;
        // The outer insets are reloaded from the toolbar before adding the offset, so repeated
        // calls do not accumulate padding.
        outerInsets.set(ToolbarViewUtils.getMenuItemTextPadding(getVToolBar()));
        outerInsets.left += horSpace;
        outerInsets.right += horSpace;
        // Passing the same icon still updates its bounds, because skipIconUpdate compares the
        // bounds computed for the new size.
        setIcon(icon);
    }

    /**
     * The first colour drives icons, text and backgrounds, with zero in the other colour slots,
     * and both colours are logged in hex.
     */
    @Override
    public void setMyDynamicColor() {
        int primaryColorT = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.C);
        int textColor = VThemeIconUtils.a(context, VThemeIconUtils.x, VThemeIconUtils.z);
        applyIconColors(primaryColorT, textColor, 0, 0);
        applyTextColors(primaryColorT, 0, 0);
        applyBackgroundTint(primaryColorT, 0);
        StringBuilder sb = new StringBuilder();
        sb.append("neutral_N10  = ")
                .append(Integer.toHexString(textColor))
                .append(";")
                .append("primary_N40  = ")
                .append(Integer.toHexString(primaryColorT))
                .append(";");
        TorviRiaLog.logError("VMenuItemView", "setMyDynamicColor: sb = " + sb.toString());
    }

    /**
     * Night variant: icons and text get a second, solid colour and -1 as the last argument, and
     * the background gets -1 as its second colour.
     */
    @Override
    public void setMyDynamicColorNightMode() {
        int textColorN60 = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.G);
        int solidTextColorN10 = VThemeIconUtils.a(context, VThemeIconUtils.w, VThemeIconUtils.A);
        applyIconColors(textColorN60, 0, solidTextColorN10, -1);
        applyTextColors(textColorN60, solidTextColorN10, -1);
        applyBackgroundTint(textColorN60, -1);
    }

    /**
     * Uses element 2 of the array, defaulting to 0; a zero colour means nothing is applied.
     */
    @Override
    public void setSystemColorByDayModeRom14(int[] rom14SystemColor) {
        int textColor = ListUtil.getIntAt(rom14SystemColor, 2, 0);
        if (0 == textColor) {
            return;
        }
        applyIconColors(textColor, 0, 0, 0);
        applyTextColors(textColor, 0, 0);
        applyBackgroundTint(textColor, 0);
    }

    /**
     * Depending on VThemeIconUtils.b, the colours come from elements 1 and 5, or from element 2
     * passed through VThemeIconUtils.g with no solid colour. A zero text colour aborts before
     * anything is applied.
     */
    @Override
    public void setSystemColorNightModeRom14(int[] rom14SystemColor) {
        int textColor;
        int solidTextColor;
        if (VThemeIconUtils.b(rom14SystemColor)) {
            textColor = ListUtil.getIntAt(rom14SystemColor, 1, 0);
            solidTextColor = ListUtil.getIntAt(rom14SystemColor, 5, 0);
        } else {
            int textColorDayMode = ListUtil.getIntAt(rom14SystemColor, 2, 0);
            textColor = VThemeIconUtils.g(textColorDayMode);
            solidTextColor = 0;
        }
        if (0 == textColor) {
            return;
        }
        applyIconColors(textColor, 0, 0 != solidTextColor ? solidTextColor : 0, 0);
        applyTextColors(textColor, 0 == solidTextColor ? 0 : solidTextColor, 0);
        applyBackgroundTint(textColor, 0);
    }

    /**
     * Skips the update when the colour from VThemeIconUtils.j is zero; otherwise that one colour
     * drives icons, text and backgrounds.
     */
    @Override
    public void setSystemColorRom13AndLess(float version) {
        int vivoContentTitleColor = VThemeIconUtils.j();
        if (0 == vivoContentTitleColor) {
            return;
        }
        int colorPrimaryWithAlpha8 = vivoContentTitleColor;
        applyIconColors(colorPrimaryWithAlpha8, 0, 0, 0);
        applyTextColors(colorPrimaryWithAlpha8, 0, 0);
        applyBackgroundTint(colorPrimaryWithAlpha8, 0);
    }

    /**
     * 设置不同ui模式状态下的背景，注意调用实际不会修改curMenuViewUIMode
     *
     * @param uiModeBgDrawable 背景
     */
    public void setUIModeBackground(Drawable uiModeBgDrawable) {
        // Passing the current drawable is a no-op. Null only clears and redraws. A new drawable
        // also requests layout, since onMeasure recomputes the background rect.
        if (uiModeBackground == uiModeBgDrawable) {
            return;
        }
        if (uiModeBgDrawable == null) {
            clearUiModeDrawable();
            invalidate();
            return;
        }
        setUiModeDrawable(uiModeBgDrawable);
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本、图标原始颜色
     */
    @Override
    public void setViewDefaultColor() {
        // Icon tint, text colour and mode background colour are re-applied from the stored
        // resource values.
        applyIconTintColor();
        applyTextColor();
        applyUiModeBackgroundColor();
    }

    /**
     * Visibility set through this method also updates windowVisibility, so the animation stops
     * when the item is hidden.
     */
    @Override
    @RemotableViewMethod
    public void setVisibility(int v) {
        super.setVisibility(v);
        windowVisibility = v;
        updateAnimationState();
    }

    /**
     * Outside group A this removes the view's own background drawable, not uiModeBackground.
     * Inside it, the cached solid or outline drawable for the mode is tinted with uiModeColorList,
     * which is created on first use.
     */
    public void applyUiModeBackgroundColor() {
        if (!ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            ViewUtils.setBackgroundDrawable(this, null);
            return;
        }
        if (null == uiModeColorList) {
            uiModeColorList = ViewUtils.getColorStateList(ToolbarViewUtils.getEditButtonTextColor(context, nightMode));
        }
        if (ToolbarViewUtils.isStyleFiveOrTwo(curMenuViewUIMode)) {
            ToolbarViewUtils.tintDrawable(context, solidBackground, curMenuViewUIMode, uiModeColorList);
        } else if (ToolbarViewUtils.isStyleSixOrThree(curMenuViewUIMode)) {
            ToolbarViewUtils.tintDrawable(context, outlineBackground, curMenuViewUIMode, uiModeColorList);
        }
    }

    /**
     * When tinting is disabled, the icon is reloaded from ToolbarIconRegistry if the item has no
     * tint list and a valid icon resource id. Otherwise the item's tint list wins, and without one
     * the colour is chosen by mode.
     */
    public void applyIconTintColor() {
        if (null == itemData) {
            return;
        }
        if (!isIconTintEnabled()) {
            boolean isIconTintSupported = null == itemData.getIconTintList() && ViewIdUtil.isValidResourceId(itemData.getIconResId());
            if (isIconTintSupported) {
                Drawable menuIcon = ToolbarIconRegistry.getInstance().loadIcon(context, itemData.getIconResId(), true);
                setIcon(menuIcon);
            }
            return;
        }
        ColorStateList iconTintList = itemData.getIconTintList();
        if (null == iconTintList) {
            if (ToolbarViewUtils.isStyleOneOrTwo(curMenuViewUIMode)) {
                iconTintList = ViewUtils.getColorStateList(ToolbarViewUtils.getEditButtonTextColor(context, nightMode));
            } else if (ToolbarViewUtils.isStyleSixOrThree(curMenuViewUIMode)) {
                iconTintList = ViewUtils.getColorStateListFromRes(context, iconColorSolid);
            } else {
                iconTintList = ViewUtils.getColorStateListFromRes(context, iconTintColor);
            }
        }
        applyIconTint(iconTintList, PorterDuff.Mode.SRC_IN);
    }

    /**
     * An item-supplied colour list takes priority. Otherwise the list depends on the mode; group A
     * modes outside five/two and six/three end with a null list.
     */
    public void applyTextColor() {
        if (null == itemData) {
            return;
        }
        ColorStateList textColorSl = itemData.getTextColor();
        if (null != textColorSl) {
            ViewUtils.setBackgroundTint(this, textColorSl);
            return;
        }
        if (ToolbarViewUtils.isStyleFiveOrTwo(curMenuViewUIMode)) {
            textColorSl = ViewUtils.getColorStateList(ToolbarViewUtils.getEditButtonTextColor(context, nightMode));
        } else if (ToolbarViewUtils.isStyleSixOrThree(curMenuViewUIMode)) {
            textColorSl = ViewUtils.getColorStateList(ViewIdUtil.getColor2(context, textColorSolid));
        } else if (!ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            textColorSl = ViewUtils.getColorStateList(ToolbarViewUtils.resolveMenuTextColor(context, romVersion, nightMode, toolbarInternal.F0, textColor));
        }
        ViewUtils.setBackgroundTint(this, textColorSl);
    }

    /**
     * Lets the framework accept invalidation requests from the icon and mode background, which
     * TextView does not know about.
     */
    @Override
    public boolean verifyDrawable(Drawable who) {
        boolean verifyDrawable = super.verifyDrawable(who);
        if (!verifyDrawable && icon != null && who == icon) {
            return true;
        }
        if (!verifyDrawable && uiModeBackground != null && who == uiModeBackground) {
            return true;
        }
        return verifyDrawable;
    }

    /**
     * The flag is set before the type check, so setShownInternal honours it on later shown
     * changes. A running animation is stopped and a stopped one started, so repeated calls toggle
     * it.
     */
    public void startIconAnimation() {
        animationRunning = true;
        if (!(icon instanceof Animatable)) {
            return;
        }
        Animatable animationFrameDrawable = (Animatable) icon;
        if (animationFrameDrawable.isRunning()) {
            animationFrameDrawable.stop();
        } else {
            animationFrameDrawable.start();
        }
    }

    /**
     * Clears the flag so setShownInternal no longer restarts the animation, then stops it if it is
     * running.
     */
    public void stopIconAnimation() {
        animationRunning = false;
        if (!(icon instanceof Animatable)) {
            return;
        }
        Animatable animationFrameDrawable = (Animatable) icon;
        if (!animationFrameDrawable.isRunning()) {
            return;
        }
        animationFrameDrawable.stop();
    }

    /**
     * Runs only while visible and when VersionUtil.isOverSeas is false.
     * GradientDrawable.getCornerRadius needs API 24, so the comparison that avoids redundant
     * updates is limited to Build.VERSION_CODES.N and above.
     */
    public final void updateCornerRadius() {
        if (windowVisibility != VISIBLE) {
            return;
        }
        if (VersionUtil.isOverSeas()) {
            return;
        }
        int cornerRadius = VThemeIconUtils.a(context, 100, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (solidBackground != null && solidBackground.getCornerRadius() != cornerRadius) {
                solidBackground.setCornerRadius(cornerRadius);
            }
            if (outlineBackground != null && outlineBackground.getCornerRadius() != cornerRadius) {
                outlineBackground.setCornerRadius(cornerRadius);
            }
        }
    }

    /**
     * Only acts when there is an icon and the mode allows one. Calling skipIconUpdate with the
     * current icon recalculates its bounds for the mode's icon width and ignores the return value.
     */
    public final void updateUiModeBackgroundBounds() {
        if (icon == null) {
            return;
        }
        if (ToolbarViewUtils.isStyleAllowedByDefault(curMenuViewUIMode)) {
            skipIconUpdate(icon);
        }
    }

    /**
     * 更新图标的 bounds
     *
     * @param drawable 将要设置的图标
     * @return 为 true 表示图标无变化或为空，无需继续设置
     */
    public final boolean skipIconUpdate(Drawable drawable) {
        // 将要绘制mIcon 的尺寸
        final int[] sizePixels = ToolbarViewUtils.getDrawableSize(drawable);
        // Returns true when the drawable is the current icon with the same drawable size and
        // bounds. Null clears the icon and returns true. Otherwise the new bounds are set and
        // stored as iconWidth and iconHeight, and false tells setIcon to install the drawable.
        Rect bounds = computeIconRect(drawable);
        // 上次绘制mIcon 时的尺寸
        final int[] iconSizes = ToolbarViewUtils.getDrawableSize(icon);
        Rect currBounds = ToolbarViewUtils.getDrawableBoundsCopy(icon);
        // 所要绘制的图标和之前的一样
        if (drawable == icon && sizePixels[0] == iconSizes[0] && sizePixels[1] == iconSizes[1] && bounds.equals(currBounds)) {
            return true;
        }
        if (drawable == null) {
            clearIconDrawable();
            invalidate();
            return true;
        }
        drawable.setBounds(bounds);
        iconWidth = bounds.width();
        iconHeight = bounds.height();
        return false;
    }

    /**
     * Updates the shown state of the drawables internally.
     *
     * @param shown Indicates whether the triggering object is shown.
     */
    public synchronized void setShownInternal(boolean shown) {
        // Acts only when the shown value changes, and touches the icon only while animationRunning
        // is set and the icon is Animatable.
        if (shownState == shown) {
            return;
        }
        shownState = shown;
        if (animationRunning && icon instanceof Animatable) {
            Animatable animatedDrawable = (Animatable) icon;
            if (shown) {
                if (!animatedDrawable.isRunning()) {
                    animatedDrawable.start();
                }
            } else if (animatedDrawable.isRunning()) {
                animatedDrawable.stop();
            }
        }
    }

    /**
     * 初始化颜色属性
     *
     * @param a           TypedArray
     * @param setDefColor 是否刷新颜色
     */
    public void applyTypedArray(TypedArray a, boolean setDefColor) {
        // A null array means no caller-owned attributes: one is obtained from the default style
        // and recycled here, while a caller's array is left for the caller to recycle.
        boolean recycleA = false;
        if (null == a) {
            recycleA = true;
        }
        if (recycleA) {
            a = context.obtainStyledAttributes(null, StyleableIds2.VActionMenuItemView, AttrIds.vActionButtonStyle, 0);
        }
        int iconTintColorResId = a.getResourceId(StyleableIds2.VActionMenuItemView_android_tint, ColorIds.torviria_vtoolbar_menu_icon_color_rom13_5);//图标颜色
        // The icon colour is resolved in two steps, first mapped through the toolbar, then
        // resolved by ColorResolver2 for the current night mode.
        this.iconTintColor = ToolbarViewUtils.getMenuIconColor(getVToolBar(), iconTintColorResId);
        this.iconTintColor = ColorResolver2.resolveColorId(context, iconTintColor, nightMode, "window_Title_Color_light", "color", "vivo");
        int textColorResId = a.getResourceId(StyleableIds2.VActionMenuItemView_vtextColorViewModeBgNo, ColorIds.torviria_vtoolbar_menu_text_color_rom13_5);//文字颜色
        this.textColor = ToolbarViewUtils.getMenuTextColor(getVToolBar(), textColorResId);
        this.textColorSolid = a.getResourceId(StyleableIds2.VActionMenuItemView_vtextColorViewModeBgSolid, ColorIds.torviria_vtoolbar_menu_text_color_white_style_bgsolid_rom13_5);//文字颜色
        this.iconColorSolid = a.getResourceId(StyleableIds2.VActionMenuItemView_viconColorViewModeBgSolid, ColorIds.torviria_vtoolbar_menu_text_color_white_style_bgsolid_rom13_5);//图标颜色
        if (recycleA) {
            a.recycle();
        }
        // With setDefColor true the system colours are re-applied so the newly read values take
        // effect.
        if (setDefColor) {
            ToolbarViewUtils.applySystemColor(context, getVToolBar(), this);
        }
    }

    /**
     * Without a toolbar, or before it has any width, the content width is returned and set as the
     * maximum width. The toolbar's width falls back to its measured width when its laid-out width
     * is still 0.
     */
    public final int measureAdaptiveWidth(int limitWidth) {
        if (null == getVToolBar()) {
            ViewUtils.setMaxWidth(this, limitWidth);
            return limitWidth;
        }
        int toolbarWidth = toolbar.getWidth();
        int toolbarMeasuredWidth = toolbar.getMeasuredWidth();
        toolbarWidth = toolbarWidth > 0 ? toolbarWidth : toolbarMeasuredWidth;
        if (toolbarWidth <= 0) {
            ViewUtils.setMaxWidth(this, limitWidth);
            return limitWidth;
        }
        int[] toolbarPadding = ViewUtils.getContentInsets(toolbar.getVToolbarInternal());
        int[] relativePadding = ViewUtils.getRelativePadding(toolbar.getVToolbarInternal());
        int toolbarHorPadding = toolbarPadding[1] * 2;
        toolbarHorPadding += relativePadding[0];
        toolbarHorPadding += relativePadding[1];
        // Toolbar 1080 with outer insets 24, content inset 48 twice and no relative padding leaves
        // 960; 40 percent is 384, plus 24 of own padding gives 408.
        int paddings = outerInsets.left + outerInsets.right + toolbarHorPadding;
        // 菜单项最多占用 toolbar 可用宽度的 40%
        float adaptiveWidth = (toolbarWidth - paddings) * 0.4F;
        int adaptiveWidthRound = Math.round(adaptiveWidth) + (getPaddingStart() + getPaddingEnd());
        if (getText() != null) {
            String text = getText().toString();
            // wordMinWidth is the larger of the last character's width and the average character
            // width. For empty text the float division gives NaN, which casts to 0.
            int wordMinWidth = 0;
            if (text.length() > 1) {
                wordMinWidth = (int) getPaint().measureText(text, text.length() - 1,
                        text.length());
            }
            int avgWidth = (int) (getPaint().measureText(text) / text.length());
            wordMinWidth = Math.max(wordMinWidth, avgWidth);
            // If the cap falls short of the content width by less than one such character, the
            // full width is kept. A 420 limit against 408 with a 30-pixel character stays 420.
            if (adaptiveWidthRound < limitWidth && (limitWidth - adaptiveWidthRound) < wordMinWidth) {
                adaptiveWidthRound = limitWidth;
            }
        }
        ViewUtils.setMaxWidth(this, adaptiveWidthRound);
        return Math.min(limitWidth, adaptiveWidthRound);
    }

    /**
     * 获取正确显示的图标宽度
     *
     * @param drawable 待计算 icon 的 Drawable 对象
     * @return bounds Rect 的大小
     */
    public final Rect computeIconRect(Drawable drawable) {
        // 实际 width 和 height
        final int[] sizePixels = ToolbarViewUtils.getDrawableSize(drawable);
        // The target is a square whose side comes from getIconWidth with the item's
        // icon-tint-allowed flag. Square drawables and symbol drawables get that square, as do
        // drawables with a non-positive width or height.
        int menuItemIconWidth = getIconWidth(itemData.isIconTintAllowed());
        Rect bounds = new Rect(0, 0, menuItemIconWidth, menuItemIconWidth);
        // return 原图
        if (sizePixels[0] == sizePixels[1]) {
            return bounds;
        }
        // 图标宽高值异常，取菜单项宽度
        if (sizePixels[0] <= 0 || sizePixels[1] <= 0) {
            sizePixels[0] = menuItemIconWidth;
            sizePixels[1] = menuItemIconWidth;
        }
        if (DrawableUtils4.isSymbolDrawable(drawable)) {
            return bounds;
        }
        // 缩放宽度
        if (sizePixels[0] != menuItemIconWidth || hasCustomIconSize()) {
            float widthRatio = (float) menuItemIconWidth / sizePixels[0];
            sizePixels[0] = menuItemIconWidth;
            sizePixels[1] = (int) (sizePixels[1] * widthRatio);
        }
        // 缩放高度
        if (sizePixels[1] != menuItemIconWidth || hasCustomIconSize()) {
            float heightRatio = (float) menuItemIconWidth / sizePixels[1];
            sizePixels[1] = menuItemIconWidth;
            sizePixels[0] = (int) (sizePixels[0] * heightRatio);
        }
        bounds.set(0, 0, sizePixels[0], sizePixels[1]);
        return bounds;
    }

    /**
     * 图标的默认大小和定制大小
     *
     * @param usedDefault 为 true 时使用另一组默认宽度
     * @return 返回值单位为像素值
     */
    public int getIconWidth(boolean usedDefault) {
        // A custom size wins, then modeWidth for the two/three modes, then the animated width
        // while expanded, then one of the two defaults.
        if (hasCustomIconSize()) {
            return customIconSize;
        }
        if (ToolbarViewUtils.isStyleTwoOrThree(curMenuViewUIMode)) {
            return modeWidth;
        }
        if (collapsingItem.isExpanded()) {
            return Math.round(collapsingItem.getLastPoint()[0]);
        }
        return usedDefault ? defaultWidthAlt : defaultWidth;
    }

    public void applyTextStyle(String text, int style, boolean flag) {
        TextStyleHelper.apply(this, text, style, flag);
    }

    /**
     * Tints the item's own icon drawable rather than the icon field. Only for the item id checked
     * below on supported ROMs, the list is first passed to ViewUtils.setStateColor with the
     * pressed state.
     */
    public void applyIconTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable icon = itemData.getIcon();
        if (icon == null) {
            return;
        }
        if (DeviceInfo2.isSupportedRom(getContext()) && itemData.getItemId() == 3873) {
            ViewUtils.setStateColor(colorStateList, android.R.attr.state_pressed);
        }
        // Symbol drawables take colours through FontSymbolHelper and are skipped for a null list;
        // other drawables are tinted with the given mode.
        if (DrawableUtils4.isSymbolDrawable(icon)) {
            if (colorStateList != null) {
                FontSymbolHelper.getInstance().applyColorStateLists(icon, 0, colorStateList);
                icon.invalidateSelf();
            }
        } else {
            ViewUtils.tintDrawable(icon, colorStateList, mode);
        }
        ViewUtils.refreshDrawableStateIfChanged(this, icon);
    }

    /**
     * The disabled-tint path mirrors applyIconTintColor. Items with their own tint list or tint
     * mode are left untouched.
     */
    public final void applyIconColors(int iconColor, int iconDisabledColor, int iconSelectedColor, int iconFocusedColor) {
        if (!isIconTintEnabled()) {
            boolean isIconTintSupported = null == itemData.getIconTintList() && ViewIdUtil.isValidResourceId(itemData.getIconResId());
            if (isIconTintSupported) {
                Drawable menuIcon = ToolbarIconRegistry.getInstance().loadIcon(context, itemData.getIconResId(), true);
                setIcon(menuIcon);
            }
            return;
        }
        if (null != itemData.getIconTintList() || itemData.getIconTintMode() != null) {
            return;
        }
        // The one/two check runs before six/three, and the modes differ in the colour they need.
        // Zero skips one/two. For six/three, zero falls back to the iconColorSolid resource. For
        // the zero-allowed mode, zero falls back to applyIconTintColor.
        if (ToolbarViewUtils.isStyleOneOrTwo(curMenuViewUIMode)) {
            if (iconColor == 0) {
                return;
            }
            applyIconTint(ToolbarViewUtils.buildTextColorList(iconColor, iconFocusedColor), PorterDuff.Mode.SRC_IN);
        } else if (ToolbarViewUtils.isStyleSixOrThree(curMenuViewUIMode)) {
            if (iconSelectedColor == 0) {
                iconSelectedColor = ViewIdUtil.getColor2(context, this.iconColorSolid);
            }
            applyIconTint(ToolbarViewUtils.buildTextColorList(iconSelectedColor, iconFocusedColor), PorterDuff.Mode.SRC_IN);
        } else if (ToolbarViewUtils.isStyleZeroAllowed(curMenuViewUIMode)) {
            if (iconDisabledColor == 0) {
                applyIconTintColor();
            } else {
                applyIconTint(ViewUtils.getColorStateList(iconDisabledColor), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * The item's text colour wins unless the item was told to follow the system colour. The
     * five/two modes use the normal colour, and the six/three modes use the disabled colour or the
     * textColorSolid resource. Other non-group-A modes choose by
     * ToolbarViewUtils.isSizeMatchByMode.
     */
    public void applyTextColors(int textColorNormal, int textColorDisabled, int textColorFocused) {
        if (null == itemData) {
            return;
        }
        if (!customMenuTintFollowSystem && null != itemData.getTextColor()) {
            ViewUtils.setBackgroundTint(this, itemData.getTextColor());
            return;
        }
        if (ToolbarViewUtils.isStyleFiveOrTwo(curMenuViewUIMode)) {
            ViewUtils.setBackgroundTint(this, ToolbarViewUtils.buildTextColorList(textColorNormal, textColorFocused));
        } else if (ToolbarViewUtils.isStyleSixOrThree(curMenuViewUIMode)) {
            if (textColorDisabled == 0) {
                textColorDisabled = ViewIdUtil.getColor2(context, textColorSolid);
            }
            ViewUtils.setBackgroundTint(this, ToolbarViewUtils.buildTextColorList(textColorDisabled, textColorFocused));
        } else if (!ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            if (ToolbarViewUtils.isSizeMatchByMode(romVersion, toolbarInternal.F0)) {
                ViewUtils.setBackgroundTint(this, ToolbarViewUtils.buildTextColorList(textColorNormal, textColorFocused));
            } else {
                ViewUtils.setBackgroundTint(this, ViewUtils.getColorStateList(ViewIdUtil.getColor2(context, textColor)));
            }
        }
    }

    /**
     * Outside group A the view's background drawable is removed. Inside it, both cached
     * backgrounds get the same list, whichever one is in use.
     */
    public void applyBackgroundTint(final int inColor, final int inError1) {
        if (!ToolbarViewUtils.isStyleGroupA(curMenuViewUIMode)) {
            ViewUtils.setBackgroundDrawable(this, null);
            return;
        }
        ColorStateList backgroundColorStateList = ToolbarViewUtils.buildTextColorList(inColor, inError1);
        ToolbarViewUtils.tintDrawable(context, outlineBackground, curMenuViewUIMode, backgroundColorStateList);
        ToolbarViewUtils.tintDrawable(context, solidBackground, curMenuViewUIMode, backgroundColorStateList);
    }
}
