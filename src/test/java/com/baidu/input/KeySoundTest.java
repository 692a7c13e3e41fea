package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.baidu.AbsTouchEffect;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * With the phone's keyboard-sound switch on and a skin that brings no key sounds of its own (the
 * built-in one), a touched key plays the keyboard's own key sounds: a letter key key_ch, a
 * function key (delete) key_func.
 */
@RunWith(RobolectricTestRunner.class)
public class KeySoundTest extends KeyboardTour {
    @Test
    public void keysPlayTheBuiltInKeySounds() throws Exception {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "bbk_input_method_sound", 1);
        start();
        touch('n');
        ShadowSoundPool pool = shadowOf(AbsTouchEffect.soundPool);
        // The pool reports its sounds loaded; the touch that came first plays then.
        pool.notifyResourceLoaded(R.raw.key_ch, true);
        pool.notifyResourceLoaded(R.raw.key_func, true);
        assertTrue(pool.wasResourcePlayed(R.raw.key_ch));
        assertFalse(pool.wasResourcePlayed(R.raw.key_func));

        touch(BACKSPACE);
        assertTrue(pool.wasResourcePlayed(R.raw.key_func));
    }
}
