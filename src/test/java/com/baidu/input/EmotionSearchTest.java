package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.CustomEmotionCandContentView;
import com.baidu.EmotionSearchView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.ServiceLocator2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import updateserver.UpdateServer;

/**
 * The emotion panel's search, from the keyboard on a field: the search bar's submit puts the panel
 * in its search state (5), whose keyboard area is the results page; it lists the pictures that the
 * emotion search service finds for the words (target/emotion-search.png), a new search while it
 * shows lists the new ones on the same page, and words that find nothing show the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmotionSearchTest {
    @Test
    public void searchShowsTheFoundPicturesOnItsPage() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        // The whole keyboard, not split: the panel's bar has room for the search (its compact
        // layouts leave the search out).
        ImeGlobal.isSplitMode = false;
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        layOut(window);
        CustomEmotionCandContentView bar = ImeOnField.find(window, CustomEmotionCandContentView.class);
        CustomEmotionSoftView area = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertNotNull(bar);
        assertNotNull(area);

        bar.onSearchSubmit("cat");
        EmotionSearchView results = waitForResults(ime, area, window);
        assertEquals(5, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getType());
        // "cat" itself first, then "happy cat", between the two spacer rows.
        assertEquals(2, results.presenter.getCount());
        assertEquals(4, results.adapter.getItemCount());
        assertEquals(View.VISIBLE, results.recyclerView.getVisibility());
        ImeOnField.draw(window, "emotion-search");

        bar.onSearchSubmit("dog");
        for (int i = 0; i < 30 && results.presenter.getCount() != 1; i++) {
            ime.settle();
        }
        assertSame(results, area.currentPage);
        assertEquals(1, results.presenter.getCount());

        bar.onSearchSubmit("zebra");
        for (int i = 0; i < 30 && results.emptyText.getVisibility() != View.VISIBLE; i++) {
            ime.settle();
        }
        assertEquals(View.VISIBLE, results.emptyText.getVisibility());
        assertEquals(View.GONE, results.recyclerView.getVisibility());
    }

    private static EmotionSearchView waitForResults(ImeOnField ime, CustomEmotionSoftView area, ViewGroup window)
            throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ime.settle();
            layOut(window);
            if (area.currentPage instanceof EmotionSearchView
                    && ((EmotionSearchView) area.currentPage).presenter.getCount() > 0) {
                break;
            }
        }
        assertTrue(area.currentPage instanceof EmotionSearchView);
        return (EmotionSearchView) area.currentPage;
    }

    /** Lays the keyboard's window out on the phone's width, as tall as its views ask. */
    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }
}
