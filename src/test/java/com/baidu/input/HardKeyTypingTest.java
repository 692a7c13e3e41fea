package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A hardware keyboard types into the field: with the keyboard shown on a text field, the keys h,
 * i and space of an attached keyboard go through the service's hard-key handler and its adapter
 * (FullHardkeyAdapter) to the engine, and the field holds "hi".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HardKeyTypingTest {
    @Test
    public void hardKeysTypeIntoTheField() throws Exception {
        KeyboardOnField ime = KeyboardOnField.start();
        press(ime.service, KeyEvent.KEYCODE_H);
        press(ime.service, KeyEvent.KEYCODE_I);
        press(ime.service, KeyEvent.KEYCODE_SPACE);
        KeyboardOnField.settle();
        assertEquals("hi", ime.field.getText().toString().trim());
    }

    /**
     * Backspace deletes as the on-screen delete key does: it takes the last letter off the text
     * being composed, and with nothing composing the character before the cursor.
     */
    @Test
    public void backspaceDeletes() throws Exception {
        KeyboardOnField ime = KeyboardOnField.start();
        int[] keys = {KeyEvent.KEYCODE_G, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_SPACE};
        for (int key : keys) {
            press(ime.service, key);
        }
        KeyboardOnField.settle();
        assertEquals("g", ime.field.getText().toString());
        press(ime.service, KeyEvent.KEYCODE_H);
        press(ime.service, KeyEvent.KEYCODE_I);
        press(ime.service, KeyEvent.KEYCODE_SPACE);
        KeyboardOnField.settle();
        assertEquals("ghi", ime.field.getText().toString());
        press(ime.service, KeyEvent.KEYCODE_DEL);
        KeyboardOnField.settle();
        assertEquals("gh", ime.field.getText().toString());
    }

    /**
     * Shift used with a letter switches nothing; Shift pressed and let go alone switches the input
     * from pinyin (33) to English (17).
     */
    @Test
    public void loneShiftSwitchesToEnglish() throws Exception {
        KeyboardOnField ime = KeyboardOnField.start();
        assertEquals(33, ime.service.inputModeController.currentType);
        long now = SystemClock.uptimeMillis();
        int shift = KeyEvent.KEYCODE_SHIFT_LEFT;
        int meta = KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON;
        ime.service.onKeyDown(shift, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, shift, 0, meta, 1, 0));
        ime.service.onKeyDown(KeyEvent.KEYCODE_H, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 0, meta, 1, 0));
        ime.service.onKeyUp(KeyEvent.KEYCODE_H, new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_H, 0, meta, 1, 0));
        ime.service.onKeyUp(shift, new KeyEvent(now, now, KeyEvent.ACTION_UP, shift, 0, 0, 1, 0));
        KeyboardOnField.settle();
        assertEquals(33, ime.service.inputModeController.currentType);

        ime.service.onKeyDown(shift, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, shift, 0, meta, 1, 0));
        ime.service.onKeyUp(shift, new KeyEvent(now, now, KeyEvent.ACTION_UP, shift, 0, 0, 1, 0));
        KeyboardOnField.settle();
        assertEquals(17, ime.service.inputModeController.currentType);
    }

    /**
     * With a hardware keyboard attached (keys exposed, the hard keyboard not hidden), the input
     * start hands the input to the hard keyboard's controller (keyboardMode 2), and its keys type.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi-keysexposed-qwerty")
    public void attachedKeyboardTakesTheInput() throws Exception {
        Configuration attached = new Configuration(Resources.getSystem().getConfiguration());
        attached.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        Resources.getSystem().updateConfiguration(attached, Resources.getSystem().getDisplayMetrics());
        KeyboardOnField ime = KeyboardOnField.start();
        assertEquals(2, com.baidu.ImeGlobal.keyboardMode);
        press(ime.service, KeyEvent.KEYCODE_N);
        press(ime.service, KeyEvent.KEYCODE_I);
        press(ime.service, KeyEvent.KEYCODE_SPACE);
        KeyboardOnField.settle();
        assertEquals("ni", ime.field.getText().toString().trim());
    }

    /** A key of an attached keyboard (device 1) goes down and up; the service takes both. */
    static void press(ImeService service, int keyCode) {
        long now = SystemClock.uptimeMillis();
        assertTrue(service.onKeyDown(keyCode, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 1, 0)));
        assertTrue(service.onKeyUp(keyCode, new KeyEvent(now, now + 20, KeyEvent.ACTION_UP, keyCode, 0, 0, 1, 0)));
    }
}
