package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.baidu.KeyItem2;
import com.baidu.KeyboardPanel;
import com.baidu.ModuleManager2;
import com.baidu.PrivacyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * At the first start (the built-in skin), the input method's keyboard for a text field is the
 * default type's keymap, loaded from the skin's files at input start with its keys: a QWERTY whose
 * keys have bounds, touch areas and the codes they type.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultKeymapTest {
    @Test
    public void defaultKeymapLoadsWithItsKeys() {
        ModuleManager2.register(PrivacyConfig.class, () -> true);
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        service.onInitializeInterface();
        service.onCreateInputView();
        EditorInfo editor = new EditorInfo();
        editor.packageName = "com.example.notes";
        editor.inputType = EditorInfo.TYPE_CLASS_TEXT;
        service.onStartInput(editor, false);
        service.onStartInputView(editor, false);

        KeyboardPanel keymap = service.keyboardView.currentKeymap;
        assertNotNull(keymap);
        KeyItem2[] keys = keymap.getKeys();
        assertNotNull(keys);
        StringBuilder letters = new StringBuilder();
        for (KeyItem2 key : keys) {
            if (key != null && key.code >= 'a' && key.code <= 'z') {
                assertTrue(key.bounds.width() > 0);
                assertEquals(key.bounds, key.touchBounds);
                letters.append((char) key.code);
            }
        }
        assertEquals("qwertyuiopasdfghjklzxcvbnm", letters.toString());
    }
}
