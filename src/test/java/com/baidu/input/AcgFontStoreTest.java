package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.AcgFontDownloader;
import com.baidu.AcgFontManager;
import com.baidu.AcgFontProgressListener;
import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.DialogHelper;
import com.baidu.FilePathManager;
import com.baidu.FontStoreView;
import com.baidu.ThemeFileUtils;
import com.baidu.input.acgfont.AcgFontButton;
import com.baidu.input.acgfont.AcgFontDownInstallRunner;
import com.baidu.input.acgfont.AcgFontInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/** The ACG fonts' screen lists the server's fonts page by page; a font is downloaded and used. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AcgFontStoreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        UpdateServer.start();
    }

    @Test
    public void fontStoreListsTheServersFontsAndAppliesADownloadedOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET);
        // The router's font item (87) opens the page.
        ActivityRouter2.navigate(app, (byte) 87, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeAcgFontActivity.class.getName(), intent.getComponent().getClassName());
        ImeAcgFontActivity fonts = Robolectric.buildActivity(ImeAcgFontActivity.class, intent).setup().get();
        FontStoreView store = (FontStoreView) ((android.view.ViewGroup) fonts.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = store.gridView;
        // The first page: the system font, the built-in ACG font and the server's first 12 fonts.
        StoreTabsTest.waitFor(() -> store.adapter.getCount() >= 14);
        assertEquals("Sakura", store.adapter.getFontInfo(2).name);
        // At its foot the list asks for the next page: the server's last 4 fonts.
        list.setSelection(list.getCount() - 1);
        StoreTabsTest.layout(fonts.getWindow().getDecorView());
        StoreTabsTest.waitFor(() -> store.adapter.getCount() == 18);
        assertEquals("Snow Fox", store.adapter.getFontInfo(17).name);
        // It also asked where the ACG font's package lies, and the built-in font's row holds it.
        StoreTabsTest.waitFor(() -> store.adapter.getFontInfo(1).fontPath != null);
        assertEquals("http://localhost:" + UpdateServer.HTTP_PORT + "/fontpkg/acgfont.zip", AcgFontDownloader.getCurrentDownload().file);
        assertEquals(AcgFontDownloader.getCurrentDownload().file, store.adapter.getFontInfo(1).fontPath);
        list.setSelection(0);
        StoreTabsTest.layout(fonts.getWindow().getDecorView());
        // The built-in font's button downloads its package from there and installs its font; then it uses it.
        AcgFontButton acg = list.getChildAt(1).findViewById(R.id.fontdlbtn);
        assertEquals(AcgFontButton.STATE_DOWNLOAD, acg.getState());
        acg.performClick();
        StoreTabsTest.waitFor(() -> acg.getState() == AcgFontButton.STATE_INSTALLED);
        assertTrue(ThemeFileUtils.hasAcgFontFile());
        acg.performClick();
        StoreTabsTest.waitFor(() -> DialogHelper.isAcgFont(DialogHelper.getCurrentFontName()));
        // The first server font's button downloads its package; then it uses the font.
        StoreTabsTest.layout(fonts.getWindow().getDecorView());
        AcgFontButton button = list.getChildAt(2).findViewById(R.id.fontdlbtn);
        assertEquals(AcgFontButton.STATE_DOWNLOAD, button.getState());
        button.performClick();
        StoreTabsTest.waitFor(() -> button.getState() == AcgFontButton.STATE_INSTALLED);
        assertTrue(new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "acgstore1.zip").isFile());
        button.performClick();
        StoreTabsTest.waitFor(() -> "acgstore1".equals(DialogHelper.getCurrentFontName()));
        StoreTabsTest.layout(fonts.getWindow().getDecorView());
        StoreTabsTest.waitFor(() -> list.getChildAt(2).findViewById(R.id.cur_font_tv).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Sakura", ((TextView) list.getChildAt(2).findViewById(R.id.fontname)).getText().toString());
        ScreenShots.draw(fonts, "acg-fonts");
    }

    @Test
    public void withoutTheServerTheScreenShowsTheFontsItKept() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET);
        ImeAcgFontActivity first = Robolectric.buildActivity(ImeAcgFontActivity.class).setup().get();
        FontStoreView loaded = (FontStoreView) ((android.view.ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        StoreTabsTest.waitFor(() -> loaded.adapter.getCount() >= 14);
        loaded.gridView.setSelection(loaded.gridView.getCount() - 1);
        StoreTabsTest.layout(first.getWindow().getDecorView());
        StoreTabsTest.waitFor(() -> loaded.adapter.getCount() == 18);
        UpdateServer.stop();
        try {
            // The server is gone: the first page fails, and the list shows both pages it kept.
            ImeAcgFontActivity again = Robolectric.buildActivity(ImeAcgFontActivity.class).setup().get();
            FontStoreView store = (FontStoreView) ((android.view.ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0);
            StoreTabsTest.waitFor(() -> !store.hasMore);
            assertEquals(18, store.adapter.getCount());
            assertEquals("Snow Fox", store.adapter.getFontInfo(17).name);
            assertEquals("Sakura", store.adapter.getFontInfo(2).name);
            assertEquals("http://localhost:" + UpdateServer.HTTP_PORT + "/fontpkg/acgstore1.zip", store.adapter.getFontInfo(2).url);
            assertTrue(store.gridView.hasError);
        } finally {
            UpdateServer.start();
        }
    }

    @Test
    public void aRegisteredDownloadRunsWhenStarted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET);
        AcgFontInfo font = new AcgFontInfo();
        font.key = "acgstore2";
        font.url = "http://localhost:" + UpdateServer.HTTP_PORT + "/fontpkg/acgstore2.zip";
        Boolean[] installed = new Boolean[1];
        AcgFontProgressListener listener = new AcgFontProgressListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFinished(boolean done) {
                installed[0] = done;
            }
        };
        AcgFontManager.getInstance().addRunner(font.key, new AcgFontDownInstallRunner(font, listener, null, app,
                new android.widget.ArrayAdapter<String>(app, 0)));
        // Starting the registered runner downloads the font's package.
        assertTrue(AcgFontManager.getInstance().startRunner(font.key));
        StoreTabsTest.waitFor(() -> installed[0] != null);
        assertTrue(installed[0]);
        assertTrue(new File(FilePathManager.getInstance().getExternalFilesPath(".font/"), "acgstore2.zip").isFile());
    }
}
