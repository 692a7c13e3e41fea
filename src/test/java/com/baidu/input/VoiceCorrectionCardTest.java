package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.BasicVoiceController;
import com.baidu.CorrectHintCard;
import com.baidu.KeyItem2;
import com.baidu.StandardVoiceController;
import com.baidu.SystemModeUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice input's correction: the user holds the space bar and says "修改成明天见"; the recognizer's
 * result starts with the trigger word 修改, so the correction card (CorrectHintCard, a
 * VoiceCardView2) comes in over the keys at its anchor with its card animation, and the keyboard's
 * window keeps its height (target/voice-correction-card.png). After the space bar is let go the
 * card shows its hint and leaves with its out animation three seconds later.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoiceCorrectionCardTest extends KeyboardTour {
    @Test
    public void correctionResultShowsTheCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        // A microphone that hears the user speak: a loud tone, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    audio[i] = 0;
                    audio[i + 1] = (byte) ((i / 40) % 2 == 0 ? 40 : -40);
                }
                SystemClock.sleep(size / 32);
                return size;
            }
        });
        start();
        showWindow();

        KeyItem2 space = key(SPACE);
        float x = space.bounds.exactCenterX();
        float y = space.bounds.exactCenterY();
        long now = SystemClock.uptimeMillis();
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        View input = service.getKeymapViewManager().getContainer();
        int height = input.getHeight();
        StandardVoiceController controller = (StandardVoiceController) BasicVoiceController.recognizer.getTasks().get(0);
        // The recognizer's final result for what was said.
        controller.onResult("", "修改成明天见", 1);
        ShadowLooper.idleMainLooper();
        CorrectHintCard card = controller.correctionView;
        assertNotNull(card);
        assertTrue(card.isActive());
        assertEquals(controller.contentContainer, card.getParent());
        assertTrue(card.isShown());
        // The card lies over the keys at its anchor; the keyboard's window keeps its height.
        View keys = service.getKeymapViewManager().getSoftKeyboardView();
        int[] from = new int[2];
        int[] at = new int[2];
        keys.getLocationOnScreen(from);
        card.getLocationOnScreen(at);
        assertTrue(at[1] >= from[1] && at[1] + card.getHeight() <= from[1] + keys.getHeight());
        assertTrue(at[0] >= from[0] && at[0] + card.getWidth() <= from[0] + keys.getWidth());
        assertEquals(height, input.getHeight());
        draw(card.getRootView(), "voice-correction-card");

        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 50 && card.getParent() != null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull(card.getParent());
    }
}
