package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import com.baidu.AppInitializer;
import com.baidu.EmojiStoreData;
import com.baidu.EmojiStoreGridAdapter;
import com.baidu.ResourceStrings;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import storeserver.StoreContentServer;

/**
 * The emoji store when the network goes away: a package's download button checks the network
 * first and tells the user there is none (the no-network message) instead of starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StoreOfflineTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void downloadWithoutNetworkSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((TabActionBar) main.findViewById(R.id.actionbar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        final OnBottomLoadGridView grid = EmojiStoreTest.find(main.findViewById(R.id.container_linear), OnBottomLoadGridView.class);
        StoreTabsTest.waitFor(() -> grid.getAdapter() != null && EmojiStoreTest.adapterOf(grid).getItems().size() == 3);
        EmojiStoreGridAdapter adapter = EmojiStoreTest.adapterOf(grid);
        EmojiStoreData.EmojiInfo first = adapter.getItems().get(0);
        View row = adapter.getView(0, null, grid);

        // The phone loses its network; the package's download button is touched.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.findViewById(R.id.skin_down).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(ResourceStrings.infos[40], ShadowToast.getTextOfLatestToast());
        assertNotEquals(3, first.status);
    }
}
