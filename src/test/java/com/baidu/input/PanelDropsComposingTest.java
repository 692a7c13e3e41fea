package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.BaseInputConnection;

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

    /**
     * Each update of the text being composed in the field replaces the one before it: typing goes
     * on in the same composition, which no update finishes (as hiding the keyboard does).
     */
    @Test
    public void composingUpdatesReplaceTheComposingText() throws Exception {
        start();
        service.inputController.commitText7("n");
        service.inputController.commitText7("ni");
        assertEquals("ni", field.getText().toString());
        assertEquals(0, BaseInputConnection.getComposingSpanStart(field.getText()));
        assertEquals(2, BaseInputConnection.getComposingSpanEnd(field.getText()));
    }
}
