package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.CandidatePanel;
import com.baidu.ImeGlobal;
import com.baidu.KeyItem2;
import com.baidu.KeyboardContainer;
import com.baidu.KeyboardFloatingContainerView;
import com.baidu.SettingsManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game keyboard: with the system's game mode on and the phone held sideways, the logo menu's
 * 游戏键盘 floats the keyboard over the game in the game candidate state (target/game-keyboard.png),
 * its keys type, its logo throws typed letters away, and the floating keyboard's exit button
 * leaves the game keyboard: the keyboard docks again with the standard candidate bar, and its keys
 * type there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-land-xxhdpi")
public class GameKeyboardTest extends KeyboardTour {

    @Test
    public void gameKeyboardFloatsTypesAndDocksAgain() throws Exception {
        start();
        showWindow();
        Settings.System.putInt(service.getContentResolver(), "is_game_mode", 1);
        View item = item(openMenu(), "游戏键盘");
        assertNotNull(item);
        item.performClick();
        settle();

        assertTrue(SettingsManager.getInstance().isGameKeyboardOn());
        assertSame(service.getGameFloatCandState(), service.getCurentState());
        assertTrue(ImeGlobal.isInSkinMode());
        // The overlay is drawn; the floating container then shows the keys in its own window.
        draw(service.getWindow().getWindow().getDecorView(), "game-keyboard-overlay");
        settle();
        KeyboardFloatingContainerView floating = KeyboardContainer.getInstance(service).keyboardView;
        assertTrue(floating.popupWindow.isShowing());
        ImeOnField.draw(floating, "game-keyboard");
        touchFloating(floating, 'h');
        touchFloating(floating, 'i');
        touchFloating(floating, SPACE);
        assertEquals("hi", field.getText().toString());
        // Letters typed, the logo (the switch's left half) throws them away.
        touchFloating(floating, 'x');
        tap(floating.gameSwitchView, 1, 1);
        assertFalse(CandidatePanel.getInstance().hasComposing());
        assertEquals("hi", field.getText().toString());

        // The move button shows the exit button beside it; the exit button leaves the game keyboard.
        press(floating.floatMoveButton);
        press(floating.exitButton);
        settle();
        assertFalse(SettingsManager.getInstance().isGameKeyboardOn());
        assertFalse(ImeGlobal.isInSkinMode());
        assertSame(service.getStandardCandState(), service.getCurentState());
        assertFalse(floating.popupWindow.isShowing());
        touch('o');
        touch('k');
        touch(SPACE);
        assertEquals("hiok", field.getText().toString());
    }

    private void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Touches the key with this code where the floating keyboard shows it. */
    private void touchFloating(View floating, int code) throws Exception {
        KeyItem2 key = key(code);
        tap(service.keyboardView, key.bounds.exactCenterX(), key.bounds.exactCenterY());
        View parent = service.getKeymapViewManager().getSoftKeyboardView();
        while (parent != null && parent != floating) {
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        assertSame("the keys lie in the floating keyboard", floating, parent);
    }

    private void press(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private Announcement openMenu() throws Exception {
        View window = service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Drawn once, the candidate bar knows where its logo lies.
        draw(window, "game-keyboard-toolbar");
        Rect logo = service.getCandViewWrapper().getCandidateView().candBar.logoBounds;
        tap(service.getCandViewWrapper().getContainerView(), logo.exactCenterX(), logo.exactCenterY());
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        return menu;
    }

    private static View item(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = item(((ViewGroup) root).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
