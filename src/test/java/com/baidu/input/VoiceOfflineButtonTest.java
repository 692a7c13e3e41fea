package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.baidu.AppConfig3;
import com.baidu.BasicVoiceController;
import com.baidu.StandardVoiceController;
import com.baidu.SystemModeUtil;
import com.baidu.VoiceOfflineManager;
import com.baidu.input.ime.voicerecognize.customizer.api.IProcessListener;
import com.baidu.input.ime.voicerecognize.easr.BaseOfflineVoiceStatusButton;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The voice panel's settings (its menu's first entry) show the offline voice package's button,
 * which follows the package manager: the install's end turns it to "open" and tells the voice
 * controller, a failed download shows its toast and turns it back to "download"
 * (target/voice-offline-button.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceOfflineButtonTest extends KeyboardTour {
    @Test
    public void settingsButtonFollowsTheOfflinePackage() throws Exception {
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
        assertTrue(settings.isShowing());
        View button = settings.getWindow().getDecorView().findViewById(R.id.offline_voice_status_button);
        assertTrue(button instanceof BaseOfflineVoiceStatusButton);
        BaseOfflineVoiceStatusButton status = (BaseOfflineVoiceStatusButton) button;

        // The package is installed: the manager reports the end to the button it was given.
        VoiceOfflineManager.getInstance().finishWithError(IProcessListener.ErrorType.NO_ERROR);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(4, status.getState());
        draw(settings.getWindow().getDecorView(), "voice-offline-button");

        // A download that fails: the button says so on its next draw and offers the download again.
        VoiceOfflineManager.getInstance().setListener(status);
        VoiceOfflineManager.getInstance().reportFetchError();
        assertEquals(0, status.getState());
        draw(status, "voice-offline-button-failed");
        assertEquals(app.getString(R.string.offline_voice) + app.getString(R.string.plugin_download_error),
                ShadowToast.getTextOfLatestToast());
    }
}
