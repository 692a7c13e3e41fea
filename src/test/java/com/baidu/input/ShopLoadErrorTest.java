package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.AppInitializer;
import com.baidu.input.api.font.FontDetailRouter;
import com.baidu.input.shop.font.ui.detail.FontDetailActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

import org.junit.Before;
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
 * A shop page whose load fails shows the shop's error view; its refresh button loads again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopLoadErrorTest {
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    @Test
    public void refreshLoadsAgainOnceTheServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // The content server is not running yet: the font's detail cannot load.
        ARouter.getInstance().build("/shop_font/detail")
                .withString(FontDetailRouter.INSTANCE.getFontToken().getKey(), "font-1")
                .navigation(app);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        FontDetailActivity page = Robolectric.buildActivity(FontDetailActivity.class, intent).setup().get();
        ShopPagesTest.waitLong(() -> {
            View refresh = page.findViewById(R.id.refresh_btn);
            return refresh != null && refresh.isShown();
        });
        assertFalse(page.findViewById(R.id.loading_text_view).isShown());
        ScreenShots.draw(page, "shop-load-error");

        StoreContentServer.start();
        page.findViewById(R.id.refresh_btn).performClick();
        // The font's page: its name shown, the error view gone.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(page.getWindow().getDecorView());
            ArrayList<View> names = new ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(names, "Round Hand", View.FIND_VIEWS_WITH_TEXT);
            return !names.isEmpty() && names.get(0).isShown();
        });
        assertFalse(page.findViewById(R.id.error_text_view).isShown());
    }
}
