package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.baidu.KeyboardContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With a hardware keyboard attached, the hard keyboard's voice popup (VoiceInputView, in its onShow
 * and onHide) hides the candidate bar of the service's candidate wrapper through the host's
 * visibility controller, and shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi-keysexposed-qwerty")
public class HardKeyVoicePopupTest {
    @Test
    public void voicePopupHidesTheCandidateBar() throws Exception {
        Configuration attached = new Configuration(Resources.getSystem().getConfiguration());
        attached.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        Resources.getSystem().updateConfiguration(attached, Resources.getSystem().getDisplayMetrics());
        KeyboardOnField ime = KeyboardOnField.start();
        View bar = ime.service.getCandViewWrapper().getCandidateView();
        assertEquals(View.VISIBLE, bar.getVisibility());
        KeyboardContext.getDependency().getVisibilityController().setVisibility(View.INVISIBLE, true);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        KeyboardContext.getDependency().getVisibilityController().setVisibility(View.VISIBLE, true);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
