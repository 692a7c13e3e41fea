package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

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

/**
 * A link to a skin of a store category opens the category's screen: its title, the category's
 * skins from the content server's replacement, and the linked skin's detail over them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinCategoryLinkTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void skinLinkOpensTheCategoryAtTheSkin() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The user has agreed to the app's terms.
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduinputoem://openskindetail?cate=Summer&cateId=7&skin_id=2&skin_type=2"));
        link.setClass(app, ImeSchemeActivity.class);
        ImeSchemeActivity scheme = Robolectric.buildActivity(ImeSchemeActivity.class, link).setup().get();
        Intent opened = shadowOf(scheme).getNextStartedActivity();
        assertEquals(ImeOpcateSkinActivity.class.getName(), opened.getComponent().getClassName());

        ImeOpcateSkinActivity screen = Robolectric.buildActivity(ImeOpcateSkinActivity.class, opened).setup().get();
        assertEquals("Summer", ((TextView) screen.titleBar.findViewById(R.id.banner_heading)).getText().toString());
        GridView grid = screen.skinView.gridView;
        StoreTabsTest.waitFor(() -> grid.getAdapter().getCount() == 3);
        StoreTabsTest.waitFor(() -> screen.skinView.detailPopup != null && screen.skinView.detailPopup.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(screen, "screen-opcate-skin");
        ScreenShots.draw(screen.skinView.detailPopup.getRootView(), "screen-opcate-skin-detail");
    }
}
