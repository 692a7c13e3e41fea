package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.AppInitializer;
import com.baidu.BaseVoicePopupView;
import com.baidu.SystemModeUtil;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 通用设置's voice rows: a tap on 空格键触发语音 turns space voice off, and holding the keyboard's
 * space key then types a space instead of opening voice input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SpaceVoiceSettingTest extends KeyboardTour {
    @Test
    public void spaceVoiceOffTypesASpaceOnHold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The settings are opened from the main screen, which loads the app's resource tables.
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Intent intent = new Intent(app, ImeSubConfigActivity.class).putExtra("settype", (byte) 1);
        ImeSubConfigActivity screen = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        page.scrollToPreference(app.getString(R.string.pref_key_spaceVoice));
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(screen, "screen-settings-general-voice");
        row(page.getListView(), "空格键触发语音").performClick();
        ShadowLooper.idleMainLooper();

        start();
        showWindow();
        hold(SPACE);
        assertEquals(" ", field.getText().toString());
        assertFalse(VoiceGlobal.getVoicePopup() instanceof BaseVoicePopupView
                && ((BaseVoicePopupView) VoiceGlobal.getVoicePopup()).isShowing());
    }

    /** The list's row whose title is exactly the text. */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
