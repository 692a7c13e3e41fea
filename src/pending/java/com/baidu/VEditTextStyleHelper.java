/*
 * Holds the styling state of one VEditText: five ValueHolders for text, hint, highlight and cursor
 * colours and a keyboard-focus view id, plus a VEditTextBackground that owns the background
 * settings. loadStyle reads the view's XML attributes once, resolving several of them against the
 * ROM version and global-theme flag, and stores them as defaults. applyAllStyles later pushes the
 * text and hint colours and builds the background. Most other public methods forward directly to
 * the background helper. animateColors drives one reused ValueAnimator whose two values run from 1
 * through 0 to -1, and each frame blends stroke, solid and cursor colours from two-entry arrays.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.ResMapManager;
import com.torviria.widget.edittext.VEditText;

import java.util.ArrayList;
import java.util.List;

public class VEditTextStyleHelper {
    /**
     * Built once in the static block and shared by every helper; only the colour animator uses it.
     */
    public static final Interpolator EASE_INTERPOLATOR;
    /**
     * Created on the first animateColors call and reused after that, so its duration is fixed by
     * that first call.
     */
    public ValueAnimator colorAnimator;
    public final Context context;
    public final VEditText editText;
    public final VEditTextBackground backgroundHelper;
    /**
     * Each holder gets its defaultValue from loadStyle and its valueSet flag from the matching
     * mark method; keyboardFocusStyle is also written through setKeyboardFocusRes.
     */
    public final ValueHolder textColorStyle;
    public final ValueHolder hintColorStyle;
    public final ValueHolder highlightColorStyle;
    public final ValueHolder cursorColorStyle;
    public final ValueHolder keyboardFocusStyle;

    static {
        AppMethodBeat.i(112949);
        EASE_INTERPOLATOR = PathInterpolatorUtils.createInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
        AppMethodBeat.o(112949);
    }

    /**
     * Only builds empty holders from the view's context; no attribute is read until loadStyle
     * runs.
     */
    public VEditTextStyleHelper(VEditText vEditText) {
        AppMethodBeat.i(112770);
        this.editText = vEditText;
        this.context = this.editText.getContext();
        this.backgroundHelper = new VEditTextBackground(this.editText.getContext());
        this.textColorStyle = new ValueHolder(this.editText.getContext());
        this.hintColorStyle = new ValueHolder(this.editText.getContext());
        this.highlightColorStyle = new ValueHolder(this.editText.getContext());
        this.cursorColorStyle = new ValueHolder(this.editText.getContext());
        this.keyboardFocusStyle = new ValueHolder(this.editText.getContext());
        AppMethodBeat.o(112770);
    }

    /**
     * loadStyle seeds this holder from veditKeyBoardFocusViewResId, with -1 when that attribute is
     * absent.
     */
    public int getKeyboardFocusViewId() {
        AppMethodBeat.i(112841);
        int value = this.keyboardFocusStyle.getValue();
        AppMethodBeat.o(112841);
        return value;
    }

    public int getBackgroundCornersRadius() {
        AppMethodBeat.i(112942);
        int flags = this.backgroundHelper.getFlags();
        AppMethodBeat.o(112942);
        return flags;
    }

    public void setBackgroundResId(int i) {
        AppMethodBeat.i(112934);
        this.backgroundHelper.setRadiusNoAnimation(this.editText, i);
        AppMethodBeat.o(112934);
    }

    public int getWarningType() {
        AppMethodBeat.i(112888);
        int status = this.backgroundHelper.getStatus();
        AppMethodBeat.o(112888);
        return status;
    }

    /**
     * Calls setStatus only when the type actually changes; repeating the current value does
     * nothing. Both branches close the trace pair before returning.
     */
    public void setWarningType(int i) {
        AppMethodBeat.i(112893);
        if (this.backgroundHelper.getStatus() == i) {
            AppMethodBeat.o(112893);
        } else {
            this.backgroundHelper.setStatus(i);
            AppMethodBeat.o(112893);
        }
    }

    public float getBackgroundScale() {
        AppMethodBeat.i(112937);
        float radius = this.backgroundHelper.getRadius();
        AppMethodBeat.o(112937);
        return radius;
    }

    public ColorStateList getBackgroundColorList() {
        AppMethodBeat.i(112923);
        ColorStateList resolveLineTint = this.backgroundHelper.resolveLineTint();
        AppMethodBeat.o(112923);
        return resolveLineTint;
    }

    public void setBackgroundColorRes(int i) {
        AppMethodBeat.i(112931);
        this.backgroundHelper.setTintColor(i, false);
        AppMethodBeat.o(112931);
    }

    public int getBackgroundSizeHeight() {
        AppMethodBeat.i(112928);
        int lineColor = this.backgroundHelper.getLineColor();
        AppMethodBeat.o(112928);
        return lineColor;
    }

    public void setBackgroundSolidRes(int i) {
        AppMethodBeat.i(112926);
        this.backgroundHelper.setColorValue(i);
        AppMethodBeat.o(112926);
    }

    public ColorStateList getBackgroundStateColors() {
        AppMethodBeat.i(112920);
        ColorStateList resolveLineColorList = this.backgroundHelper.resolveLineColorList();
        AppMethodBeat.o(112920);
        return resolveLineColorList;
    }

    public void setBackgroundStrokeRes(int i) {
        AppMethodBeat.i(112940);
        this.backgroundHelper.setLineFlags(i);
        AppMethodBeat.o(112940);
    }

    public boolean hasBackgroundRes() {
        AppMethodBeat.i(112852);
        boolean hasDefault = this.backgroundHelper.hasDefault();
        AppMethodBeat.o(112852);
        return hasDefault;
    }

    public void setBackgroundRes(int i) {
        AppMethodBeat.i(112886);
        this.backgroundHelper.setLineColorRes(i);
        AppMethodBeat.o(112886);
    }

    public boolean hasBackgroundSolid() {
        AppMethodBeat.i(112878);
        boolean isNormalLineVisible = this.backgroundHelper.isNormalLineVisible();
        AppMethodBeat.o(112878);
        return isNormalLineVisible;
    }

    public boolean hasBackgroundStroke() {
        AppMethodBeat.i(112881);
        boolean isFocusedLineVisible = this.backgroundHelper.isFocusedLineVisible();
        AppMethodBeat.o(112881);
        return isFocusedLineVisible;
    }

    public boolean hasTextColorRes() {
        AppMethodBeat.i(112814);
        boolean hasDefault = this.textColorStyle.hasDefault();
        AppMethodBeat.o(112814);
        return hasDefault;
    }

    public boolean hasHintColorRes() {
        AppMethodBeat.i(112817);
        boolean hasDefault = this.hintColorStyle.hasDefault();
        AppMethodBeat.o(112817);
        return hasDefault;
    }

    public boolean hasHighlightColor() {
        AppMethodBeat.i(112822);
        boolean hasDefault = this.highlightColorStyle.hasDefault();
        AppMethodBeat.o(112822);
        return hasDefault;
    }

    public void setKeyboardFocusRes(int i) {
        AppMethodBeat.i(112847);
        this.keyboardFocusStyle.setValue(i);
        AppMethodBeat.o(112847);
    }

    /**
     * Reads the field directly. loadStyle fills it from vbackgroundIsFitContentPadding (default
     * false), but only when a background resource was found.
     */
    public boolean isBackgroundFitContentPadding() {
        return this.backgroundHelper.customPadding;
    }

    public void setBackgroundStroke(int i, int i2) {
        AppMethodBeat.i(112854);
        this.backgroundHelper.setPaddingOverride(this.editText, i, i2);
        AppMethodBeat.o(112854);
    }

    public void setBackgroundSelected(boolean z) {
        AppMethodBeat.i(112870);
        this.backgroundHelper.setCustomPadding(this.editText, z);
        AppMethodBeat.o(112870);
    }

    public void updateBackground() {
        AppMethodBeat.i(112862);
        this.backgroundHelper.updateAnimation(this.editText);
        AppMethodBeat.o(112862);
    }

    public void setBackgroundVisible(boolean z) {
        AppMethodBeat.i(112859);
        this.backgroundHelper.setAnimationEnabled(this.editText, z);
        AppMethodBeat.o(112859);
    }

    /**
     * Keeps the helper's current line colour and replaces only its tint list.
     */
    public void setBackgroundStrokeColor(ColorStateList colorStateList) {
        AppMethodBeat.i(112883);
        VEditTextBackground vEditTextBackground = this.backgroundHelper;
        vEditTextBackground.applyLineTint(vEditTextBackground.getLineColor(), colorStateList);
        AppMethodBeat.o(112883);
    }

    public final float getRomVersion() {
        AppMethodBeat.i(112771);
        float romVersion = this.editText.getRomVersion();
        AppMethodBeat.o(112771);
        return romVersion;
    }

    public final boolean isGlobalThemeApplied() {
        AppMethodBeat.i(112775);
        boolean isApplyGlobalTheme = this.editText.isApplyGlobalTheme();
        AppMethodBeat.o(112775);
        return isApplyGlobalTheme;
    }

    public VEditTextBackground getBackgroundHelper() {
        return this.backgroundHelper;
    }

    /**
     * The two ints go to ResMapManager.obtainTypedArray together with the attribute set. A missing
     * colour or resource attribute reads as -1, a missing warning type or padding as 0, and a
     * missing stroke or solid colour falls back to android.R.color.transparent.
     */
    public void loadStyle(Context context, AttributeSet attributeSet, int i, int i2) {
        AppMethodBeat.i(112806);
        // Every attribute read below must happen before the recycle call near the end, including
        // the ones inside applyLineStyle.
        TypedArray obtainTypedArray = ResMapManager.obtainTypedArray(ResMapManager.byRomVer(context), attributeSet, EditTextStyleable.VEditText, i, i2);
        // The raw id, -1 when the attribute is absent, is passed through the resolver together
        // with the ROM version and theme flag; the hint colour below follows the same path.
        this.textColorStyle.defaultValue = RomResourceResolver.resolveTextColorRes(context, getRomVersion(), isGlobalThemeApplied(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_textColor, -1));
        this.hintColorStyle.defaultValue = RomResourceResolver.resolveHintColorRes(this.context, getRomVersion(), isGlobalThemeApplied(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_textColorHint, -1));
        this.highlightColorStyle.defaultValue = obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_textColorHighlight, -1);
        this.cursorColorStyle.defaultValue = obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_textCursorDrawable, -1);
        this.keyboardFocusStyle.defaultValue = obtainTypedArray.getResourceId(EditTextStyleable.VEditText_veditKeyBoardFocusViewResId, -1);
        ViewUtils.setBackgroundTint(this.editText, ThemeColorStateUtils.resolveColorStateList(this.context, this.textColorStyle.defaultValue));
        // The hint colour is applied to the view immediately, whereas the text colour is set later
        // by applyTextColor.
        this.editText.setHintTextColor(ThemeColorStateUtils.resolveColorStateList(this.context, this.hintColorStyle.defaultValue));
        // isLinearInput defaults to true and feeds both the text-size choice and applyLineStyle.
        boolean z = obtainTypedArray.getBoolean(EditTextStyleable.VEditText_isLinearInput, true);
        // Without a textSize attribute the rom13_5 text-size resource is used as the starting id
        // before ROM resolution.
        int textSizeRes = RomResourceResolver.resolveTextSizeRes(getRomVersion(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_textSize, EditTextDimens.torviria_vedittext_text_size_rom13_5), z);
        // The size is applied only when the resolver returns a valid id; otherwise the view keeps
        // its current text size.
        if (ViewIdUtil.isValidResourceId(textSizeRes)) {
            ViewUtils.setTextSizeFromRes(this.editText, textSizeRes);
        }
        // Line styling, and with it the pad minimum height, applies only on tablets.
        if (DeviceUtils.isTablet()) {
            applyLineStyle(context, obtainTypedArray, z, 0);
        }
        TextWeightUtils.applyTextWeight(this.editText, obtainTypedArray.getInteger(EditTextStyleable.VEditText_android_textFontWeight, 0));
        // backgroundRes is stored first because hasDefault() is checked right after. When it
        // reports false, every field below keeps its previous value.
        this.backgroundHelper.backgroundRes = obtainTypedArray.getResourceId(EditTextStyleable.VEditText_android_background, -1);
        if (this.backgroundHelper.hasDefault()) {
            this.backgroundHelper.status = obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vedittext_warningType, 0);
            this.backgroundHelper.customPadding = obtainTypedArray.getBoolean(EditTextStyleable.VEditText_vbackgroundIsFitContentPadding, false);
            this.backgroundHelper.flags = obtainTypedArray.getInt(EditTextStyleable.VEditText_vbackgroundStrokeBoundHide, 0);
            this.backgroundHelper.lineY = obtainTypedArray.getDimensionPixelSize(EditTextStyleable.VEditText_vbackgroundPaddingTop, 0);
            // The bottom padding is resolved from both the resource id and the pixel size of the
            // same attribute, and the resolver returns the one value stored.
            this.backgroundHelper.unusedInt = RomResourceResolver.resolvePaddingBottom(context, getRomVersion(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vbackgroundPaddingBottom, 0), obtainTypedArray.getDimensionPixelSize(EditTextStyleable.VEditText_vbackgroundPaddingBottom, 0));
            this.backgroundHelper.strokeWidth = obtainTypedArray.getDimensionPixelSize(EditTextStyleable.VEditText_vbackgroundCornersRadius, 0);
            this.backgroundHelper.lineEnd = obtainTypedArray.getDimensionPixelSize(EditTextStyleable.VEditText_vbackgroundSizeHeight, -1);
            // Stroke width is resolved the same way, taking both the id and the pixel size of
            // vbackgroundStrokeWidth.
            this.backgroundHelper.defaultColorValue = RomResourceResolver.resolveStrokeWidth(context, getRomVersion(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vbackgroundStrokeWidth, 0), obtainTypedArray.getDimensionPixelSize(EditTextStyleable.VEditText_vbackgroundStrokeWidth, 0));
            this.backgroundHelper.normalColorRes = RomResourceResolver.resolveStrokeColorRes(context, getRomVersion(), isGlobalThemeApplied(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vbackgroundStrokeColor, android.R.color.transparent));
            this.backgroundHelper.focusedColorRes = RomResourceResolver.resolveSolidColorRes(context, getRomVersion(), isGlobalThemeApplied(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vbackgroundSolidColor, android.R.color.transparent));
            this.backgroundHelper.errorColorRes = RomResourceResolver.resolveDisabledSolidColorRes(context, getRomVersion(), isGlobalThemeApplied(), obtainTypedArray.getResourceId(EditTextStyleable.VEditText_vbackgroundSolidColorDisenable, android.R.color.transparent));
        }
        // Recycling must come last among the reads; any read after this point would use a released
        // array.
        obtainTypedArray.recycle();
        // Runs after all defaults are written. keyboardFocusStyle is not among the holders passed.
        ValueHolder.resetAll(this.backgroundHelper, this.textColorStyle, this.hintColorStyle, this.highlightColorStyle, this.cursorColorStyle);
        AppMethodBeat.o(112806);
    }

    /**
     * Order matters: colours first, then createBackground, then updateAnimation, so the animation
     * update acts on the background just built.
     */
    public void applyAllStyles() {
        AppMethodBeat.i(112825);
        applyTextColor();
        applyHintColor();
        applyBackground();
        updateBackground();
        AppMethodBeat.o(112825);
    }

    public void applyTextColor() {
        AppMethodBeat.i(112827);
        // Without a default the view keeps whatever text colour it already has; applyHintColor
        // follows the same rule for the hint.
        if (this.textColorStyle.hasDefault()) {
            VEditText vEditText = this.editText;
            // The resource is first resolved to a single colour int, which is then expanded into a
            // state list by buildAlphaStateList.
            vEditText.setTextColorInternal(ThemeColorStateUtils.buildAlphaStateList(ViewIdUtil.resolveColor(vEditText.getContext(), this.textColorStyle.defaultValue)));
        }
        AppMethodBeat.o(112827);
    }

    public void applyHintColor() {
        AppMethodBeat.i(112831);
        if (this.hintColorStyle.hasDefault()) {
            VEditText vEditText = this.editText;
            vEditText.setHintTextColorInternal(ThemeColorStateUtils.buildAlphaStateList(ViewIdUtil.resolveColor(vEditText.getContext(), this.hintColorStyle.defaultValue)));
        }
        AppMethodBeat.o(112831);
    }

    public void applyBackground() {
        AppMethodBeat.i(112850);
        this.backgroundHelper.createBackground(this.editText);
        AppMethodBeat.o(112850);
    }

    public void refreshBackground() {
        AppMethodBeat.i(112855);
        this.backgroundHelper.updateLineRect(this.editText);
        AppMethodBeat.o(112855);
    }

    /**
     * Must be called while the typed array is still unrecycled, since it reads
     * isStructuredGrouping from it. The int argument is not read.
     */
    public final void applyLineStyle(Context context, TypedArray typedArray, boolean z, int i) {
        AppMethodBeat.i(112812);
        int maxLines = this.editText.getMaxLines();
        if ((z && maxLines == 1 && !typedArray.getBoolean(EditTextStyleable.VEditText_isStructuredGrouping, false)) || (!z && maxLines > 1)) {
            context.getResources().getInteger(EditTextIntegers.torviria_vedittext_pad_text_fontweight_500_rom16_0);
        } else {
            context.getResources().getInteger(EditTextIntegers.torviria_vedittext_pad_text_fontweight_400_rom16_0);
        }
        // Only a linear, single-line input gets the pad minimum height; every other combination
        // leaves the minimum height untouched.
        if (z && maxLines == 1) {
            this.editText.setMinHeight(context.getResources().getDimensionPixelSize(EditTextDimens.torviria_vedittext_pad_single_line_min_height_rom16_0));
        }
        AppMethodBeat.o(112812);
    }

    /**
     * The mark methods only raise flags on the background helper or a holder; nothing is redrawn
     * here.
     */
    public void markBackgroundDirty() {
        this.backgroundHelper.dirty = true;
    }

    public void markHighlightDirty() {
        this.highlightColorStyle.valueSet = true;
    }

    public void markTextColorDirty() {
        this.textColorStyle.valueSet = true;
    }

    public void markHintColorDirty() {
        this.hintColorStyle.valueSet = true;
    }

    public void markCursorDirty() {
        this.cursorColorStyle.valueSet = true;
    }

    /**
     * Each colour array holds a start colour at index 0 and an end colour at index 1. An array
     * with fewer than two entries leaves its channel untouched. z selects 250 ms or 0 ms, but only
     * when the animator is first created. update is forwarded to the background helper's setters.
     */
    @SuppressLint("ObjectAnimatorBinding")
    public void animateColors(final Integer[] strokeColors, final Integer[] solidColors, final Integer[] cursorColors, boolean z, final boolean update, final UpdateAnimatorListener updateAnimatorListener) {
        AppMethodBeat.i(112910);
        if (this.colorAnimator == null) {
            this.colorAnimator = new ValueAnimator();
            this.colorAnimator.setDuration(z ? 250L : 0L);
            this.colorAnimator.setInterpolator(EASE_INTERPOLATOR);
        }
        // The shared animator would otherwise keep the previous call's listeners, and their arrays
        // would keep painting over this call's.
        this.colorAnimator.removeAllListeners();
        this.colorAnimator.removeAllUpdateListeners();
        // Each frame reads the two animated values, falling back to 1.0f, then blends; the
        // caller's listener, if any, runs afterwards.
        this.colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AppMethodBeat.i(112556);
                float strokeFraction = NumberUtils.toFloatOrDefault(valueAnimator.getAnimatedValue("strokeColor"), 1.0f);
                float solidFraction = NumberUtils.toFloatOrDefault(valueAnimator.getAnimatedValue("solidColor"), 1.0f);
                VEditTextStyleHelper.updateColors(VEditTextStyleHelper.this, update, strokeFraction, solidFraction, strokeColors, solidColors, cursorColors);
                UpdateAnimatorListener listener = updateAnimatorListener;
                if (listener != null) {
                    listener.onAnimationUpdate(valueAnimator);
                }
                AppMethodBeat.o(112556);
            }
        });
        // Start and cancel paint the start colours (fraction 1), and end paints the end colours
        // (fraction -1). The caller's listener is notified after each.
        this.colorAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                AppMethodBeat.i(112712);
                AnimatorListenerAdapter adapter = updateAnimatorListener;
                if (adapter != null) {
                    adapter.onAnimationRepeat(animator);
                }
                AppMethodBeat.o(112712);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(112704);
                VEditTextStyleHelper.updateColors(VEditTextStyleHelper.this, update, -1.0f, -1.0f, strokeColors, solidColors, cursorColors);
                AnimatorListenerAdapter adapter = updateAnimatorListener;
                if (adapter != null) {
                    adapter.onAnimationEnd(animator);
                }
                AppMethodBeat.o(112704);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(112697);
                VEditTextStyleHelper.updateColors(VEditTextStyleHelper.this, update, 1.0f, 1.0f, strokeColors, solidColors, cursorColors);
                AnimatorListenerAdapter adapter = updateAnimatorListener;
                if (adapter != null) {
                    adapter.onAnimationStart(animator);
                }
                AppMethodBeat.o(112697);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                AppMethodBeat.i(112708);
                VEditTextStyleHelper.updateColors(VEditTextStyleHelper.this, update, 1.0f, 1.0f, strokeColors, solidColors, cursorColors);
                AnimatorListenerAdapter adapter = updateAnimatorListener;
                if (adapter != null) {
                    adapter.onAnimationCancel(animator);
                }
                AppMethodBeat.o(112708);
            }
        });
        // The listeners are replaced before this cancel, so cancelling a running animation fires
        // this call's cancel and end callbacks (ValueAnimator calls both), painting the new start
        // and then the new end colours before the restart.
        if (this.colorAnimator.isRunning()) {
            this.colorAnimator.cancel();
        }
        List newArrayList = new ArrayList<>();
        // With evenly spaced keyframes 1, 0, -1, an interpolated progress of 0.25 gives 0.5 (start
        // colour scaled by 0.5), and 0.75 gives -0.5 (end colour scaled by 0.5).
        newArrayList.add(PropertyValuesHolder.ofFloat("strokeColor", 1.0f, 0.0f, -1.0f));
        newArrayList.add(PropertyValuesHolder.ofFloat("solidColor", 1.0f, 0.0f, -1.0f));
        this.colorAnimator.setValues((PropertyValuesHolder[]) ListUtil.toArrayOrNull(newArrayList, new PropertyValuesHolder[0]));
        // Logs the two entries of each pair in hex, only when debug logging is on and the array
        // has at least two entries.
        if (DebugLog.debugEnabled) {
            StringBuffer stringBuffer = new StringBuffer();
            if (strokeColors != null && strokeColors.length >= 2) {
                stringBuffer.append(" strokeColor = 【" + Integer.toHexString(ListUtil.getArrayAtOr(strokeColors, 0, 0).intValue()) + "，" + Integer.toHexString(ListUtil.getArrayAtOr(strokeColors, 1, 0).intValue()) + "】;");
            }
            if (solidColors != null && solidColors.length >= 2) {
                stringBuffer.append(" strokeColor = 【" + Integer.toHexString(ListUtil.getArrayAtOr(solidColors, 0, 0).intValue()) + "，" + Integer.toHexString(ListUtil.getArrayAtOr(solidColors, 1, 0).intValue()) + "】;");
            }
            DebugLog.logDebug("VEditTextStyleHelper", ":setVbackgroundStrokeSolidColor: " + ((Object) stringBuffer));
        }
        this.colorAnimator.start();
        AppMethodBeat.o(112910);
    }

    /**
     * Static bridge the anonymous listeners call; it only forwards to applyAnimatedColors on the
     * given helper.
     */
    public static void updateColors(VEditTextStyleHelper vEditTextStyleHelper, boolean z, float f, float f2, Integer[] strokeColors, Integer[] solidColors, Integer[] cursorColors) {
        AppMethodBeat.i(112947);
        vEditTextStyleHelper.applyAnimatedColors(z, f, f2, strokeColors, solidColors, cursorColors);
        AppMethodBeat.o(112947);
    }

    /**
     * Stroke and cursor colours follow fraction f, the solid colour follows f2. Entries past index
     * 1 are ignored, and a null Integer at index 0 or 1 fails on unboxing.
     */
    public final void applyAnimatedColors(boolean z, float f, float f2, Integer[] strokeColors, Integer[] solidColors, Integer[] cursorColors) {
        AppMethodBeat.i(112914);
        if (ListUtil.sizeOfArray(strokeColors) >= 2) {
            this.backgroundHelper.setLineTintList(ColorStateList.valueOf(blendColor(strokeColors[0].intValue(), strokeColors[1].intValue(), f)), z);
        }
        if (ListUtil.sizeOfArray(solidColors) >= 2) {
            this.backgroundHelper.setTintColor(blendColor(solidColors[0].intValue(), solidColors[1].intValue(), f2), z);
        }
        if (ListUtil.sizeOfArray(cursorColors) >= 2) {
            this.editText.setEditTextCursorDrawableTint(ColorStateList.valueOf(blendColor(cursorColors[0].intValue(), cursorColors[1].intValue(), f)));
        }
        AppMethodBeat.o(112914);
    }

    // Positive fractions scale the first color, zero or negative ones the second.
    public final int blendColor(int i, int i2, float f) {
        AppMethodBeat.i(112918);
        // Example: f = 0.4 scales i by 0.4; f = -0.4 scales i2 by 0.4; f = 0 goes to the i2 branch
        // with a factor of -0.0.
        if (f > 0.0f) {
            int scaleAlpha = ViewUtils.scaleAlpha(i, f);
            AppMethodBeat.o(112918);
            return scaleAlpha;
        }
        int scaleAlpha2 = ViewUtils.scaleAlpha(i2, -f);
        AppMethodBeat.o(112918);
        return scaleAlpha2;
    }
}
