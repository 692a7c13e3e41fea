package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.CandidatePanel;
import com.baidu.ImeGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Letters typed on the start's keyboard are composing input; opening the input type menu over the
 * keys throws that input away (nothing reaches the field) and marks the popup to restore the
 * keyboard's state when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PanelDropsComposingTest extends KeyboardTour {
    @Test
    public void openingAPanelDropsTheComposingInput() throws Exception {
        start();
        touch('n');
        touch('i');
        assertTrue(CandidatePanel.getInstance().hasComposing());
        assertTrue(service.inputHandler.panel.hasInput());

        touch(KeyboardMenusTest.INPUT_TYPES);
        assertFalse(CandidatePanel.getInstance().hasComposing());
        assertFalse(service.inputHandler.panel.hasInput());
        assertTrue(ImeGlobal.floatingWindowHolder.reopenPending);
        assertEquals("", field.getText().toString());
    }
}
