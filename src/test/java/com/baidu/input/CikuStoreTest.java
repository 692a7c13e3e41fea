package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.AppInitializer;
import com.baidu.CellInfo;
import com.baidu.DualButtonItem;
import com.baidu.ImeGlobal;
import com.baidu.ItemCacheUtils;
import com.baidu.SceneItemAdapter;
import com.baidu.TabPageHost;
import com.baidu.input.layout.ciku.cell.CikuDownloadButton;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;
import com.torviria.widget.components.switches.VMoveBoolButton;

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
 * The main screen's dictionary tab lists the dictionary store's entries (from the content server's
 * replacement); a dictionary's download installs it into the input engine, a category opens its
 * own list, and the manage tab lists the installed dictionary, which it can turn off and remove. The store
 * screen opens the page at its category tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CikuStoreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    static void start() {
        // The phone grants the normal permissions that the manifest asks for at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    /** The rows of a dictionary list that the page shows (the store lists wrap theirs with a footer). */
    static SceneItemAdapter rowsOf(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (SceneItemAdapter) adapter;
    }

    /** The list of the page's shown tab once it has its rows. */
    static ListView shownList(TabPageHost host, int rows) throws Exception {
        View page = host.pages.getChildAt(host.getCurrentTab());
        ListView[] found = new ListView[1];
        StoreTabsTest.waitFor(() -> {
            found[0] = shownListIn(page);
            return found[0] != null && found[0].getAdapter() != null && rowsOf(found[0]).getCount() == rows;
        });
        return found[0];
    }

    static ListView shownListIn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                ListView found = shownListIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dictionaryTabListsTheStoreAndADownloadInstallsOne() throws Exception {
        start();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((TabActionBar) main.findViewById(R.id.actionbar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        // The page opens at its recommend tab, which lists the store's dictionaries.
        final TabPageHost host = EmojiStoreTest.find(main.findViewById(R.id.container_linear), TabPageHost.class);
        assertNotNull(host);
        assertEquals("推荐", host.titleViews[host.getCurrentTab()].getText().toString());
        ListView list = shownList(host, 3);
        DualButtonItem computer = (DualButtonItem) rowsOf(list).getItem(0);
        assertEquals("Computer words", computer.getPrimaryAction().name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(main, "ciku-tab");

        // The first row's download button downloads the dictionary and installs it into the engine.
        final CikuDownloadButton button = EmojiStoreTest.find(list.getChildAt(0), CikuDownloadButton.class);
        assertEquals(CikuDownloadButton.STATE_DOWNLOAD, button.getState());
        button.performClick();
        StoreTabsTest.waitFor(() -> button.getState() == CikuDownloadButton.STATE_INSTALLED);
        CellInfo[] installed = ItemCacheUtils.getItems(false);
        assertEquals(1, installed.length);
        assertEquals(1001, installed[0].getId());
        assertEquals("Computer words", installed[0].getName());
        assertTrue(installed[0].isEnabled());
        ScreenShots.draw(main, "ciku-tab-installed");

        // The category tab lists the categories; one opens the list of its dictionaries.
        host.titleViews[1].performClick();
        ListView categories = shownList(host, 2);
        ScreenShots.draw(main, "ciku-categories");
        categories.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImeCikuManActivity.class.getName(), opened.getComponent().getClassName());
        ImeCikuManActivity category = Robolectric.buildActivity(ImeCikuManActivity.class, opened).setup().get();
        assertEquals("Science", category.getTitle().toString());
        StoreTabsTest.waitFor(() -> shownListIn(category.storeCellView) != null
                && rowsOf(shownListIn(category.storeCellView)).getCount() == 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(category, "ciku-category");

        // The manage tab lists the installed dictionary.
        host.titleViews[2].performClick();
        ShadowLooper.idleMainLooper();
        ListView manage = shownList(host, 1);
        ScreenShots.draw(main, "ciku-manage");

        // Its switch turns the dictionary off in the engine.
        VMoveBoolButton onOff = EmojiStoreTest.find(manage.getChildAt(0), VMoveBoolButton.class);
        onOff.performClick();
        assertFalse(ImeGlobal.getCacheManager().getCells(1)[0].isEnabled());
        assertFalse(onOff.isChecked());

        // Its row asks what to do with the dictionary; removing it uninstalls it from the engine.
        manage.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Computer words", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ImeGlobal.getCacheManager().getCellCount());
        assertEquals(0, rowsOf(manage).getCount());
        ScreenShots.draw(main, "ciku-manage-removed");
    }

    @Test
    public void storeScreenOpensAtTheCategories() throws Exception {
        start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeCikuShopActivity.class);
        intent.putExtra("focus", 2);
        ImeCikuShopActivity shop = Robolectric.buildActivity(ImeCikuShopActivity.class, intent).setup().get();
        TabPageHost host = (TabPageHost) shop.cikuView.tabLayout;
        assertEquals("分类", host.titleViews[host.getCurrentTab()].getText().toString());
        assertEquals(shop.getString(R.string.screen_title_ime_ciku_shop_activity), shop.getTitle().toString());
        ListView categories = shownList(host, 2);
        assertEquals("Science", ((DualButtonItem) rowsOf(categories).getItem(0)).getPrimaryAction().name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(shop, "ciku-shop");
    }
}
