package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.ShopItemAdapter;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/** The shop's custom dynamic pages open from their links with their tabs' modules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CustomPageTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
    }

    @Test
    public void skinDynamicPageLinkShowsTheTabsModulesAndOpensASkin() throws Exception {
        Activity scheme = ShopPagesTest.openLink("skindynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ShopPagesTest.waitLong(() -> tabs.getTabCount() == 3);
        assertEquals("Hot", tabs.getTabAt(0).getText().toString());
        assertEquals("New", tabs.getTabAt(1).getText().toString());
        View decor = page.getWindow().getDecorView();
        // The first tab's page: a title over the server's skins, two a row.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "Green Field", new ArrayList<>()).size() > 0;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        assertEquals(1, ShopSearchTest.find(decor, TextView.class, "猜你喜欢", new ArrayList<>()).size());
        ScreenShots.draw(page, "shop-custom-page");
        ((View) ShopSearchTest.find(decor, TextView.class, "Blue Sky", new ArrayList<>()).get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Below them, under their title, the skins' pictures in a horizontal list (h2_list).
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "精选皮肤", new ArrayList<>()).size() > 0
                    && pictureLists(decor, new ArrayList<>()).size() == 1
                    && pictureLists(decor, new ArrayList<>()).get(0).getChildCount() > 0;
        });
        ScreenShots.draw(page, "shop-custom-page-skin-pictures");
        pictureLists(decor, new ArrayList<>()).get(0).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The "New" tab's page: a swiper, then the skins as named icons, four a row (v4_grid).
        tabs.getTabAt(1).select();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "新品皮肤", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).size() > 0;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        // Below them, under their title, the skins three a row (v3_grid3).
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "人气皮肤", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, TextView.class, "Blue Sky", new ArrayList<>()).size() > 1;
        });
        ScreenShots.draw(page, "shop-custom-page-new-skins");
        ((View) ShopSearchTest.find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Above them, the skins' pictures in a swiper (swiper); its page opens the skin.
        List<Banner> banners = ShopSearchTest.find(decor, Banner.class, null, new ArrayList<>());
        assertEquals(1, banners.size());
        assertEquals(3, banners.get(0).getAdapter().getRealCount());
        RecyclerView pages = (RecyclerView) banners.get(0).getViewPager2().getChildAt(0);
        View current = pages.findViewHolderForAdapterPosition(banners.get(0).getCurrentItem()).itemView;
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ((android.widget.ImageView) current.findViewById(R.id.itemImage)).getDrawable() != null;
        });
        ScreenShots.draw(page, "shop-custom-page-swiper");
        current.performClick();
        ShadowLooper.idleMainLooper();
        detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The "Best" tab's page: a toolbar, then the skins two a row with their price tags
        // (v2_grid4).
        tabs.getTabAt(2).select();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "精品皮肤", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, TextView.class, "Green Field", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, PriceTagView.class, null, new ArrayList<>()).size() == 3;
        });
        ScreenShots.draw(page, "shop-custom-page-best-skins");
        ((View) ShopSearchTest.find(decor, PriceTagView.class, null, new ArrayList<>()).get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Above them, the skins as named icons in the toolbar's grid (toolbar).
        List<GridLayout> toolbars = ShopSearchTest.find(decor, GridLayout.class, null, new ArrayList<>());
        assertEquals(1, toolbars.size());
        assertEquals(3, toolbars.get(0).getChildCount());
        toolbars.get(0).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The horizontal picture lists (the h2_list modules' rows) under view. */
    static List<RecyclerView> pictureLists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ShopItemAdapter) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pictureLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void fontDynamicPageNewTabShowsFontsThreeARowAndOpensOne() throws Exception {
        Activity scheme = ShopPagesTest.openLink("fontdynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ShopPagesTest.waitLong(() -> tabs.getTabCount() == 2);
        View decor = page.getWindow().getDecorView();
        // The "Hot" tab's page ends with the fonts in a horizontal list (h1_list3).
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "字体一览", new ArrayList<>()).size() > 0
                    && FontShopTest.fontTitles(decor, new ArrayList<>()).size() >= 4;
        });
        ScreenShots.draw(page, "shop-custom-page-hot-fonts");
        tabs.getTabAt(1).select();
        // The "New" tab's page: a title over the fonts in the three-column grid (v3_grid).
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "最新字体", new ArrayList<>()).size() > 0
                    && FontShopTest.fontTitles(decor, new ArrayList<>()).size() >= 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        java.util.List<TextView> fonts = FontShopTest.fontTitles(decor, new ArrayList<>());
        // The first page's two fonts stand side by side in one row.
        int[] first = new int[2];
        int[] second = new int[2];
        fonts.get(0).getLocationOnScreen(first);
        fonts.get(1).getLocationOnScreen(second);
        assertEquals(first[1], second[1]);
        ScreenShots.draw(page, "shop-custom-page-fonts");
        View cell = fonts.get(0);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(page).getNextStartedActivity();
        if (detail == null) {
            detail = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(com.baidu.input.shop.font.ui.detail.FontDetailActivity.class.getName(),
                detail.getComponent().getClassName());
    }
}
