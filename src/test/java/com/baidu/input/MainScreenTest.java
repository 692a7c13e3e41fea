package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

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
}
