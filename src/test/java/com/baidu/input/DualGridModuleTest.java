package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppInitializer;
import com.baidu.IdRes;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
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

/** A dynamic page's two-item grid module (v2_grid5) shows its items' pictures and names and opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DualGridModuleTest {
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
    public void newTabsLastModuleShowsTwoSkinsARowAndOpensOne() throws Exception {
        Activity scheme = ShopPagesTest.openLink("skindynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ShopPagesTest.waitLong(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        View decor = page.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "新品皮肤", new ArrayList<>()).size() > 0;
        });
        RecyclerView list = enclosingList(ShopSearchTest.find(decor, TextView.class, "新品皮肤", new ArrayList<>()).get(0));
        // The tab's last module, under its title: the skins two a row.
        ShopPagesTest.waitLong(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(list, TextView.class, "本周推荐", new ArrayList<>()).size() > 0
                    && list.findViewById(IdRes.item0) != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        ViewGroup first = list.findViewById(IdRes.item0);
        ViewGroup second = list.findViewById(IdRes.item1);
        assertNotNull(first.findViewById(IdRes.image));
        assertEquals(1, ShopSearchTest.find(first, TextView.class, "Blue Sky", new ArrayList<>()).size());
        assertEquals(1, ShopSearchTest.find(second, TextView.class, "Autumn Leaf", new ArrayList<>()).size());
        ScreenShots.draw(page, "shop-custom-page-two-a-row");
        first.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    private static RecyclerView enclosingList(View view) {
        View v = view;
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (RecyclerView) v;
    }
}
