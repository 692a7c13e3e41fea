package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.EmotionPanelView;
import com.baidu.ImeController;
import com.baidu.ViewIdConstants2;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emotion panel's sticker tab on a first start (no sticker list cached, offline): its page
 * lists the recent section with the hint that nothing was used yet (the list counts its rows),
 * and its tab bar holds the recent tab (target/sticker-tab.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StickerTabTest {
    @Test
    public void stickerTabShowsTheRecentSectionAndItsTab() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        ime.showWindow();
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        ime.settle();
        layOut(window);

        touch(window, window.findViewById(ViewIdConstants2.tab_tietu));
        ime.settle();
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof EmotionPanelView);
        // The sticker list is read off the main thread and listed on it.
        View hint = null;
        for (int i = 0; i < 20 && hint == null; i++) {
            ime.settle();
            layOut(window);
            hint = pages.findViewById(ViewIds6.tv_holder);
        }
        assertNotNull(hint);
        assertEquals("还没有最近使用的表情", ((TextView) hint).getText().toString());
        RecyclerView tabBar = (RecyclerView) pages.findViewById(ViewIds6.rl_tab).getParent().getParent();
        assertEquals(1, tabBar.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pages.findViewById(ViewIds6.icon_indicator).getVisibility());
        ImeOnField.draw(window, "sticker-tab");
    }

    /** Lays the keyboard's window out on the phone's width, as tall as its views ask. */
    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    /** A finger down and up at the middle of the view, through the keyboard's window. */
    private static void touch(ViewGroup window, View view) {
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        window.offsetDescendantRectToMyCoords(view, bounds);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
    }
}
