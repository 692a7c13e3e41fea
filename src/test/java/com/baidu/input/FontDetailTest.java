package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.DialogHelper;
import com.baidu.FilePathManager;
import com.baidu.input.shop.font.ui.detail.FontDetailActivity;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;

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

import storeserver.StoreContentServer;

/** A font of the shop's font tab opens its detail page, whose button downloads and uses it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FontDetailTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    /** The shop's font tab, where a click on the font cell at [index] opens that font's page. */
    static FontDetailActivity openFont(int index) throws Exception {
        ImeShopMainActivity home = FontShopTest.openFontTab();
        View decor = home.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return FontShopTest.fontTitles(decor, new ArrayList<>()).size() > index;
        });
        View cell = FontShopTest.fontTitles(decor, new ArrayList<>()).get(index);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(FontDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FontDetailActivity.class, intent).setup().get();
    }

    @Test
    public void fontWithLongPictureShowsTheLongPicturePage() throws Exception {
        FontDetailActivity detail = openFont(1);
        View page = detail.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> page.findViewById(R.id.routine_image_view) != null
                && ((TextView) page.findViewById(R.id.author_text_view)).getText().length() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.routine_image_view).getVisibility());
        // The long picture arrives from the server.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(page);
            return ((android.widget.ImageView) page.findViewById(R.id.routine_image_view)).getDrawable() != null;
        });
        assertEquals("Store", ((TextView) page.findViewById(R.id.author_text_view)).getText().toString());
        StoreTabsTest.layout(page);
        ScreenShots.draw(detail, "shop-font-detail-long");
    }

    @Test
    public void soldFontStaysLockedWhenThePaymentEndsUnpaid() throws Exception {
        FontDetailActivity detail = openFont(2);
        View page = detail.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> page.findViewById(R.id.action_button) != null
                && ((TextView) page.findViewById(R.id.action_button)).getText().length() > 0);
        TextView button = page.findViewById(R.id.action_button);
        assertEquals("¥3.00 购买", button.getText().toString());
        assertEquals("¥3.00", ((TextView) page.findViewById(R.id.tvCurPrice)).getText().toString());
        button.performClick();
        ShopPagesTest.waitLong(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("¥3.00 购买", button.getText().toString());
        // The signed-out user's order is refused by the cashier.
        assertEquals("请先登录后再购买", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "font-3.ttf").exists());
    }

    @Test
    public void fontOpensItsDetailAndIsDownloadedAndUsed() throws Exception {
        FontDetailActivity detail = openFont(0);
        View page = detail.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> page.findViewById(R.id.author) != null
                && ((TextView) page.findViewById(R.id.action_button)).getText().length() > 0);
        TextView author = page.findViewById(R.id.author);
        TextView button = page.findViewById(R.id.action_button);
        assertEquals("作者：Store", author.getText().toString());
        assertEquals("免费", ((TextView) page.findViewById(R.id.tvCurPrice)).getText().toString());
        assertEquals("免费下载", button.getText().toString());
        ArrayList<View> names = new ArrayList<>();
        page.findViewsWithText(names, "Round Hand", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!names.isEmpty());
        StoreTabsTest.layout(page);
        ScreenShots.draw(detail, "shop-font-detail");

        // Download: the font's file lands in the font store, and the button offers to use it.
        button.performClick();
        ShopPagesTest.waitLong(() -> "使用".contentEquals(button.getText()));
        File font = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "font-1.ttf");
        assertTrue(font.length() > 0);
        // Use: the keyboard's font becomes this one.
        button.performClick();
        ShopPagesTest.waitLong(() -> "使用中".contentEquals(button.getText()));
        assertEquals("font-1", DialogHelper.getCurrentFontName());
    }
}
