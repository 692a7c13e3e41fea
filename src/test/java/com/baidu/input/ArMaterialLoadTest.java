package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.ARMakeView;
import com.baidu.ArSupport;
import com.baidu.ViewIds6;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A material chosen in the AR maker has its package taken to the camera's engine by the maker's
 * render thread, while the maker waits for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArMaterialLoadTest {
    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void aChosenMaterialsPackageGoesToTheRenderThread() throws Exception {
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        View makeTab = window.findViewById(ViewIds6.linear_fourth);
        ArMakerPageTest.touch(window, makeTab);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ime.settle();
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        ARMakeView maker = ImeOnField.find((ViewGroup) pages.currentPage.getView(), ARMakeView.class);
        assertNotNull(maker);

        ARMaterial material = new ARMaterial();
        material.id = 7;
        material.liveType = 1;
        ARMaterialCategroyList.ARMaterialCategroy category = new ARMaterialCategroyList.ARMaterialCategroy();
        category.type = 1;
        maker.onMaterialSelect(material, category, 111);
        maker.onMaterialSelect(material, category, 222);
        ShadowLooper.idleMainLooper();
        // The maker waits for the package, which its render thread takes to the engine.
        assertFalse(maker.renderReady);
        long end = System.currentTimeMillis() + 5000;
        while (maker.renderThread.pendingCommand.get() != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNull(maker.renderThread.pendingCommand.get());
        assertTrue(maker.renderThread.isAlive());
    }
}
