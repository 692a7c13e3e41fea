/*
 * Defers building a view until it is first requested. getView calls the subclass's createView
 * once, stores the result and runs the onViewCreated hook; later calls return the stored view. It
 * also keeps the context, parent, enabled flag and click listener for subclasses, and offers
 * measuring, ellipsis and high-contrast tint helpers.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public abstract class LazyView<T extends View> {
    public T view;
    public View.OnClickListener clickListener;
    public Context context;
    public boolean enabled = false;
    public ViewGroup parent;

    public abstract T createView();

    public LazyView(Context context, ViewGroup parent, boolean enabled, View.OnClickListener listener) {
        this.context = context;
        this.parent = parent;
        this.enabled = enabled;
        this.clickListener = listener;
    }

    public void onViewCreated() {
    }

    /**
     * onViewCreated runs after the field is set, so the hook can call getView without creating the
     * view a second time.
     */
    public T getView() {
        if (this.view == null) {
            this.view = createView();
            onViewCreated();
        }
        return this.view;
    }

    public boolean isCreated() {
        return this.view != null;
    }

    /**
     * Missing layout params become wrap_content (-2) in both directions. Measuring with size 0 and
     * mode 0 (UNSPECIFIED) then gives the view's natural width.
     */
    public int measureWidth(T view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(-2, -2);
        }
        view.setLayoutParams(params);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredWidth();
    }

    public boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        // Only the last line is checked; a view not yet laid out has no Layout and counts as not
        // ellipsized.
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    public void tintDrawable(Drawable drawable, String colorString) {
        // All four conditions must hold, or the drawable is left as it is. The given string is
        // mapped to the high-contrast indicator colour and passed to fillVectorColor.
        if (DeviceInfo2.isCompatibleRom(this.context) && AccessibilityUtils.isHighTextContrastEnabled(this.context) && (drawable instanceof VectorDrawable) && !TextUtils.isEmpty(colorString)) {
            HashMap<String, Integer> colorsMap = new HashMap<>();
            colorsMap.put(colorString, Integer.valueOf(ViewIdUtil.getColor2(this.context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0)));
            SvgColorUtil.fillVectorColor(drawable, colorsMap);
        }
    }
}
