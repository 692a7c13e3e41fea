package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.baidu.DeviceRomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a phone whose system enables the hard keyboard, the hard keyboard's candidate bar (state 6)
 * is the state whose popup each typed key updates (ImeEventHandler.updateStatePopup): the keys
 * still type into the field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi-keysexposed-qwerty")
public class HardKeyStatePopupTest {
    @After
    public void tearDown() {
        DeviceRomInfo.enabled = false;
    }

    @Test
    public void keysTypeWhileTheStatePopupFollows() throws Exception {
        Configuration attached = new Configuration(Resources.getSystem().getConfiguration());
        attached.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        Resources.getSystem().updateConfiguration(attached, Resources.getSystem().getDisplayMetrics());
        KeyboardOnField ime = KeyboardOnField.start();
        DeviceRomInfo.enabled = true;
        // The hard keyboard's entry (HardKeyboardController) shows its candidate bar.
        ime.service.clickHardKeyboard();
        assertEquals(6, ime.service.getCurentState().getType());
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_H);
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_I);
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_SPACE);
        KeyboardOnField.settle();
        assertEquals("hi", ime.field.getText().toString().trim());
    }
}
