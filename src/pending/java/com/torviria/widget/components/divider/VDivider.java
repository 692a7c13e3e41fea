package com.torviria.widget.components.divider;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.ComponentReporter;
import com.baidu.ColorRes;
import com.baidu.DimenRes;
import com.baidu.ThemeUtils2;
import com.baidu.StyleRes;
import com.baidu.StyleableRes;
import com.baidu.ViewTracker;
import com.baidu.DimenUtils2;
import com.baidu.DisplayScaleUtils;
import com.baidu.DebugLogger;
import com.torviria.core.utils.VThemeIconUtils;

/**
 * Thin line view whose measured thickness is dividerHeight, laid out horizontally when orientation
 * is 0 and vertically otherwise. Its background comes from updateBackground.
 */
public class VDivider extends View {
    public int dividerHeight;
    public int dividerColor;
    public boolean darkMode = false;
    public int dividerDrawableId = 0;
    public int orientation;
    public boolean followColor = true;
    public int defaultColor;
    public final Context context;
    public boolean isRom13 = false;
    public int lastUiMode;

    public VDivider(Context context) {
        this(context, null);
    }

    public VDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DebugLogger.log("vcomponents_5.0.0.7", "new instance");
        ViewTracker.track(this, 0);
        // Stored so that onConfigurationChanged reloads defaultColor only when uiMode really
        // changes, such as a night mode switch.
        lastUiMode = getResources().getConfiguration().uiMode;
        this.context = context;
        isRom13 = DisplayScaleUtils.isRom13(DisplayScaleUtils.getRomVersion(context));
        // The default style depends on isRom13. The fallback color and height below follow the
        // same flag.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.VDivider, 0, isRom13 ? StyleRes.VDivider_Default : StyleRes.VDivider_Default_ROM15);
        defaultColor = a.getColor(StyleableRes.VDivider_dividerColor, this.context.getResources().getColor(
                isRom13 ? ColorRes.torviria_divider_default_rom13_0 : ColorRes.torviria_divider_default_rom15_0));
        dividerHeight = a.getDimensionPixelOffset(StyleableRes.VDivider_dividerHeight, this.context.getResources().getDimensionPixelOffset(
                isRom13 ? DimenRes.torviria_divider_default_height_rom13_0 : DimenRes.torviria_divider_default_height_rom15_0));
        // 0 is horizontal: onMeasure then takes the width from the parent and uses dividerHeight
        // as the height.
        orientation = a.getInt(StyleableRes.VDivider_android_orientation, 0);
        a.recycle();

        darkMode = ThemeUtils2.isDarkMode(context);
        // A nonzero result makes updateBackground use this drawable ahead of every color.
        dividerDrawableId = ThemeUtils2.getThemeResId(
                this.context,
                dividerDrawableId,
                darkMode,
                "vigour_linear_view_divider_light",
                "drawable",
                "vivo"
        );
        updateBackground();

        ComponentReporter.report(this, "5.0.0.7");
    }

    /**
     * Applied at once. A nonzero dividerDrawableId still replaces it at the next updateBackground
     * call.
     */
    public void setDividerColor(int dividerColor) {
        if (this.dividerColor != dividerColor) {
            this.dividerColor = dividerColor;
            setBackgroundColor(this.dividerColor);
        }
    }

    public void setDividerHeight(int dividerHeight) {
        if (this.dividerHeight != dividerHeight) {
            this.dividerHeight = dividerHeight;

            requestLayout();
        }
    }

    /**
     * followColor only matters in the theme branch of updateBackground, so the background is
     * rebuilt on every call, even when the value is unchanged.
     */
    public void setFollowColor(boolean followColor) {
        this.followColor = followColor;
        updateBackground();
    }

    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;

            requestLayout();
        }
    }

    /**
     * Priority order: drawable id, then a nonzero dividerColor, then theme colors only when
     * defaultColor matches both built-in defaults, and finally defaultColor. A dividerColor of 0
     * counts as unset.
     */
    public final void updateBackground() {
        if (dividerDrawableId != 0) {
            setBackground(DimenUtils2.getDrawable(getContext(), dividerDrawableId));
            return;
        } else if (dividerColor != 0) {
            setBackgroundColor(dividerColor);
            return;
        } else if (defaultColor == context.getResources().getColor(ColorRes.torviria_divider_default_rom13_0)
                && defaultColor == context.getResources().getColor(ColorRes.torviria_divider_default_rom15_0)) {
            VThemeIconUtils.a(getContext(), followColor, new VThemeIconUtils.ISystemColorRom14() {
                @Override
                public void setSystemColorRom13AndLess(float f) {
                    setViewDefaultColor();
                }

                @Override
                public void setSystemColorByDayModeRom14(int[] colorful) {
                    int neutralControlPrimaryBgDefault = colorful[12];
                    setBackgroundColor(neutralControlPrimaryBgDefault);
                }

                @Override
                public void setSystemColorNightModeRom14(int[] colorful) {
                    int neutralControlPrimaryBgDefaultNight = colorful[6];
                    setBackgroundColor(neutralControlPrimaryBgDefaultNight);
                }

                @Override
                public void setViewDefaultColor() {
                    setBackgroundColor(getDefaultColor(VDivider.this));
                }
            });
            return;
        } else {
            setBackgroundColor(defaultColor);
        }
    }

    /**
     * The super call's result is overwritten. Example: orientation 0, dividerHeight 2, width spec
     * size 1080 gives 1080 x 2.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (orientation == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dividerHeight);
        } else {
            setMeasuredDimension(dividerHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Re-applies the background so that changes made while hidden show up.
        if (visibility == View.VISIBLE) {
            updateBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (lastUiMode != newConfig.uiMode) {
            lastUiMode = newConfig.uiMode;
            // No attrs and style 0, so a dividerColor set in layout XML is not read again. Only
            // the theme value or the ROM default is used.
            TypedArray a = context.obtainStyledAttributes(null, StyleableRes.VDivider, 0, 0);
            defaultColor = a.getColor(StyleableRes.VDivider_dividerColor, context.getResources().getColor(
                    isRom13 ? ColorRes.torviria_divider_default_rom13_0 : ColorRes.torviria_divider_default_rom15_0));
            a.recycle();
        }
        // Runs on every configuration change, not only on uiMode changes.
        updateBackground();
    }

    /**
     * Static accessor used by the anonymous color callback in updateBackground.
     */
    public static int getDefaultColor(VDivider vDivider) {
        return vDivider.defaultColor;
    }
}
