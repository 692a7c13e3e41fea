package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.baidu.ActivityRouter2;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.widget.bottomnav.LottieBottomNav;
import com.baidu.AppInitializer;
import com.baidu.FilePathManager;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.font.ui.mine.FontMineActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
    public void myTabShowsTheUserCentreAndItsFontEntryListsTheDownloadedFonts() throws Exception {
        File dir = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "kaiti.ttf"))) {
            out.write(new byte[]{1, 2, 3});
        }
        // The logo menu's shop item (9) opens the shop's home; the user turns to its "my" tab.
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        LottieBottomNav nav = home.findViewById(R.id.bottom_nav);
        ArrayList<View> titles = new ArrayList<>();
        nav.findViewsWithText(titles, home.getString(R.string.tab_title_my_center), View.FIND_VIEWS_WITH_TEXT);
        ((View) titles.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("my_center_shop", nav.getMenuItems().get(nav.getSelectedIndex()).getTag());
        // The user centre: signed out, its entries (skins, emotions, fonts, words) and the
        // user centre's dynamic page from the store server.
        ShopPagesTest.waitLong(() -> {
            RecyclerView menu = home.findViewById(R.id.rv_tag_menu);
            return menu != null && menu.getAdapter() != null && menu.getAdapter().getItemCount() == 4;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(home.getWindow().getDecorView());
        assertEquals(home.getString(R.string.user_login_guide), ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.cl_purchase).getVisibility());
        RecyclerView menu = home.findViewById(R.id.rv_tag_menu);
        assertEquals(home.getString(R.string.user_font), ((TextView) menu.getChildAt(2).findViewById(R.id.title)).getText().toString());
        ScreenShots.draw(home, "shop-main-my");
        // "我的字体" opens the user's fonts: the system font and the downloaded one.
        menu.getChildAt(2).performClick();
        FontMineActivity mine = ShopPagesTest.follow(home, FontMineActivity.class);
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
    public void fontMineDeletesTheChosenFontAndKeepsTheSystemFont() throws Exception {
        File dir = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"));
        dir.mkdirs();
        File font = new File(dir, "songti.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop_font/mine").navigation(from);
        FontMineActivity mine = ShopPagesTest.follow(from, FontMineActivity.class);
        ShopPagesTest.waitLong(() -> {
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(mine.getWindow().getDecorView());
        // The trash icon turns on selection; the system font cannot be chosen, the downloaded one can.
        android.view.ViewGroup bar = mine.binding.appBar;
        findImage(bar).performClick();
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(mine.getWindow().getDecorView());
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.selectable_image_view).getVisibility());
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.delete_btn).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShopPagesTest.waitLong(() -> !font.exists() && list.getAdapter().getItemCount() == 1);
    }

    /** The last image view under root (the app bar's right-hand icon). */
    private static View findImage(android.view.ViewGroup root) {
        View found = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof android.widget.ImageView && child.hasOnClickListeners()) {
                found = child;
            } else if (child instanceof android.view.ViewGroup) {
                View inner = findImage((android.view.ViewGroup) child);
                found = inner != null ? inner : found;
            }
        }
        return found;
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
