package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import storeserver.StoreContentServer;

/** The store's result tab leads a search that finds none of the store's skins with its "no content" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopSearchNoContentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void skinSearchWithoutMatchShowsTheTabsNoContentRow() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class,
                ShopSearchActivity.searchByKeyword(app, "qqqq", SearchType.SKIN).build()).setup().get();
        View decor = search.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return !ShopSearchTest.find(decor, TextView.class, "没有找到相关皮肤", new ArrayList<>()).isEmpty();
        });
        assertEquals(0, ShopSearchTest.find(decor, TextView.class, "Blue Sky", new ArrayList<>()).size());
        ScreenShots.draw(search, "shop-search-no-content");
    }
}
