/*
 * Builds and maintains a view's background: createBackground wraps a RoundCornerDrawable carrying
 * corner radius, stroke and fill color lists in a RoundRectInsetDrawable and sets it on the view,
 * and later setters mutate those same drawables in place. Most operations first check
 * hasDefault(), so once the ValueHolder has a value set or its default resource differs from the
 * default background, they stop changing anything. Colors come from resource IDs, overrides and
 * status, padding overrides shape the line insets, and animationEnabled gates corner-radius
 * updates.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

public class VEditTextBackground extends ValueHolder {
    public RoundRectInsetDrawable background;
    public boolean animationEnabled;
    public int defaultColorValue;
    /**
     * tintOverride, when non-null, wins over every resource color in buildFocusedLineTint;
     * colorValue, when non-null, replaces defaultColorValue as getLineColor's result.
     */
    public Integer tintOverride;
    public Integer colorValue;
    /**
     * Bit set read by the isRounded methods: 0x1 start, 0x2 end, 0x4 top, 0x8 bottom.
     */
    public int flags;
    public int lineY;
    public int unusedInt;
    /**
     * Passed as the intrinsic size of the line drawable; the constructor sets both to -1.
     */
    public int lineStart;
    public int lineEnd;
    /**
     * Status 2 switches the fill to the theme color when the focused color is nonzero, and a
     * visible normal line to the red resource color.
     */
    public int status = 0;
    public int strokeWidth;
    /**
     * Set by applyNormalLineTint when its flag is false; while non-null, buildNormalLineColorList
     * returns it unchanged.
     */
    public ColorStateList customTint;
    public int normalColorRes = android.R.color.transparent;
    public int focusedColorRes = android.R.color.transparent;
    public int errorColorRes = android.R.color.transparent;
    /**
     * Integer.MIN_VALUE means no override: resolvePadding then uses the view's own padding for
     * that side.
     */
    public int paddingStartOverride = Integer.MIN_VALUE;
    public int paddingEndOverride = Integer.MIN_VALUE;
    public boolean customPadding = false;

    public VEditTextBackground(final Context t) {
        super(t);
        AppMethodBeat.i(112244);
        this.animationEnabled = VThemeIconUtils.e();
        this.lineStart = -1;
        this.lineEnd = -1;
        this.flags = 0;
        AppMethodBeat.o(112244);
    }

    /**
     * Returns without change for a null view, with animation off, without the default background,
     * or when the inner drawable is not a RoundCornerDrawable. Both drawables are mutated before
     * their radius changes so other drawables sharing their constant state keep the old radius;
     * the view's corner radius is set to match.
     */
    public void applyCornerRadius(final View view, final int radius) {
        AppMethodBeat.i(112342);
        if (view == null) {
            AppMethodBeat.o(112342);
            return;
        }
        if (!this.animationEnabled) {
            AppMethodBeat.o(112342);
            return;
        }
        if (!this.hasDefault()) {
            AppMethodBeat.o(112342);
            return;
        }
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112342);
            return;
        }
        final Drawable drawable = backgroundDrawable.getDrawable();
        if (!(drawable instanceof RoundCornerDrawable)) {
            AppMethodBeat.o(112342);
            return;
        }
        final RoundCornerDrawable roundCornerDrawable = (RoundCornerDrawable) drawable;
        roundCornerDrawable.mutate();
        roundCornerDrawable.setRadius((float) radius);
        backgroundDrawable.mutate();
        backgroundDrawable.setCornerRadius((float) radius);
        ViewUtils.setCornerRadius2(view, (float) radius);
        AppMethodBeat.o(112342);
    }

    /**
     * Sets the line drawable's stroke to width n with the given colors and the wrapper's stroke
     * width to n; nothing happens until createBackground has produced a background.
     */
    public void applyLineTint(final int n, final ColorStateList list) {
        AppMethodBeat.i(112483);
        final RoundCornerDrawable lineDrawable = this.getLineDrawable();
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (lineDrawable == null) {
            AppMethodBeat.o(112483);
            return;
        }
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112483);
            return;
        }
        lineDrawable.mutate();
        lineDrawable.setStroke(n, list);
        backgroundDrawable.setStrokeWidth(n);
        AppMethodBeat.o(112483);
    }

    /**
     * b false stores list as customTint so later rebuilds reuse it; b true applies it this once
     * only.
     */
    public void applyNormalLineTint(final ColorStateList list, final boolean b) {
        AppMethodBeat.i(112405);
        if (!b) {
            this.customTint = list;
        }
        this.applyLineTint(this.getLineColor(), list);
        AppMethodBeat.o(112405);
    }

    public void applyFillColor(final int color) {
        AppMethodBeat.i(112489);
        final RoundCornerDrawable lineDrawable = this.getLineDrawable();
        if (lineDrawable == null) {
            AppMethodBeat.o(112489);
            return;
        }
        lineDrawable.mutate();
        lineDrawable.setFillColors(ThemeColorStateUtils.buildAlphaStateList(color));
        AppMethodBeat.o(112489);
    }

    /**
     * Picks in order: tintOverride; the theme color when the focused color is nonzero and status
     * is 2; the focused color alone when the error color is 0; otherwise a state list of focused,
     * error, focused. Example: no override, status 0, nonzero focused and zero error color give a
     * single-color list of the focused color.
     */
    public ColorStateList buildFocusedLineTint() {
        AppMethodBeat.i(112369);
        if (this.tintOverride != null) {
            final ColorStateList list = ThemeColorStateUtils.buildAlphaStateList(this.tintOverride.intValue());
            AppMethodBeat.o(112369);
            return list;
        }
        final int color2 = ResourceUtils.getColor(this.context, this.focusedColorRes);
        final int color3 = ResourceUtils.getColor(this.context, this.errorColorRes);
        if (color2 != 0 && this.status == 2) {
            final ColorStateList list = ThemeColorStateUtils.buildAlphaStateList(EditTextThemeHelper.getThemeColor(this.context));
            AppMethodBeat.o(112369);
            return list;
        }
        if (color3 == 0) {
            final ColorStateList list = ThemeColorStateUtils.buildAlphaStateList(color2);
            AppMethodBeat.o(112369);
            return list;
        }
        final ColorStateList list = ThemeColorStateUtils.buildStateList(color2, color3, color2);
        AppMethodBeat.o(112369);
        return list;
    }

    /**
     * customTint wins outright; a visible normal line uses the red color when status is 2 and
     * otherwise a list from the merged ROM version and normal color; a hidden one gets a
     * single-color list of the normal color.
     */
    public ColorStateList buildNormalLineColorList() {
        AppMethodBeat.i(112356);
        if (this.customTint != null) {
            final ColorStateList list = this.customTint;
            AppMethodBeat.o(112356);
            return list;
        }
        if (this.isNormalLineVisible()) {
            if (this.status == 2) {
                final ColorStateList list = ThemeColorStateUtils.buildAlphaStateList(ResourceUtils.getColor(this.context, TorviRiaEditTextResources.torviria_vedittext_line_color_red_rom13_5));
                AppMethodBeat.o(112356);
                return list;
            }
            final ColorStateList list = EditTextThemeHelper.createLineColorList(VRomVersion.getMergedRomVersion(this.context), ResourceUtils.getColor(this.context, this.normalColorRes));
            AppMethodBeat.o(112356);
            return list;
        }
        else {
            final ColorStateList list = ThemeColorStateUtils.buildAlphaStateList(ResourceUtils.getColor(this.context, this.normalColorRes));
            AppMethodBeat.o(112356);
            return list;
        }
    }

    /**
     * The radius comes from getStrokeWidth(), so it is 0 for a non-positive strokeWidth, and
     * getLineColor() supplies both stroke widths. The background must be set before
     * updateLineRect, which returns early while background is null.
     */
    public synchronized void createBackground(final View view) {
        AppMethodBeat.i(112288);
        if (!this.hasDefault()) {
            AppMethodBeat.o(112288);
            return;
        }
        final int strokeWidth = this.getStrokeWidth();
        final RoundCornerDrawable roundCornerDrawable = new RoundCornerDrawable();
        final float n = (float)strokeWidth;
        roundCornerDrawable.setRadius(n);
        roundCornerDrawable.setIntrinsicSize(this.lineStart, this.lineEnd);
        roundCornerDrawable.setStroke(this.getLineColor(), this.buildNormalLineColorList());
        roundCornerDrawable.setFillColors(this.buildFocusedLineTint());
        this.background = new RoundRectInsetDrawable(roundCornerDrawable);
        this.background.setExtendMode(3);
        this.background.setHiddenSides(this.isRoundedBottom(), this.isRoundedTop(), this.isRoundedEnd(), this.isRoundedStart());
        this.background.setCornerRadius(n);
        this.background.setStrokeWidth(this.getLineColor());
        view.setBackground(this.background);
        ValueHolder.resetAll(new ValueHolder[]{this});
        this.updateLineRect(view);
        ValueHolder.resetAll(new ValueHolder[]{this});
        AppMethodBeat.o(112288);
    }

    /**
     * Returns null whenever hasDefault() is false, even if a background was built earlier, so
     * every method going through it then does nothing.
     */
    public final RoundRectInsetDrawable getBackgroundDrawable() {
        AppMethodBeat.i(112468);
        if (!this.hasDefault()) {
            AppMethodBeat.o(112468);
            return null;
        }
        final RoundRectInsetDrawable backgroundDrawable = this.background;
        AppMethodBeat.o(112468);
        return backgroundDrawable;
    }

    public int getLineColor() {
        AppMethodBeat.i(112384);
        if (this.colorValue != null) {
            final int value = this.colorValue.intValue();
            AppMethodBeat.o(112384);
            return value;
        }
        final int value = this.defaultColorValue;
        AppMethodBeat.o(112384);
        return value;
    }

    public final RoundCornerDrawable getLineDrawable() {
        AppMethodBeat.i(112474);
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112474);
            return null;
        }
        final Drawable drawable = backgroundDrawable.getDrawable();
        if (!(drawable instanceof RoundCornerDrawable)) {
            AppMethodBeat.o(112474);
            return null;
        }
        final RoundCornerDrawable lineDrawable = (RoundCornerDrawable) drawable;
        AppMethodBeat.o(112474);
        return lineDrawable;
    }

    public int getLineFlags() {
        return this.flags;
    }

    /**
     * Gives 0 for a non-positive strokeWidth, the field itself with animation off, and otherwise a
     * theme dimension. Example: strokeWidth 8 returns 8 with animation off; with animation on, 8
     * only enables the theme value.
     */
    public final int getStrokeWidth() {
        AppMethodBeat.i(112331);
        if (this.strokeWidth <= 0) {
            AppMethodBeat.o(112331);
            return 0;
        }
        if (!this.animationEnabled) {
            final int width = this.strokeWidth;
            AppMethodBeat.o(112331);
            return width;
        }
        final int width = ResourceUtils.getDimensionPixelSize(this.context, EditTextThemeHelper.getRadiusResId(this.context));
        AppMethodBeat.o(112331);
        return width;
    }

    @Override
    public boolean hasDefault() {
        // True only while valueSet is false and defaultValue equals the default background
        // drawable resource.
        return !this.valueSet && this.defaultValue == TorviRiaEditTextDrawables.torviria_vedittext_default_background_rom13_5;
    }

    public boolean isFocusedLineVisible() {
        AppMethodBeat.i(112397);
        final boolean visible = ResourceUtils.getColor(this.context, this.focusedColorRes) != 0 && this.hasDefault();
        AppMethodBeat.o(112397);
        return visible;
    }

    public boolean isNormalLineVisible() {
        AppMethodBeat.i(112391);
        // With the red resource as normalColorRes the line never counts as visible, so
        // buildNormalLineColorList takes its single-color branch.
        final boolean visible = this.normalColorRes != TorviRiaEditTextResources.torviria_vedittext_line_color_red_rom13_5 && ResourceUtils.getColor(this.context, this.normalColorRes) != 0 && this.hasDefault();
        AppMethodBeat.o(112391);
        return visible;
    }

    /**
     * Example: flags 0x5 sets start (0x1) and top (0x4), so setHiddenSides receives bottom false,
     * top true, end false, start true.
     */
    public boolean isRoundedBottom() {
        return (this.flags & 0x8) != 0x0;
    }

    public boolean isRoundedEnd() {
        return (this.flags & 0x2) != 0x0;
    }

    public boolean isRoundedStart() {
        return (this.flags & 0x1) != 0x0;
    }

    public boolean isRoundedTop() {
        return (this.flags & 0x4) != 0x0;
    }

    /**
     * Returns {0, 0} unless a background exists, hasDefault() holds and customPadding is on.
     * Example: start override MIN_VALUE, end override 12 and a view paddingStart of 16 give {16,
     * 12}.
     */
    public final int[] resolvePadding(final View view) {
        AppMethodBeat.i(112463);
        final int[] array = {
                0, 0
        };
        if (this.background == null) {
            AppMethodBeat.o(112463);
            return array;
        }
        if (!this.hasDefault()) {
            AppMethodBeat.o(112463);
            return array;
        }
        if (!this.customPadding) {
            AppMethodBeat.o(112463);
            return array;
        }
        int paddingStart;
        if (this.paddingStartOverride == Integer.MIN_VALUE) {
            paddingStart = view.getPaddingStart();
        }
        else {
            paddingStart = this.paddingStartOverride;
        }
        array[0] = paddingStart;
        int paddingEnd;
        if (this.paddingEndOverride == Integer.MIN_VALUE) {
            paddingEnd = view.getPaddingEnd();
        }
        else {
            paddingEnd = this.paddingEndOverride;
        }
        array[1] = paddingEnd;
        AppMethodBeat.o(112463);
        return array;
    }

    public void updateAnimation(final View o) {
        AppMethodBeat.i(112325);
        if (o == null) {
            AppMethodBeat.o(112325);
            return;
        }
        if (!this.animationEnabled) {
            AppMethodBeat.o(112325);
            return;
        }
        if (!this.hasDefault()) {
            AppMethodBeat.o(112325);
            return;
        }
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112325);
            return;
        }
        if (!(backgroundDrawable.getDrawable() instanceof RoundCornerDrawable)) {
            AppMethodBeat.o(112325);
            return;
        }
        // Beyond applyCornerRadius's own checks, a positive strokeWidth is required; the radius
        // applied is then the theme dimension from getStrokeWidth().
        if (this.strokeWidth <= 0) {
            AppMethodBeat.o(112325);
            return;
        }
        this.applyCornerRadius(o, this.getStrokeWidth());
        AppMethodBeat.o(112325);
    }

    public float getRadius() {
        AppMethodBeat.i(112347);
        if (!this.hasDefault()) {
            AppMethodBeat.o(112347);
            return 0.0f;
        }
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112347);
            return 0.0f;
        }
        // Reports the first of the wrapper's corner radii, or 0 when there is no usable
        // background.
        final float radius = backgroundDrawable.getCornerRadii()[0];
        AppMethodBeat.o(112347);
        return radius;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAnimationEnabled(final View view, final boolean animationEnabled) {
        AppMethodBeat.i(112313);
        // Acts only on a change; disabling keeps the current radius, since updateAnimation returns
        // early with animation off.
        if (this.animationEnabled != animationEnabled) {
            this.animationEnabled = animationEnabled;
            this.updateAnimation(view);
        }
        AppMethodBeat.o(112313);
    }

    public void setColorValue(final int n) {
        AppMethodBeat.i(112413);
        this.colorValue = n;
        // Reapplies the stroke at once, with the new value as width and a freshly built normal
        // color list.
        this.applyLineTint(this.getLineColor(), this.buildNormalLineColorList());
        AppMethodBeat.o(112413);
    }

    public void setCustomPadding(final View view, final boolean customPadding) {
        AppMethodBeat.i(112299);
        // Like setPaddingOverride, this re-runs updateLineRect so the new padding rule takes
        // effect immediately.
        this.customPadding = customPadding;
        this.updateLineRect(view);
        AppMethodBeat.o(112299);
    }

    public void setLineFlags(final int flags) {
        AppMethodBeat.i(112425);
        final RoundRectInsetDrawable backgroundDrawable = this.getBackgroundDrawable();
        // Flags are stored only when a background exists, so calls before createBackground or
        // after hasDefault() turns false are dropped.
        if (backgroundDrawable == null) {
            AppMethodBeat.o(112425);
            return;
        }
        this.flags = flags;
        backgroundDrawable.setHiddenSides(this.isRoundedBottom(), this.isRoundedTop(), this.isRoundedEnd(), this.isRoundedStart());
        backgroundDrawable.setStrokeWidth(this.getLineColor());
        AppMethodBeat.o(112425);
    }

    public void setPaddingOverride(final View view, final int paddingStartOverride, final int paddingEndOverride) {
        AppMethodBeat.i(112303);
        this.paddingStartOverride = paddingStartOverride;
        this.paddingEndOverride = paddingEndOverride;
        this.updateLineRect(view);
        AppMethodBeat.o(112303);
    }

    public void setRadiusNoAnimation(final View view, final int n) {
        AppMethodBeat.i(112334);
        // The radius is applied while animationEnabled still holds its old value, so it takes
        // effect only if animation was on; animation is then switched off.
        this.applyCornerRadius(view, n);
        this.animationEnabled = false;
        AppMethodBeat.o(112334);
    }

    public void setStatus(final int status) {
        // Only stores the value; the drawables change when buildFocusedLineTint or
        // buildNormalLineColorList next run, as from createBackground or setColorValue.
        if (this.status == status) {
            return;
        }
        this.status = status;
    }

    public void setTintColor(final int tintOverride, final boolean b) {
        AppMethodBeat.i(112417);
        // b false keeps the color as tintOverride for later rebuilds; the fill is updated either
        // way.
        if (!b) {
            this.tintOverride = tintOverride;
        }
        this.applyFillColor(tintOverride);
        AppMethodBeat.o(112417);
    }

    public void updateLineRect(final View view) {
        AppMethodBeat.i(112295);
        if (this.background == null) {
            AppMethodBeat.o(112295);
            return;
        }
        if (!this.hasDefault()) {
            AppMethodBeat.o(112295);
            return;
        }
        final int[] resolvePadding = this.resolvePadding(view);
        // Left and right insets take the resolved start and end padding, while top and bottom both
        // take lineY.
        this.background.setInsets(new Rect(resolvePadding[0], this.lineY, resolvePadding[1], this.lineY));
        AppMethodBeat.o(112295);
    }
}
