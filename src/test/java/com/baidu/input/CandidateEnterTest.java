package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import com.baidu.CandidatePanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Once a candidate is touched on the candidate bar nothing is typed any more: enter then starts a
 * new line at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CandidateEnterTest extends KeyboardTour {
    @Test
    public void enterAfterACandidateStartsANewLine() throws Exception {
        start();
        touch(SHIFT);
        touch('w');
        touch('e');
        draw(service.inputRoot, "keys-candidate-enter");
        View bar = service.getCandViewWrapper().getContainerView();
        CandidatePanelView panel = service.getCandViewWrapper().getCandidateView();
        Rect candidate = panel.candBar.itemRects.get(0);
        tap(bar, candidate.exactCenterX(), candidate.exactCenterY());
        assertEquals("We", field.getText().toString());
        touch(ENTER);
        assertEquals("We\n", field.getText().toString());
    }
}
