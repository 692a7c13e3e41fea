package com.baidu.input;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * 通用设置's voice entry rows: with 场景面板 tapped off the keyboard shows the tiny voice entry
 * instead of the scene voice bar, and with 极简语音入口 tapped off as well it shows neither.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceEntrySettingTest extends KeyboardTour {
    @Test
    public void voiceEntryRowsHideTheirBars() throws Exception {
        tapRow(R.string.pref_key_voiceBarSwitch, "场景面板");
        start();
        showWindow();
        View ime = service.getWindow().getWindow().getDecorView();
        ScreenShots.draw(ime, "keyboard-scene-bar-off");
        assertNull(ime.findViewById(R.id.voice_entrance_config));
        assertTrue(ime.findViewById(R.id.tiny_voice_config).isShown());

        tapRow(R.string.pref_key_tiny_voice_entry_bar_switch, "极简语音入口");
        start();
        showWindow();
        ime = service.getWindow().getWindow().getDecorView();
        assertNull(ime.findViewById(R.id.voice_entrance_config));
        assertNull(ime.findViewById(R.id.tiny_voice_config));
    }

    /** Opens 通用设置 from the main screen, scrolls to the key's row and taps it. */
    private static void tapRow(int key, String title) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(app, ImeSubConfigActivity.class).putExtra("settype", (byte) 1);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        page.scrollToPreference(app.getString(key));
        ShadowLooper.idleMainLooper();
        ViewGroup list = page.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
