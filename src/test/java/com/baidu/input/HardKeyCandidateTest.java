package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.baidu.CandBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * With a hardware keyboard attached, typed pinyin fills the candidate bar (drawn to
 * target/hardkey-candidates.png), and a digit key puts the bar's candidate of that number into the
 * field; the keys typed after it start a new input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi-keysexposed-qwerty")
public class HardKeyCandidateTest {
    @Test
    public void digitPicksTheBarsCandidate() throws Exception {
        Configuration attached = new Configuration(Resources.getSystem().getConfiguration());
        attached.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        Resources.getSystem().updateConfiguration(attached, Resources.getSystem().getDisplayMetrics());
        KeyboardOnField ime = KeyboardOnField.start();
        for (int key : new int[]{KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_G}) {
            HardKeyTypingTest.press(ime.service, key);
        }
        KeyboardOnField.settle();
        KeyboardOnField.draw(ime.service.getCandViewWrapper().getContainerView(), "hardkey-candidates");
        CandBar bar = ime.service.getCandViewWrapper().getCandidateView().candBar;
        assertTrue(bar.candCount > 1);
        String second = bar.candList.getItems().get(1).getWord().value;
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_2);
        KeyboardOnField.settle();
        assertEquals(second, ime.field.getText().toString());
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_A);
        HardKeyTypingTest.press(ime.service, KeyEvent.KEYCODE_SPACE);
        KeyboardOnField.settle();
        assertEquals(second + "a", ime.field.getText().toString());
    }
}
