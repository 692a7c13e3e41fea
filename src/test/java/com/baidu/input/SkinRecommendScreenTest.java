package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.AppPrefs;
import com.baidu.RecommendSkinListView;
import com.baidu.SkinManager;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import storeserver.StoreContentServer;

/**
 * The recommended skins, opened by the router (84) with the user mode to apply: the default skin,
 * the content server's recommendations for that mode and the skin store's entry; a tap on a
 * recommended skin downloads it and makes it the skin in use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinRecommendScreenTest {
    @Test
    public void listsTheModesSkinsAndAppliesOne() throws Exception {
        StoreContentServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 84, "1");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeSkinRecommendActivity.class.getName(), opened.getComponent().getClassName());
        ImeSkinRecommendActivity screen = Robolectric.buildActivity(ImeSkinRecommendActivity.class, opened).setup().get();
        assertEquals(1, AppPrefs.legacyLog.getInt(223, 0));

        RecommendSkinListView list = (RecommendSkinListView) ((ViewGroup) screen.findViewById(R.id.skin_recommend_scroll)).getChildAt(0);
        // The acg mode's two recommendations come between the default skin and the store's entry.
        for (int i = 0; i < 100 && list.getChildCount() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, list.getChildCount());
        RecommendSkinListView.SkinItemView first = (RecommendSkinListView.SkinItemView) list.getChildAt(0);
        RecommendSkinListView.SkinItemView recommended = (RecommendSkinListView.SkinItemView) list.getChildAt(1);
        assertTrue(first.isChecked());
        // Laid out, the items load their pictures from the server.
        ScreenShots.draw(screen, "screen-skin-recommend");
        for (int i = 0; i < 100 && recommended.getImageView().getDrawable() instanceof GradientDrawable; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(recommended.getImageView().getDrawable() instanceof GradientDrawable);

        recommended.performClick();
        for (int i = 0; i < 200 && !recommended.isChecked(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recommended.isChecked());
        assertFalse(first.isChecked());
        assertEquals("skin-2", SkinManager.getInstance().getSelected().token);
        ScreenShots.draw(screen, "screen-skin-recommend");

        // The skin in use again: it says so and starts nothing.
        recommended.performClick();
        assertEquals("正在使用这款皮肤", ShadowToast.getTextOfLatestToast());
        assertTrue(recommended.isChecked());
    }
}
