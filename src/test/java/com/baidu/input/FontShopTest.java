package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.widget.bottomnav.LottieBottomNav;
import com.baidu.input.shopbase.search.ShopSearchActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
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

/** The shop's font tab lists the shop server's fonts (its dynamic page) under its search bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FontShopTest {
    /** The fonts of the store server's replacement. */
    static final String[] FONTS = {"Round Hand", "Clear Sans", "Brush"};

    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    /** The shop's home as the logo menu's skin store item opens it, switched to the font tab. */
    static ImeShopMainActivity openFontTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class, intent).setup().get();
        LottieBottomNav nav = home.findViewById(R.id.bottom_nav);
        ArrayList<View> titles = new ArrayList<>();
        nav.findViewsWithText(titles, home.getString(R.string.tab_title_font), View.FIND_VIEWS_WITH_TEXT);
        ((View) titles.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("font_shop", nav.getMenuItems().get(nav.getSelectedIndex()).getTag());
        return home;
    }

    /** The texts of the views under {@code root} that show one of the server's font names. */
    static List<TextView> fontTitles(View root, List<TextView> found) {
        if (root instanceof TextView && root.isShown()) {
            String text = ((TextView) root).getText().toString();
            for (String name : FONTS) {
                if (name.equals(text)) {
                    found.add((TextView) root);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                fontTitles(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void fontTabListsTheServersFonts() throws Exception {
        ImeShopMainActivity home = openFontTab();
        View decor = home.getWindow().getDecorView();
        // The grid shows the three fonts (its two pages), and the list below them the first page.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return fontTitles(decor, new ArrayList<>()).size() >= 4;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        List<TextView> fonts = fontTitles(decor, new ArrayList<>());
        assertEquals("Round Hand", fonts.get(0).getText().toString());
        assertEquals("Clear Sans", fonts.get(1).getText().toString());
        assertEquals("Brush", fonts.get(2).getText().toString());
        ScreenShots.draw(home, "shop-main-font");
        // The search bar shows the server's hint and opens the font search, offering its word.
        TextView bar = home.findViewById(R.id.search_bar);
        assertEquals("大家都在搜：Round Hand", bar.getHint().toString());
        bar.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("FONT", search.getStringExtra(ShopSearchActivity.EXTRA_SEARCH_TYPE));
        assertEquals("Round Hand", search.getStringExtra(ShopSearchActivity.EXTRA_HINT));
    }
}
