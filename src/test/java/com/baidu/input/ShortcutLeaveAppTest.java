package com.baidu.input;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppInitializer;
import com.baidu.ShortcutBean;
import com.baidu.ShortcutCache;
import com.baidu.input.shortcut.ShortcutManager;
import com.baidu.input.shortcut.model.ShortcutType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The shortcuts asked for while the app is in use are forgotten when the user leaves the app: the
 * start registers the shortcut observer on the app's lifecycle, which stops with its last screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutLeaveAppTest {
    @Test
    public void leavingTheAppForgetsTheShortcutsAskedFor() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ActivityController<ImeAppMainActivity> main = Robolectric.buildActivity(ImeAppMainActivity.class).setup();

        ShortcutBean offered = new ShortcutBean("键盘", "http://127.0.0.1:9/icon.png",
                ShortcutType.BaiduInput.getTypeId(), 1, "baiduinput://open");
        ShortcutManager.INSTANCE.add(offered);
        ShortcutCache.INSTANCE.addWidgetShortcutId(ShortcutType.BaiduInput.getTypeId());
        assertSame(offered, ShortcutManager.INSTANCE.getPendingShortcut());

        // home: the main screen goes to the background
        main.pause().stop();
        assertNull(ShortcutManager.INSTANCE.getPendingShortcut());
        assertTrue(ShortcutCache.INSTANCE.getWidgetShortcutIds().isEmpty());
        assertTrue(ShortcutManager.INSTANCE.contains(offered) == false);
    }
}
