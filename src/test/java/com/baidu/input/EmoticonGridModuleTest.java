package com.baidu.input;

import static org.junit.Assert.assertEquals;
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
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;
import com.baidu.input_vivo.R;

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

/** The emotion shop's page shows its packs two a row in the large emoticon grid (v2_emoticon_grid) and opens one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmoticonGridModuleTest {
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
    public void emotionPageShowsPacksTwoARowWithTheirFirstEmoticonAndOpensOne() throws Exception {
        Activity scheme = ShopPagesTest.openLink("emotiondynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        View decor = page.getWindow().getDecorView();
        // Each cell shows its pack's name and, once the pack's detail is in, its first emoticon.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return ShopSearchTest.find(decor, TextView.class, "热门表情", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, TextView.class, "(^_^)", new ArrayList<>()).size() > 0
                    && ShopSearchTest.find(decor, TextView.class, "(T_T)", new ArrayList<>()).size() > 0;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        // Both packs fit the layout's first page: the row stands once.
        assertEquals(1, ShopSearchTest.find(decor, TextView.class, "Happy faces", new ArrayList<>()).size());
        View name = ShopSearchTest.find(decor, TextView.class, "Happy faces", new ArrayList<>()).get(0);
        View left = name;
        while (left.getId() != IdRes.left_container) {
            left = (View) left.getParent();
        }
        ViewGroup right = ((View) left.getParent()).findViewById(IdRes.right_container);
        assertEquals(1, ShopSearchTest.find(left, TextView.class, "(^_^)", new ArrayList<>()).size());
        assertEquals(1, ShopSearchTest.find(right, TextView.class, "Sad faces", new ArrayList<>()).size());
        assertEquals(1, ShopSearchTest.find(right, TextView.class, "(T_T)", new ArrayList<>()).size());
        ScreenShots.draw(page, "shop-emotion-page-emoticon-grid");
        ((ViewGroup) left).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(EmoticonPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(com.baidu.ShopItemKeys.ID.getKey()));
    }
}
