/*
 * Holds the shop screen's bottom navigation tabs and the selected tab name as observable values.
 * The constructor reads an ImeCustomizer, builds up to four BottomNavItem tabs in a fixed order,
 * publishes them in tabsLiveData and selects "skin_shop". createTab assembles each item from a
 * Lottie icon, a drawable icon and a title styled by createNavItem.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.widget.bottomnav.IconResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop tab viewModel
 */
public final class ShopTabViewModel extends AndroidViewModel {

    /**
     * Used by createTab and createNavItem for strings and resources, so it is assigned before the
     * constructor builds any tab.
     */
    public final Application app;
    /**
     * Read only by the constructor here, so the tab list reflects its flags at construction time.
     */
    public final ImeCustomizer settings;

    public final MutableLiveValue<String> selectedTabLiveData;
    public final MutableLiveValue<List<BottomNavItem>> tabsLiveData;

    /**
     * Returns the field itself, not a copy, so callers observe and set the same instance.
     */
    public final MutableLiveValue<String> getSelectedTab() {
        return selectedTabLiveData;
    }

    public final MutableLiveValue<List<BottomNavItem>> getTabs() {
        return tabsLiveData;
    }

    /**
     * Initialize view model
     *
     * @param app Application
     */
    public ShopTabViewModel(Application app) {
        super(app);
        AppMethodBeat.i(17746);
        this.app = app;
        ModuleHolderManager.Companion companion = ModuleHolderManager.Companion;
        this.settings = companion.getInstance().getCustomizer();

        // Selected even when the skin tab is left out of the list below.
        String selectedTabName = "skin_shop";
        MutableLiveValue<List<BottomNavItem>> tabsLiveData = new MutableLiveValue<>();
        List<BottomNavItem> tabs = new ArrayList<>();

        // Each of the four checks adds its tab when the store flag is on or the customizer is not
        // pinned; with isPinned false, all four appear, in the order skin, emotion, font, my
        // center.
        if (settings.isShowImeSkinStore(true)
                || !settings.isPinned()) {
            BottomNavItem skinItem = createTab("skin_shop",
                    R.string.tab_title_skin,
                    Color.parseColor("#FF2263E5"),
                    R.raw.main_tab_icon_skin,
                    "lottie/tab/skin/",
                    R.drawable.ic_ime_main_tab_skin_normal_t);
            tabs.add(skinItem);
        }

        if (settings.isShowImeEmotionStore(true)
                || !settings.isPinned()) {
            BottomNavItem emotionItem = createTab("emotion_shop",
                    R.string.tab_title_emoji,
                    Color.parseColor("#FFE57422"),
                    R.raw.main_tab_icon_emoji,
                    "lottie/tab/emoji/",
                    R.drawable.ic_ime_main_tab_emoji_normal_t);
            tabs.add(emotionItem);
        }

        if (settings.isShowImeFontStore(true)
                || !settings.isPinned()) {
            BottomNavItem fontItem = createTab("font_shop",
                    R.string.tab_title_font,
                    Color.parseColor("#FF7339E5"),
                    R.raw.main_tab_icon_font,
                    "lottie/tab/font/",
                    R.drawable.ic_ime_main_tab_font_normal_t);
            tabs.add(fontItem);
        }

        if (settings.isShowImeMyCenter(true)
                || !settings.isPinned()) {
            BottomNavItem myCenterItem = createTab("my_center_shop",
                    R.string.tab_title_my_center,
                    Color.parseColor("#FF2263E5"),
                    R.raw.main_tab_icon_mine,
                    "lottie/tab/mine/",
                    R.drawable.ic_ime_main_tab_my_center_normal_t);
            tabs.add(myCenterItem);
        }

        // The list is set once, after every check, so the first value already holds all chosen
        // tabs.
        tabsLiveData.setValue(tabs);
        UnitValue unitValue = UnitValue.INSTANCE;
        this.tabsLiveData = tabsLiveData;
        this.selectedTabLiveData = new MutableLiveValue<>(selectedTabName);
        AppMethodBeat.o(17746);
    }

    /**
     * name matches the strings used for the selected tab; title and iconUnselect are resource ids;
     * iconSelected is a raw resource paired with the iconSrc path.
     */
    public final BottomNavItem createTab(String name,
                                         int title,
                                         int textColor,
                                         int iconSelected,
                                         String iconSrc,
                                         int iconUnselect) {

        AppMethodBeat.i(17774);
        FontIconBuilder.Companion companion = FontIconBuilder.Companion;
        IconResource.LottieIcon selected = new IconResource.LottieIcon(iconSelected, iconSrc);

        String string = app.getString(title);

        FontIconBuilder builder = companion.create(selected,
                createNavItem(string, textColor),
                name
        );
        // Adds a second icon from the drawable id; the builder already holds the Lottie icon given
        // to create.
        builder.withIcon(new IconResource.DrawableIcon(iconUnselect, null));
        BottomNavItem builder2 = builder.getBuilder();
        AppMethodBeat.o(17774);
        return builder2;
    }

    /**
     * Puts the current list back into tabsLiveData unchanged, so setValue runs again for the same
     * tabs.
     */
    public final void refreshTabs() {
        AppMethodBeat.i(17793);
        MutableLiveValue mutableLiveValue = this.tabsLiveData;
        mutableLiveValue.setValue(mutableLiveValue.getValue());
        AppMethodBeat.o(17793);
    }

    /**
     * Styles a tab title: the given color when selected, a resource color otherwise, and one pixel
     * size from bottom_nav_text_size for both states, so selection changes color but not size.
     */
    public final SpannableTitle createNavItem(String title, int textColor) {
        AppMethodBeat.i(17786);
        SpannableTitleBuilder builder = SpannableTitleBuilder.Companion.create(title);
        builder.setSelectedColor(textColor);
        builder.setUnselectedColor(ColorResolver.getColor(app, R.color.bottom_nav_unselect_color));
        Resources resources = app.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.bottom_nav_text_size);
        builder.setTextSize(dimensionPixelSize);
        builder.setSelectedTextSize(dimensionPixelSize);
        SpannableTitle build = builder.build();
        AppMethodBeat.o(17786);
        return build;
    }
}
