/*
 * Builds and styles the views of bottom navigation items. createView inflates one item's binding,
 * sets the title's text, typeface, size and color, applies the icon through applyIcon and sizes
 * the icon view; z decides whether the selected or the unselected styling is used at each step.
 * applyIcon is public and works on any animation view.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.widget.bottomnav.Config;
import com.baidu.input.shop.widget.bottomnav.IconResource;

public final class BottomNavItemFactory {
    public static final BottomNavItemFactory INSTANCE;

    static {
        AppMethodBeat.i(37415);
        INSTANCE = new BottomNavItemFactory();
        AppMethodBeat.o(37415);
    }

    /**
     * Null arguments, a null title info or a null icon throw before a view is returned; the
     * binding is inflated with attach set to false, so the caller must add its root view to
     * parent.
     */
    public final MenuItemBinding createView(ViewGroup viewGroup, BottomNavItem bottomNavItem, boolean z, Config menuItemConfig) {
        int i;
        int i2;
        AppMethodBeat.i(37404);
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        Preconditions4.checkNotNullParameter(bottomNavItem, "menuItem");
        Preconditions4.checkNotNullParameter(menuItemConfig, "config");
        MenuItemBinding inflate = MenuItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        SpannableTitle tabInfo = bottomNavItem.getTabInfo();
        Preconditions4.checkNotNull(tabInfo);
        inflate.text.setTypeface(tabInfo.getTypeface());
        inflate.text.setText(tabInfo.getTitle());
        TextView textView = inflate.text;
        // The 0 passed to setTextSize below is TypedValue.COMPLEX_UNIT_PX, so the chosen value is
        // taken as raw pixels, not sp.
        if (z) {
            i = tabInfo.getTextSize();
        } else {
            i = tabInfo.getTextColor();
        }
        textView.setTextSize(0, (float) i);
        TextView textView2 = inflate.text;
        if (z) {
            i2 = tabInfo.getSpanStart();
        } else {
            i2 = tabInfo.getSpanEnd();
        }
        textView2.setTextColor(i2);
        LottieAnimationView lottieAnimationView = inflate.animationView;
        Preconditions4.checkNotNullExpressionValue(lottieAnimationView, "binder.lmiMenuItem");
        applyIcon(lottieAnimationView, bottomNavItem, z);
        ViewGroup.LayoutParams layoutParams = inflate.animationView.getLayoutParams();
        // Width and height get the same value, so the icon view is square, sized by the
        // selected-size setting only when z is true.
        layoutParams.width = z ? menuItemConfig.getSelectedIconSize() : menuItemConfig.getIconSize();
        layoutParams.height = z ? menuItemConfig.getSelectedIconSize() : menuItemConfig.getIconSize();
        inflate.animationView.setLayoutParams(layoutParams);
        // Unless the title is always shown, only the selected item shows it.
        if (!menuItemConfig.getEnabled()) {
            inflate.text.setVisibility(!z ? View.INVISIBLE : View.VISIBLE);
        }
        AppMethodBeat.o(37404);
        return inflate;
    }

    /**
     * Shows the icon for the requested state and throws if that icon is null, then holds it on one
     * frame: the animation is paused and its progress set to the item's icon-scale value, which
     * Lottie reads as a fraction from 0 to 1.
     */
    public final void applyIcon(LottieAnimationView lottieAnimationView, BottomNavItem bottomNavItem, boolean z) {
        IconResource iconResource;
        AppMethodBeat.i(37413);
        if (z) {
            iconResource = bottomNavItem.getSelectedIcon();
        } else {
            iconResource = bottomNavItem.getUnselectedIcon();
        }
        Preconditions4.checkNotNull(iconResource);
        iconResource.applyTo(lottieAnimationView);
        lottieAnimationView.pauseAnimation();
        lottieAnimationView.setProgress(bottomNavItem.getIconScale());
        // A checked item repeats up to Integer.MAX_VALUE times, in effect endlessly; an unchecked
        // one plays once when started.
        lottieAnimationView.setRepeatCount(bottomNavItem.isChecked() ? Integer.MAX_VALUE : 0);
        AppMethodBeat.o(37413);
    }
}
