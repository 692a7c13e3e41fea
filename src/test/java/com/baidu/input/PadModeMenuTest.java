package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.ImeGlobal;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The logo menu on a pad held sideways: its items show with their icons and titles (the icons of
 * the scale that the pad's unit size takes, target/pad-logo-menu.png), and its pad-mode item turns
 * the pad mode on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
public class PadModeMenuTest extends KeyboardTour {

    @Test
    public void padMenuShowsItsItemsAndTurnsPadModeOn() throws Exception {
        start();
        showWindow();
        View window = service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1328, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Drawn once, the candidate bar knows where its logo lies.
        draw(window, "pad-keys");
        Rect logo = service.getCandViewWrapper().getCandidateView().candBar.logoBounds;
        tap(service.getCandViewWrapper().getContainerView(), logo.exactCenterX(), logo.exactCenterY());
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 1600);
        draw(((ViewGroup) menu).getChildAt(0), "pad-logo-menu");
        assertNotNull(item(menu, "剪贴板"));
        View padMode = item(menu, "退出平板模式");
        assertNotNull(padMode);

        padMode.performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(service.padModeHelper.getPadMode().isEnabled());
        assertEquals("开启平板皮肤", ShadowToast.getTextOfLatestToast());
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
