package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.baidu.AppConfig3;
import com.baidu.KeyItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The keyboard on a phone held sideways: the landscape skin folder (skin/1080/land) gives the keys
 * their faces (target/keys-landscape.png), the keymap spreads over the wide screen, and its keys
 * type.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-land-xxhdpi")
public class LandscapeKeyboardTest extends KeyboardTour {

    @Test
    public void landscapeKeysShowTheirFacesAndType() throws Exception {
        start();
        showWindow();
        assertFalse(AppConfig3.isPortrait);
        Bitmap keys = KeyboardOnField.draw(service.keyboardView.getContainerView(), "keys-landscape");
        KeyItem2 h = key('h');
        // The keys spread past a portrait keyboard's width.
        assertTrue(key('l').bounds.right + " <= 1080", key('l').bounds.right > 1080);
        // The face: the skin's light grey near the key's top left corner, inside its border.
        int face = keys.getPixel(h.bounds.left + h.bounds.width() / 5, h.bounds.top + h.bounds.height() / 5);
        assertTrue(Integer.toHexString(face), Color.red(face) > 200 && Color.red(face) < 250);
        touch('h');
        touch('i');
        touch(SPACE);
        assertEquals("hi", field.getText().toString());
    }
}
