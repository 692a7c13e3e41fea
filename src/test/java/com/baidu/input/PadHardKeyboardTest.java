package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.baidu.DeviceRomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A pad with its keyboard attached: Alt and Shift together switch the input to the pad's
 * hard-keyboard mode, in which the keys type; once the keyboard is taken off, the next start of
 * the input view leaves that mode again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi-keysexposed-qwerty")
public class PadHardKeyboardTest {
    @After
    public void tearDown() {
        DeviceRomInfo.padHardMode = false;
    }

    @Test
    public void altShiftEntersPadHardModeUntilTheKeyboardIsGone() throws Exception {
        setKeyboardHidden(Configuration.HARDKEYBOARDHIDDEN_NO);
        ImeOnField ime = ImeOnField.start();
        assertFalse(ime.service.isPadHardMode());

        long now = SystemClock.uptimeMillis();
        int alt = KeyEvent.KEYCODE_ALT_LEFT;
        int shift = KeyEvent.KEYCODE_SHIFT_LEFT;
        int altMeta = KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
        int both = altMeta | KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON;
        ime.service.onKeyDown(alt, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, alt, 0, altMeta, 1, 0));
        ime.service.onKeyDown(shift, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, shift, 0, both, 1, 0));
        assertTrue(ime.service.onKeyUp(shift, new KeyEvent(now, now, KeyEvent.ACTION_UP, shift, 0, altMeta, 1, 0)));
        ime.service.onKeyUp(alt, new KeyEvent(now, now, KeyEvent.ACTION_UP, alt, 0, 0, 1, 0));
        ime.settle();
        assertTrue(ime.service.isPadHardMode());
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_N);
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_I);
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_SPACE);
        ime.settle();
        assertEquals("ni", ime.field.getText().toString().trim());

        // The keyboard is taken off; the input view starts again on the field.
        setKeyboardHidden(Configuration.HARDKEYBOARDHIDDEN_YES);
        ime.service.onStartInputView(ime.service.getCurrentInputEditorInfo(), false);
        ime.settle();
        assertFalse(ime.service.isPadHardMode());
    }

    private static void setKeyboardHidden(int hidden) {
        Configuration configuration = new Configuration(Resources.getSystem().getConfiguration());
        configuration.hardKeyboardHidden = hidden;
        Resources.getSystem().updateConfiguration(configuration, Resources.getSystem().getDisplayMetrics());
    }
}
