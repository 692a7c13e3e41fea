package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.baidu.CandBar;
import com.baidu.KeyItem2;
import com.baidu.MoreCandView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The list of all candidates is the service's float window: with accessibility on it still draws
 * (it asks whether the float window shows before it draws its trail), and turning touch
 * exploration on closes it, as the accessibility manager resets the input views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FloatWindowAccessibilityTest {
    @Test
    public void theListDrawsWithAccessibilityAndClosesWhenTouchExplorationStarts() throws Exception {
        ShadowAccessibilityManager accessibility = Shadows.shadowOf((AccessibilityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE));
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        ShadowLooper.idleMainLooper();
        for (char c : "zhongguo".toCharArray()) {
            touch(ime, c);
        }
        // The window is laid out and drawn (the bar with its arrow) before the arrow is touched.
        View window = ime.service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        ImeOnField.draw(window, "float-window-bar");
        CandBar bar = ime.service.getCandViewWrapper().getCandidateView().candBar;
        Rect arrow = bar.moreBounds;
        tap(ime, ime.service.getCandViewWrapper().getContainerView(), arrow.exactCenterX(), arrow.exactCenterY());
        MoreCandView more = ime.service.moreCandView;
        assertTrue(more.isShowing());
        // A screen reader comes on while the list is open: the list still draws.
        accessibility.setEnabled(true);
        View list = more.getContainerView();
        ImeOnField.draw(list, "more-candidates-accessibility");

        accessibility.setTouchExplorationEnabled(true);
        ime.settle();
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
