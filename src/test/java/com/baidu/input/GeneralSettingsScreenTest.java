package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.baidu.AppInitializer;
import com.baidu.AppPrefs;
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
 * The general settings page (settings type 1): the rows that the keyboard reads as on when unset
 * show checked; a tap on a check box row turns its setting over and stores it (删除后联想); turning
 * 模糊音 off disables 模糊音设置, and on again enables it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GeneralSettingsScreenTest {
    @Test
    public void fuzzySwitchEnablesItsSettings() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeSubConfigActivity.class)
                .putExtra("settype", (byte) 1);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(screen, "screen-settings-general");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TwoStatePreference backspace = page.findPreference(screen.getString(R.string.pref_key_backspaceassco));
        TwoStatePreference fuzzy = page.findPreference(screen.getString(R.string.pref_key_MOHU));
        Preference fuzzySettings = page.findPreference(screen.getString(R.string.pref_key_mohuyin_settings_root));
        for (int on : new int[] {R.string.pref_key_KP_TIP_SHOW, R.string.pref_key_MIXENCH_SENTENCE, R.string.pref_key_WBPY}) {
            assertTrue(((TwoStatePreference) page.findPreference(screen.getString(on))).isChecked());
        }

        boolean backspaceWasOn = backspace.isChecked();
        row(page.getListView(), "删除后联想").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(backspaceWasOn != backspace.isChecked());
        assertTrue(AppPrefs.legacyLog.getBoolean(backspace.getKey(), backspaceWasOn) != backspaceWasOn);

        boolean wasOn = fuzzy.isChecked();
        row(page.getListView(), "模糊音").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(wasOn != fuzzy.isChecked());
        assertTrue(fuzzySettings.isEnabled() == fuzzy.isChecked());
        row(page.getListView(), "模糊音").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(wasOn == fuzzy.isChecked());
        assertTrue(fuzzySettings.isEnabled() == fuzzy.isChecked());
    }

    /** The list's row whose title is exactly the text. */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
