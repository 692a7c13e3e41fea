package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ArEmoticonAdapter;
import com.baidu.EmoticonPanelView;
import com.baidu.ShareModule;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.type.ar.view.PaiTongKuanBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import updateserver.UpdateServer;

/**
 * The AR tab's emoticon page (page 3) on the keyboard that the service shows: the AR tab's bar
 * of pages opens 表情, whose list loads the AR emoticons from the update server's replacement;
 * the first is selected for the send and make-the-same buttons, and a touched one takes its
 * place. The page is drawn to target/ar-emoticon-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArEmoticonPageTest {
    @Test
    public void pageThreeShowsTheArEmoticons() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        View emoticonTab = window.findViewById(ViewIds6.linear_third);
        assertEquals("表情", ((TextView) emoticonTab).getText().toString());
        ArMakerPageTest.touch(window, emoticonTab);
        ime.settle();

        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof ShareModule);
        EmoticonPanelView panel = ((ShareModule) pages.currentPage).panelView;
        RecyclerView list = (RecyclerView) panel.getRecyclerView();
        ArEmoticonAdapter adapter = (ArEmoticonAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.items.size() < 8; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(8, adapter.items.size());
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getChildCount() > 0);
        assertEquals(View.VISIBLE, panel.getSendBtn().getVisibility());
        assertEquals(0, adapter.selectedPosition);
        PaiTongKuanBtn pai = panel.getPaiBtn();
        assertEquals(Arrays.asList(101), pai.getMaterialIds());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(second);
        assertEquals("2", ((TextView) second.findViewById(ViewIds6.ar_item_rank)).getText().toString());
        KeyboardOnField.draw(window, "ar-emoticon-page");

        // The second emoticon touched is the selected one: the make-the-same button takes its material.
        ArMakerPageTest.touch(window, second);
        ime.settle();
        assertEquals(1, adapter.selectedPosition);
        assertEquals(Arrays.asList(102), pai.getMaterialIds());
    }
}
