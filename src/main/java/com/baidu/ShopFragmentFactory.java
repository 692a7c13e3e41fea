/*
 * Maps a bottom-navigation item's tag to a new fragment for the skin, emotion, my-center or font
 * shop tab, and to an empty FallbackFragment for any other tag. The shared INSTANCE keeps no
 * state, and each call builds a fresh fragment.
 */
package com.baidu;

import androidx.fragment.app.Fragment;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.font.ui.home.FontShopFragment;
import com.baidu.input.shop.mycenter.MyCenterFragment;
import com.baidu.input.shop.ui.emotion.EmotionShopFragment;
import com.baidu.input.shop.ui.skin.SkinHomeShopFragment;
import com.baidu.input.shop.ui.skin.SkinShopFragment;

public final class ShopFragmentFactory {
    public static final ShopFragmentFactory INSTANCE;

    static {
        AppMethodBeat.i(67440);
        INSTANCE = new ShopFragmentFactory();
        AppMethodBeat.o(67440);
    }

    public final Fragment createFragment(BottomNavItem bottomNavItem) {
        Fragment fragment;
        AppMethodBeat.i(67439);
        // Tags are compared with equals on string constants, so a null tag takes the fallback.
        Object tag = bottomNavItem.getTag();
        if ("skin_shop".equals(tag)) {
            // The customizer flag is read on every call and chooses between the skin home page and
            // the plain skin shop.
            if (ModuleHolderManager.Companion.getInstance().getCustomizer().isSkinHomeEnabled()) {
                fragment = new SkinHomeShopFragment();
            } else {
                fragment = new SkinShopFragment();
            }
        } else if ("emotion_shop".equals(tag)) {
            fragment = new EmotionShopFragment();
        } else if ("my_center_shop".equals(tag)) {
            fragment = new MyCenterFragment();
        } else if ("font_shop".equals(tag)) {
            fragment = new FontShopFragment();
        } else {
            fragment = new FallbackFragment();
        }
        AppMethodBeat.o(67439);
        return fragment;
    }
}
