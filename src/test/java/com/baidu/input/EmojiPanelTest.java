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
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.CellRow;
import com.baidu.EmojiPanel;
import com.baidu.EmojiPanelView;
import com.baidu.ImeController;
import com.baidu.ServiceLocator2;
import com.baidu.ViewIdConstants2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emotion panel from the keyboard on a field: the emoji function key (the toolbar's emoji
 * icon runs it) puts the panel in the keys' place with its tabs over it, on the emoji tab
 * (target/emoji-panel.png); touching the emoticon tab shows the emoticons (target/emoticon-panel.png),
 * and touching one types it into the field; back on the emoji tab, touching an emoji types it after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmojiPanelTest {
    @Test
    public void panelOpensChangesTabAndTypesAnEmoji() throws Exception {
        ImeOnField ime = ImeOnField.start();
        // Offline, so the panel does not offer the emoji set's update over it.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        ime.showWindow();

        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        // What the panel posts to the main thread as it comes up runs before it is drawn.
        ime.settle();
        layOut(window);
        CustomEmotionSoftView page = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertNotNull(page);
        assertTrue(page.currentPage instanceof EmojiPanel);
        ImeOnField.draw(window, "emoji-panel");

        touch(window, window.findViewById(ViewIdConstants2.tab_sym));
        ime.settle();
        assertEquals(1, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getType());
        assertTrue(page.currentPage instanceof EmojiPanelView);
        // The emoticons are read off the main thread and listed on it.
        TextView emoticon = null;
        for (int i = 0; i < 20 && emoticon == null; i++) {
            ime.settle();
            layOut(window);
            emoticon = ImeOnField.find(page, CellRow.EmoticonTextView.class);
        }
        assertEquals("(^_^)", emoticon.getText().toString());
        ImeOnField.draw(window, "emoticon-panel");
        touch(window, emoticon);
        ime.settle();
        assertEquals("(^_^)", ime.field.getText().toString());

        touch(window, window.findViewById(ViewIdConstants2.tab_emoji));
        ime.settle();
        layOut(window);
        assertTrue(page.currentPage instanceof EmojiPanel);
        ImageView emoji = page.findViewById(com.baidu.ViewIds6.emoji_image);
        touch(window, emoji);
        ime.settle();
        assertEquals("(^_^)😀", ime.field.getText().toString());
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
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY();
        View root = window;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
