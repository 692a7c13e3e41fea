/*
 * Turns a calendar item style resource into an immutable bundle of colors, stroke, shape and
 * insets, then paints a TextView with it. The create factory reads every attribute from one
 * TypedArray, recycles it, and hands the values to the constructor. The constructor checks the
 * insets. applyToView later builds fresh drawables from the stored values on each call, so one
 * style object can be applied to many views.
 */
package com.baidu;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList textColor;
    public final ShapeAppearanceModel itemShape;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ColorStateList backgroundColor;

    /**
     * Each inset must be zero or more, otherwise Preconditions throws IllegalArgumentException
     * before any field is set. The argument order is fill color, text color, stroke color, stroke
     * width, shape, insets, and create passes them in that same order.
     */
    public CalendarItemStyle(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearanceModel shapeAppearanceModel, Rect rect) {
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        this.insets = rect;
        this.textColor = colorStateList2;
        this.backgroundColor = colorStateList;
        this.strokeColor = colorStateList3;
        this.strokeWidth = i;
        this.itemShape = shapeAppearanceModel;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        // A styleResId of 0 is rejected at once with IllegalArgumentException, before any
        // attributes are read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // Any inset missing from the style falls back to 0, so an unset style yields a Rect of (0,
        // 0, 0, 0) that passes the constructor's nonnegative checks.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0), obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0), obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0), obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList colorStateList2 = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList colorStateList3 = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // A missing stroke width gives 0.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape comes from the appearance and overlay resource ids, each read with a default
        // of 0 when the attribute is absent.
        ShapeAppearanceModel build = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // The recycle call must come after every read from the TypedArray, because the array
        // cannot be used once it is recycled.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(colorStateList, colorStateList2, colorStateList3, dimensionPixelSize, build, rect);
    }

    public int getInsetTop() {
        return this.insets.top;
    }

    public int getInsetBottom() {
        return this.insets.bottom;
    }

    /**
     * Builds two drawables with the same shape. Only the first gets fill and stroke; the second
     * carries just the shape and serves as the ripple mask.
     */
    public void applyToView(TextView textView) {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable();
        materialShapeDrawable.setShapeAppearanceModel(this.itemShape);
        materialShapeDrawable2.setShapeAppearanceModel(this.itemShape);
        materialShapeDrawable.setFillColor(this.backgroundColor);
        materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // On API 21 and up the ripple uses the text color at alpha 30 of 255, so textColor must be
        // non-null there because withAlpha is called on it. Older versions get the plain filled
        // shape with no ripple.
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new RippleDrawable(this.textColor.withAlpha(30), materialShapeDrawable, materialShapeDrawable2) : materialShapeDrawable;
        // The InsetDrawable pulls the painted background in from the view's edges by the stored
        // insets, for example 4 px top and bottom when both insets are 4.
        ViewCompat.setBackground(textView, new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
    }
}
