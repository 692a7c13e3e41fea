package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.CustomEmotionCandContentView;
import com.baidu.EmotionSearchAdapter;
import com.baidu.EmotionSearchView;
import com.baidu.ImeController;
import com.baidu.SinglePopupView;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import updateserver.UpdateServer;

/**
 * The emotion popups close with the keyboard: a long press on a picture that the emotion search
 * found opens its preview popup over the keyboard, and when the keyboard's window hides, the
 * emotion module tells its popups on the event engine and the preview closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmotionPopupHideTest {
    @Test
    public void previewClosesWhenTheKeyboardHides() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        // the system shows the input view's area with the window
        ime.service.showWindow(true);
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        CustomEmotionCandContentView bar = ImeOnField.find(window, CustomEmotionCandContentView.class);
        CustomEmotionSoftView area = ImeOnField.find(window, CustomEmotionSoftView.class);
        bar.onSearchSubmit("cat");
        View picture = null;
        for (int i = 0; i < 30 && picture == null; i++) {
            ime.settle();
            layOut(window);
            if (area.currentPage instanceof EmotionSearchView) {
                EmotionSearchView results = (EmotionSearchView) area.currentPage;
                for (int j = 0; j < results.recyclerView.getChildCount() && picture == null; j++) {
                    View row = results.recyclerView.getChildAt(j);
                    if (results.recyclerView.getChildViewHolder(row) instanceof EmotionSearchAdapter.EmotionViewHolder) {
                        picture = ((ViewGroup) row).getChildAt(0);
                    }
                }
            }
        }

        assertTrue(picture.performLongClick());
        ime.settle();
        assertTrue(SinglePopupView.getInstance().isShowing());

        ime.service.hideWindow();
        ime.settle();
        assertFalse(SinglePopupView.getInstance().isShowing());
    }

    /** Lays the keyboard's window out on the phone's width, as tall as its views ask. */
    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }
}
