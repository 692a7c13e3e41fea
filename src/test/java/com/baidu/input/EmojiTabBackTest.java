package com.baidu.input;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.CandBar;
import com.baidu.EmotionScene;
import com.baidu.KeyboardPanel;
import com.baidu.ViewIdConstants2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The toolbar's 表情 icon puts the emotion panel in the keys' place on its emoji tab; touching the
 * emoji tab again leaves the panel for the keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmojiTabBackTest {
    @Test
    public void touchingTheCurrentEmojiTabGoesBackToTheKeys() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        // Drawn once, so the toolbar lays its icons out.
        ImeOnField.draw(window, "emoji-tab-back-keys");
        KeyboardPanel keys = ime.service.keyboardView.currentKeymap;
        for (CandBar.Icon icon : ime.service.getCandViewWrapper().getCandidateView().candBar.icons) {
            if ("表情".equals(icon.word.value)) {
                touch(ime.service.getCandViewWrapper().getContainerView(), icon.bounds);
            }
        }
        ime.settle();
        assertTrue(ime.service.keyboardView.currentKeymap instanceof EmotionScene);

        layOut(window);
        View tab = window.findViewById(ViewIdConstants2.tab_emoji);
        Rect bounds = new Rect(0, 0, tab.getWidth(), tab.getHeight());
        window.offsetDescendantRectToMyCoords(tab, bounds);
        touch(window, bounds);
        ime.settle();
        assertSame(keys, ime.service.keyboardView.currentKeymap);
        layOut(window);
        ImeOnField.draw(window, "emoji-tab-back");
    }

    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    private static void touch(View view, Rect part) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, part.exactCenterX(), part.exactCenterY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, part.exactCenterX(), part.exactCenterY(), 0));
    }
}
