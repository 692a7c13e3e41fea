package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.CandBar;
import com.baidu.FloatEditPopupView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.KeyItem2;
import com.baidu.KeyboardContainer;
import com.baidu.KeyboardFloatingContainerView;
import com.baidu.WaterSlideAnimHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import com.baidu.ImeHost;
import com.baidu.ServiceLocator2;
import com.baidu.ViewIdConstants2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logo menu's floating keyboard item: the keyboard and its candidate bar move into a window of
 * their own (target/float-keyboard.png) and type there, while the docked window keeps a one-pixel
 * overlay; the floating keyboard's exit button docks it again (target/float-docked.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FloatKeyboardTest {
    @Test
    public void floatAndBack() throws Exception {
        ImeOnField ime = ImeOnField.start();
        showWindow(ime.service);
        View keys = ime.service.getKeymapViewManager().getSoftKeyboardView();

        floatFromMenu(ime, "float-overlay");

        KeyboardFloatingContainerView floating = KeyboardContainer.getInstance(ime.service).keyboardView;
        assertTrue(ImeGlobal.isInSkinMode());
        assertSame(ime.service.getFloatCandState(), ime.service.getCurentState());
        assertSame(floating, keys.getParent().getParent());
        assertTrue(floating.popupWindow.isShowing());
        // The keys are laid out anew for the narrower window and lie inside it.
        int right = 0;
        for (KeyItem2 k : ime.service.keyboardView.currentKeymap.getKeys()) {
            right = k == null ? right : Math.max(right, k.bounds.right);
        }
        assertTrue(right + " > " + floating.popupWindow.getWidth(), right <= floating.popupWindow.getWidth());
        touch(ime, keys, 'h');
        touch(ime, keys, 'i');
        // The candidate bar came along above the keys.
        View bar = ime.service.getKeymapViewManager().getCandidateView();
        assertSame(floating, bar.getParent().getParent());
        assertTrue(bar.getHeight() > 0);
        ImeOnField.draw(floating, "float-keyboard");
        touch(ime, keys, KeyboardTour.SPACE);
        assertEquals("hi", ime.field.getText().toString());

        // The move button shows the exit button beside it.
        press(ime, floating.floatMoveButton);
        assertEquals(View.VISIBLE, floating.exitButton.getVisibility());
        press(ime, floating.exitButton);
        animate(ime, "float-docked");

        assertFalse(ImeGlobal.isInSkinMode());
        assertSame(ime.service.getStandardCandState(), ime.service.getCurentState());
        assertSame(ServiceLocator2.get(ImeHost.class).getLayoutSettings().getSoftWindow(), keys.getParent());
        assertFalse(floating.popupWindow.isShowing());
        touch(ime, keys, 'o');
        touch(ime, keys, 'k');
        touch(ime, keys, KeyboardTour.SPACE);
        assertEquals("hiok", ime.field.getText().toString());
    }

    /**
     * From the toolbar's emoji panel the logo menu's floating keyboard takes the panel into its
     * window (target/float-emoji.png); docked again, the panel is back in the keyboard's window.
     */
    @Test
    public void floatFromEmojiPanel() throws Exception {
        ImeOnField ime = ImeOnField.start();
        showWindow(ime.service);
        animate(ime, "float-emoji-keys");
        for (CandBar.Icon icon : ime.service.getCandViewWrapper().getCandidateView().candBar.icons) {
            if ("表情".equals(icon.word.value)) {
                tap(ime, ime.service.getCandViewWrapper().getContainerView(), icon.bounds.exactCenterX(), icon.bounds.exactCenterY());
            }
        }
        floatFromMenu(ime, "float-emoji-overlay");

        KeyboardFloatingContainerView floating = KeyboardContainer.getInstance(ime.service).keyboardView;
        assertTrue(floating.popupWindow.isShowing());
        // The panel's pages and its row of tabs (in the cand window) span the window.
        assertTrue(floating.findViewById(ViewIdConstants2.tab_emoji).getWidth() > 0);
        View tabs = ServiceLocator2.get(ImeHost.class).getLayoutSettings().getCandWindow();
        assertSame(floating, tabs.getParent());
        assertEquals(floating.getWidth(), tabs.getWidth());
        ImeOnField.draw(floating, "float-emoji");
        press(ime, floating.floatMoveButton);
        press(ime, floating.exitButton);
        animate(ime, "float-emoji-docked");
        assertTrue(ime.service.getKeymapViewManager().getContainer().findViewById(ViewIdConstants2.tab_emoji).isShown());
    }

    /** The move button's adjust button opens the resize overlay over the floating keyboard. */
    @Test
    public void moveThenAdjust() throws Exception {
        ImeOnField ime = ImeOnField.start();
        showWindow(ime.service);
        floatFromMenu(ime, "float-overlay");

        KeyboardFloatingContainerView floating = KeyboardContainer.getInstance(ime.service).keyboardView;
        press(ime, floating.floatMoveButton);
        press(ime, floating.adjustButton);
        assertTrue(floating.menuPopup.isPopupShowing());
        // The system puts the input method's window at the screen's bottom: there the floating
        // keyboard's candidate bar lies inside the frame, which is on screen (target/float-adjust.png).
        FloatEditPopupView frame = floating.menuPopup;
        View bar = ime.service.getKeymapViewManager().getCandidateView();
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        at[1] += frame.getHeight() - ime.service.getWindow().getWindow().getDecorView().getHeight();
        Rect keyboard = new Rect(at[0], at[1], at[0] + floating.getWidth(), at[1] + bar.getHeight());
        assertTrue(frame.bitmapBounds + " " + keyboard, frame.bitmapBounds.contains(keyboard)
                && new Rect(0, 0, frame.getWidth(), frame.getHeight()).contains(frame.bitmapBounds));
        ScreenShots.draw(frame, "float-adjust");
    }

    /** Dragged past the screen's top left corner and let go, the keyboard springs back on both axes. */
    @Test
    public void dragOutSpringsBack() throws Exception {
        ImeOnField ime = ImeOnField.start();
        showWindow(ime.service);
        floatFromMenu(ime, "float-drag");
        KeyboardFloatingContainerView floating = KeyboardContainer.getInstance(ime.service).keyboardView;
        View move = floating.floatMoveButton;
        long now = SystemClock.uptimeMillis();
        move.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 5; i++) {
            move.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE, -200, -600, 0));
        }
        move.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, -200, -600, 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        WaterSlideAnimHelper drag = floating.touchController;
        assertTrue(drag.windowX + ", " + drag.windowY, drag.windowX >= drag.minX && drag.windowY >= drag.minY);
        press(ime, floating.floatMoveButton);
        press(ime, floating.exitButton);
    }

    /** The logo menu's floating keyboard item touched; the window is drawn once it has floated. */
    private static void floatFromMenu(ImeOnField ime, String name) throws Exception {
        ImeController.getInstance().performAction(31);
        ime.settle();
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        item(menu, "悬浮键盘").performClick();
        animate(ime, name);
    }

    /** Lets the animation run to its end; the system then draws the window (to target/NAME.png). */
    private static void animate(ImeOnField ime, String name) throws Exception {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ime.settle();
        View decor = ime.service.getWindow().getWindow().getDecorView();
        ImeOnField.draw(decor, name);
        ime.settle();
    }

    /** The input method's window on screen, as the system shows it for the field. */
    private static void showWindow(InputMethodService service) throws Exception {
        Field window = InputMethodService.class.getDeclaredField("mWindow");
        window.setAccessible(true);
        Object softInputWindow = window.get(service);
        Method setToken = softInputWindow.getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(softInputWindow, new Binder());
        service.showWindow(true);
        ShadowLooper.idleMainLooper();
    }

    /** Touches the key with this code where the keys are shown now. */
    private static void touch(ImeOnField ime, View keys, int code) throws Exception {
        KeyItem2 key = null;
        for (KeyItem2 k : ime.service.keyboardView.currentKeymap.getKeys()) {
            if (k != null && k.code == code) {
                key = k;
            }
        }
        tap(ime, keys, key.bounds.exactCenterX(), key.bounds.exactCenterY());
    }

    private static void press(ImeOnField ime, View view) throws Exception {
        tap(ime, view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    private static void tap(ImeOnField ime, View view, float x, float y) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ime.settle();
    }

    /** The menu item whose title is the given text (the view that takes the tap). */
    private static View item(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
