package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppConfig3;
import com.baidu.BasicVoiceController;
import com.baidu.LongVoiceSettingView;
import com.baidu.StandardVoiceController;
import com.baidu.SystemModeUtil;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Closing the voice panel's long-voice settings (a tap on their mask) opens the whisper dialog,
 * which shows the UI context's whisper guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceWhisperDialogTest extends KeyboardTour {
    @Test
    public void closingLongVoiceSettingsShowsTheWhisperDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        start();
        showWindow();
        hold(SPACE);
        StandardVoiceController controller = (StandardVoiceController) BasicVoiceController.recognizer.getTasks().get(0);

        controller.handleMenuAction((byte) 0);
        ShadowLooper.idleMainLooper();
        Dialog settings = AppConfig3.currentDialog;
        LongVoiceSettingView longVoice = find(settings.getWindow().getDecorView(), LongVoiceSettingView.class);
        longVoice.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Dialog whisper = AppConfig3.currentDialog;
        assertNotSame(settings, whisper);
        assertTrue(whisper.isShowing());
        TextView guide = whisper.getWindow().getDecorView().findViewById(R.id.voice_whisper_guide_hint_tv);
        assertEquals(app.getString(R.string.voice_setting_whisper_dialog_hint_2) + app.getString(R.string.voice_setting_whisper_dialog_hint_1),
                guide.getText().toString());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
