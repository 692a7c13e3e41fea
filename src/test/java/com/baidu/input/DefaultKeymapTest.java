package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.DeviceLevel;
import com.baidu.KeyItem2;
import com.baidu.PathResolver;
import com.baidu.SettingsManager2;
import com.baidu.SkinResourcePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the default skin on, the keymap of the default input type (11, the full keyboard) loads
 * from the skin's files with its keys: a QWERTY whose keys have bounds and the codes they type.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultKeymapTest {
    @Test
    public void defaultKeymapLoadsWithItsKeys() {
        Application app = RuntimeEnvironment.getApplication();
        SkinResourcePaths.loadResourceArrays(app.getResources());
        PathResolver.setContext(app);
        SettingsManager2.getInstance().setDefaultSkinApplied(true);

        DeviceLevel keymap = new DeviceLevel();
        keymap.loadMap((byte) 11);

        assertTrue(keymap.loaded);
        KeyItem2[] keys = keymap.getLayout().getKeys();
        assertNotNull(keys);
        StringBuilder letters = new StringBuilder();
        for (KeyItem2 key : keys) {
            if (key != null && key.code >= 'a' && key.code <= 'z') {
                assertTrue(key.bounds.width() > 0);
                letters.append((char) key.code);
            }
        }
        assertEquals("qwertyuiopasdfghjklzxcvbnm", letters.toString());
    }
}
