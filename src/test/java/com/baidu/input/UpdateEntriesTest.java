package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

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

/**
 * The program's own update entries: the settings screen's update row, the keyboard's pending
 * update (ImeUpdateActivity type 7), a download notification's touch (type 18) and the upgrade
 * notification's screen (VivoUpgradeActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class UpdateEntriesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    @Test
    public void settingsUpdateRowShowsTheInstalledVersion() throws Exception {
        ActivityRouter2.navigate(app, (byte) 2, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(ImeMainConfigActivity.class, intent).setup().get();
        RecyclerView list = ((PreferenceFragmentCompat) ((FragmentActivity) settings)
                .getSupportFragmentManager().getFragments().get(0)).getListView();
        TextView update = titled(list, "检查更新");
        TextView sibling = titled(list, "帮助与反馈");
        ScreenShots.draw(settings, "settings-update-row");
        View row = (View) update.getParent();
        ArrayList<View> summary = new ArrayList<>();
        row.findViewsWithText(summary, "V8.5.204.1928", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, summary.size());
        assertEquals(left(sibling), left(update));
    }

    private static TextView titled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return (TextView) found.get(0);
            }
        }
        throw new AssertionError("no row titled " + title);
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }
}
