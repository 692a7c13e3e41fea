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

import com.baidu.EmojiItem;
import com.baidu.EmotionPackManager2;
import com.baidu.ImeController;
import com.baidu.MyEmotionView;
import com.baidu.PageInfo;
import com.baidu.ServiceLocator2;
import com.baidu.ViewIdConstants2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emotion panel's my-emotions tab, from the keyboard on a field: it lists the packs that the
 * user saved (the packs of the my-emotions screen's store) under their titles, with the sticker
 * and emoticon collections (target/my-emotions-panel.png); touching one of a pack's emoticons types
 * it into the field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MyEmotionsTabTest {
    @Test
    public void tabListsASavedPackAndTypesItsEmoticon() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        // An emoticon pack that the user got from the store.
        PageInfo pack = new PageInfo("1001", "开心颜文字", null, 1);
        pack.setData(Arrays.asList(new EmojiItem("1", "(≧▽≦)"), new EmojiItem("2", "(｡･ω･｡)")));
        new EmotionPackManager2().installPack(pack);
        ime.showWindow();

        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        ime.settle();
        layOut(window);
        touch(window, window.findViewById(ViewIdConstants2.tab_my));
        ime.settle();
        assertEquals(6, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getType());
        CustomEmotionSoftView page = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(page.currentPage instanceof MyEmotionView);
        // The packs are read off the main thread and listed on it.
        TextView emoticon = null;
        for (int i = 0; i < 20 && emoticon == null; i++) {
            ime.settle();
            layOut(window);
            emoticon = text(page, "(≧▽≦)");
        }
        assertNotNull(emoticon);
        assertNotNull(text(page, "开心颜文字"));
        assertNotNull(text(page, "颜文字收藏"));
        ImeOnField.draw(window, "my-emotions-panel");

        touch(window, emoticon);
        ime.settle();
        assertEquals("(≧▽≦)", ime.field.getText().toString());
    }

    /** The text view under root showing the text, or null. */
    private static TextView text(View root, String value) {
        if (root instanceof TextView && value.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), value);
            if (found != null) {
                return found;
            }
        }
        return null;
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
