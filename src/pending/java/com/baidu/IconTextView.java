/*
 * A toolbar button view that shows text, an icon, or both, with an optional rounded
 * GradientDrawable behind them, picked by the integer uiMode. onMeasure sizes the view from the
 * icon limit or the text layout plus paddingRect and insetRect, clamps it against the toolbar,
 * then fills iconCanvasRect and uiModeBgCanvasRect, which draw() translates to before painting
 * both drawables under the text. The icon and background are installed with a callback, mutated
 * and kept in step with state, hotspot, layout direction and visibility by the View overrides. The
 * theme callbacks route colors through applyIconColors, applyTextColors and applyUIModeBgColors,
 * all gated on applyTheme, and recolor named paths of the icon through applyIconColorMap.
 * setImageDrawableByAnim and setTextByAnim cross-fade through one lazily built ShowHideAnimator,
 * where a negative alpha marks the end of a fade; the constructor must set the toolbar fields
 * before the init helpers that read them.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.RemotableViewMethod;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.Button;

import androidx.appcompat.widget.view.VFontLimitedTextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.toolbar.VToolbar;

import java.util.HashMap;

/**
 * Gets its theme colors pushed in through the ISystemColorRom14 callbacks further down, and keeps
 * its own icon and background drawables beside the standard TextView ones.
 */
public class IconTextView extends VFontLimitedTextView implements VThemeIconUtils.ISystemColorRom14 {
    /**
     * One shared curve for every phase the animator runs; the control points match the common CSS
     * ease timing curve.
     */
    public static final Interpolator EASE_INTERPOLATOR;
    /**
     * Set by startAnim and cleared by stopAnim; setDrawableVisible reads it to decide whether to
     * start or stop an Animatable icon when visibility flips.
     */
    public boolean animating;
    /**
     * Gates every apply* color method; setButtonAppearance and setButtonIconColor set it false, so
     * later theme refreshes return early and leave caller-chosen styling in place.
     */
    public boolean applyGlobalTheme;
    /**
     * Copied from the toolbar in the constructor and passed to ColorResolver and ToolbarViewUtils
     * to choose between color sources.
     */
    public boolean applyTheme;
    /**
     * Combined with visibility in refreshDrawableVisible; drawables are only made visible while
     * this is true.
     */
    public boolean attachedToWindow;
    /**
     * Resource for the background tint in solid-background modes; read from attributes, with a
     * default resource when the attribute is absent.
     */
    public int bgSolidTextColorRes;
    /**
     * Key in the map that applyIconColorMap hands to SvgColorUtil, paired with circleColor;
     * setPathNames replaces it.
     */
    public String circlePathName;
    /**
     * Current color for the circle path; the theme callbacks overwrite it and the default-color
     * paths reset it to defaultCircleColor.
     */
    public int circleColor;
    public final Context context;
    public int defaultCircleColor;
    public int defaultPointColor;
    /**
     * Last visibility pushed to the icon; setDrawableVisible returns early when asked for the same
     * value, so repeated callbacks cost nothing.
     */
    public boolean drawableVisible;
    /**
     * Stays false until the first setFrame; before that computeIconRect returns the plain
     * maxIconSize square instead of scaling the icon.
     */
    public boolean frameSet;
    /**
     * Created lazily on first need and then reused both to build the rounded backgrounds and to
     * tint them.
     */
    public ColorStateList iconTintList;
    public ShowHideAnimator.AnimatorCallback iconHideListener;
    /**
     * Built once in initAnimator and shared by the icon and text transitions, so only the
     * listeners differ between them.
     */
    public ShowHideAnimator iconAnimator;
    public ShowHideAnimator.AnimatorCallback iconShowListener;
    /**
     * The background currently drawn; it points at uiModeBackgroundPrimary,
     * uiModeBackgroundSecondary or is null.
     */
    public GradientDrawable uiModeBackground;
    /**
     * Cached rounded drawables, one for theme-background modes and one for solid-background modes,
     * each created only the first time its mode is entered.
     */
    public GradientDrawable uiModeBackgroundPrimary;
    public GradientDrawable uiModeBackgroundSecondary;
    public int minWidthPadding;
    public int minHeightPadding;
    /**
     * Only the night bits of Configuration.uiMode (mask 48, that is 0x30), kept so
     * onConfigurationChanged can tell whether night mode really flipped.
     */
    public int nightModeUi;
    public String pointPathName;
    public int pointColor;
    public int tintColorRes;
    /**
     * Taken from the toolbar once; passed to IconResMapper and compared with 7.0 in the dynamic
     * color paths.
     */
    public final float romVersion;
    public ShowHideAnimator.AnimatorCallback textHideListener;
    public ShowHideAnimator.AnimatorCallback textShowListener;
    /**
     * Snapshot refreshed by both setTextColor overrides; applyTextAlpha fades from it and restores
     * it when a fade ends.
     */
    public ColorStateList textColors;
    public final VToolbar toolbar;
    public Drawable icon = null;
    /**
     * Size of the installed icon's bounds, set in setIconInternal and read when measuring, placing
     * and drawing the icon.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * Resource for the icon tint in solid-background modes.
     */
    public int iconColorRes;
    /**
     * When non-null, draw() concatenates it after the translation for both the background and the
     * icon.
     */
    public Matrix iconMatrix = null;
    /**
     * Alpha the icon had before a fade started; fades scale it and the end of a fade writes it
     * back onto the drawable.
     */
    public int iconAlpha = 255;
    /**
     * Base button padding from the toolbar; insetRect holds the extra space per mode that wraps
     * the background around its content.
     */
    public final Rect paddingRect = new Rect();
    public final Rect insetRect = new Rect();
    /**
     * Starts at mode 4, the same value setTextWithIcon switches to when real text is set.
     */
    public int uiMode = 4;
    /**
     * Both rectangles are recomputed at the end of every onMeasure and read only by draw().
     */
    public Rect iconCanvasRect = new Rect();
    public Rect uiModeBgCanvasRect = new Rect();
    /**
     * Integer.MAX_VALUE means no fixed size; any other value is the square limit used by
     * getRealIconSizeLimited and computeIconRect.
     */
    public int imageSize = Integer.MAX_VALUE;
    /**
     * Zero means the icon did not come from a resource; setImageDrawable skips a call that repeats
     * the current id.
     */
    public int imageResId = 0;
    /**
     * Stays Integer.MAX_VALUE until readAttributes loads the toolbar's icon sizes.
     */
    public int maxIconSize = Integer.MAX_VALUE;
    public int limitedIconSize;
    /**
     * Starts as 8 (View.GONE) until a visibility callback stores the real value;
     * updateCornerRadius only works when it is 0 (View.VISIBLE).
     */
    public int visibility = 8;

    static {
        AppMethodBeat.i(35671);
        EASE_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
        AppMethodBeat.o(35671);
    }

    /**
     * The toolbar fields are assigned before initCircleColors, readAttributes and initView run,
     * because each of them reads this.toolbar, romVersion or applyGlobalTheme.
     */
    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, VToolbar toolbar) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(34912);
        this.applyTheme = VThemeIconUtils.d();
        this.applyGlobalTheme = false;
        this.drawableVisible = false;
        this.circlePathName = "_R_G_L_1_G_D_0_P_0";
        this.pointPathName = "_R_G_L_0_G_L_0_G_D_0_P_0";
        this.animating = false;
        this.context = context;
        // Overwrites the false set two lines above; the toolbar decides whether the global theme
        // applies.
        this.applyGlobalTheme = toolbar.isApplyGlobalTheme();
        this.toolbar = toolbar;
        this.romVersion = this.toolbar.getRomVersion();
        // Keeps just the night bits so a later configuration change can be compared against them.
        this.nightModeUi = getResources().getConfiguration().uiMode & 48;
        // Circle colors first, then attributes, which fill paddingRect, insetRect and the icon
        // size limits, then the view setup that relies on them.
        initCircleColors();
        readAttributes(attrs);
        initView();
        ViewTraceUtil.attachBadge(this, "6.0.2.5");
        AppMethodBeat.o(34912);
    }

    private VToolbar getVToolBar() {
        return this.toolbar;
    }

    /**
     * mutate() gives this view its own drawable state, so tinting or alpha changes do not leak
     * into other users of the same constant state; the new copy then gets the view's current
     * drawable state.
     */
    public final void mutateIcon() {
        AppMethodBeat.i(35193);
        if (this.icon == null) {
            AppMethodBeat.o(35193);
            return;
        }
        this.icon = this.icon.mutate();
        if (this.icon.isStateful()) {
            this.icon.setState(getDrawableState());
        }
        AppMethodBeat.o(35193);
    }

    /**
     * Dropping the callback first stops the old drawable from invalidating or scheduling on this
     * view after it is replaced.
     */
    public final void clearIcon() {
        AppMethodBeat.i(35632);
        if (this.icon == null) {
            AppMethodBeat.o(35632);
            return;
        }
        this.icon.setCallback(null);
        this.icon = null;
        AppMethodBeat.o(35632);
    }

    /**
     * Same mutate-and-sync step as mutateIcon, applied to the rounded background; the cast holds
     * because mutate returns the drawable itself.
     */
    public final void mutateUIModeBackground() {
        AppMethodBeat.i(35185);
        if (this.uiModeBackground == null) {
            AppMethodBeat.o(35185);
            return;
        }
        this.uiModeBackground = (GradientDrawable) this.uiModeBackground.mutate();
        if (this.uiModeBackground.isStateful()) {
            this.uiModeBackground.setState(getDrawableState());
        }
        AppMethodBeat.o(35185);
    }

    /**
     * Unhooks the background's callback before dropping it, so a replaced background can no longer
     * invalidate this view.
     */
    public final void clearUIModeBackground() {
        AppMethodBeat.i(35178);
        if (this.uiModeBackground == null) {
            AppMethodBeat.o(35178);
            return;
        }
        this.uiModeBackground.setCallback(null);
        this.uiModeBackground = null;
        AppMethodBeat.o(35178);
    }

    public final void checkIcon() {
        if (this.icon == null) {
        }
    }

    public final void checkUIModeBackground() {
        if (this.uiModeBackground == null) {
        }
    }

    /**
     * Caps the width at the horizontal padding plus 30% of the toolbar width left after the edit
     * layout's padding and margins. Example: toolbar 1080, padding 24+24, edit layout padding and
     * margins 40 gives extra round(992*0.3)=298, so max is 346 and a suggested 400 becomes 346.
     */
    public final int clampWidth(int suggestWidth) {
        AppMethodBeat.i(35379);
        int toolBarWidth = this.toolbar.getWidth();
        int toolBarMeasuredWidth = this.toolbar.getMeasuredWidth();
        // Before the toolbar is laid out getWidth is 0, so the measured width is tried; if both
        // are 0 the suggestion passes through unchanged.
        if (toolBarWidth <= 0) {
            toolBarWidth = toolBarMeasuredWidth;
        }
        if (toolBarWidth <= 0) {
            AppMethodBeat.o(35379);
            return suggestWidth;
        }
        int[] paddingLR = ViewUtils.getPaddingStartEnd(this.toolbar.getVEditLayout());
        int[] marginLR = ViewUtils.getHorizontalMargins(this.toolbar.getVEditLayout());
        int leftAndRight = paddingLR[0] + paddingLR[1] + marginLR[0] + marginLR[1];
        // the button takes at most 30% of the toolbar width left beside the edit layout
        int extra = Math.round((toolBarWidth - (this.paddingRect.left + this.paddingRect.right + leftAndRight)) * 0.3f);
        int max = this.paddingRect.left + this.paddingRect.right + extra;
        // The cap is also stored as the view's max width, not only applied to this one
        // measurement.
        ViewUtils.setMaxWidth(this, max);
        int widthClamp = Math.min(suggestWidth, max);
        AppMethodBeat.o(35379);
        return widthClamp;
    }

    /**
     * Only on version 16 and above, with no color override, is a non-symbol Animatable icon's size
     * limited through FontSizeLimitUtils at level 5; every other case returns the size unchanged.
     */
    public final int adjustIconSize(int size) {
        AppMethodBeat.i(35650);
        if (RomUtils.isAboveVersion16(getContext()) && !ColorResolver.isColorOverridden(getContext())) {
            if (!DrawableUtils.isSymbolDrawable(this.icon) && (this.icon instanceof Animatable)) {
                int limited = (int) FontSizeLimitUtils.getLimitedTextSize(getContext(), size, 5);
                AppMethodBeat.o(35650);
                return limited;
            }
            AppMethodBeat.o(35650);
            return size;
        }
        AppMethodBeat.o(35650);
        return size;
    }

    /**
     * Corners are only refreshed while the view is VISIBLE and skipped when
     * ReflectionUtils.isOverSeas is true.
     */
    public final void updateCornerRadius() {
        AppMethodBeat.i(35310);
        if (this.visibility != 0) {
            AppMethodBeat.o(35310);
            return;
        }
        if (ReflectionUtils.isOverSeas()) {
            AppMethodBeat.o(35310);
            return;
        }
        int radius = VThemeIconUtils.a(this.context, 100, true);
        // GradientDrawable.getCornerRadius exists only from API 24, so older releases leave the
        // radius as created; comparing first avoids needless invalidations.
        if (Build.VERSION.SDK_INT >= 24) {
            if (this.uiModeBackgroundPrimary != null) {
                if (this.uiModeBackgroundPrimary.getCornerRadius() != radius) {
                    this.uiModeBackgroundPrimary.setCornerRadius(radius);
                }
            }
            if (this.uiModeBackgroundSecondary != null) {
                if (this.uiModeBackgroundSecondary.getCornerRadius() != radius) {
                    this.uiModeBackgroundSecondary.setCornerRadius(radius);
                }
            }
        }
        AppMethodBeat.o(35310);
    }

    public final int measureLayoutWidth(Layout layout) {
        AppMethodBeat.i(35366);
        float lineWidth = layout.getLineWidth(0) + 0.4999f;
        int width = Math.round(getLayout().getEllipsisCount(0) > 0 ? lineWidth + getLayout().getEllipsizedWidth() : lineWidth);
        AppMethodBeat.o(35366);
        return width;
    }

    /**
     * Width is chosen from four cases: icon or text content, each with or without a mode
     * background, where mode backgrounds add insetRect on both sides.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(35361);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int textWidth;
        if (ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            if (ToolbarViewUtils.isIconMode(this.uiMode)) {
                textWidth = getRealIconSizeLimited() + this.paddingRect.left + this.paddingRect.right + this.insetRect.left + this.insetRect.right;
            } else {
                textWidth = measureLayoutWidth(getLayout()) + this.paddingRect.left + this.paddingRect.right + this.insetRect.left + this.insetRect.right;
            }
        } else if (ToolbarViewUtils.isIconMode(this.uiMode)) {
            textWidth = getRealIconSizeLimited() + this.paddingRect.left + this.paddingRect.right;
            if (!StringUtils.isBlank("" + getText())) {
                textWidth = Math.max(textWidth, measureLayoutWidth(getLayout()) + this.paddingRect.left + this.paddingRect.right);
            }
        } else {
            textWidth = measureLayoutWidth(getLayout()) + this.paddingRect.left + this.paddingRect.right;
        }
        // Integer.MIN_VALUE is the AT_MOST mode bits, so resolveSizeAndState may shrink the
        // clamped width but never grow it.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(textWidth, Integer.MIN_VALUE);
        // Height is taken straight from the spec size; only the width is computed here.
        setMeasuredDimension(View.resolveSizeAndState(clampWidth(textWidth), makeMeasureSpec, 0), View.resolveSizeAndState(heightSize, heightMeasureSpec, 0));
        // Both rectangles read getMeasuredWidth and getMeasuredHeight, so they must follow
        // setMeasuredDimension; the background rectangle also reads iconCanvasRect, so the icon
        // one goes first.
        getIcon_canvasRect();
        getUIModeBg_canvasRect();
        AppMethodBeat.o(35361);
    }

    /**
     * Places the icon against the end edge and centers it vertically. Example, left-to-right:
     * width 200, right padding 16, icon 48x48, height 56 gives left 200-(16+48)=136 and top
     * (56-48)/2=4.
     */
    private void getIcon_canvasRect() {
        int marginLeft;
        AppMethodBeat.i(35391);
        // A zero rectangle only when the view is neither in icon mode nor holding an icon.
        if (!ToolbarViewUtils.isIconMode(this.uiMode) && this.icon == null) {
            this.iconCanvasRect.set(0, 0, 0, 0);
            AppMethodBeat.o(35391);
            return;
        }
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        int width = this.iconWidth;
        int height = this.iconHeight;
        if (ToolbarViewUtils.isIconBgMode(this.uiMode)) {
            // Layout direction 1 is RTL, where the end edge is on the left, so the offset is just
            // the padding (plus inset in icon-background modes).
            if (getLayoutDirection() == 1) {
                marginLeft = this.paddingRect.right + this.insetRect.right;
            } else {
                marginLeft = containerWidth - (this.paddingRect.right + width + this.insetRect.right);
            }
        } else if (getLayoutDirection() == 1) {
            marginLeft = this.paddingRect.right;
        } else {
            marginLeft = containerWidth - (this.paddingRect.right + width);
        }
        // Integer division puts an odd leftover pixel at the bottom.
        int marginTop = (containerHeight - height) / 2;
        this.iconCanvasRect.set(marginLeft, marginTop, width + marginLeft, height + marginTop);
        AppMethodBeat.o(35391);
    }

    /**
     * Sizes the rounded background and places it; it dereferences uiModeBackground, so whenever
     * the mode has a background one must already be installed.
     */
    private void getUIModeBg_canvasRect() {
        int width;
        int height;
        int marginLeft;
        int marginTop;
        AppMethodBeat.i(35415);
        if (!ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            this.uiModeBgCanvasRect.set(0, 0, 0, 0);
            AppMethodBeat.o(35415);
            return;
        }
        int containerWidth = getMeasuredWidth();
        int containerHeight = getMeasuredHeight();
        // In icon mode the background wraps the icon plus insets and is offset from
        // iconCanvasRect, so the icon rectangle must already be current.
        if (ToolbarViewUtils.isIconMode(this.uiMode)) {
            Rect bounds = new Rect();
            width = this.iconWidth + this.insetRect.left + this.insetRect.right;
            height = this.iconHeight + this.insetRect.top + this.insetRect.bottom;
            bounds.set(0, 0, width, height);
            this.uiModeBackground.setBounds(bounds);
            marginLeft = this.iconCanvasRect.left - this.insetRect.left;
            marginTop = this.iconCanvasRect.top - this.insetRect.top;
        } else {
            // In text mode it spans the content width between paddings and the text layout height
            // plus insets, centered on the text.
            Rect bounds2 = new Rect();
            width = (containerWidth - this.paddingRect.left) - this.paddingRect.right;
            height = getLayout().getHeight() + this.insetRect.top + this.insetRect.bottom;
            bounds2.set(0, 0, width, height);
            this.uiModeBackground.setBounds(bounds2);
            marginLeft = this.paddingRect.left;
            marginTop = ((containerHeight - getLayout().getHeight()) / 2) - this.insetRect.top;
        }
        this.uiModeBgCanvasRect.set(marginLeft, marginTop, marginLeft + width, marginTop + height);
        AppMethodBeat.o(35415);
    }

    /**
     * Paints the mode background, then the icon, then super.draw, so the text and the view's own
     * background end up above both; adding getScrollX keeps them aligned with scrolled content.
     */
    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(35429);
        int transX = getScrollX();
        if (this.uiModeBackground != null) {
            // The count is taken before save(), so restoreToCount removes that save and anything
            // after it.
            int sc = canvas.getSaveCount();
            canvas.save();
            int transX2 = transX + this.uiModeBgCanvasRect.left;
            int transY = this.uiModeBgCanvasRect.top;
            canvas.translate(transX2, transY);
            if (this.iconMatrix != null) {
                canvas.concat(this.iconMatrix);
            }
            this.uiModeBackground.draw(canvas);
            canvas.translate(-transX2, -transY);
            canvas.restoreToCount(sc);
        }
        // An icon with zero width or height is skipped, as with an icon whose bounds were never
        // computed.
        if (this.icon != null && this.iconWidth != 0 && this.iconHeight != 0) {
            int sc2 = canvas.getSaveCount();
            int transX3 = transX + this.iconCanvasRect.left;
            int transY2 = this.iconCanvasRect.top;
            canvas.translate(transX3, transY2);
            if (this.iconMatrix != null) {
                canvas.concat(this.iconMatrix);
            }
            this.icon.draw(canvas);
            canvas.translate(-transX3, -transY2);
            canvas.restoreToCount(sc2);
        }
        super.draw(canvas);
        AppMethodBeat.o(35429);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(35431);
        super.onDraw(canvas);
        AppMethodBeat.o(35431);
    }

    /**
     * Forwards the touch hotspot so ripple-style effects in either drawable follow the finger.
     */
    @Override
    public void drawableHotspotChanged(float x, float y) {
        AppMethodBeat.i(35267);
        super.drawableHotspotChanged(x, y);
        if (this.icon != null) {
            this.icon.setHotspot(x, y);
        }
        if (this.uiModeBackground != null) {
            this.uiModeBackground.setHotspot(x, y);
        }
        AppMethodBeat.o(35267);
    }

    /**
     * setState returns true only when the drawable changed, so redraws happen only on a real state
     * change.
     */
    @Override
    public void drawableStateChanged() {
        AppMethodBeat.i(35263);
        super.drawableStateChanged();
        if (this.icon != null && this.icon.isStateful() && this.icon.setState(getDrawableState())) {
            invalidateDrawable(this.icon);
        }
        if (this.uiModeBackground != null && this.uiModeBackground.isStateful() && this.uiModeBackground.setState(getDrawableState())) {
            invalidateDrawable(this.uiModeBackground);
        }
        AppMethodBeat.o(35263);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        AppMethodBeat.i(35237);
        int[] state = super.onCreateDrawableState(extraSpace);
        AppMethodBeat.o(35237);
        return state;
    }

    /**
     * Claiming both private drawables as ours is what lets View accept their invalidation and
     * scheduling requests.
     */
    @Override
    public boolean verifyDrawable(Drawable who) {
        AppMethodBeat.i(35246);
        boolean verified = super.verifyDrawable(who);
        if (!verified && this.icon != null && who == this.icon) {
            AppMethodBeat.o(35246);
            return true;
        } else if (!verified && this.uiModeBackground != null && who == this.uiModeBackground) {
            AppMethodBeat.o(35246);
            return true;
        } else {
            AppMethodBeat.o(35246);
            return verified;
        }
    }

    /**
     * Called through the drawable callback set at install time; re-mutates the changed drawable
     * and redraws the whole view.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        AppMethodBeat.i(35251);
        super.invalidateDrawable(drawable);
        if (drawable == this.icon) {
            mutateIcon();
            invalidate();
        }
        if (drawable == this.uiModeBackground) {
            mutateUIModeBackground();
            invalidate();
        }
        AppMethodBeat.o(35251);
    }

    /**
     * Skips state-change animations on both drawables, as View does for its own background.
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        AppMethodBeat.i(35242);
        super.jumpDrawablesToCurrentState();
        if (this.icon != null) {
            this.icon.jumpToCurrentState();
        }
        if (this.uiModeBackground != null) {
            this.uiModeBackground.jumpToCurrentState();
        }
        AppMethodBeat.o(35242);
    }

    /**
     * Drawable.setLayoutDirection is API 23, so older releases keep the drawables' default
     * direction.
     */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        AppMethodBeat.i(35275);
        super.onRtlPropertiesChanged(layoutDirection);
        if (this.icon != null && Build.VERSION.SDK_INT >= 23) {
            this.icon.setLayoutDirection(layoutDirection);
        }
        if (this.uiModeBackground != null && Build.VERSION.SDK_INT >= 23) {
            this.uiModeBackground.setLayoutDirection(layoutDirection);
        }
        AppMethodBeat.o(35275);
    }

    /**
     * True only when a background with a current drawable exists; returning false lets alpha apply
     * without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        AppMethodBeat.i(35234);
        boolean hasOverlapping = (getBackground() == null || getBackground().getCurrent() == null) ? false : true;
        AppMethodBeat.o(35234);
        return hasOverlapping;
    }

    /**
     * Turning the theme flag off keeps later theme refreshes from overriding the text appearance
     * chosen here.
     */
    public void setButtonAppearance(int resid) {
        AppMethodBeat.i(35223);
        this.applyTheme = false;
        setTextAppearance(this.context, resid);
        AppMethodBeat.o(35223);
    }

    /**
     * setIconTint itself ignores applyTheme; the flag is cleared afterwards so theme refreshes do
     * not re-tint.
     */
    public void setButtonIconColor(ColorStateList tint) {
        AppMethodBeat.i(35212);
        setIconTint(tint, PorterDuff.Mode.SRC_IN);
        this.applyTheme = false;
        AppMethodBeat.o(35212);
    }

    public void setButtonBackground(int resId) {
        AppMethodBeat.i(35226);
        setBackgroundResource(resId);
        AppMethodBeat.o(35226);
    }

    /**
     * Symbol drawables take the color list through FontSymbolHelper and are invalidated by hand;
     * others go through ViewUtils.tintDrawable with the given mode.
     */
    public void setIconTint(ColorStateList tint, PorterDuff.Mode mode) {
        AppMethodBeat.i(35472);
        if (DrawableUtils.isSymbolDrawable(this.icon)) {
            FontSymbolHelper.getInstance().applyColorStateLists(this.icon, 0, tint);
            this.icon.invalidateSelf();
        } else {
            ViewUtils.tintDrawable(this.icon, tint, mode);
        }
        ViewUtils.refreshDrawableStateIfChanged(this, this.icon);
        AppMethodBeat.o(35472);
    }

    /**
     * The same instance is a no-op; a new background forces a relayout because its bounds are set
     * during measuring, and null just removes the current one.
     */
    public void setUIModeBackground(GradientDrawable uiModeBg) {
        AppMethodBeat.i(35167);
        if (this.uiModeBackground == uiModeBg) {
            AppMethodBeat.o(35167);
            return;
        }
        if (uiModeBg != null) {
            setUIModeBackgroundInternal(uiModeBg);
            requestLayout();
        } else {
            clearUIModeBackground();
        }
        invalidate();
        AppMethodBeat.o(35167);
    }

    /**
     * The old background is unhooked first; visibility is true only when attached, the window is
     * VISIBLE and the view is shown, and true restarts any animation.
     */
    public final void setUIModeBackgroundInternal(GradientDrawable uiModeBg) {
        AppMethodBeat.i(35174);
        clearUIModeBackground();
        this.uiModeBackground = uiModeBg;
        this.uiModeBackground.setCallback(this);
        if (Build.VERSION.SDK_INT >= 23) {
            this.uiModeBackground.setLayoutDirection(getLayoutDirection());
        }
        this.uiModeBackground.setVisible(isAttachedToWindow() && getWindowVisibility() == 0 && isShown(), true);
        mutateUIModeBackground();
        checkUIModeBackground();
        AppMethodBeat.o(35174);
    }

    /**
     * Ignores a repeat or invalid mode, then loads the mode's insets, rebuilds padding, installs
     * the matching cached background, resizes the icon and refreshes colors. Example: start
     * padding 16 with inset 8 gives 24 in a background mode and back to 16 otherwise.
     */
    public void setCurMenuViewUIMode(int uiMode0) {
        AppMethodBeat.i(35158);
        if (this.uiMode == uiMode0 || ToolbarViewUtils.isInvalidMode(uiMode0)) {
            AppMethodBeat.o(35158);
            return;
        }
        this.uiMode = uiMode0;
        this.insetRect.set(ToolbarViewUtils.getUIModeInsets(getVToolBar(), this.uiMode));
        if (ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            // The tint list is built once and kept for later modes.
            if (this.iconTintList == null) {
                this.iconTintList = ViewUtils.getColorStateList(ToolbarViewUtils.getUIModeBgColor(this.context, this.applyGlobalTheme));
            }
            ViewUtils.setPaddingRelative(this, this.paddingRect.left + this.insetRect.left, this.paddingRect.top + this.insetRect.top, this.paddingRect.right + this.insetRect.right, this.paddingRect.bottom + this.insetRect.bottom);
        } else {
            ViewUtils.setPaddingRelative(this, this.paddingRect.left, this.paddingRect.top, this.paddingRect.right, this.paddingRect.bottom);
        }
        // Theme-background modes use the primary drawable, solid-background modes the secondary;
        // any other mode removes the background.
        if (ToolbarViewUtils.isThemeBgMode(this.uiMode)) {
            if (this.uiModeBackgroundPrimary == null) {
                this.uiModeBackgroundPrimary = ToolbarViewUtils.createRoundedDrawable(this.context, this.uiMode, this.iconTintList);
            }
            setUIModeBackground(this.uiModeBackgroundPrimary);
        } else if (ToolbarViewUtils.isSolidBgMode(this.uiMode)) {
            if (this.uiModeBackgroundSecondary == null) {
                this.uiModeBackgroundSecondary = ToolbarViewUtils.createRoundedDrawable(this.context, this.uiMode, this.iconTintList);
            }
            setUIModeBackground(this.uiModeBackgroundSecondary);
        } else {
            setUIModeBackground(null);
        }
        // getRealIconSizeLimited depends on the mode, so the icon bounds are recomputed under the
        // new mode.
        refreshIcon();
        ToolbarViewUtils.refreshColors(this.context, getVToolBar(), this);
        AppMethodBeat.o(35158);
    }

    /**
     * Re-installs the current icon so setIcon recomputes its bounds; setIcon returns early when
     * size and bounds are unchanged.
     */
    public final void refreshIcon() {
        AppMethodBeat.i(35598);
        if (this.icon == null || !ToolbarViewUtils.isIconMode(this.uiMode)) {
            AppMethodBeat.o(35598);
            return;
        }
        setIcon(this.icon);
        AppMethodBeat.o(35598);
    }

    public int getCurMenuViewUIMode() {
        return this.uiMode;
    }

    /**
     * Each visibility path stores its value in one field and recomputes drawableVisible, so the
     * last callback wins.
     */
    @Override
    @RemotableViewMethod
    public void setVisibility(int visibility0) {
        AppMethodBeat.i(35323);
        super.setVisibility(visibility0);
        this.visibility = visibility0;
        refreshDrawableVisible();
        AppMethodBeat.o(35323);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        AppMethodBeat.i(35318);
        super.onVisibilityAggregated(isVisible);
        refreshDrawableVisible();
        AppMethodBeat.o(35318);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility0) {
        AppMethodBeat.i(35297);
        super.onVisibilityChanged(changedView, visibility0);
        this.visibility = visibility0;
        refreshDrawableVisible();
        if (this.toolbar != null) {
            ToolbarViewUtils.refreshColors(this.context, this.toolbar, this);
        }
        if (visibility0 == 0) {
            DrawableUtils.refreshVisibleDrawable(this.icon);
        }
        updateCornerRadius();
        AppMethodBeat.o(35297);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(35315);
        super.onWindowVisibilityChanged(visibility);
        this.visibility = visibility;
        refreshDrawableVisible();
        AppMethodBeat.o(35315);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(35329);
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        refreshDrawableVisible();
        AppMethodBeat.o(35329);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(35324);
        super.onAttachedToWindow();
        this.attachedToWindow = true;
        refreshDrawableVisible();
        AppMethodBeat.o(35324);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(35209);
        super.onConfigurationChanged(newConfig);
        int newNightMode = newConfig.uiMode & 48;
        if (this.nightModeUi != newNightMode) {
            this.nightModeUi = newNightMode;
            if (this.toolbar.isNightModeFollowwConfigurationChange()) {
                ToolbarViewUtils.refreshColors(this.context, getVToolBar(), this);
            }
        } else {
            ToolbarViewUtils.refreshColors(this.context, getVToolBar(), this);
        }
        AppMethodBeat.o(35209);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        AppMethodBeat.i(35229);
        boolean changed = super.setFrame(l, t, r, b);
        this.frameSet = true;
        computeIconRect(this.icon);
        AppMethodBeat.o(35229);
        return changed;
    }

    /**
     * Drawables count as visible only while attached and with visibility 0.
     */
    public void refreshDrawableVisible() {
        AppMethodBeat.i(35466);
        setDrawableVisible(this.attachedToWindow && this.visibility == 0);
        AppMethodBeat.o(35466);
    }

    /**
     * Synchronized and guarded by the stored value; an animated icon is started when shown and
     * stopped when hidden.
     */
    public synchronized void setDrawableVisible(boolean drawableVisible) {
        AppMethodBeat.i(35484);
        if (this.drawableVisible == drawableVisible) {
            AppMethodBeat.o(35484);
            return;
        }
        this.drawableVisible = drawableVisible;
        if (this.icon != null) {
            this.icon.setVisible(drawableVisible, false);
        }
        if (this.animating && (this.icon instanceof Animatable)) {
            if (drawableVisible) {
                startAnim();
            } else {
                stopAnim();
            }
            // keep the animation marked as wanted so it resumes when visible again
            this.animating = true;
        }
        AppMethodBeat.o(35484);
    }

    /**
     * True when IconResMapper maps the current imageResId to a non-zero resource.
     */
    public final boolean hasRemappedImage() {
        AppMethodBeat.i(35098);
        boolean z = IconResMapper.mapIconRes(this.imageResId, this.context, this.romVersion) != 0;
        AppMethodBeat.o(35098);
        return z;
    }

    /**
     * With theme off nothing happens; an unmapped icon is reloaded from its resource, replacing
     * any tint; a mapped icon is tinted by mode: default icon color for icon-only, iconColorRes
     * for solid backgrounds, tintColorRes otherwise.
     */
    public void applyIconColor() {
        AppMethodBeat.i(35094);
        if (!this.applyTheme) {
            AppMethodBeat.o(35094);
        } else if (!hasRemappedImage()) {
            if (ResourceUtils.isValidResourceId(this.imageResId)) {
                setIcon(ResourceUtils.getDrawableCompat(this.context, this.imageResId, true));
            }
            AppMethodBeat.o(35094);
        } else {
            setIconTint(ToolbarViewUtils.isIconOnlyMode(this.uiMode) ? ViewUtils.getColorStateList(ToolbarViewUtils.getDefaultIconColor(this.context, this.applyGlobalTheme)) : ToolbarViewUtils.isSolidBgMode(this.uiMode) ? ViewUtils.getColorStateListFromRes(this.context, this.iconColorRes) : ViewUtils.getColorStateListFromRes(this.context, this.tintColorRes), PorterDuff.Mode.SRC_IN);
            AppMethodBeat.o(35094);
        }
    }

    /**
     * With theme off or no mode background, the view's own background is cleared; otherwise the
     * active cached background is tinted by mode.
     */
    public void applyUIModeBgColor() {
        AppMethodBeat.i(35143);
        if (!this.applyTheme || !ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            ViewUtils.setBackgroundDrawable(this, (Drawable) null);
            AppMethodBeat.o(35143);
            return;
        }
        if (this.iconTintList == null) {
            this.iconTintList = ViewUtils.getColorStateList(ToolbarViewUtils.getDefaultIconColor(this.context, this.applyGlobalTheme));
        }
        if (ToolbarViewUtils.isThemeBgMode(this.uiMode)) {
            ToolbarViewUtils.tintUIModeBackground(this.context, this.uiModeBackgroundPrimary, this.uiMode, this.iconTintList);
        } else if (ToolbarViewUtils.isSolidBgMode(this.uiMode)) {
            ToolbarViewUtils.tintUIModeBackground(this.context, this.uiModeBackgroundSecondary, this.uiMode, this.iconTintList);
        }
        AppMethodBeat.o(35143);
    }

    /**
     * Tints the view background, not the text: default icon color in theme-background and
     * background-free modes, bgSolidTextColorRes in solid modes, and null in any other background
     * mode.
     */
    public final void applyTextColorList() {
        ColorStateList themeList;
        AppMethodBeat.i(35120);
        if (!this.applyTheme) {
            AppMethodBeat.o(35120);
            return;
        }
        if (ToolbarViewUtils.isThemeBgMode(this.uiMode)) {
            themeList = ViewUtils.getColorStateList(ToolbarViewUtils.getDefaultIconColor(this.context, this.applyGlobalTheme));
        } else if (ToolbarViewUtils.isSolidBgMode(this.uiMode)) {
            themeList = ViewUtils.getColorStateListFromRes(this.context, this.bgSolidTextColorRes);
        } else if (ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            themeList = null;
        } else {
            themeList = ViewUtils.getColorStateList(ToolbarViewUtils.getDefaultIconColor(this.context, this.applyGlobalTheme));
        }
        ViewUtils.setBackgroundTint(this, themeList);
        AppMethodBeat.o(35120);
    }

    /**
     * Zero means a color was not supplied: icon-only mode then keeps its tint, solid-icon mode
     * falls back to iconColorRes, and custom-icon mode falls back to applyIconColor; btnAlpha
     * passes through to createColorStateList.
     */
    public final void applyIconColors(int iconColorCommon, int iconColorNightMode, int iconBgColorNightMode, int btnAlpha) {
        AppMethodBeat.i(35081);
        if (!this.applyTheme) {
            AppMethodBeat.o(35081);
        } else if (!hasRemappedImage()) {
            if (ResourceUtils.isValidResourceId(this.imageResId)) {
                setIcon(ResourceUtils.getDrawableCompat(this.context, this.imageResId, true));
            }
            AppMethodBeat.o(35081);
        } else {
            if (ToolbarViewUtils.isIconOnlyMode(this.uiMode)) {
                if (iconColorCommon != 0) {
                    setIconTint(ToolbarViewUtils.createColorStateList(iconColorCommon, btnAlpha), PorterDuff.Mode.SRC_IN);
                }
            } else if (ToolbarViewUtils.isSolidIconMode(this.uiMode)) {
                setIconTint(iconBgColorNightMode == 0 ? ToolbarViewUtils.createColorStateList(ResourceUtils.getColor(this.context, this.iconColorRes), btnAlpha) : ToolbarViewUtils.createColorStateList(iconBgColorNightMode, btnAlpha), PorterDuff.Mode.SRC_IN);
            } else if (ToolbarViewUtils.isCustomIconColorMode(this.uiMode)) {
                if (iconColorNightMode == 0) {
                    applyIconColor();
                } else {
                    setIconTint(ViewUtils.getColorStateList(iconColorNightMode), PorterDuff.Mode.SRC_IN);
                }
            }
            AppMethodBeat.o(35081);
        }
    }

    /**
     * Background tint again: bgColorCommon for theme-background and background-free modes, and for
     * solid modes bgColorNightMode or, when it is 0, bgSolidTextColorRes.
     */
    public void applyTextColors(int bgColorCommon, int bgColorNightMode, int btnAlpha) {
        AppMethodBeat.i(35115);
        if (!this.applyTheme) {
            AppMethodBeat.o(35115);
            return;
        }
        if (ToolbarViewUtils.isThemeBgMode(this.uiMode)) {
            ViewUtils.setBackgroundTint(this, ToolbarViewUtils.createColorStateList(bgColorCommon, btnAlpha));
        } else if (ToolbarViewUtils.isSolidBgMode(this.uiMode)) {
            ViewUtils.setBackgroundTint(this, bgColorNightMode == 0 ? ToolbarViewUtils.createColorStateList(ResourceUtils.getColor(this.context, this.bgSolidTextColorRes), btnAlpha) : ToolbarViewUtils.createColorStateList(bgColorNightMode, btnAlpha));
        } else if (!ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            ViewUtils.setBackgroundTint(this, ToolbarViewUtils.createColorStateList(bgColorCommon, btnAlpha));
        }
        AppMethodBeat.o(35115);
    }

    /**
     * Tints both cached backgrounds with one list, whichever is active, so a later mode switch
     * shows matching colors.
     */
    public void applyUIModeBgColors(int uiModeBgColor, int btnAlpha) {
        AppMethodBeat.i(35128);
        if (!this.applyTheme || !ToolbarViewUtils.hasUIModeBg(this.uiMode)) {
            ViewUtils.setBackgroundDrawable(this, (Drawable) null);
            AppMethodBeat.o(35128);
            return;
        }
        ColorStateList bgTintList = ToolbarViewUtils.createColorStateList(uiModeBgColor, btnAlpha);
        ToolbarViewUtils.tintUIModeBackground(this.context, this.uiModeBackgroundSecondary, this.uiMode, bgTintList);
        ToolbarViewUtils.tintUIModeBackground(this.context, this.uiModeBackgroundPrimary, this.uiMode, bgTintList);
        AppMethodBeat.o(35128);
    }

    /**
     * The flag is set after the color and before the refresh, so the refresh sees the new flag.
     */
    public void setTextColorAndTheme(ColorStateList textColor, boolean applyTheme) {
        AppMethodBeat.i(35217);
        setTextColor(textColor);
        this.applyTheme = applyTheme;
        ToolbarViewUtils.refreshColors(this.context, getVToolBar(), this);
        AppMethodBeat.o(35217);
    }

    @Override
    public void setTextColor(int color) {
        AppMethodBeat.i(35544);
        super.setTextColor(color);
        this.textColors = getTextColors();
        AppMethodBeat.o(35544);
    }

    @Override
    public void setTextColor(ColorStateList textColor) {
        AppMethodBeat.i(35548);
        super.setTextColor(textColor);
        this.textColors = getTextColors();
        AppMethodBeat.o(35548);
    }

    /**
     * Non-Animatable icons report false; animated vector drawables are checked through ViewUtils,
     * and other Animatable icons through isRunning.
     */
    public boolean isAnimating() {
        AppMethodBeat.i(35513);
        if (!(this.icon instanceof Animatable)) {
            AppMethodBeat.o(35513);
            return false;
        } else if (ViewUtils.isAnimatedVectorDrawable(this.icon)) {
            boolean ret = ViewUtils.isAnimatedDrawableRunning(this, this.icon, true);
            AppMethodBeat.o(35513);
            return ret;
        } else {
            boolean ret2 = ((Animatable) this.icon).isRunning();
            AppMethodBeat.o(35513);
            return ret2;
        }
    }

    /**
     * No-op when already running or when the icon is not Animatable; otherwise marks animating and
     * starts it.
     */
    public void startAnim() {
        AppMethodBeat.i(35492);
        if (isAnimating()) {
            AppMethodBeat.o(35492);
        } else if (!(this.icon instanceof Animatable)) {
            AppMethodBeat.o(35492);
        } else {
            this.animating = true;
            if (ViewUtils.isAnimatedVectorDrawable(this.icon)) {
                ViewUtils.startAnimatedDrawable(this, this.icon, true);
            } else {
                ((Animatable) this.icon).start();
            }
            AppMethodBeat.o(35492);
        }
    }

    /**
     * Only a running Animatable icon is stopped, so animating is cleared only on that path.
     */
    public void stopAnim() {
        AppMethodBeat.i(35502);
        if (!isAnimating()) {
            AppMethodBeat.o(35502);
        } else if (!(this.icon instanceof Animatable)) {
            AppMethodBeat.o(35502);
        } else {
            this.animating = false;
            if (ViewUtils.isAnimatedVectorDrawable(this.icon)) {
                ViewUtils.stopAnimatedDrawable(this, this.icon);
            } else {
                ((Animatable) this.icon).stop();
            }
            AppMethodBeat.o(35502);
        }
    }

    /**
     * The new bounds are computed before anything changes; the same drawable with unchanged size
     * and bounds returns early, null clears the icon, and anything else is installed and laid out
     * again.
     */
    private void setIcon(Drawable iconDrawable) {
        AppMethodBeat.i(35614);
        int[] newIconSize = ToolbarViewUtils.getIntrinsicSize(iconDrawable);
        Rect newIconBounds = computeIconRect(iconDrawable);
        int[] oldIconSize = ToolbarViewUtils.getIntrinsicSize(this.icon);
        Rect oldIconBounds = ToolbarViewUtils.getDrawableBounds(this.icon);
        if (iconDrawable == this.icon && newIconSize[0] == oldIconSize[0] && newIconSize[1] == oldIconSize[1] && newIconBounds.equals(oldIconBounds)) {
            AppMethodBeat.o(35614);
        } else if (iconDrawable == null) {
            clearIcon();
            invalidate();
            AppMethodBeat.o(35614);
        } else {
            iconDrawable.setBounds(newIconBounds);
            setIconInternal(iconDrawable, newIconBounds);
            requestLayout();
            invalidate();
            AppMethodBeat.o(35614);
        }
    }

    /**
     * Unhooks the old icon, hooks this one with visibility as for the background, and stores the
     * bounds size that onMeasure and draw use.
     */
    public final void setIconInternal(Drawable iconDrawable, Rect newIconBounds) {
        AppMethodBeat.i(35626);
        clearIcon();
        this.icon = iconDrawable;
        this.icon.setCallback(this);
        if (Build.VERSION.SDK_INT >= 23) {
            this.icon.setLayoutDirection(getLayoutDirection());
        }
        this.icon.setVisible(isAttachedToWindow() && getWindowVisibility() == 0 && isShown(), true);
        this.iconWidth = newIconBounds.width();
        this.iconHeight = newIconBounds.height();
        mutateIcon();
        checkIcon();
        AppMethodBeat.o(35626);
    }

    /**
     * Scales the icon to fit the size limit, keeping its aspect ratio. Example: 96x48 under limit
     * 72 becomes 72x36. With a fixed imageSize both steps always run, so a 48x48 icon with
     * imageSize 60 becomes 60x60.
     */
    public final Rect computeIconRect(Drawable iconDrawable) {
        AppMethodBeat.i(35454);
        Rect result = new Rect();
        result.set(0, 0, this.maxIconSize, this.maxIconSize);
        // Symbol drawables, no current icon or no layout yet all get the maxIconSize square.
        if (DrawableUtils.isSymbolDrawable(iconDrawable) || this.icon == null || !this.frameSet) {
            AppMethodBeat.o(35454);
            return result;
        }
        int[] newIconSize = ToolbarViewUtils.getIntrinsicSize(iconDrawable);
        int[] oldIconSize = ToolbarViewUtils.getIntrinsicSize(this.icon);
        Rect oldIconBounds = ToolbarViewUtils.getDrawableBounds(this.icon);
        // The same drawable already at its intrinsic size keeps its current bounds.
        if (iconDrawable == this.icon && newIconSize[0] == oldIconSize[0] && newIconSize[1] == oldIconSize[1] && oldIconBounds.width() == newIconSize[0] && oldIconBounds.height() == newIconSize[1]) {
            result.set(oldIconBounds);
            AppMethodBeat.o(35454);
            return result;
        }
        // scale the icon down, keeping its aspect ratio, to fit the size limit
        int realIconSizeLimited = getRealIconSizeLimited();
        if (newIconSize[0] > realIconSizeLimited || hasFixedWidth()) {
            float ratio = (float) realIconSizeLimited / newIconSize[0];
            newIconSize[0] = realIconSizeLimited;
            newIconSize[1] = (int) (newIconSize[1] * ratio);
        }
        if (newIconSize[1] > realIconSizeLimited || hasFixedWidth()) {
            float ratio2 = (float) realIconSizeLimited / newIconSize[1];
            newIconSize[1] = realIconSizeLimited;
            newIconSize[0] = (int) (newIconSize[0] * ratio2);
        }
        result.set(0, 0, newIconSize[0], newIconSize[1]);
        AppMethodBeat.o(35454);
        return result;
    }

    /**
     * A fixed imageSize wins, then limitedIconSize in icon-background modes, otherwise maxIconSize
     * passed through adjustIconSize.
     */
    public int getRealIconSizeLimited() {
        AppMethodBeat.i(35458);
        int sizeLimited = this.maxIconSize;
        if (hasFixedWidth()) {
            sizeLimited = this.imageSize;
        } else if (ToolbarViewUtils.isIconBgMode(this.uiMode)) {
            sizeLimited = this.limitedIconSize;
        } else {
            sizeLimited = adjustIconSize(sizeLimited);
        }
        AppMethodBeat.o(35458);
        return sizeLimited;
    }

    public final boolean hasFixedWidth() {
        return this.imageSize != Integer.MAX_VALUE;
    }

    /**
     * Reported to accessibility as a Button, so services treat it as clickable.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        AppMethodBeat.i(35659);
        String name = Button.class.getName();
        AppMethodBeat.o(35659);
        return name;
    }

    /**
     * imageSize is a single square limit shared with setImageDrawableHeight; only a changed value
     * triggers layout and redraw.
     */
    public void setImageDrawableWidth(int width) {
        AppMethodBeat.i(35520);
        if (this.imageSize != width) {
            this.imageSize = width;
            requestLayout();
            invalidate();
        }
        AppMethodBeat.o(35520);
    }

    public void setImageDrawableHeight(int height) {
        AppMethodBeat.i(35523);
        if (this.imageSize != height) {
            this.imageSize = height;
            requestLayout();
            invalidate();
        }
        AppMethodBeat.o(35523);
    }

    /**
     * Recolors the current icon at once under the new path names.
     */
    public void setPathNames(String circlePathName0, String pointPathName0) {
        AppMethodBeat.i(35530);
        this.circlePathName = circlePathName0;
        this.pointPathName = pointPathName0;
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(35530);
    }

    public void setIsStartLoading(boolean b) {
    }

    public final void initView() {
        AppMethodBeat.i(34950);
        // 17 is Gravity.CENTER, centering the text both ways.
        setGravity(17);
        ToolbarViewUtils.bindToolbar(this, this.toolbar);
        ToolbarViewUtils.setupButton(this.toolbar, this, ToolbarViewUtils.unsetSentinel);
        setFontLimitedLevel(ToolbarViewUtils.getFontLimitedLevel(this.toolbar));
        ToolbarViewUtils.applyButtonStyle(this, this.toolbar);
        setVerticalScrollBarEnabled(false);
        ViewUtils.enableTouchFeedback(this);
        AppMethodBeat.o(34950);
    }

    public final void readAttributes(AttributeSet attrs) {
        AppMethodBeat.i(34982);
        TypedArray styledAttrs = this.context.obtainStyledAttributes(attrs, ToolbarStyleable.VActionMenuItemView, ToolbarAttr.vToolBarEditButtonStyle, 0);
        // Falls back to a default color resource when the tint attribute is absent; ColorResolver
        // may then replace it depending on applyGlobalTheme.
        this.tintColorRes = ToolbarViewUtils.resolveIconColorRes(this.toolbar, styledAttrs.getResourceId(ToolbarStyleable.VActionMenuItemView_android_tint, ToolbarColor.torviria_vtoolbar_menu_icon_color_rom13_5));
        this.tintColorRes = ColorResolver.resolveColor(this.context, this.tintColorRes, this.applyGlobalTheme, "window_Title_Color_light", "color", "vivo");
        this.bgSolidTextColorRes = styledAttrs.getResourceId(ToolbarStyleable.VActionMenuItemView_vtextColorViewModeBgSolid, ToolbarColor.torviria_vtoolbar_menu_text_color_white_style_bgsolid_rom13_5);
        this.iconColorRes = styledAttrs.getResourceId(ToolbarStyleable.VActionMenuItemView_viconColorViewModeBgSolid, ToolbarColor.torviria_vtoolbar_menu_text_color_white_style_bgsolid_rom13_5);
        this.insetRect.set(ToolbarViewUtils.getUIModeInsets(this.toolbar, this.uiMode));
        this.paddingRect.set(ToolbarViewUtils.getButtonPadding(this.toolbar));
        // Recycled after the last read; everything below uses toolbar helpers instead.
        styledAttrs.recycle();
        int[] maxWH = ToolbarViewUtils.getIconSizes(this.toolbar);
        // Only entries 0 and 2 of the size array are used: the general limit and the limit in
        // icon-background modes.
        this.maxIconSize = maxWH[0];
        this.limitedIconSize = maxWH[2];
        int[] minSize = ToolbarViewUtils.getButtonMinSize(this.romVersion, this.context);
        // Minimum width equals the horizontal padding, so an empty button still keeps its padding.
        this.minWidthPadding = this.paddingRect.left + this.paddingRect.right;
        this.minHeightPadding = minSize[1];
        setMinWidth(this.minWidthPadding);
        setMinHeight(this.minHeightPadding);
        ViewUtils.setHorizontalPadding(this, this.paddingRect.left, this.paddingRect.right);
        AppMethodBeat.o(34982);
    }

    public final void initCircleColors() {
        AppMethodBeat.i(34938);
        // Both loading colors pass through ColorResolver; with the global theme the resolved
        // colors are used directly, otherwise they are passed as the last argument to
        // VThemeIconUtils.b.
        int[] colors = ToolbarViewUtils.getLoadingColorRes(this.context, this.toolbar.getRomVersion(), this.toolbar.getMaterialUIMode());
        int circleColorRes = ColorResolver.resolveColor(this.context, colors[0], this.applyGlobalTheme, "torviria_progressbar_circle_color_rom14_0", "color", this.context.getPackageName());
        int pointColorRes = ColorResolver.resolveColor(this.context, colors[1], this.applyGlobalTheme, "torviria_progressbar_circle_color_rom14_0", "color", this.context.getPackageName());
        if (this.applyGlobalTheme) {
            this.defaultCircleColor = ResourceUtils.getColor(this.context, circleColorRes);
            this.defaultPointColor = ResourceUtils.getColor(this.context, pointColorRes);
        } else {
            this.defaultCircleColor = VThemeIconUtils.b(this.context, "torviria.progressbar.loading_circle_color", ResourceUtils.getColor(this.context, circleColorRes));
            this.defaultPointColor = VThemeIconUtils.b(this.context, "torviria.progressbar.loading_point_color", ResourceUtils.getColor(this.context, pointColorRes));
        }
        // The current colors start at the defaults, which the default-color paths return to later.
        this.circleColor = this.defaultCircleColor;
        this.pointColor = this.defaultPointColor;
        AppMethodBeat.o(34938);
    }

    public Drawable getImageDrawable() {
        return this.icon;
    }

    public String getCirclePathName() {
        return this.circlePathName;
    }

    public String getPointPathName() {
        return this.pointPathName;
    }

    /**
     * A repeated id is ignored; a non-zero mapped id replaces the requested one, and only a mapped
     * icon triggers a color refresh.
     */
    public void setImageDrawable(int imResId) {
        AppMethodBeat.i(35584);
        if (this.imageResId == imResId) {
            AppMethodBeat.o(35584);
            return;
        }
        this.imageResId = imResId;
        int mappedResId = IconResMapper.mapIconRes(imResId, this.context, this.romVersion);
        int newResId = mappedResId != 0 ? mappedResId : imResId;
        setIconDrawable(ToolbarIconRegistry.getInstance().getIconDrawable(this.context, newResId, true), true);
        if (mappedResId != 0) {
            ToolbarViewUtils.refreshColors(this.context, getVToolBar(), this);
        }
        AppMethodBeat.o(35584);
    }

    /**
     * With isResetText the text is cleared before the same-instance check, so it clears even when
     * the icon is unchanged; setting an icon outside icon mode switches to mode 0.
     */
    public final void setIconDrawable(Drawable iconDrawable, boolean isResetText) {
        AppMethodBeat.i(35593);
        if (isResetText && iconDrawable != null) {
            setTextWithIcon(null, true);
        }
        if (this.icon == iconDrawable) {
            AppMethodBeat.o(35593);
            return;
        }
        // The old icon's animation is stopped before it is swapped out.
        stopAnim();
        setIcon(iconDrawable);
        if (iconDrawable != null && !ToolbarViewUtils.isIconMode(this.uiMode)) {
            setCurMenuViewUIMode(0);
        }
        AppMethodBeat.o(35593);
    }

    public void setTextWithIcon(CharSequence text, boolean removeIcon) {
        AppMethodBeat.i(35575);
        // Non-blank text with removeIcon drops the icon and forgets imageResId; passing null text
        // from setIconDrawable cannot loop back.
        if (removeIcon && text != null && !StringUtils.isBlank("" + text)) {
            setIconDrawable(null, false);
            this.imageResId = 0;
        }
        super.setText(text);
        // Non-blank text outside text mode switches the view to mode 4.
        if (text != null && !StringUtils.isBlank("" + text) && !ToolbarViewUtils.isTextMode(this.uiMode)) {
            setCurMenuViewUIMode(4);
        }
        AppMethodBeat.o(35575);
    }

    /**
     * Clears imageResId, recolors the new icon, remembers its alpha and installs it fully
     * transparent, then lets the shared animator fade the old text out and the icon in.
     */
    public void setImageDrawableByAnim(Drawable newDrawable) {
        AppMethodBeat.i(35643);
        this.imageResId = 0;
        if (newDrawable == null) {
            setIconDrawable((Drawable) null, false);
            AppMethodBeat.o(35643);
            return;
        }
        applyIconColorMap(newDrawable);
        this.iconAlpha = newDrawable.getAlpha();
        newDrawable.setAlpha(0);
        setIconDrawable(newDrawable, false);
        if (this.iconShowListener == null) {
            // Fades the text and background with the animated alpha; the end signal -1 clears the
            // text and restores its colors.
            this.iconShowListener = new ShowHideAnimator.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(34784);
                    float value = ((Float) animation.getAnimatedValue("alpha")).floatValue();
                    IconTextView.applyTextAnimAlpha(IconTextView.this, value);
                    AppMethodBeat.o(34784);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(34790);
                    IconTextView.applyTextAnimAlpha(IconTextView.this, 1.0f);
                    AppMethodBeat.o(34790);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(34794);
                    IconTextView.applyTextAnimAlpha(IconTextView.this, -1.0f);
                    AppMethodBeat.o(34794);
                }
            };
        }
        if (this.iconHideListener == null) {
            // Fades the icon in: 0 at start also starts an animated icon, and 1 at the end
            // restores its full stored alpha.
            this.iconHideListener = new ShowHideAnimator.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(34812);
                    float value = ((Float) animation.getAnimatedValue("alpha")).floatValue();
                    IconTextView.applyIconAnimAlpha(IconTextView.this, value);
                    AppMethodBeat.o(34812);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(34814);
                    IconTextView.applyIconAnimAlpha(IconTextView.this, 0.0f);
                    AppMethodBeat.o(34814);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(34818);
                    IconTextView.applyIconAnimAlpha(IconTextView.this, 1.0f);
                    AppMethodBeat.o(34818);
                }
            };
        }
        initAnimator();
        this.iconAnimator.setEnterListeners(this.iconShowListener, this.iconHideListener);
        this.iconAnimator.show();
        AppMethodBeat.o(35643);
    }

    /**
     * The text is applied at the start of its fade while the icon fades out; the end signal -1
     * then removes the icon.
     */
    public void setTextByAnim(final CharSequence text) {
        AppMethodBeat.i(35536);
        if (this.textShowListener == null) {
            this.textShowListener = new ShowHideAnimator.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(34529);
                    float value = ((Float) animation.getAnimatedValue("alpha")).floatValue();
                    IconTextView.applyTextAnimAlpha(IconTextView.this, value);
                    AppMethodBeat.o(34529);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(34530);
                    IconTextView.applyTextAnimAlpha(IconTextView.this, 0.0f);
                    // false keeps the icon in place so it can finish fading before it is removed.
                    IconTextView.this.setTextWithIcon(text, false);
                    AppMethodBeat.o(34530);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(34531);
                    IconTextView.applyTextAnimAlpha(IconTextView.this, 1.0f);
                    AppMethodBeat.o(34531);
                }
            };
        }
        if (this.textHideListener == null) {
            this.textHideListener = new ShowHideAnimator.AnimatorCallback() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(34757);
                    float value = ((Float) animation.getAnimatedValue("alpha")).floatValue();
                    IconTextView.applyIconAnimAlpha(IconTextView.this, value);
                    AppMethodBeat.o(34757);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(34760);
                    IconTextView.applyIconAnimAlpha(IconTextView.this, 1.0f);
                    AppMethodBeat.o(34760);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(34765);
                    IconTextView.applyIconAnimAlpha(IconTextView.this, -1.0f);
                    AppMethodBeat.o(34765);
                }
            };
        }
        initAnimator();
        this.iconAnimator.setExitListeners(this.textShowListener, this.textHideListener);
        this.iconAnimator.hide();
        AppMethodBeat.o(35536);
    }

    /**
     * Built only once; enter and exit phases both use 250 ms durations with zero delays and the
     * shared ease curve.
     */
    public final void initAnimator() {
        AppMethodBeat.i(35539);
        if (this.iconAnimator != null) {
            AppMethodBeat.o(35539);
            return;
        }
        ShowHideAnimator.AnimatorConfig config = new ShowHideAnimator.AnimatorConfig();
        config.setEnterTiming(0L, 0L, 250L, 250L);
        config.setEnterInterpolators(EASE_INTERPOLATOR, EASE_INTERPOLATOR);
        config.setExitTiming(0L, 0L, 250L, 250L);
        config.setExitInterpolators(EASE_INTERPOLATOR, EASE_INTERPOLATOR);
        this.iconAnimator = new ShowHideAnimator(config);
        AppMethodBeat.o(35539);
    }

    @Override
    public void setSystemColorRom13AndLess(float romVersion) {
        AppMethodBeat.i(34995);
        int commonColor = VThemeIconUtils.j();
        if (commonColor == 0) {
            AppMethodBeat.o(34995);
            return;
        }
        applyIconColors(commonColor, 0, 0, 0);
        applyTextColors(commonColor, 0, 0);
        applyUIModeBgColors(commonColor, 0);
        this.circleColor = this.defaultCircleColor;
        this.pointColor = this.defaultPointColor;
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(34995);
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] rom14Colors) {
        AppMethodBeat.i(35002);
        // Entry 2 drives the icon, background and point colors; entry 0 becomes the circle color.
        int iconColorCommon = CollectionUtils.getIntAt(rom14Colors, 2, -1);
        applyIconColors(iconColorCommon, 0, 0, 0);
        applyTextColors(iconColorCommon, 0, 0);
        applyUIModeBgColors(iconColorCommon, 0);
        this.circleColor = CollectionUtils.getIntAt(rom14Colors, 0, -1);
        this.pointColor = CollectionUtils.getIntAt(rom14Colors, 2, -1);
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(35002);
    }

    @Override
    public void setSystemColorNightModeRom14(int[] rom14Colors) {
        AppMethodBeat.i(35018);
        int iconColorNightMode;
        int iconBgColorNightMode;
        // Depending on VThemeIconUtils.b, either entry 2 passed through VThemeIconUtils.g with no
        // background color, or entries 1 and 5.
        if (!VThemeIconUtils.b(rom14Colors)) {
            iconColorNightMode = VThemeIconUtils.g(CollectionUtils.getIntAt(rom14Colors, 2, 0));
            iconBgColorNightMode = 0;
        } else {
            iconColorNightMode = CollectionUtils.getIntAt(rom14Colors, 1, 0);
            iconBgColorNightMode = CollectionUtils.getIntAt(rom14Colors, 5, 0);
        }
        applyIconColors(iconColorNightMode, 0, iconBgColorNightMode == 0 ? 0 : iconBgColorNightMode, 0);
        applyTextColors(iconColorNightMode, iconBgColorNightMode == 0 ? 0 : iconBgColorNightMode, 0);
        applyUIModeBgColors(iconColorNightMode, 0);
        this.circleColor = CollectionUtils.getIntAt(rom14Colors, 3, -1);
        this.pointColor = CollectionUtils.getIntAt(rom14Colors, 1, -1);
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(35018);
    }

    @Override
    public void setMyDynamicColor() {
        AppMethodBeat.i(35034);
        int iconColor1 = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.C);
        applyIconColors(iconColor1, VThemeIconUtils.a(this.context, VThemeIconUtils.x, VThemeIconUtils.z), 0, 0);
        applyTextColors(iconColor1, 0, 0);
        applyUIModeBgColors(iconColor1, 0);
        // From version 7.0 both loading colors come straight from the theme; below it the circle
        // color is another color at 10% alpha.
        if (this.romVersion >= 7.0) {
            this.circleColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.B);
            this.pointColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.C);
        } else {
            this.pointColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.C);
            this.circleColor = ViewUtils.scaleAlpha(VThemeIconUtils.a(this.context, VThemeIconUtils.x, VThemeIconUtils.z), 0.1f);
        }
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(35034);
    }

    @Override
    public void setMyDynamicColorNightMode() {
        AppMethodBeat.i(35054);
        int iconColor1 = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.G);
        int bgColor1 = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.A);
        // Night mode passes a background color and btnAlpha -1 into every apply call; below
        // version 7.0 the circle color uses 20% alpha.
        applyIconColors(iconColor1, 0, bgColor1, -1);
        applyTextColors(iconColor1, bgColor1, -1);
        applyUIModeBgColors(iconColor1, -1);
        if (this.romVersion >= 7.0) {
            this.circleColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.H);
            this.pointColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.G);
        } else {
            this.pointColor = VThemeIconUtils.a(this.context, VThemeIconUtils.w, VThemeIconUtils.C);
            this.circleColor = ViewUtils.scaleAlpha(VThemeIconUtils.a(this.context, VThemeIconUtils.x, VThemeIconUtils.H), 0.2f);
        }
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(35054);
    }

    /**
     * Maps each path name to its color; if both names are equal the second put wins and only
     * pointColor remains.
     */
    public final void applyIconColorMap(Drawable drawable) {
        AppMethodBeat.i(35067);
        HashMap<String, Integer> colorsMap = new HashMap<>();
        colorsMap.put(this.circlePathName, Integer.valueOf(this.circleColor));
        colorsMap.put(this.pointPathName, Integer.valueOf(this.pointColor));
        SvgColorUtil.fillAnimatedVectorColor(drawable, colorsMap, 1);
        AppMethodBeat.o(35067);
    }

    /**
     * Reapplies the resource colors and puts the loading colors back to their defaults.
     */
    @Override
    public void setViewDefaultColor() {
        AppMethodBeat.i(34989);
        applyIconColor();
        applyTextColorList();
        applyUIModeBgColor();
        this.circleColor = this.defaultCircleColor;
        this.pointColor = this.defaultPointColor;
        applyIconColorMap(getImageDrawable());
        AppMethodBeat.o(34989);
    }

    /**
     * Static bridge so the anonymous animator callbacks can reach the instance method.
     */
    public static void applyTextAnimAlpha(IconTextView view, float value) {
        AppMethodBeat.i(35665);
        view.applyTextAlpha(value);
        AppMethodBeat.o(35665);
    }

    /**
     * Fades the text and background; a negative value ends the fade and clears the text.
     */
    public final void applyTextAlpha(float value) {
        AppMethodBeat.i(35559);
        // Read before any change, so partial fades scale the unfaded default color.
        int mainTextColor = this.textColors.getDefaultColor();
        if (value < 0.0f) {
            // The negative end signal clears the text; removeIcon is true but the null text keeps
            // the icon.
            setTextWithIcon(null, true);
            super.setTextColor(this.textColors);
        } else if (value >= 1.0f) {
            super.setTextColor(this.textColors);
        } else {
            // Uses super.setTextColor so the faded color does not overwrite the textColors
            // snapshot.
            super.setTextColor(ViewUtils.scaleAlpha(mainTextColor, value));
        }
        Drawable btnBg = getBackground();
        float newAlpha = value;
        // The end signal leaves the background fully transparent.
        if (value < 0.0f) {
            newAlpha = 0.0f;
        }
        ViewUtils.setDrawableAlpha(btnBg, newAlpha);
        AppMethodBeat.o(35559);
    }

    public static void applyIconAnimAlpha(IconTextView view, float value) {
        AppMethodBeat.i(35667);
        view.setDrawableAlpha(value);
        AppMethodBeat.o(35667);
    }

    /**
     * Fades the icon; a negative value ends the fade, removes the icon and restores its alpha.
     */
    private void setDrawableAlpha(float value) {
        AppMethodBeat.i(35569);
        // Example: stored alpha 255 at value 0.5 gives 127.
        if (this.icon == null) {
            AppMethodBeat.o(35569);
            return;
        }
        if (value < 0.0f) {
            stopAnim();
            // Kept because setIconDrawable nulls the field; its alpha is restored so the drawable
            // can be reused.
            Drawable oldIcon = this.icon;
            setIconDrawable((Drawable) null, true);
            oldIcon.setAlpha(this.iconAlpha);
        } else {
            // Zero marks the start of a fade-in, so an animated icon starts moving as it appears.
            if (value == 0.0f) {
                startAnim();
            }
            this.icon.setAlpha((int) (this.iconAlpha * value));
        }
        AppMethodBeat.o(35569);
    }

    /**
     * Sets how many times a marquee scroll repeats.
     */
    public void setEditButtonMarqueeCount(int count) {
        AppMethodBeat.i(35653);
        setMarqueeRepeatLimit(count);
        AppMethodBeat.o(35653);
    }
}
