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
    public void defaultKeymapLoadsWithItsKeys() throws Exception {
        ModuleManager2.register(PrivacyConfig.class, () -> true);
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        service.onInitializeInterface();
        service.onCreateInputView();
        EditorInfo editor = new EditorInfo();
        editor.packageName = "com.example.notes";
        editor.inputType = EditorInfo.TYPE_CLASS_TEXT;
        // As the system does: input starts on the field's connection.
        android.widget.EditText field = new android.widget.EditText(Robolectric.buildActivity(
                android.app.Activity.class).setup().get());
        java.lang.reflect.Method doStartInput = android.inputmethodservice.InputMethodService.class
                .getDeclaredMethod("doStartInput", android.view.inputmethod.InputConnection.class,
                        EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, field.onCreateInputConnection(new EditorInfo()), editor, false);
        service.onStartInputView(editor, false);

        KeyboardPanel keymap = service.keyboardView.currentKeymap;
        assertNotNull(keymap);
        KeyItem2[] keys = keymap.getKeys();
        assertNotNull(keys);
        StringBuilder letters = new StringBuilder();
        for (KeyItem2 key : keys) {
            if (key != null && key.code >= 'a' && key.code <= 'z') {
                assertTrue(key.bounds.width() > 0);
                // The height comes once the skin loader (SkinStateController) lays the keys out.
                assertTrue(key.bounds.height() > 0);
                assertEquals(key.bounds, key.touchBounds);
                letters.append((char) key.code);
            }
        }
        assertEquals("qwertyuiopasdfghjklzxcvbnm", letters.toString());
    }
}
