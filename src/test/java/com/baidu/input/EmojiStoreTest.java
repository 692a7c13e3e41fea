package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.EmojiStoreData;
import com.baidu.EmojiStoreGridAdapter;
import com.baidu.input.layout.store.emoji.EmojiDetailDialog;
import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/**
 * The main screen's emoji tab lists the emoji store's packages (from the content server's
 * replacement), a package's detail opens and its download installs it; the banner's package set
 * opens its own list screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmojiStoreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static EmojiStoreGridAdapter adapterOf(OnBottomLoadGridView grid) {
        return (EmojiStoreGridAdapter) ((android.widget.HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void emojiTabListsThePackagesAndADownloadInstallsOne() throws Exception {
        // The phone grants the normal permissions that the manifest asks for at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TabActionBar bar = main.findViewById(R.id.actionbar);
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        final OnBottomLoadGridView grid = find(main.findViewById(R.id.container_linear), OnBottomLoadGridView.class);
        assertNotNull(grid);
        StoreTabsTest.waitFor(() -> grid.getAdapter() != null && adapterOf(grid).getItems().size() == 3);
        EmojiStoreGridAdapter adapter = adapterOf(grid);
        assertEquals("Smiles", adapter.getItems().get(0).name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(main, "store-emoji-tab");

        // A package's cell opens its detail, fetched from the store.
        EmojiStoreData.EmojiInfo cats = adapter.getItems().get(1);
        View row = adapter.getView(0, null, grid);
        ((ViewGroup) row).getChildAt(1).performClick();
        StoreTabsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.skin_detail_name)).length() > 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        EmojiDetailDialog detailView = find(detail.getWindow().getDecorView(), EmojiDetailDialog.class);
        assertEquals("Cats", ((TextView) detailView.findViewById(R.id.skin_detail_name)).getText().toString());
        // Its pages show the package's pictures once they are fetched into the cache.
        StoreTabsTest.waitFor(() -> detailView.pageAdapter != null && detailView.pageAdapter.imageFiles != null);
        // Laid out once, the pictures know their sizes and load.
        ScreenShots.draw(detail.getWindow().getDecorView(), "store-emoji-detail");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ScreenShots.draw(detail.getWindow().getDecorView(), "store-emoji-detail");

        // Its download button downloads the package and installs it; the detail closes.
        final EmojiStoreData.EmojiInfo shown = detailView.emojiInfo;
        detailView.findViewById(R.id.skin_detail_dl_btn).performClick();
        StoreTabsTest.waitFor(() -> shown.status == 3);
        assertTrue(new File(shown.localPath, "images/1.png").isFile());
        StoreTabsTest.waitFor(() -> !detail.isShowing());
    }

    @Test
    public void aDownloadFromTheListFillsItsButtonsBar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((TabActionBar) main.findViewById(R.id.actionbar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        final OnBottomLoadGridView grid = find(main.findViewById(R.id.container_linear), OnBottomLoadGridView.class);
        StoreTabsTest.waitFor(() -> grid.getAdapter() != null && adapterOf(grid).getItems().size() == 3);
        EmojiStoreGridAdapter adapter = adapterOf(grid);

        // The third package's download button, in its cell of the list.
        final EmojiStoreData.EmojiInfo hearts = adapter.getItems().get(2);
        ViewGroup row = (ViewGroup) adapter.getView(2 / adapter.numColumns, null, grid);
        final DownloadButton button = row.getChildAt(2 % adapter.numColumns).findViewById(R.id.skin_down);
        assertEquals(0, button.getState());
        button.performClick();
        StoreTabsTest.waitFor(() -> hearts.status == 3);
        // While the package arrived, the button's bar went on to its end.
        StoreTabsTest.waitFor(() -> button.progressPercent == 100);
    }

    @Test
    public void theBannersPackageSetOpensItsListScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((TabActionBar) main.findViewById(R.id.actionbar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        final OnBottomLoadGridView grid = find(main.findViewById(R.id.container_linear), OnBottomLoadGridView.class);
        // The list's first header is the banner.
        final com.baidu.LoopViewPager banner = (com.baidu.LoopViewPager) grid.getAdapter().getView(0, null, grid);
        StoreTabsTest.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        ((EmojiStoreListMode.EmojiPreviewAdapter) banner.getAdapter()).onItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImeOpcateEmojiActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));

        final ImeOpcateEmojiActivity set = Robolectric.buildActivity(ImeOpcateEmojiActivity.class, intent).setup().get();
        StoreTabsTest.waitFor(() -> set.listMode.adapter != null && set.listMode.adapter.getItems().size() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Emoji", set.headingView.getText().toString());
        ScreenShots.draw(set, "store-emoji-set");
    }
}
