package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ArDownloadLoadingView;
import com.baidu.ArModuleManager;
import com.baidu.ArSupport;
import com.baidu.ImeController;
import com.baidu.ModuleInfo2;
import com.baidu.ViewIdConstants2;
import com.baidu.ViewIds6;
import com.baidu.input.emotion.panel.soft.CustomEmotionSoftView;
import com.baidu.input.emotion.widget.progress.CustomProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AR tab's maker page (page 4) on a phone that can run AR but has no AR module yet: the page
 * offers the module's download (target/ar-download-page.png); touching the bar starts the download,
 * whose failure the bar and a toast tell.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArDownloadPageTest {
    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void makerPageOffersTheModuleAndItsBarStartsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowBuild.setSupported64BitAbis(new String[]{"arm64-v8a"});
        ConfigurationInfo gles3 = new ConfigurationInfo();
        gles3.reqGlEsVersion = 0x30000;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIdConstants2.tab_ar));
        ime.settle();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIds6.linear_fourth));
        ime.settle();
        ArMakerPageTest.layOut(window);

        CustomEmotionSoftView pages = ImeOnField.find(window, CustomEmotionSoftView.class);
        assertTrue(pages.currentPage instanceof ArDownloadLoadingView);
        assertEquals("下载AR模块后即可拍摄专属表情",
                ((TextView) pages.findViewById(ViewIds6.ar_emoji_text_1)).getText().toString());
        CustomProgressBar bar = pages.findViewById(ViewIds6.ar_download_progress_bar);
        assertEquals("下载", bar.defaultHint);
        KeyboardOnField.draw(window, "ar-download-page");

        // The module's address answers nothing here: the download started by the touch fails,
        // the bar is offered again and the failure is told.
        ArMakerPageTest.touch(window, bar);
        for (int i = 0; i < 20 && !ShadowToast.showedToast("下载失败，请重试"); i++) {
            ime.settle();
        }
        assertTrue(ShadowToast.showedToast("下载失败，请重试"));
        assertEquals(101, bar.getState());
    }

    @Test
    public void backgroundDownloadTakenOverByThePageStillEnds() throws Exception {
        ImeOnField ime = ImeOnField.start();
        // A module update, downloaded in the background as checkModuleUpdate starts it.
        ModuleInfo2 update = new ModuleInfo2();
        update.version = 2;
        update.md5 = "0123456789abcdef0123456789abcdef";
        update.filePath = "http://127.0.0.1:9/ar_emoji_module.zip";
        ArModuleManager.startModuleDownload(true, update, null, success -> {
        });
        assertTrue(ArModuleManager.isDownloading());

        // The maker page takes the running download over, without starting it again; its address
        // answers nothing, so the download fails once, and the background download is over too.
        List<Boolean> results = new ArrayList<>();
        assertNotNull(ArModuleManager.resumeDownload((current, total, completed) -> {
        }, results::add));
        for (int i = 0; i < 20; i++) {
            ime.settle();
        }
        assertEquals(Arrays.asList(Boolean.FALSE), results);
        assertFalse(ArModuleManager.isDownloading());
    }
}
