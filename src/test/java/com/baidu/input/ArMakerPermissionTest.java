package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.ARMakeView;
import com.baidu.ArSupport;
import com.baidu.EmojiResourceModule;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AR maker's page when the camera may not be used: the AR tab's "make" tab opens page 4,
 * which makes no camera view and shows the hint with its button to the permissions instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArMakerPermissionTest {
    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void withoutTheCameraPermissionThePageAsksForIt() throws Exception {
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIds6.linear_fourth));
        ime.settle();
        ArMakerPageTest.layOut(window);
        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof EmojiResourceModule);
        ViewGroup page = (ViewGroup) pages.currentPage.getView();
        // No camera view is made; the page shows the hint with its button to the permissions.
        assertEquals(null, ImeOnField.find(page, ARMakeView.class));
        View open = page.findViewById(ViewIds6.open_permission_btn);
        assertNotNull(open);
        assertEquals(View.VISIBLE, open.getVisibility());
    }

}
