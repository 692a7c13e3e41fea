package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.ImeGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Shift, caps, space, backspace and enter on the start's keyboard: shift makes the next letter
 * upper case, twice it locks caps; space and enter send the input, backspace deletes. The keys with
 * no icon show their words; shift and caps are drawn to target/keys-shift.png and keys-caps.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardEditKeysTest extends KeyboardTour {
    @Test
    public void editKeys() throws Exception {
        start();
        touch(SHIFT);
        draw(service.inputRoot, "keys-shift");
        assertTrue(ImeGlobal.featureFlags[1]);
        touch('h');
        touch('i');
        touch(SPACE);
        assertEquals("Hi", field.getText().toString());
        touch(BACKSPACE);
        assertEquals("H", field.getText().toString());
        touch(SHIFT);
        touch(SHIFT);
        draw(service.inputRoot, "keys-caps");
        // The keys draw by the engine's shift state: caps locked.
        assertTrue(ImeGlobal.featureFlags[2]);
        touch('o');
        touch('k');
        touch(ENTER);
        assertEquals("HOK", field.getText().toString());
        touch(ENTER);
        touch(SPACE);
        assertEquals("HOK\n ", field.getText().toString());
    }
}
