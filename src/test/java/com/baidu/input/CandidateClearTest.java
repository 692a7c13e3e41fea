package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.ChooseLayoutView;
import com.baidu.ImeGlobal;
import com.baidu.KeyItem2;
import com.baidu.simeji.CoreKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard core asks the service to clear its candidates (its router's onClearCandidate): the
 * input controller closes the float panel over the keys if it shows, then refreshes the keymap,
 * which hands the window over the keys the layout chooser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CandidateClearTest {
    @Test
    public void theCoresClearRequestRefreshesTheKeyboard() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        ShadowLooper.idleMainLooper();
        for (char c : "ni".toCharArray()) {
            touch(ime, c);
        }
        assertFalse(ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof ChooseLayoutView);

        CoreKeyboard.instance().getRouter().onClearCandidate();
        ime.settle();
        // The keymap refreshes: the float panel is not showing, so the window over the keys takes
        // the layout chooser.
        assertTrue(ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof ChooseLayoutView);
    }

    private static void touch(ImeOnField ime, int code) throws Exception {
        for (KeyItem2 key : ime.service.keyboardView.currentKeymap.getKeys()) {
            if (key != null && key.code == code) {
                View view = ime.service.keyboardView.getContainerView();
                float x = key.bounds.exactCenterX();
                float y = key.bounds.exactCenterY();
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                ime.settle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }
}
