package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The settings search, opened by the router: typed words list the settings whose titles hold
 * them, a found screen opens, and the words are kept as history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SettingsSearchScreenTest {
    @Test
    public void findsASettingAndOpensItsScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 85, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeSettingsSearchActivity.class.getName(), opened.getComponent().getClassName());
        ImeSettingsSearchActivity screen = Robolectric.buildActivity(ImeSettingsSearchActivity.class, opened).setup().get();
        assertEquals(0, screen.list.getCount());

        screen.input.setText("通用");
        assertTrue(screen.rows.contains("通用设置"));
        ScreenShots.draw(screen, "screen-settings-search");
        int at = screen.rows.indexOf("通用设置");
        screen.list.performItemClick(screen.list.getChildAt(at), at, at);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeSubConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 1, next.getByteExtra("settype", (byte) 0));

        screen.input.setText("");
        assertEquals(1, screen.list.getCount());
        assertEquals("通用", screen.rows.get(0));
    }
}
