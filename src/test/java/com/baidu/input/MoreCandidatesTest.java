package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.CandBar;
import com.baidu.CandidateDrawer;
import com.baidu.KeyItem2;
import com.baidu.MoreCandView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The candidate bar's "more" arrow on a typed word opens the list of all its candidates over the
 * keys (target/more-candidates-bar.png, target/more-candidates.png); touching one of them puts it
 * into the field and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MoreCandidatesTest {
    @Test
    public void openTheListAndPickOne() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        ShadowLooper.idleMainLooper();
        for (char c : "zhongguo".toCharArray()) {
            touch(ime, c);
        }
        // The window draws the bar (with its arrow) before the arrow is touched.
        View window = ime.service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        ImeOnField.draw(window, "more-candidates-bar");

        CandBar bar = ime.service.getCandViewWrapper().getCandidateView().candBar;
        Rect arrow = bar.moreBounds;
        tap(ime, ime.service.getCandViewWrapper().getContainerView(), arrow.exactCenterX(), arrow.exactCenterY());
        MoreCandView more = ime.service.moreCandView;
        assertTrue(more.isShowing());
        View list = more.getContainerView();
        ImeOnField.draw(list, "more-candidates");

        CandidateDrawer drawer = more.currentPanel;
        assertEquals("zhong'guo", drawer.items[1]);
        tap(ime, list, list.getWidth() / 2f, drawer.cellHeight * 1.5f);
        assertEquals("zhong'guo", ime.field.getText().toString());
        assertFalse(more.isShowing());
    }

    private static void touch(ImeOnField ime, int code) throws Exception {
        for (KeyItem2 key : ime.service.keyboardView.currentKeymap.getKeys()) {
            if (key != null && key.code == code) {
                tap(ime, ime.service.keyboardView.getContainerView(), key.bounds.exactCenterX(), key.bounds.exactCenterY());
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private static void tap(ImeOnField ime, View view, float x, float y) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ime.settle();
    }
}
