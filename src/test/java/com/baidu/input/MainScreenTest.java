package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.FilePathManager;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The main screen opens with its banner, its tab bar with the tabs this build has, and a page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenOpensWithItsTabs() {
        // Robolectric makes the application (which reads the storage state at start) before the
        // test runs, with external storage "removed": it is mounted here and read again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity activity = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // Skins, emoji and dictionaries; the ad tab has no page without the ad SDK.
        TabActionBar bar = activity.findViewById(R.id.actionbar);
        assertEquals(3, bar.getChildCount());
        assertEquals(activity.getString(R.string.menu_icon_name_emoji),
                ((TextView) bar.getChildAt(1).findViewById(R.id.tabitem_label)).getText().toString());
        // The first tab (skins) is in front: its title in the banner, its search button, its page.
        assertEquals(activity.getString(R.string.feature_name_skin),
                ((TextView) activity.findViewById(R.id.banner_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_search).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container_linear)).getChildCount());
    }

    @Test
    public void skinsOfTheOldSharedFolderMoveIntoTheAppsFolder() throws Exception {
        // An earlier version kept its skins folder in the shared folder (/sdcard/baidu/ime/skins/);
        // the app reads it from its own files folder, so opening the main screen moves its files
        // there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        File old = new File(FilePathManager.getInstance().legacyPath("skins/"), "old.txt");
        assertTrue(old.getParentFile().mkdirs() || old.getParentFile().isDirectory());
        assertTrue(old.createNewFile());
        File moved = new File(FilePathManager.getInstance().getExternalFilesPath("skins/"), "old.txt");

        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        for (int i = 0; i < 50 && !moved.exists(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(moved.isFile());
        assertFalse(old.exists());
    }
}
