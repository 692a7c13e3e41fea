package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.baidu.AppInitializer;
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

/**
 * The word library settings page (settings type 5) opens with its rows; "本地词库列表" opens the
 * list of local word libraries (type 57).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CikuSettingsScreenTest {
    @Test
    public void opensAndItsLibraryListRowOpensItsPage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 5);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(screen, "screen-settings-ciku");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        Preference libraries = page.findPreference(screen.getString(R.string.pref_key_CIKULIST));
        libraries.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeSubConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 57, next.getByteExtra("settype", (byte) 0));
        ImeSubConfigActivity list = Robolectric.buildActivity(ImeSubConfigActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat listPage = (PreferenceFragmentCompat) list.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertNotNull(listPage.findPreference(list.getString(R.string.pref_key_impt_contact)));
    }
}
