package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ArDetailPage;
import com.baidu.ArSquareAdapter;
import com.baidu.ArSquareCard;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The AR tab's square (page 2) on the keyboard that the service shows: the AR tab's bar of pages
 * opens 广场, whose list loads the emoticons that users shared from the update server's
 * replacement; touching one opens its detail page over the panel. The page is drawn to
 * target/ar-square-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArSquarePageTest {
    @Test
    public void pageTwoShowsTheSquareAndOpensAnEntry() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        View squareTab = window.findViewById(ViewIds6.linear_second);
        assertEquals("广场", ((TextView) squareTab).getText().toString());
        ArMakerPageTest.touch(window, squareTab);
        ime.settle();

        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof ArSquareCard);
        ArSquareCard card = (ArSquareCard) pages.currentPage;
        RecyclerView list = (RecyclerView) card.arLayout.getRecyclerView();
        ArSquareAdapter adapter = (ArSquareAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() < 8; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(adapter.getItemCount() >= 8);
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        KeyboardOnField.draw(window, "ar-square-page");

        ArMakerPageTest.touch(window, first.findViewById(ViewIds6.photo));
        ime.settle();
        // The detail page shows over the candidate bar and the keys, in the input view's root.
        ViewGroup root = (ViewGroup) window.getParent();
        ArDetailPage detail = ImeOnField.find(root, ArDetailPage.class);
        assertNotNull(detail);
        assertEquals(adapter.getItem(0), detail.getArBaseBean());
        assertEquals(adapter.getItem(0).getUserName(), detail.nameView.getText().toString());
        assertEquals(adapter.getItem(0).getMaterialId(), detail.paiBtn.getMaterialIds());
        ArMakerPageTest.layOut(root);
        KeyboardOnField.draw(root, "ar-square-detail");
    }
}
