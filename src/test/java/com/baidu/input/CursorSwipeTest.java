package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cursor-move key (61453) turns the keyboard into a cursor pad: a drag to the left across the
 * keys steps the field's cursor back, one character for each 30 dp (SwipeGestureHandler), and
 * lifting the finger gives the keys back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CursorSwipeTest extends KeyboardTour {
    @Test
    public void dragAcrossTheKeysMovesTheCursor() throws Exception {
        start();
        for (char c : "hello".toCharArray()) {
            touch(c);
        }
        touch(SPACE);
        assertEquals("hello", field.getText().toString());
        assertEquals(5, field.getSelectionStart());

        assertTrue(service.commandDispatcher.sendEvent(61453));
        assertTrue(service.inputController.getPanelManager().isCursorMoveMode());
        // 30 dp at xxhdpi are 90 px: a drag of 200 px to the left is two steps.
        float y = key('h').bounds.exactCenterY();
        long now = SystemClock.uptimeMillis();
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 700, y, 0));
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 600, y, 0));
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 500, y, 0));
        service.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 500, y, 0));
        ShadowLooper.idleMainLooper();

        assertEquals("hello", field.getText().toString());
        assertEquals(3, field.getSelectionStart());
        assertFalse(service.inputController.getPanelManager().isCursorMoveMode());
    }
}

