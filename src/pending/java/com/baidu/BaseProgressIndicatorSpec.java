/*
 * Reads progress indicator styling from XML attributes and the theme into public fields: track
 * thickness and corner radius, show and hide animation behaviour, indicator colours and track
 * colour. The constructor obtains the styled attributes once, hands the same TypedArray to
 * loadIndicatorColors and then loadTrackColor, and recycles it afterwards. That order is needed
 * because the default track colour comes from indicatorColors[0]. Subclasses supply initDrawable.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class BaseProgressIndicatorSpec {
    public int hideAnimationBehavior;
    /**
     * Starts empty, and the constructor always replaces it with at least one entry or throws.
     */
    public int[] indicatorColors = new int[0];
    public int showAnimationBehavior;
    public int trackColor;
    public int trackCornerRadius;
    public int trackThickness;

    public abstract void initDrawable();

    public BaseProgressIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Resources res = context.getResources();
        int defaultTrackThickness = res.getDimensionPixelSize(DimenIds.mtrl_progress_track_thickness);
        TypedArray baseAttributes = StyleUtils.obtainStyledAttributes(context, attrs, StyleableIds.BaseProgressIndicator, defStyleAttr, defStyleRes);
        this.trackThickness = DimensionUtils.getDimensionPixelSize(context, baseAttributes, StyleableIds.BaseProgressIndicator_trackThickness, defaultTrackThickness);
        // The corner radius is capped at half the thickness. For example, a thickness of 4 px and
        // a radius of 10 px give a radius of 2 px.
        this.trackCornerRadius = Math.min(DimensionUtils.getDimensionPixelSize(context, baseAttributes, StyleableIds.BaseProgressIndicator_trackCornerRadius, 0), this.trackThickness / 2);
        this.showAnimationBehavior = baseAttributes.getInt(StyleableIds.BaseProgressIndicator_showAnimationBehavior, 0);
        this.hideAnimationBehavior = baseAttributes.getInt(StyleableIds.BaseProgressIndicator_hideAnimationBehavior, 0);
        loadIndicatorColors(context, baseAttributes);
        loadTrackColor(context, baseAttributes);
        baseAttributes.recycle();
    }

    public final void loadIndicatorColors(Context context, TypedArray attributes) {
        if (!attributes.hasValue(StyleableIds.BaseProgressIndicator_indicatorColor)) {
            this.indicatorColors = new int[]{ColorUtils.getColor(context, AttrIds.colorPrimary, -1)};
        } else if (attributes.peekValue(StyleableIds.BaseProgressIndicator_indicatorColor).type != 1) {
            this.indicatorColors = new int[]{attributes.getColor(StyleableIds.BaseProgressIndicator_indicatorColor, -1)};
        } else {
            this.indicatorColors = context.getResources().getIntArray(attributes.getResourceId(StyleableIds.BaseProgressIndicator_indicatorColor, -1));
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
    }

    public final void loadTrackColor(Context context, TypedArray attributes) {
        if (attributes.hasValue(StyleableIds.BaseProgressIndicator_trackColor)) {
            this.trackColor = attributes.getColor(StyleableIds.BaseProgressIndicator_trackColor, -1);
            return;
        }
        // With no explicit trackColor, the first indicator colour goes to
        // ColorUtils.compositeWithAlpha with (int)(255 * alpha). The alpha is the theme float that
        // defaults to 0.2, so the default gives 51.
        this.trackColor = this.indicatorColors[0];
        TypedArray disabledAlphaAttr = context.getTheme().obtainStyledAttributes(new int[]{16842803});
        float disabledAlpha = disabledAlphaAttr.getFloat(0, 0.2f);
        disabledAlphaAttr.recycle();
        this.trackColor = ColorUtils.compositeWithAlpha(this.trackColor, (int) (255.0f * disabledAlpha));
    }

    public boolean hasShowAnimation() {
        // True for any non-zero behaviour value, and 0 reads as no animation.
        return this.showAnimationBehavior != 0;
    }

    public boolean hasHideAnimation() {
        return this.hideAnimationBehavior != 0;
    }
}
