package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.ImeGlobal;
import com.baidu.ImeSettingsLoader;
import com.baidu.input.ime.params.KeymapSplitType;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logo menu's 分离键盘 turns the split keyboard on; the input view then starts again on the
 * field (once) and its keys type there (target/keys-split.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardSplitTest extends KeyboardTour {

    @Test
    public void splitKeyboardTypes() throws Exception {
        start();
        showWindow();
        // The split keyboard is on by default: the menu turns it off, then on again.
        touchItem("分离键盘");
        assertEquals(KeymapSplitType.NON_SPLIT, ImeSettingsLoader.keymapSplitType);
        touchItem("分离键盘");
        assertEquals(KeymapSplitType.SPLIT, ImeSettingsLoader.keymapSplitType);
        // The system starts the input view again on the same field; it starts once.
        service.onStartInputView(service.getCurrentInputEditorInfo(), true);
        ShadowLooper.idleMainLooper();
        draw(service.inputRoot, "keys-split");
        touch('h');
        touch('i');
        touch(SPACE);
        assertEquals("hi", field.getText().toString());
    }

    /**
     * With touch exploration on, the phone's accessible input mode turned on while the keyboard
     * shows reaches its keys when the split keyboard's input view starts again.
     */
    @Test
    public void restartedInputViewTakesTheAccessibleInputMode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setTouchExplorationEnabled(true);
        start();
        showWindow();
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, service.keyboardView.getView().getImportantForAccessibility());
        Settings.Secure.putInt(app.getContentResolver(), "vivo_accessibility_input_type", 1);
        touchItem("分离键盘");
        service.onStartInputView(service.getCurrentInputEditorInfo(), true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, service.keyboardView.getView().getImportantForAccessibility());
    }

    private void touchItem(String title) throws Exception {
        View item = item(openMenu(), title);
        assertNotNull(title, item);
        item.performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private Announcement openMenu() throws Exception {
        View window = service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        draw(window, "keys-toolbar");
        Rect logo = service.getCandViewWrapper().getCandidateView().candBar.logoBounds;
        View bar = service.getCandViewWrapper().getContainerView();
        tap(bar, logo.exactCenterX(), logo.exactCenterY());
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
