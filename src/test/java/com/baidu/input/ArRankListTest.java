package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ArDetailPage;
import com.baidu.ArEmoticonAdapter;
import com.baidu.ArRankAdapter;
import com.baidu.ShareModule;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.type.ar.view.RankView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import updateserver.UpdateServer;

/**
 * The rank of an AR emoticon: on the AR tab's emoticon page (表情), an emoticon's place number
 * opens its rank over the keyboard, the emoticons made with its material from the update server's
 * replacement, the most praised first; one touched opens its detail page. The rank is drawn to
 * target/ar-rank-list.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArRankListTest {
    @Test
    public void anEmoticonsNumberOpensItsRank() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIds6.linear_third));
        ime.settle();
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        RecyclerView list = (RecyclerView) ((ShareModule) pages.currentPage).panelView.getRecyclerView();
        ArEmoticonAdapter adapter = (ArEmoticonAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.items.size() < 8; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);

        // The first emoticon (made with material 101) opens its rank: the four made with it, the most praised first.
        RankView number = (RankView) list.getLayoutManager().findViewByPosition(0).findViewById(ViewIds6.ar_item_rank);
        ArMakerPageTest.touch(window, number);
        ime.settle();
        assertNotNull(number.rankPanel);
        ArRankAdapter rank = (ArRankAdapter) number.rankPanel.adapter;
        for (int i = 0; i < 100 && rank.getItemCount() < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rank.getItemCount(); i++) {
            ids.add(rank.items.get(i).getId());
        }
        assertEquals(java.util.Arrays.asList(5001L, 6002L, 5006L, 6006L), ids);
        ViewGroup root = (ViewGroup) window.getParent();
        ArMakerPageTest.layOut(root);
        ime.settle();
        ArMakerPageTest.layOut(root);
        RecyclerView rankList = (RecyclerView) number.rankPanel.view.getRecyclerView();
        View second = rankList.getLayoutManager().findViewByPosition(1);
        assertNotNull(second);
        KeyboardOnField.draw(root, "ar-rank-list");

        // The second of the rank opens its detail page over the rank.
        ArMakerPageTest.touch(root, second.findViewById(ViewIds6.photo));
        ime.settle();
        ArDetailPage detail = ImeOnField.find(root, ArDetailPage.class);
        assertNotNull(detail);
        assertEquals(6002L, detail.getArBaseBean().getId());
        assertEquals(ArDetailPage.SOURCE_RANK, detail.source);
    }
}
