package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.baidu.CandidatePanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A word typed on the start's keyboard shows in the candidate bar above the keys, and touching it
 * there sends it to the field. The bar is drawn to target/keys-candidates.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardCandidateTest extends KeyboardTour {
    @Test
    public void chooseCandidate() throws Exception {
        start();
        touch('n');
        touch('i');
        draw(service.inputRoot, "keys-candidates");
        View bar = service.getCandViewWrapper().getContainerView();
        CandidatePanelView panel = service.getCandViewWrapper().getCandidateView();
        assertTrue(bar.getHeight() > 0);
        assertEquals("ni", panel.candBar.candList.getItems().get(0).getWord().value);
        assertEquals("", field.getText().toString());

        Rect candidate = panel.candBar.itemRects.get(0);
        tap(bar, candidate.exactCenterX(), candidate.exactCenterY());
        assertEquals("ni", field.getText().toString());
    }
}
