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
import com.baidu.KeyItem2;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logo menu's 单手模式 narrows the keyboard's panel; when the keyboard comes up again its keys
 * are laid out anew within the narrower panel (none reaches past its edges,
 * target/keys-one-hand.png) and they type there; the item then reads 退出单手模式 and brings the
 * full-width keys back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class OneHandKeyboardTest extends KeyboardTour {

    @Test
    public void keysFitTheOneHandedPanel() throws Exception {
        start();
        showWindow();
        touchItem("单手模式");
        // The system starts the input view again when the keyboard comes up on the field.
        service.onStartInputView(service.getCurrentInputEditorInfo(), false);
        ShadowLooper.idleMainLooper();

        int panelLeft = ImeGlobal.candidateWidthLandscape;
        int panelRight = ImeGlobal.keyboardPaddingBottom;
        assertTrue(panelLeft + ".." + panelRight, panelLeft > 0 && panelRight < com.baidu.AppConfig3.screenWidth);
        int left = Integer.MAX_VALUE;
        int right = 0;
        for (KeyItem2 k : service.keyboardView.currentKeymap.getKeys()) {
            if (k != null && k.bounds.width() > 0) {
                left = Math.min(left, k.bounds.left);
                right = Math.max(right, k.bounds.right);
            }
        }
        assertTrue(left + " < " + panelLeft, left >= panelLeft);
        assertTrue(right + " > " + panelRight, right <= panelRight);
        draw(service.inputRoot, "keys-one-hand");
        touch('h');
        touch('i');
        touch(SPACE);
        assertEquals("hi", field.getText().toString());

        // The menu's item now leaves the mode; the keys span the screen again.
        touchItem("退出单手模式");
        service.onStartInputView(service.getCurrentInputEditorInfo(), false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, key('q').bounds.left);
        assertEquals(com.baidu.AppConfig3.screenWidth, key(BACKSPACE).bounds.right, 2);
    }

    private void touchItem(String title) throws Exception {
        View window = service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Drawn once, the candidate bar knows where its logo lies.
        draw(window, "keys-one-hand-toolbar");
        Rect logo = service.getCandViewWrapper().getCandidateView().candBar.logoBounds;
        tap(service.getCandViewWrapper().getContainerView(), logo.exactCenterX(), logo.exactCenterY());
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        View item = item(menu, title);
        assertNotNull(title, item);
        item.performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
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
