package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import com.baidu.BaseVoicePopupView;
import com.baidu.BasicVoiceController;
import com.baidu.BaseVoiceLayout;
import com.baidu.KeyItem2;
import com.baidu.SpeechTaskController;
import com.baidu.StandardVoiceController;
import com.baidu.SystemModeUtil;
import com.baidu.VoiceResultView;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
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
 * Voice input from the start's keyboard: holding the space bar opens the voice panel
 * (VoiceResultView with its StandardVoiceController), which starts a recognition on the
 * microphone. The speech SDK's stand-in takes the microphone's stream, hears no speech in it (the
 * test's microphone is silent) and gives no text; the panel shows that state
 * (target/voice-panel.png) and the field stays empty. With explore-by-touch on, resting the finger
 * on the space bar opens the voice panel too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardVoiceTest extends KeyboardTour {
    @Test
    public void holdingSpaceListensAndShowsNoResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone with a microphone, whose user gave the app the microphone and agreed to its terms.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        start();
        showWindow();

        hold(SPACE);
        assertTrue(VoiceGlobal.getVoicePopup() instanceof VoiceResultView);
        BaseVoicePopupView panel = (BaseVoicePopupView) VoiceGlobal.getVoicePopup();
        assertTrue(panel.isShowing());
        assertTrue(BasicVoiceController.recognizer instanceof SpeechTaskController);
        StandardVoiceController controller = (StandardVoiceController) BasicVoiceController.recognizer.getTasks().get(0);
        // The session runs on the microphone's audio until the stand-in hears no speech.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        draw(panel.popupView.getRootView(), "voice-panel");
        // No speech heard (the SDK's sub error 3101): the panel shows it as its hint.
        BaseVoiceLayout voiceBar = (BaseVoiceLayout) controller.voicePanel;
        assertEquals(3101, voiceBar.getErrorCode());
        assertEquals(app.getString(R.string.voice_error, 3101), voiceBar.getText());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void restingOnSpaceUnderTouchExplorationListens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        AccessibilityManager accessibility = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        Shadows.shadowOf(accessibility).setEnabled(true);
        Shadows.shadowOf(accessibility).setTouchExplorationEnabled(true);
        start();
        showWindow();

        KeyItem2 space = key(SPACE);
        long now = SystemClock.uptimeMillis();
        service.keyboardView.getContainerView().dispatchHoverEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER,
                space.bounds.exactCenterX(), space.bounds.exactCenterY(), 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(VoiceGlobal.getVoicePopup() instanceof VoiceResultView);
        assertTrue(((BaseVoicePopupView) VoiceGlobal.getVoicePopup()).isShowing());
    }
}
