package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.ClipboardView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.LogoMenuPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The toolbar's logo opens the logo menu (target/logo-menu.png) with the toolbar's functions; its
 * clipboard item opens the clipboard panel over the keyboard and its sync item opens the sync
 * settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LogoMenuTest {
    @Test
    public void itemsOpenTheirPanelOrScreen() throws Exception {
        ImeOnField ime = ImeOnField.start();

        Announcement popup = openLogoMenu(ime);
        // The menu fills the keyboard's area at the bottom of the popup's window.
        ImeOnField.draw(((ViewGroup) popup).getChildAt(0), "logo-menu");
        item(popup, "剪贴板").performClick();
        ime.settle();
        assertTrue(ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof ClipboardView);

        popup = openLogoMenu(ime);
        item(popup, "同步").performClick();
        ime.settle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImeSubConfigActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Touches the logo, the key at the start of the candidate bar (action 31). */
    private static Announcement openLogoMenu(ImeOnField ime) throws Exception {
        ImeController.getInstance().performAction(31);
        ime.settle();
        Announcement popup = ImeGlobal.floatingWindowHolder;
        assertTrue(popup.getPopupHandler() instanceof LogoMenuPopupView);
        ImeOnField.layout(popup, popup.getPopupHandler().areaWidth, popup.getPopupHandler().areaHeight);
        return popup;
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
