package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.AppPrefs;
import com.baidu.FontSizeSettingPanel;
import com.baidu.FontSizeSettingView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.SkinConfigNew;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logo menu's "字体大小" opens the font size panel over the keyboard; the size set on its bar
 * is kept once the panel closes, and "恢复默认" puts the bar back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FontSizePanelTest {
    @Test
    public void theMenusFontSizeItemSetsTheSize() throws Exception {
        Announcement menu = openPanel();
        assertTrue(menu.getPopupHandler() instanceof FontSizeSettingPanel);
        assertTrue(menu.isWindowShowing());
        FontSizeSettingView panel = ((FontSizeSettingPanel) menu.getPopupHandler()).fontSizeView;
        ImeOnField.draw(panel, 1080, 700, "panel-font-size");
        int defaultLevel = panel.fontStrategy.getDefaultLevel();
        assertEquals(defaultLevel, panel.seekBar.getProgress());
        assertTrue(!panel.resetButton.isEnabled());

        int bigger = defaultLevel + 2;
        panel.seekBar.setProgress(bigger);
        panel.onProgressChanged(panel.seekBar, bigger, true);
        assertTrue(panel.resetButton.isEnabled());
        menu.dismiss();
        assertEquals(bigger, panel.fontStrategy.getLevel());
        assertNotEquals(panel.fontStrategy.getFontSize(defaultLevel), panel.fontStrategy.getFontSize(panel.fontStrategy.getLevel()));

        panel.resetButton.performClick();
        assertEquals(defaultLevel, panel.seekBar.getProgress());
    }

    @Test
    public void theTestedStrategyGivesEachLevelItsSize() throws Exception {
        // the A/B test's switch puts the panel on the new strategy
        AppPrefs.legacyLog.writeInt(223, 1).apply();
        FontSizeSettingView panel = ((FontSizeSettingPanel) openPanel().getPopupHandler()).fontSizeView;
        assertTrue(panel.fontStrategy instanceof SkinConfigNew);
        panel.seekBar.setProgress(2);
        panel.onProgressChanged(panel.seekBar, 2, true);
        assertTrue(panel.resetButton.isEnabled());
        assertNotEquals(panel.fontStrategy.getFontSize(6), panel.fontStrategy.getFontSize(2));
    }

    @After
    public void abTestOff() {
        AppPrefs.legacyLog.writeInt(223, 0).apply();
    }

    /** The logo menu's "字体大小" clicked on the keyboard shown for a field. */
    private static Announcement openPanel() throws Exception {
        ImeOnField ime = ImeOnField.start();
        showWindow(ime.service);
        ImeController.getInstance().performAction(31);
        ime.settle();
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        View item = item(menu, "字体大小");
        assertNotNull(item);
        item.performClick();
        ime.settle();
        return menu;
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
