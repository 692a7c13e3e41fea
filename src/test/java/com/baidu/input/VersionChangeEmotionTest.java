package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppConfig3;
import com.baidu.AppInitializer;
import com.baidu.AppPrefs;
import com.baidu.InputContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * On the first start the theme thread runs the version change to its end, through the emotion
 * module's upgrade step (its sticker stores take over what an earlier version stored).
 */
@RunWith(RobolectricTestRunner.class)
public class VersionChangeEmotionTest {
    @Test
    public void versionChangeRunsThroughTheEmotionModule() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        // The theme thread sets ready only after the version change; it stays false if it fails.
        long end = System.currentTimeMillis() + 60000;
        while (!InputContext.getInstance().isReady() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }

        assertTrue(InputContext.getInstance().isReady());
        assertTrue(AppPrefs.defaultLog.getBoolean("pref_key_tietu_collection_upgraded", false));
        assertTrue(AppPrefs.defaultLog.getBoolean("pref_key_tietu_recent_upgraded", false));
        // Stored last: the version change is handled.
        assertEquals(AppConfig3.versionName, AppPrefs.defaultLog.getString("pref_key_now_version", null));
    }
}
