/*
 * Picks the largest text size at which a VFontLimitedTextView's text fits its available box.
 * Candidate sizes come from XML attributes or from setters and become a sorted pixel list,
 * mAutoSizeTextSizesInPx. A uniform range builds this list through setUniformSizes and
 * computeTextSizes, and a preset array builds it through normalizeSizes and initFromPresetSizes.
 * autoSize then runs findLargestFittingSize, which binary-searches the list by laying the text out
 * at each candidate in a scratch StaticLayout inside doesSizeFit, and applies the chosen size
 * through setRawTextSize. Version-specific behaviour sits in the BaseHelper chain, and TextView
 * members that are not reachable directly are called by reflection with cached Method lookups.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.view.VFontLimitedTextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AutoSizeHelper {
    /**
     * Shared by every instance as the target box for the search; autoSize locks on it while
     * filling and reading it, so concurrent searches do not overwrite each other's bounds.
     */
    public static final RectF tempRect = new RectF();
    /**
     * Maps a zero-argument TextView method name to its accessible Method; only successful lookups
     * are stored, so a name that fails is looked up again on every call.
     */
    @SuppressLint({"BanConcurrentHashMap"})
    public static ConcurrentHashMap<String, Method> sTextViewMethodByNameCache = new ConcurrentHashMap();
    /**
     * Sorted, positive, duplicate-free candidate sizes in pixels; when it is empty,
     * findLargestFittingSize throws.
     */
    public int[] mAutoSizeTextSizesInPx = new int[0];
    /**
     * 0 means auto-size is off and 1 means uniform or preset sizes; setAutoSizeTextType rejects
     * any other value.
     */
    public int mAutoSizeTextType = 0;
    public float mAutoSizeMaxTextSizeInPx = -1.0f;
    public float mAutoSizeMinTextSizeInPx = -1.0f;
    /**
     * -1 means unset; initFromPresetSizes also puts it back to -1 because a preset list has no
     * fixed step.
     */
    public float mAutoSizeStepGranularityInPx = -1.0f;
    /**
     * Gate read by autoSize: computeTextSizes sets it from the type, setRawTextSize clears it when
     * it drops the view's layouts, and autoSize sets it again at its end.
     */
    public boolean mNeedsAutoSizeText = false;
    /**
     * The caller's array exactly as passed to setPresetSizes, before any unit conversion.
     */
    public int[] mPresetFixedSizes;
    /**
     * True while mAutoSizeTextSizesInPx came from a preset list, which stops computeTextSizes from
     * rebuilding the list out of min, max and step.
     */
    public boolean mHasPresetAutoSizeValues = false;
    /**
     * Index into mAutoSizeTextSizesInPx chosen by the last search; it stays -1 until
     * findLargestFittingSize has run.
     */
    public int mTextSizeIndex = -1;
    public final VFontLimitedTextView textView;
    public final Context mContext;
    public final BaseHelper versionHelper;
    /**
     * Scratch paint reused for every trial layout; setupTextPaint must fill it before
     * createStaticLayout reads it.
     */
    public TextPaint mTempTextPaint;

    /**
     * Used on API 23 to 28, where the text direction heuristic is read by reflection and falls
     * back to first-strong left-to-right when the call fails.
     */
    public static class Api23Helper extends BaseHelper {
        @Override
        public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
            builder.setTextDirection(AutoSizeHelper.invokeTextViewGetter(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
        }
    }

    /**
     * Used from API 29, where both values come from public TextView methods without reflection.
     */
    public static class Api29Helper extends Api23Helper {
        @Override
        public boolean isHorizontallyScrolling(TextView textView) {
            return textView.isHorizontallyScrollable();
        }

        @Override
        public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
            builder.setTextDirection(textView.getTextDirectionHeuristic());
        }
    }

    /**
     * Used below API 23: horizontal scrolling is read reflectively with false as the fallback, and
     * text direction is a no-op because createStaticLayout only uses the builder from API 23.
     */
    public static class BaseHelper {
        public boolean isHorizontallyScrolling(TextView textView) {
            return AutoSizeHelper.invokeTextViewGetter(textView, "getHorizontallyScrolling", Boolean.valueOf(false)).booleanValue();
        }

        public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        }
    }

    public static final class StaticLayoutBuilder {
        /**
         * Builds a trial layout of the whole text with width i and line cap i2, copying spacing,
         * padding, break strategy and hyphenation from the view so the measurement matches what
         * the view would draw; an i2 of -1 means no cap and becomes Integer.MAX_VALUE. A
         * ClassCastException during the direction step, which can arise from the unchecked cast of
         * a reflective getter's result, is logged, and the layout is built without a direction.
         */
        public static StaticLayout build(CharSequence charSequence, Layout.Alignment alignment, int i, int i2, TextView textView, TextPaint textPaint, BaseHelper baseHelper) {
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, i);
            obtain.setAlignment(alignment).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency()).setMaxLines(i2 == -1 ? Integer.MAX_VALUE : i2);
            try {
                baseHelper.applyTextDirection(obtain, textView);
            } catch (ClassCastException e) {
                TorviRiaLog.logWarn("ACTVAutoSizeHelper", "Failed to obtain TextDirectionHeuristic, auto size may be incorrect");
            }
            return obtain.build();
        }
    }

    /**
     * Chooses the version helper once from the running SDK level; the choice is final for the life
     * of the object.
     */
    public AutoSizeHelper(VFontLimitedTextView textView) {
        this.textView = textView;
        this.mContext = this.textView.getContext();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            this.versionHelper = new Api29Helper();
        } else if (sdkInt >= 23) {
            this.versionHelper = new Api23Helper();
        } else {
            this.versionHelper = new BaseHelper();
        }
    }

    public final boolean isSupported() {
        return true;
    }

    /**
     * Reads the auto-size attributes from XML; i is first the default style attribute and is then
     * reused to hold the preset array's resource id. Missing min, max and step stay -1, and for
     * type 1 without presets they become 12sp, 112sp and 1px, so at a scaled density of 2 the
     * range is 24px to 224px in 1px steps.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        Resources resources;
        float dimension;
        TypedArray obtainStyledAttributes = this.mContext.obtainStyledAttributes(attributeSet, StyleableIds2.VFontLimitedTextView, i, 0);
        TextView textView = this.textView;
        ViewUtils3.saveAttributeDataForStyleable(textView, textView.getContext(), StyleableIds2.VFontLimitedTextView, attributeSet, obtainStyledAttributes, i, 0);
        if (obtainStyledAttributes.hasValue(StyleableIds2.VFontLimitedTextView_vautoSizeTextType)) {
            this.mAutoSizeTextType = obtainStyledAttributes.getInt(StyleableIds2.VFontLimitedTextView_vautoSizeTextType, 0);
        }
        if (obtainStyledAttributes.hasValue(StyleableIds2.VFontLimitedTextView_vautoSizeStepGranularity)) {
            dimension = obtainStyledAttributes.getDimension(StyleableIds2.VFontLimitedTextView_vautoSizeStepGranularity, -1.0f);
        } else {
            dimension = -1.0f;
        }
        float dimension2;
        if (obtainStyledAttributes.hasValue(StyleableIds2.VFontLimitedTextView_vautoSizeMinTextSize)) {
            dimension2 = obtainStyledAttributes.getDimension(StyleableIds2.VFontLimitedTextView_vautoSizeMinTextSize, -1.0f);
        } else {
            dimension2 = -1.0f;
        }
        float dimension3;
        if (obtainStyledAttributes.hasValue(StyleableIds2.VFontLimitedTextView_vautoSizeMaxTextSize)) {
            dimension3 = obtainStyledAttributes.getDimension(StyleableIds2.VFontLimitedTextView_vautoSizeMaxTextSize, -1.0f);
        } else {
            dimension3 = -1.0f;
        }
        if (obtainStyledAttributes.hasValue(StyleableIds2.VFontLimitedTextView_vautoSizePresetSizes)) {
            // A resource id of 0 means there is no array, so presets load only for positive ids; a
            // list with at least one positive size sets preset mode and type 1.
            i = obtainStyledAttributes.getResourceId(StyleableIds2.VFontLimitedTextView_vautoSizePresetSizes, 0);
            if (i > 0) {
                resources = obtainStyledAttributes.getResources();
                TypedArray obtainTypedArray = resources.obtainTypedArray(i);
                loadPresetSizes(obtainTypedArray);
                obtainTypedArray.recycle();
            }
        }
        // Recycled once every value has been read; everything below works on the copied floats.
        obtainStyledAttributes.recycle();
        if (isSupported()) {
            if (this.mAutoSizeTextType == 1) {
                // Presets take priority over min, max and step, so the uniform range is built only
                // when no valid preset was loaded.
                if (!this.mHasPresetAutoSizeValues) {
                    resources = this.mContext.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    if (dimension2 == -1.0f) {
                        dimension2 = TypedValue.applyDimension(2, 12.0f, displayMetrics);
                    }
                    if (dimension3 == -1.0f) {
                        dimension3 = TypedValue.applyDimension(2, 112.0f, displayMetrics);
                    }
                    if (dimension == -1.0f) {
                        dimension = 1.0f;
                    }
                    setUniformSizes(dimension2, dimension3, dimension);
                }
                // Only prepares the size list; no autoSize call is made from attribute loading.
                computeTextSizes();
            }
            return;
        }
        this.mAutoSizeTextType = 0;
    }

    /**
     * Type 0 clears all auto-size state. Type 1 resets to the 12sp to 112sp range with a 1px step,
     * dropping any presets, and re-sizes right away. Any other value throws.
     */
    public void setAutoSizeTextType(int i) {
        if (isSupported()) {
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalArgumentException("Unknown auto-size text type: " + i);
                }
                DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
                setUniformSizes(TypedValue.applyDimension(2, 12.0f, displayMetrics), TypedValue.applyDimension(2, 112.0f, displayMetrics), 1.0f);
                if (computeTextSizes()) {
                    autoSize();
                    return;
                }
                return;
            }
            clearAutoSize();
        }
    }

    public int[] getPresetSizes() {
        return this.mPresetFixedSizes;
    }

    public int getTextSizeIndex() {
        return this.mTextSizeIndex;
    }

    public int getMaxTextSize() {
        return Math.round(this.mAutoSizeMaxTextSizeInPx);
    }

    public int getMinTextSize() {
        return Math.round(this.mAutoSizeMinTextSizeInPx);
    }

    public int getStepGranularity() {
        return Math.round(this.mAutoSizeStepGranularityInPx);
    }

    public int[] getAutoSizeTextSizes() {
        return this.mAutoSizeTextSizesInPx;
    }

    public int getAutoSizeTextType() {
        return this.mAutoSizeTextType;
    }

    /**
     * A positive, finite max height takes priority over the current height; in both cases compound
     * paddings, which include the padding and any drawables, are subtracted.
     */
    public final int getAvailableHeight() {
        if (this.textView.getMaxHeight() < Integer.MAX_VALUE && this.textView.getMaxHeight() > 0) {
            return (this.textView.getMaxHeight() - this.textView.getCompoundPaddingBottom()) - this.textView.getCompoundPaddingTop();
        }
        return (this.textView.getHeight() - this.textView.getCompoundPaddingBottom()) - this.textView.getCompoundPaddingTop();
    }

    /**
     * A max width between 0 and Integer.MAX_VALUE, both excluded, wins. Otherwise a horizontally
     * scrolling view still uses getMaxWidth and any other view uses its measured width, minus the
     * total left and right paddings; a 400px measured view with 16px on each side leaves 368px.
     */
    public final int getAvailableWidth() {
        if (this.textView.getMaxWidth() < Integer.MAX_VALUE && this.textView.getMaxWidth() > 0) {
            return (this.textView.getMaxWidth() - this.textView.getTotalPaddingLeft()) - this.textView.getTotalPaddingRight();
        }
        int maxWidth;
        if (this.versionHelper.isHorizontallyScrolling(this.textView)) {
            maxWidth = this.textView.getMaxWidth();
        } else {
            maxWidth = this.textView.getMeasuredWidth();
        }
        return (maxWidth - this.textView.getTotalPaddingLeft()) - this.textView.getTotalPaddingRight();
    }

    public boolean isAutoSizeEnabled() {
        return isSupported() && this.mAutoSizeTextType != 0;
    }

    /**
     * Synchronized so that concurrent calls do not interleave writes to the size array. The return
     * value says whether auto-sizing is wanted and is what callers use to decide whether to run
     * autoSize; a non-empty preset list is returned untouched.
     */
    public final synchronized boolean computeTextSizes() {
        if (!isSupported() || this.mAutoSizeTextType != 1) {
            this.mNeedsAutoSizeText = false;
            return this.mNeedsAutoSizeText;
        }
        this.mNeedsAutoSizeText = true;
        if (this.mHasPresetAutoSizeValues && this.mAutoSizeTextSizesInPx.length != 0) {
            return this.mNeedsAutoSizeText;
        }
        // Counts the steps that fit between min and max, min included; for min 36, max 40 and step
        // 1 this is floor(4/1)+1 = 5, giving 36, 37, 38, 39 and 40.
        int count = (int) Math.floor((double) ((this.mAutoSizeMaxTextSizeInPx - this.mAutoSizeMinTextSizeInPx) / this.mAutoSizeStepGranularityInPx)) + 1;
        // A range wider than one pixel but narrower than one step would yield only min, so a
        // second entry is forced; for min 10, max 12.5 and step 5 the list starts as round(10)=10
        // and round(15)=15, and the last entry is then replaced by round(12.5)=13.
        if (count == 1 && Math.abs(this.mAutoSizeMinTextSizeInPx - this.mAutoSizeMaxTextSizeInPx) >= 1.0f) {
            count = 2;
        }
        List arrayList = new ArrayList();
        for (int i = 0; i < count; i++) {
            arrayList.add(Integer.valueOf(Math.round(this.mAutoSizeMinTextSizeInPx + (((float) i) * this.mAutoSizeStepGranularityInPx))));
        }
        // the last step always ends exactly at the maximum size
        if (((Integer) CollectionUtils.getAt(arrayList, arrayList.size() - 1)).intValue() != Math.round(this.mAutoSizeMaxTextSizeInPx)) {
            CollectionUtils.setAt(arrayList, arrayList.size() - 1, Integer.valueOf(Math.round(this.mAutoSizeMaxTextSizeInPx)));
        }
        int[] iArr = new int[CollectionUtils.sizeOf(arrayList)];
        for (int i = 0; i < CollectionUtils.sizeOf(arrayList); i++) {
            iArr[i] = (Integer) CollectionUtils.getAt(arrayList, i);
        }
        // Rounding can make neighbouring steps equal, for example 10.2 and 10.4 with a step of 0.2
        // both round to 10, so the list is normalized to keep it strictly increasing.
        this.mAutoSizeTextSizesInPx = normalizeSizes(iArr);
        return this.mNeedsAutoSizeText;
    }

    /**
     * Derives the range from a list that normalizeSizes has already sorted, so the first entry is
     * the smallest and the last the largest; for [12, 18, 24] min is 12 and max is 24. An empty
     * list leaves every other field untouched and returns false.
     */
    public final boolean initFromPresetSizes() {
        int length = this.mAutoSizeTextSizesInPx.length;
        this.mHasPresetAutoSizeValues = length > 0;
        if (this.mHasPresetAutoSizeValues) {
            this.mAutoSizeTextType = 1;
            int[] sizes = this.mAutoSizeTextSizesInPx;
            this.mAutoSizeMinTextSizeInPx = sizes[0];
            this.mAutoSizeMaxTextSizeInPx = sizes[length - 1];
            this.mAutoSizeStepGranularityInPx = -1.0f;
        }
        return this.mHasPresetAutoSizeValues;
    }

    /**
     * Leaves mHasPresetAutoSizeValues, mPresetFixedSizes and mTextSizeIndex as they are;
     * setPresetSizes resets the preset flag itself right after calling this.
     */
    public final void clearAutoSize() {
        this.mAutoSizeTextType = 0;
        this.mAutoSizeMinTextSizeInPx = -1.0f;
        this.mAutoSizeMaxTextSizeInPx = -1.0f;
        this.mAutoSizeStepGranularityInPx = -1.0f;
        this.mAutoSizeTextSizesInPx = new int[0];
        this.mNeedsAutoSizeText = false;
    }

    /**
     * Converts min i, max i2 and step i3 from unit i4 to pixels with the same display metrics,
     * then validates them in setUniformSizes, which throws on a bad range, and re-sizes. For unit
     * 2 (sp) at a scaled density of 3, the values 10, 20 and 2 become 30px, 60px and 6px.
     */
    public void setUniformSizesInUnits(int i, int i2, int i3, int i4) throws IllegalArgumentException {
        if (isSupported()) {
            DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
            setUniformSizes(TypedValue.applyDimension(i4, (float) i, displayMetrics), TypedValue.applyDimension(i4, (float) i2, displayMetrics), TypedValue.applyDimension(i4, (float) i3, displayMetrics));
            if (computeTextSizes()) {
                autoSize();
            }
        }
    }

    /**
     * Unit 0 means the values are already pixels, so they are copied unchanged; this copy matters
     * because normalizeSizes sorts its argument in place. Other units are converted and rounded,
     * so 10dp at a density of 2.5 becomes 25px. A list with no positive entry throws, and an empty
     * list switches presets off, clearing state only if presets were active.
     */
    public void setPresetSizes(int[] iArr, int i) throws IllegalArgumentException {
        this.mPresetFixedSizes = iArr;
        if (isSupported()) {
            int length = iArr.length;
            if (length > 0) {
                int[] iArr2 = new int[length];
                if (i == 0) {
                    iArr2 = Arrays.copyOf(iArr, length);
                } else {
                    DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
                    for (int i2 = 0; i2 < length; i2++) {
                        iArr2[i2] = Math.round(TypedValue.applyDimension(i, (float) iArr[i2], displayMetrics));
                    }
                }
                this.mAutoSizeTextSizesInPx = normalizeSizes(iArr2);
                if (!initFromPresetSizes()) {
                    throw new IllegalArgumentException("None of the preset sizes is valid: " + Arrays.toString(iArr));
                }
            } else {
                if (this.mHasPresetAutoSizeValues) {
                    clearAutoSize();
                }
                this.mHasPresetAutoSizeValues = false;
            }
            if (computeTextSizes()) {
                autoSize();
            }
        }
    }

    /**
     * Reads each entry as a pixel size, using -1 for entries with no value so that normalizeSizes
     * drops them; an empty array leaves the existing sizes untouched.
     */
    public final void loadPresetSizes(TypedArray typedArray) {
        int length = typedArray.length();
        int[] iArr = new int[length];
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                iArr[i] = typedArray.getDimensionPixelSize(i, -1);
            }
            this.mAutoSizeTextSizesInPx = normalizeSizes(iArr);
            initFromPresetSizes();
        }
    }

    // Sorts the sizes and drops non-positive values and duplicates.
    public final int[] normalizeSizes(int[] iArr) {
        int length = iArr.length;
        if (length == 0) {
            return iArr;
        }
        Arrays.sort(iArr);
        List arrayList = new ArrayList();
        for (int i : iArr) {
            // Values are added in ascending order from the sorted array, so binarySearch on the
            // list is valid and rejects a value equal to one already kept; [30, 0, 12, 30] becomes
            // [12, 30].
            if (i > 0 && Collections.binarySearch(arrayList, Integer.valueOf(i)) < 0) {
                arrayList.add(Integer.valueOf(i));
            }
        }
        // When nothing was dropped, the sorted input array itself is returned rather than a copy.
        if (length == arrayList.size()) {
            return iArr;
        }
        int size = arrayList.size();
        int[] normalized = new int[size];
        for (int i = 0; i < size; i++) {
            normalized[i] = (Integer) arrayList.get(i);
        }
        return normalized;
    }

    /**
     * Checks min > 0, then max >= min, then step > 0, and throws on the first failure with all
     * fields unchanged. On success it switches to uniform mode and leaves preset mode, but the
     * size list is rebuilt only by a later computeTextSizes.
     */
    public final void setUniformSizes(float f, float f2, float f3) throws IllegalArgumentException {
        if (f <= 0.0f) {
            throw new IllegalArgumentException("Minimum auto-size text size (" + f + "px) is less or equal to (0px)");
        } else if (f2 < f) {
            throw new IllegalArgumentException("Maximum auto-size text size (" + f2 + "px) is less or equal to minimum auto-size text size (" + f + "px)");
        } else if (f3 <= 0.0f) {
            throw new IllegalArgumentException("The auto-size step granularity (" + f3 + "px) is less or equal to (0px)");
        } else {
            this.mAutoSizeTextType = 1;
            this.mAutoSizeMinTextSizeInPx = f;
            this.mAutoSizeMaxTextSizeInPx = f2;
            this.mAutoSizeStepGranularityInPx = f3;
            this.mHasPresetAutoSizeValues = false;
        }
    }

    /**
     * Does nothing unless auto-size is enabled and computeTextSizes has asked for it. With a
     * measured view and a positive box, it searches for the best size and applies it in pixels
     * (unit 0) only when it differs from the current paint size.
     */
    public void autoSize() {
        if (!isAutoSizeEnabled()) {
            return;
        }
        if (this.mNeedsAutoSizeText) {
            if (this.textView.getMeasuredHeight() <= 0 || this.textView.getMeasuredWidth() <= 0) {
                // not measured yet: fall back to the largest available size
                int[] sizes = this.mAutoSizeTextSizesInPx;
                int largestSize = CollectionUtils.getIntAt(sizes, CollectionUtils.sizeOfIntArray(sizes) - 1, 0);
                if (largestSize > 0) {
                    setTextSizeWithUnit(0, (float) largestSize);
                }
                return;
            }
            int availableWidth = getAvailableWidth();
            int availableHeight = getAvailableHeight();
            // A zero or negative box, for example when paddings are larger than the view, returns
            // at once and keeps the current size.
            if (availableWidth <= 0 || availableHeight <= 0) {
                return;
            }
            synchronized (tempRect) {
                tempRect.setEmpty();
                tempRect.right = (float) availableWidth;
                tempRect.bottom = (float) availableHeight;
                float textSize = findLargestFittingSize(tempRect);
                if (textSize != this.textView.getPaint().getTextSize()) {
                    setTextSizeWithUnit(0, textSize);
                }
            }
        }
        this.mNeedsAutoSizeText = true;
    }

    /**
     * Converts f from unit i to pixels with the context's display metrics, or the system's when
     * there is no context; unit 0 passes pixels through unchanged.
     */
    public void setTextSizeWithUnit(int i, float f) {
        Context context = this.mContext;
        setRawTextSize(TypedValue.applyDimension(i, f, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics()));
    }

    /**
     * Nothing happens when the size is already equal. Otherwise the view's own paint is changed
     * and reflection on the view refreshes its line height. When a layout exists, reflection also
     * drops the cached layouts, and a view that is in the middle of layout is laid out at once;
     * otherwise a new layout and a redraw are requested.
     */
    @SuppressLint({"BanUncheckedReflection"})
    public final void setRawTextSize(float f) {
        if (f != this.textView.getPaint().getTextSize()) {
            this.textView.getPaint().setTextSize(f);
            ReflectionUtils.invokeMethod(this.textView, "maybeRecalculateLineHeight", new Class[0], new Object[0]);
            boolean isInLayout = this.textView.isInLayout();
            if (this.textView.getLayout() != null) {
                this.mNeedsAutoSizeText = false;
                ReflectionUtils.invokeMethod(this.textView, "nullLayouts", new Class[0], new Object[0]);
                if (isInLayout) {
                    this.textView.forceLayoutImmeditily();
                } else {
                    this.textView.requestLayout();
                    this.textView.invalidate();
                }
            }
        }
    }

    // Binary search over the sorted candidate sizes for the largest one that fits.
    public final int findLargestFittingSize(RectF rectF) {
        int length = this.mAutoSizeTextSizesInPx.length;
        if (length == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }
        // Index 0 is never tested because it is the fallback when no larger size fits, so the
        // search starts at 1. With sizes [10, 20] where 20 fails, low 1, high 1 and mid 1 fail,
        // the index becomes 0 and 10 is returned.
        this.mTextSizeIndex = 0;
        int i = this.mTextSizeIndex + 1;
        length--;
        while (i <= length) {
            int i2 = ((length - i) / 2) + i;
            StringBuffer stringBuffer = new StringBuffer();
            if (DebugFlags2.DEBUG) {
                stringBuffer.append("sizeToTryIndex  = " + i2 + ";");
                stringBuffer.append("lowIndex  = " + i + ";");
                stringBuffer.append("highIndex  = " + length + ";");
                stringBuffer.append("indexTextSize  = " + this.mAutoSizeTextSizesInPx[i2] + ";");
            }
            boolean doesSizeFit = doesSizeFit(this.mAutoSizeTextSizesInPx[i2], rectF);
            if (DebugFlags2.DEBUG) {
                TorviRiaLog.logDebug("ACTVAutoSizeHelper", "findLargestTextSizeWhichFits: sb = " + stringBuffer.append("isSuggestedSizeFitsInSpace  = " + doesSizeFit + ";"));
                TorviRiaLog.logDebug("ACTVAutoSizeHelper", "findLargestTextSizeWhichFits: ===================================================");
            }
            // For [10, 20, 30] with every size fitting, mid 1 fits (index 1, low 2), then mid 2
            // fits (index 2, low 3), the range empties and 30 is returned.
            if (doesSizeFit) {
                this.mTextSizeIndex = i;
                i = i2 + 1;
            } else {
                this.mTextSizeIndex = i2 - 1;
                length = this.mTextSizeIndex;
            }
        }
        return this.mAutoSizeTextSizesInPx[this.mTextSizeIndex];
    }

    /**
     * Copies every setting of the view's paint into the reused scratch paint and overrides only
     * the size, so trial layouts measure with the view's typeface and flags at candidate size i.
     */
    public void setupTextPaint(int i) {
        TextPaint textPaint = this.mTempTextPaint;
        if (textPaint == null) {
            this.mTempTextPaint = new TextPaint();
        } else {
            textPaint.reset();
        }
        this.mTempTextPaint.set(this.textView.getPaint());
        this.mTempTextPaint.setTextSize((float) i);
    }

    /**
     * Lays out with the scratch paint at width i; from API 23 the builder also applies the line
     * cap i2 and the view's break settings, while the older constructor takes neither.
     */
    public StaticLayout createStaticLayout(CharSequence charSequence, Layout.Alignment alignment, int i, int i2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayoutBuilder.build(charSequence, alignment, i, i2, this.textView, this.mTempTextPaint, this.versionHelper);
        }
        return new StaticLayout(charSequence, this.mTempTextPaint, i, alignment, this.textView.getLineSpacingMultiplier(), this.textView.getLineSpacingExtra(), this.textView.getIncludeFontPadding());
    }

    /**
     * Tests candidate size i against the box, using rectF.right for width and rectF.bottom for
     * height. The text measured is what the view displays: a transformation such as password
     * masking replaces the raw text whenever it returns a non-null result.
     */
    public final boolean doesSizeFit(int i, RectF rectF) {
        CharSequence text = this.textView.getText();
        TransformationMethod transformationMethod = this.textView.getTransformationMethod();
        if (transformationMethod != null) {
            CharSequence transformation = transformationMethod.getTransformation(text, this.textView);
            if (transformation != null) {
                text = transformation;
            }
        }
        int maxLines = this.textView.getMaxLines();
        setupTextPaint(i);
        // Alignment is read reflectively and falls back to ALIGN_NORMAL; the layout width is
        // rounded to whole pixels.
        StaticLayout createStaticLayout = createStaticLayout(text, invokeTextViewGetter(this.textView, "getLayoutAlignment", Layout.Alignment.ALIGN_NORMAL), Math.round(rectF.right), maxLines);
        if (DebugFlags2.DEBUG) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("suggestedSizeInPx  = 【" + i + "】;@@@");
            boolean exceedsLines = maxLines != -1 && (createStaticLayout.getLineWidth(0) > rectF.right || createStaticLayout.getLineCount() > maxLines || createStaticLayout.getLineEnd(createStaticLayout.getLineCount() - 1) != text.length());
            stringBuffer.append("getLineCount @@@  = 【" + exceedsLines + "】;");
            stringBuffer.append("getLineWidth  = 【" + createStaticLayout.getLineWidth(0) + ", " + rectF.right + "】;");
            stringBuffer.append("getLineCount  = 【" + createStaticLayout.getLineCount() + ", " + maxLines + "】;");
            stringBuffer.append("getLineEnd  = 【" + createStaticLayout.getLineEnd(createStaticLayout.getLineCount() - 1) + ", " + text.length() + "】;@@@");
            stringBuffer.append("getHeight @@@ = 【" + (((float) createStaticLayout.getHeight()) > rectF.bottom) + "】;");
            stringBuffer.append("getHeight  = 【" + createStaticLayout.getHeight() + ", " + rectF + "】;@@@");
            TorviRiaLog.logDebug("ACTVAutoSizeHelper", "suggestedSizeFitsInSpace: sb = " + stringBuffer);
        }
        for (int i3 = 0; i3 < createStaticLayout.getLineCount(); i3++) {
            createStaticLayout.getLineWidth(i3);
        }
        // With maxLines -1 only the height is checked. Otherwise the size fails when lines
        // overflow, a single line is too wide, or the last line stops before the end of the
        // text.
        if (maxLines != -1 && (createStaticLayout.getLineCount() > maxLines || exceedsWidth(createStaticLayout, rectF.right) || createStaticLayout.getLineEnd(createStaticLayout.getLineCount() - 1) != text.length())) {
            return false;
        }
        return !(((float) createStaticLayout.getHeight()) > rectF.bottom);
    }

    // True when any single line is wider than the given width.
    public final boolean exceedsWidth(StaticLayout staticLayout, float f) {
        boolean z = false;
        if (staticLayout != null && staticLayout.getLineCount() != 0) {
            float f2 = 0.0f;
            for (int i = 0; i < staticLayout.getLineCount(); i++) {
                // This check runs before line i is read, so it tests the previous line, and the
                // last line is checked after the loop; for widths 90, 120 and 80 against 100, the
                // check at i=2 sees 120 and returns true.
                if (f2 > f) {
                    return true;
                }
                f2 = staticLayout.getLineWidth(i);
            }
            if (f2 > f) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Calls the named zero-argument TextView getter on obj and casts the result to the fallback's
     * type. Any failure, including a null Method from a failed lookup, is logged, and t is
     * returned instead.
     */
    @SuppressLint({"BanUncheckedReflection"})
    public static <T> T invokeTextViewGetter(Object obj, String str, T t) {
        T invoke;
        try {
            invoke = (T) getTextViewMethod(str).invoke(obj);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Failed to invoke TextView#");
            stringBuilder.append(str);
            stringBuilder.append("() method");
            TorviRiaLog.logWarn("ACTVAutoSizeHelper", stringBuilder.toString());
            invoke = t;
        }
        return invoke;
    }

    /**
     * Searches only methods declared on TextView itself, makes the match accessible and caches it.
     * getDeclaredMethod throws rather than returning null, so a failure reaches the catch block,
     * is logged and returns null without being cached.
     */
    public static Method getTextViewMethod(String str) {
        try {
            Method method = sTextViewMethodByNameCache.get(str);
            if (method == null) {
                method = TextView.class.getDeclaredMethod(str, new Class[0]);
                if (method != null) {
                    method.setAccessible(true);
                    sTextViewMethodByNameCache.put(str, method);
                }
            }
            return method;
        } catch (Exception e) {
            TorviRiaLog.logWarn("ACTVAutoSizeHelper", "Failed to retrieve TextView#" + str + "() method");
            return null;
        }
    }
}
