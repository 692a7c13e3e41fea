package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.FilePathManager;
import com.baidu.InputContext;
import com.baidu.ModuleManager2;
import com.baidu.SkinLocalAdapter;
import com.baidu.SkinManagerImpl;
import com.baidu.SkinResourcePaths;
import com.baidu.SkinService;
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import storeserver.StoreContentServer;

/** The user's skins list the installed skins that the keyboard's skin service reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinMineListTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void mySkinsShowTheBuiltInSkinWithItsPreviewCopied() throws Exception {
        ImeOnField.start();
        assertTrue(ModuleManager2.get(SkinService.class) instanceof SkinManagerImpl);
        Activity scheme = ShopPagesTest.openLink("myskin?page_source=keyboard");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        SkinMineActivity mine = ShopPagesTest.follow(home, SkinMineActivity.class);
        StoreTabsTest.waitFor(() -> mine.findViewById(R.id.tab_layout) != null
                && ((com.google.android.material.tabs.TabLayout) mine.findViewById(R.id.tab_layout)).getTabCount() == 2);
        // The downloaded skins' tab.
        ((com.google.android.material.tabs.TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(0).select();
        StoreTabsTest.waitFor(() -> skinList(mine) != null && skinList(mine).getItemCount() > 0);
        SkinLocalInfo first = skinList(mine).dataList.get(0).getSkinLocalInfo();
        assertEquals(mine.getString(R.string.label_def), first.getName());
        assertTrue(first.isBuiltIn());
        // The built-in skin's preview is copied once into the cache, where the row reads it.
        assertEquals(new File(mine.getCacheDir(), "default.png").getPath(), first.getThumbPath());
        assertTrue(new File(first.getThumbPath()).isFile());
    }

    @Test
    public void applyingASkinThatIsNotInstalledReportsItsToken() throws Exception {
        ImeOnField.start();
        String[] error = new String[1];
        ModuleManager2.get(SkinService.class).applySkin("no-such-skin", (byte) 4, new SkinService.SkinCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                error[0] = "applied";
            }

            @Override
            public void onError(byte code, String message) {
                error[0] = code + " " + message;
            }
        });
        assertEquals("1 token given:no-such-skin is invalid", error[0]);
    }

    @Test
    public void aThemesPendingUpdateIsRestoredAfterTheSkinsAreReleased() throws Exception {
        ImeOnField.start();
        // A theme of the theme folder (file type 2), known by the token of its info file.
        File theme = new File(FilePathManager.getInstance().getExternalFilesPath("theme/"), "upd" + SkinResourcePaths.extensions[11]);
        theme.getParentFile().mkdirs();
        Files.write(theme.toPath(), new byte[1]);
        Files.write(new File(ThemeInfo.getInfoFilePath(theme.getPath())).toPath(), "{\"token\":\"upd\",\"key\":\"upd\"}".getBytes());
        InputContext.getInstance().reload(null);
        StoreTabsTest.waitFor(InputContext.getInstance()::isReady);
        String key = "upd" + InputContext.getInstance().getTypeSuffix((byte) 2);
        InputContext.getInstance().findTheme(key).state = 4;

        // The skins let go (their update state saved), the next start finds the update pending.
        ModuleManager2.get(SkinService.class).release();
        InputContext.instance = null;
        StoreTabsTest.waitFor(InputContext.getInstance()::isReady);
        StoreTabsTest.waitFor(() -> InputContext.getInstance().findTheme(key).state == 4);
    }

    /** The adapter of the downloaded skins' page (the first tab). */
    private static SkinLocalAdapter skinList(SkinMineActivity mine) {
        StoreTabsTest.layout(mine.getWindow().getDecorView());
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(mine.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SkinLocalAdapter
                    && ((SkinLocalAdapter) ((RecyclerView) view).getAdapter()).skinType == 0) {
                return (SkinLocalAdapter) ((RecyclerView) view).getAdapter();
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }
}
