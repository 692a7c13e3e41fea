/*
 * Hosts the toolbar's navigation back button as the container's child view and keeps its icon,
 * scale type, tint and minimum size in line with the toolbar. The constructor reads the style
 * attributes once, storing a tint colour resource and two minimum-size pairs. Each colour hook
 * builds a ColorStateList and passes it to setIconTint, where a tint given through setTint takes
 * precedence. Changes made before the child view exists are kept in fields: createChildView
 * applies the scale type, while the icon is applied by refreshIcon or a later setNavigationIcon.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.view.VToolbarNavigationBackView;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.toolbar.VToolbar;

public class ToolbarNavigationIconHelper extends ToolbarItemContainer<VToolbarNavigationBackView> {
    public Context context;
    public ColorStateList currentTint;
    public Drawable iconDrawable;
    /**
     * Navigation icon resource id, 0 until set; it is stored even without a child view so that
     * refreshIcon can apply it later.
     */
    public int iconResId;
    /**
     * Colour resource id chosen by loadStyle; most colour hooks turn it into a ColorStateList.
     */
    public int iconTintColor;
    public ImageView.ScaleType scaleType;
    public final VToolbar toolbar;
    /**
     * Minimum width and height from getNavigationMinSize, applied by updatePadding(false).
     */
    public int defaultPaddingX = 0;
    public int defaultPaddingY = 0;
    /**
     * Minimum width and height from getNavigationLandMinSize, applied by updatePadding(true).
     */
    public int nightPaddingX = 0;
    public int nightPaddingY = 0;
    /**
     * Set through setTint; when non-null, setIconTint applies it with customTintMode in place of
     * the tint the hooks compute.
     */
    public ColorStateList customTint = null;
    public PorterDuff.Mode customTintMode = PorterDuff.Mode.SRC_IN;

    public ToolbarNavigationIconHelper(Context context, VToolbar toolbar) {
        super(context, toolbar, ToolbarAttrs.vToolbarNavigationButtonStyle, 0);
        this.iconResId = 0;
        this.context = context;
        this.toolbar = toolbar;
        setId(TorviriaToolbarIds.torviria_vtoolbar_navigation_view_rom14_0);
        // Must run after context and toolbar are assigned, since it reads both.
        initStyleAttributes();
    }

    private void initStyleAttributes() {
        // No AttributeSet is passed, so the values come only from the theme's default style.
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, StyleableIds2.VNavigationView, ToolbarAttrs.vToolbarNavigationButtonStyle, 0);
        // false loads the tint colour without applying the system colour during construction.
        loadStyle(obtainStyledAttributes, false);
        // Element 0 feeds the minimum width and element 1 the height in updatePadding.
        int[] navigationMinSize = ToolbarViewUtils.getNavigationMinSize(this.toolbar);
        this.defaultPaddingX = navigationMinSize[0];
        this.defaultPaddingY = navigationMinSize[1];
        // Recycled here because loadStyle only recycles an array it obtained itself.
        obtainStyledAttributes.recycle();
        int[] navigationLandMinSize = ToolbarViewUtils.getNavigationLandMinSize(this.toolbar);
        this.nightPaddingX = navigationLandMinSize[0];
        this.nightPaddingY = navigationLandMinSize[1];
    }

    private void setIconTint(ColorStateList colorStateList) {
        // The value computed from iconResId and the toolbar's ROM version only gates the fallback:
        // the given list is applied with SRC_IN when that value is a valid resource id and the
        // list is non-null, and otherwise the icon is left as it is.
        int dpToPx = DpUtils.dpToPx(this.iconResId, this.context, this.toolbar.getRomVersion());
        ColorStateList tint = this.customTint;
        if (tint != null) {
            applyTint(tint, this.customTintMode);
        } else if (ResourceUtils.isValidResourceId(dpToPx) && colorStateList != null) {
            applyTint(colorStateList, PorterDuff.Mode.SRC_IN);
        }
    }

    public void applyTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Nothing to tint before the child view exists; setTint has still stored its values for
        // later use.
        if (this.childView == null) {
            return;
        }
        // A valid loaded drawable is tinted directly and given the button's current drawable
        // state, so the colour for that state shows at once; the ImageView's own tint is then left
        // unchanged.
        if (DrawableUtils4.isValid(this.iconDrawable)) {
            FontSymbolHelper.getInstance().applyColorStateLists(this.iconDrawable, 0, colorStateList);
            this.iconDrawable.setState(((VToolbarNavigationBackView) this.childView).getDrawableState());
            this.iconDrawable.invalidateSelf();
            return;
        }
        // Each setter runs only when the value differs, which avoids a redundant update.
        if (((VToolbarNavigationBackView) this.childView).getImageTintList() != colorStateList) {
            ((VToolbarNavigationBackView) this.childView).setImageTintList(colorStateList);
        }
        if (((VToolbarNavigationBackView) this.childView).getImageTintMode() != mode) {
            ((VToolbarNavigationBackView) this.childView).setImageTintMode(mode);
        }
    }

    public void refreshIcon() {
        if (this.childView == null) {
            return;
        }
        ReflectionUtils.setViewNightMode(this.childView, 0);
        // Reloads the stored id, which also reapplies the system colour when the DpUtils value for
        // the icon is non-zero.
        setNavigationIcon(this.iconResId);
    }

    public Drawable getNavigationIcon() {
        if (this.childView == null) {
            return null;
        }
        return ((VToolbarNavigationBackView) this.childView).getDrawable();
    }

    @Override
    public void setMyDynamicColor() {
        // Unlike the other colour hooks, this one leaves currentTint unchanged.
        setIconTint(ColorStateList.valueOf(VThemeIconUtils.a(this.context, VThemeIconUtils.x, VThemeIconUtils.z)));
    }

    @Override
    public void setMyDynamicColorNightMode() {
        this.currentTint = ViewUtils.getColorStateListFromRes(this.context, this.iconTintColor);
        setIconTint(this.currentTint);
    }

    public void setNavigationIcon(int i) {
        // Cleared first, so an invalid id or a missing child leaves no stale drawable for
        // applyTint, while the id itself is still kept.
        this.iconDrawable = null;
        this.iconResId = i;
        if (this.childView == null) {
            return;
        }
        if (!ResourceUtils.isValidResourceId(this.iconResId)) {
            return;
        }
        // The registry is tried first, and the plain resource drawable is the fallback when the
        // registry gives no valid drawable.
        this.iconDrawable = ToolbarIconRegistry.getInstance().loadIcon(this.context, this.iconResId);
        if (!DrawableUtils4.isValid(this.iconDrawable)) {
            this.iconDrawable = ResourceUtils.getDrawable(this.context, this.iconResId);
        }
        ((VToolbarNavigationBackView) this.childView).setImageDrawable(this.iconDrawable);
        // The toolbar's system colour is applied only when the DpUtils value for this icon is
        // non-zero.
        if (DpUtils.dpToPx(this.iconResId, this.context, this.toolbar.getRomVersion()) != 0) {
            ToolbarViewUtils.applySystemColor(this.context, this.toolbar, this);
        }
    }

    public void setNavigationIconScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        // Kept in the field so createChildView can apply it once the child exists.
        if (this.childView == null) {
            return;
        }
        ((VToolbarNavigationBackView) this.childView).setScaleType(this.scaleType);
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] iArr) {
        // The array argument is not read; the tint comes from iconTintColor alone.
        this.currentTint = ViewUtils.getColorStateListFromRes(this.context, this.iconTintColor);
        setIconTint(this.currentTint);
    }

    @Override
    public void setSystemColorNightModeRom14(int[] iArr) {
        this.currentTint = ViewUtils.getColorStateListFromRes(this.context, this.iconTintColor);
        setIconTint(this.currentTint);
    }

    @Override
    public void setSystemColorRom13AndLess(float f) {
        // The float argument is not read; the steps match the other hooks that use iconTintColor.
        this.currentTint = ViewUtils.getColorStateListFromRes(this.context, this.iconTintColor);
        setIconTint(this.currentTint);
    }

    @Override
    public void setViewDefaultColor() {
        this.currentTint = ViewUtils.getColorStateListFromRes(this.context, this.iconTintColor);
        setIconTint(this.currentTint);
    }

    public void loadStyle(TypedArray typedArray, boolean z) {
        // A null array means the caller has none, so one is obtained here from the theme and
        // recycled below; an array passed in is left for the caller to recycle.
        boolean z2 = typedArray == null;
        if (z2) {
            typedArray = this.context.obtainStyledAttributes(null, StyleableIds2.VNavigationView, ToolbarAttrs.vToolbarNavigationButtonStyle, 0);
        }
        // The tint attribute defaults to the rom13_5 menu icon colour, and the id then passes
        // through getMenuIconColor for this toolbar.
        this.iconTintColor = ToolbarViewUtils.getMenuIconColor(this.toolbar, typedArray.getResourceId(StyleableIds2.VNavigationView_android_tint, TorviRiaToolbarColorIds.torviria_vtoolbar_menu_icon_color_rom13_5));
        // ColorResolver2 receives the toolbar's global-theme flag and a named colour resource when
        // it resolves the id; the colour hooks read the result.
        this.iconTintColor = ColorResolver2.resolveThemeColor(this.context, this.iconTintColor, this.toolbar.isApplyGlobalTheme(), "window_Title_Color_light", "color", "vivo");
        if (z2) {
            typedArray.recycle();
        }
        // true applies the toolbar's system colour at once; the constructor passes false.
        if (z) {
            ToolbarViewUtils.applySystemColor(this.context, this.toolbar, this);
        }
    }

    @Override
    public FrameLayout.LayoutParams createChildLayoutParams(View view) {
        // -1 is MATCH_PARENT for both sides and 17 is Gravity.CENTER, so the button fills the
        // container and is centred in it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        return layoutParams;
    }

    @Override
    public VToolbarNavigationBackView createChildView() {
        VToolbarNavigationBackView vToolbarNavigationBackView = new VToolbarNavigationBackView(getContext(), null, ToolbarAttrs.vToolbarNavigationButtonStyle, 0);
        vToolbarNavigationBackView.setId(TorviriaToolbarIds.torviria_vtoolbar_navigation_view_btn_rom14_0);
        // Starts with no ImageView tint; the tint is set later through applyTint.
        vToolbarNavigationBackView.setImageTintList(null);
        // Applies a scale type that was set before the child existed.
        ImageView.ScaleType scaleType = this.scaleType;
        if (scaleType != null) {
            vToolbarNavigationBackView.setScaleType(scaleType);
        }
        return vToolbarNavigationBackView;
    }

    public void setTint(ColorStateList colorStateList, PorterDuff.Mode mode) {
        // Stored before it is applied, so later setIconTint calls keep reusing it, including once
        // the child view exists.
        this.customTint = colorStateList;
        this.customTintMode = mode;
        applyTint(this.customTint, mode);
    }

    public void updatePadding(boolean z) {
        // true selects the night fields and false the default fields, both filled in by
        // initStyleAttributes.
        ViewUtils.setMinimumSize(this, z ? this.nightPaddingX : this.defaultPaddingX, z ? this.nightPaddingY : this.defaultPaddingY);
        // checkBox and childView are then sized to the container's resulting minimum, so all three
        // match.
        ViewUtils.setLayoutSize(this.checkBox, getMinimumWidth(), getMinimumHeight());
        ViewUtils.setLayoutSize(this.childView, getMinimumWidth(), getMinimumHeight());
    }
}
