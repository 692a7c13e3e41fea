package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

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

/** A dynamic page's three-column grid module (v3_grid2) shows its items and opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GridModuleTest {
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
    public void bestSkinsTabShowsMoreSkinsThreeARowAndOpensOne() throws Exception {
        Activity scheme = ShopPagesTest.openLink("skindynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        ShopPagesTest.waitLong(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        View decor = page.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "精品皮肤", new ArrayList<>()).size() > 0;
        });
        RecyclerView list = enclosingList(ShopSearchTest.find(decor, TextView.class, "精品皮肤", new ArrayList<>()).get(0));
        // Under the best skins, the page's last module: the skins in a row of three cells.
        ShopPagesTest.waitLong(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(list, TextView.class, "更多皮肤", new ArrayList<>()).size() > 0
                    && rowOfThree(list) != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        ViewGroup row = rowOfThree(list);
        ViewGroup first = row.findViewById(R.id.container0);
        ViewGroup second = row.findViewById(R.id.container1);
        assertEquals(1, ShopSearchTest.find(first, TextView.class, "Blue Sky", new ArrayList<>()).size());
        assertEquals(1, ShopSearchTest.find(second, TextView.class, "Autumn Leaf", new ArrayList<>()).size());
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationOnScreen(a);
        second.getLocationOnScreen(b);
        assertEquals(a[1], b[1]);
        assertTrue(b[0] > a[0]);
        ScreenShots.draw(page, "shop-custom-page-more-skins");
        first.getChildAt(0).performClick();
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

    /** The row of the page's list after the "更多皮肤" title whose first cell holds an item. */
    private static ViewGroup rowOfThree(RecyclerView list) {
        boolean afterTitle = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (!ShopSearchTest.find(child, TextView.class, "更多皮肤", new ArrayList<>()).isEmpty()) {
                afterTitle = true;
            } else if (afterTitle && child.findViewById(R.id.container0) instanceof ViewGroup
                    && ((ViewGroup) child.findViewById(R.id.container0)).getChildCount() > 0) {
                return (ViewGroup) child;
            }
        }
        return null;
    }
}
