/*
 * Holds the colors, sizes and backgrounds for a tab item, read from a styled attribute array, and
 * builds tab item views with them. The constructor first sets defaults and then overrides them
 * with any attributes present. Each focus value falls back to the matching normal value when its
 * own attribute is missing. createView passes this style to a new TabItemView and returns the view
 * found by the tab label.
 */
package com.baidu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TabItemStyle {
    public int bottomLineHeight;
    public int focusBottomLineColor;
    public int focusTabItemBg;
    public int focusTabItemBgColor;
    public int focusTextColor;
    public int labelTextSize;
    public int normalBottomLineColor;
    public int normalTabItemBg;
    public int normalTabItemBgColor;
    public int normalTextColor;

    public TabItemStyle(TypedArray ta) {
        AppMethodBeat.i(36921);
        // Defaults must come first: a null array leaves them in place, and readAttributes uses the
        // default bottom line color as its fallback.
        applyDefaults();
        readAttributes(ta);
        AppMethodBeat.o(36921);
    }

    public final void readAttributes(TypedArray a) {
        AppMethodBeat.i(36945);
        if (a != null) {
            this.normalTextColor = a.getColor(TabHostStyleable.animationtabhost_normalTextColor, -16777216);
            // The focus text color copies the normal one unless its own attribute is set.
            this.focusTextColor = this.normalTextColor;
            if (a.hasValue(TabHostStyleable.animationtabhost_focusTextColor)) {
                this.focusTextColor = a.getColor(TabHostStyleable.animationtabhost_focusTextColor, -16777216);
            }
            // getDimension returns pixels, truncated here to int, so 14.7 becomes 14; the fallback
            // of 16 applies only when the attribute is absent.
            this.labelTextSize = (int) a.getDimension(TabHostStyleable.animationtabhost_labelTextSize, 16.0f);
            this.normalBottomLineColor = a.getColor(TabHostStyleable.animationtabhost_normalBottomLineColor, this.normalBottomLineColor);
            this.focusBottomLineColor = this.normalBottomLineColor;
            if (a.hasValue(TabHostStyleable.animationtabhost_focusBottomLineColor)) {
                // Inside the hasValue check the attribute exists, so the focus line differs from
                // the normal line only when this attribute is set.
                this.focusBottomLineColor = a.getColor(TabHostStyleable.animationtabhost_focusBottomLineColor, -16777216);
            }
            this.bottomLineHeight = (int) a.getDimension(TabHostStyleable.animationtabhost_bottomLineHeight, 2.0f);
            a.getInt(TabHostStyleable.animationtabhost_skinType, 0);
            TypedValue tv = a.peekValue(TabHostStyleable.animationtabhost_normalTabitemBg);
            if (tv != null) {
                // types 28 to 31 are color values, anything else is a resource reference
                if (tv.type >= 28 && tv.type <= 31) {
                    // A color background sets both the normal and focus colors, and a reference
                    // sets both resource ids, so focus mirrors normal until the focus attribute
                    // below overrides it.
                    int color = a.getColor(TabHostStyleable.animationtabhost_normalTabitemBg, 16777215);
                    this.normalTabItemBgColor = color;
                    this.focusTabItemBgColor = color;
                } else {
                    int resource = a.getResourceId(TabHostStyleable.animationtabhost_normalTabitemBg, 0);
                    this.normalTabItemBg = resource;
                    this.focusTabItemBg = resource;
                }
            }
            // Read after the normal background so that its value, when present, replaces the
            // copied one.
            TypedValue tv2 = a.peekValue(TabHostStyleable.animationtabhost_focusTabitemBg);
            if (tv2 != null) {
                if (tv2.type >= 28 && tv2.type <= 31) {
                    this.focusTabItemBgColor = a.getColor(TabHostStyleable.animationtabhost_focusTabitemBg, 16777215);
                } else {
                    this.focusTabItemBg = a.getResourceId(TabHostStyleable.animationtabhost_focusTabitemBg, 0);
                }
            }
        }
        AppMethodBeat.o(36945);
    }

    /**
     * The focus fields are not set here; with a null array they stay 0 instead of copying the
     * normal values.
     */
    public final void applyDefaults() {
        this.normalTextColor = -16777216;
        this.labelTextSize = 16;
        this.normalBottomLineColor = -7829368;
        this.bottomLineHeight = 2;
        this.normalTabItemBgColor = 16777215;
        this.normalTabItemBg = 0;
    }

    public View createView(Context context, String tabLabel, int skinType) {
        AppMethodBeat.i(36962);
        BaseTabView itemView = null;
        // No view is made when the context is null or the label is empty, and null is returned.
        if (!(context == null || TextUtils.isEmpty(tabLabel))) {
            itemView = new TabItemView(context, this, skinType);
        }
        if (itemView != null) {
            // The view is looked up using the label as its tag. If found, its tag is replaced by
            // the item view so the caller can get back to it; if not found, null is returned.
            View convertView = itemView.findViewByTag(tabLabel);
            if (convertView != null) {
                convertView.setTag(itemView);
            }
            AppMethodBeat.o(36962);
            return convertView;
        }
        AppMethodBeat.o(36962);
        return null;
    }
}
