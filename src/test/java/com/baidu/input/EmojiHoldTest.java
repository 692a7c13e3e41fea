package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.EmojiPanel;
import com.baidu.ImeController;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Holding an emoji of the emotion panel types it again and again (DefaultEmojiCommitHandler):
 * every 150 ms for the first seven, then faster by 12.5 ms a time down to 50 ms; letting go stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmojiHoldTest {
    @Test
    public void holdingAnEmojiRepeatsItFasterUntilReleased() throws Exception {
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
        CustomEmotionSoftView page = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(page.currentPage instanceof EmojiPanel);
        ImageView emoji = page.findViewById(com.baidu.ViewIds6.emoji_image);

        assertTrue(emoji.performLongClick());
        // Commits at 150, 300 ... 1200 ms, then 137, 125 ... 50 ms apart: 17 within two seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long now = SystemClock.uptimeMillis();
        emoji.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String typed = ime.field.getText().toString();
        assertEquals(17, typed.codePointCount(0, typed.length()));
        assertTrue(typed.startsWith("😀😀"));
    }

    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }
}
