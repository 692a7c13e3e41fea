package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ARMakeView;
import com.baidu.AREmotionPanelContainer;
import com.baidu.ArMaterialPanel;
import com.baidu.ComponentCache;
import com.baidu.ArEmoticonAdapter;
import com.baidu.ArSupport;
import com.baidu.EmojiResourceModule;
import com.baidu.EmoticonPanelView;
import com.baidu.ShareModule;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emojis.material.ARMaterial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import updateserver.UpdateServer;

/**
 * 拍同款 on the AR tab's emoticon page (page 3): the selected emoticon's button opens the AR maker
 * (page 4) with the emoticon's material chosen. (Choosing it once hung the main thread: the
 * material list, not shown yet, waited for its item to be laid out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArPaiTongKuanTest {
    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void makeTheSameOpensTheMakerWithTheMaterial() throws Exception {
        UpdateServer.start();
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIds6.linear_third));
        ime.settle();
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        EmoticonPanelView panel = ((ShareModule) pages.currentPage).panelView;
        ArEmoticonAdapter adapter = (ArEmoticonAdapter) ((RecyclerView) panel.getRecyclerView()).getAdapter();
        for (int i = 0; i < 100 && adapter.items.size() < 8; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        assertEquals(Arrays.asList(101), panel.getPaiBtn().getMaterialIds());

        ArMakerPageTest.touch(window, panel.getPaiBtn());
        ime.settle();
        ArMakerPageTest.layOut(window);
        ime.settle();
        assertTrue(pages.currentPage instanceof EmojiResourceModule);
        ARMakeView maker = ImeOnField.find((ViewGroup) pages.currentPage.getView(), ARMakeView.class);
        assertNotNull(maker);
        assertEquals(View.VISIBLE, maker.getVisibility());
        // The maker's material panel chooses the emoticon's material once the materials are loaded.
        ArMaterialPanel materials = ComponentCache.getInstance().get(AREmotionPanelContainer.class).getCurrentSession();
        for (int i = 0; i < 100 && materials.materialAdapter.selectedItem == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(101, ((ARMaterial) materials.materialAdapter.selectedItem).getId());
    }
}
