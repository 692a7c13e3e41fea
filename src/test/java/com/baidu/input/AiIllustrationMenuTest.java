package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.IllustrationSettings;
import com.baidu.ImeGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The logo menu's "AI配图" turns the AI illustration on with a toast, and a second touch turns it
 * off again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AiIllustrationMenuTest {
    private ImeOnField ime;

    @Test
    public void theMenusItemTogglesTheIllustration() throws Exception {
        ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        assertFalse(new IllustrationSettings().isAgreed());

        ShadowToast.reset();
        touch("AI配图");
        assertTrue(new IllustrationSettings().isAgreed());
        assertTrue(ShadowToast.showedToast("AI配图已开启，输入文字时推荐配图"));

        ShadowToast.reset();
        touch("AI配图");
        assertFalse(new IllustrationSettings().isAgreed());
        assertTrue(ShadowToast.showedToast("AI配图已关闭"));
    }

    private void touch(String title) throws Exception {
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShown()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        View window = ime.service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        ImeOnField.draw(window, "ai-illustration-toolbar");
        View bar = ime.service.getCandViewWrapper().getContainerView();
        android.graphics.Rect logo = ime.service.getCandViewWrapper().getCandidateView().candBar.logoBounds;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, logo.exactCenterX(), logo.exactCenterY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, logo.exactCenterX(), logo.exactCenterY(), 0));
        ime.settle();
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        View item = item(menu, title);
        assertNotNull(title, item);
        item.performClick();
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
