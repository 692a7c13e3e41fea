package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.baidu.ImeController;
import com.baidu.LogoMenuData;
import com.baidu.LogoMenuDataManager;
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The logo menu shows the text banner whose time window holds now: an entry whose window has
 * closed is left out, though its priority would put it first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LogoMenuBannerTest {
    @Test
    public void menuLeavesOutABannerWhoseWindowHasClosed() throws Exception {
        ImeOnField ime = ImeOnField.start();
        // The activities as the notice centre keeps them, once decoded.
        LogoMenuDataManager.cachedData = LogoMenuDataManager.parseJsonToData("{\"items\":["
                + "{\"id\":1,\"res_type\":2,\"priority_type\":2,\"active_at\":1,\"expire_at\":2,\"data\":{\"name\":\"过期\"}},"
                + "{\"id\":2,\"res_type\":2,\"priority_type\":1,\"active_at\":1,\"expire_at\":0,\"data\":{\"name\":\"当前\"}}]}");
        LogoMenuDataManager.lastLoadTime = System.currentTimeMillis();

        ImeController.getInstance().performAction(31);
        ime.settle();

        LogoMenuData banner = LogoMenuActivitiesDataManager.INSTANCE.getGetTextBanner();
        assertNotNull(banner);
        assertEquals(2, banner.id);
    }
}
