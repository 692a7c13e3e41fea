package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.AppInitializer;
import com.baidu.FilePathManager;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.font.ui.mine.FontMineActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/** The shop's "my" tab: the user's centre, their fonts and their purchases. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopMyCenterTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    }

    @Test
    public void fontMineListsTheDownloadedFonts() throws Exception {
        File dir = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "kaiti.ttf"))) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/shop_font/mine").navigation(from);
        FontMineActivity mine = ShopPagesTest.follow(from, FontMineActivity.class);
        ShopPagesTest.waitLong(() -> {
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(mine.getWindow().getDecorView());
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertEquals("kaiti", ((TextView) list.getChildAt(1).findViewById(R.id.font_name)).getText().toString());
        ScreenShots.draw(mine, "shop-font-mine");
    }

    @Test
    public void goodsDetailShowsTheGuideForAUserWhoBoughtNothing() throws Exception {
        com.baidu.AppPrefs.defaultLog.putBoolean("key_purchase_switch", true).commit();
        com.baidu.input.shop.mycenter.goods.GoodsDetailActivity goods = Robolectric.buildActivity(
                com.baidu.input.shop.mycenter.goods.GoodsDetailActivity.class).setup().get();
        ShopPagesTest.waitLong(() -> {
            android.view.View guide = goods.findViewById(R.id.guide);
            return guide != null && guide.getVisibility() == android.view.View.VISIBLE;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(goods, "shop-goods-detail");
    }
}
