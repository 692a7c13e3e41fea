package com.baidu.input;

import static org.junit.Assert.assertEquals;

import com.baidu.Announcement;
import com.baidu.ChooseLayoutView;
import com.baidu.ImeGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The keyboard's own switch keys and its input type menu on the start's keyboard: the symbol and
 * number keys open their pads and the return key comes back; the menu switches to nine keys and to
 * English; the Chinese/English key switches the language and back. Each pad is drawn to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardSwitchTest extends KeyboardTour {
    static final int SYMBOLS = 983041;
    static final int RETURN = 983044;
    static final int NUMBERS = 983046;
    static final int TO_CHINESE = 983055;
    static final int TO_ENGLISH = 983056;
    static final int INPUT_TYPES = 983124;

    /** The id of the keymap on show. */
    byte keymap() {
        return service.keyboardView.currentKeymap.getCurrentPanel().getMapId();
    }

    /** Opens the input type menu with its key and touches the item of this name; drawn to target/DRAWAS.png unless null. */
    void chooseInputType(String item, String drawAs) throws Exception {
        touch(INPUT_TYPES);
        Announcement popup = ImeGlobal.floatingWindowHolder;
        ChooseLayoutView menu = (ChooseLayoutView) popup.getPopupHandler();
        ImeOnField.layout(popup, menu.areaWidth, menu.areaHeight);
        if (drawAs != null) {
            draw(popup, drawAs);
        }
        for (ChooseLayoutView.LayoutItem entry : menu.items) {
            if (entry != null && item.equals(entry.getLabel())) {
                tap(popup, entry.bounds.exactCenterX(), entry.bounds.exactCenterY());
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    @Test
    public void symbolsAndBack() throws Exception {
        start();
        draw(service.inputRoot, "pad-pinyin26");
        touch(SYMBOLS);
        assertEquals(30, keymap());
        draw(service.inputRoot, "pad-symbols");
        touch('？');
        touch(RETURN);
        assertEquals(11, keymap());
        touch('o');
        touch(SPACE);
        assertEquals("？o", field.getText().toString());
    }

    @Test
    public void numbersAndBack() throws Exception {
        start();
        touch('n');
        touch('i');
        // The number pad has nine keys on the full keyboard too (its setting, on by default).
        touch(NUMBERS);
        assertEquals(8, keymap());
        draw(service.inputRoot, "pad-numbers");
        touch('4');
        touch('2');
        touch(RETURN);
        assertEquals(11, keymap());
        assertEquals("ni42", field.getText().toString());
    }

    @Test
    public void nineKeys() throws Exception {
        start();
        chooseInputType("拼音9键", "menu-input-types");
        assertEquals(10, keymap());
        draw(service.inputRoot, "pad-pinyin9");
        touch('6');
        touch('4');
        touch(SPACE);
        // The nine-key pad's number key opens the nine-key number pad.
        touch(NUMBERS);
        assertEquals(8, keymap());
        draw(service.inputRoot, "pad-numbers9");
        touch('5');
        touch(RETURN);
        assertEquals(10, keymap());
        assertEquals("645", field.getText().toString());
        chooseInputType("拼音26键", null);
        assertEquals(11, keymap());
    }

    @Test
    public void english() throws Exception {
        start();
        chooseInputType("英文26键", null);
        assertEquals(6, keymap());
        draw(service.inputRoot, "pad-english");
        touch('o');
        touch('k');
        touch(SPACE);
        // English symbols.
        touch(SYMBOLS);
        assertEquals(31, keymap());
        draw(service.inputRoot, "pad-symbols-english");
        touch('!');
        touch(RETURN);
        assertEquals(6, keymap());
        assertEquals("ok !", field.getText().toString());
        chooseInputType("拼音26键", null);
        assertEquals(11, keymap());
    }

    @Test
    public void language() throws Exception {
        start();
        chooseInputType("英文26键", null);
        // The Chinese/English key: to Chinese with the typed word, and back to English in the
        // layout it had.
        touch('o');
        touch(TO_CHINESE);
        assertEquals(11, keymap());
        touch('n');
        touch('i');
        touch(TO_ENGLISH);
        assertEquals(6, keymap());
        touch('k');
        touch(SPACE);
        touch(TO_CHINESE);
        assertEquals(11, keymap());
        assertEquals("onik ", field.getText().toString());
    }
}
