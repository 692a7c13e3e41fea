package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.baidu.AppInitializer;
import com.baidu.OpcateSkinView;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import storeserver.StoreContentServer;
import updateserver.UpdateServer;

/**
 * A skin of the main screen's skin tab that is not on the phone is downloaded from its detail and
 * installed, and the skin try screen opens with its text field focused for the keyboard; one that
 * needs a newer app asks the update server instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinTryScreenTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    /** The main screen's skin tab with the detail of its second skin open. */
    private static OpcateSkinView openSkinDetail() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ViewGroup page = main.findViewById(R.id.container_linear);
        OpcateSkinView skins = (OpcateSkinView) ((ViewGroup) page.getChildAt(0)).getChildAt(1);
        GridView grid = skins.gridView;
        StoreTabsTest.waitFor(() -> grid.getAdapter().getCount() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        return skins;
    }

    @Test
    public void skinNeedingANewerAppChecksForUpdateAndSaysNoneIsNewer() throws Exception {
        UpdateServer.start().clearRelease();
        OpcateSkinView skins = openSkinDetail();
        // The skin's update asks for a newer app (the skin update's force_update_client).
        skins.detailPopup.themeInfo.forceUpdateClient = true;
        skins.detailPopup.findViewById(R.id.apply_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShopPagesTest.waitLong(() -> !progress.isShowing());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appliedSkinOpensTheTryScreen() throws Exception {
        OpcateSkinView skins = openSkinDetail();
        ImeAppMainActivity main = (ImeAppMainActivity) skins.getContext();
        // The store's skin is not on the phone yet: the detail's button downloads it.
        assertEquals(2, skins.detailPopup.themeInfo.state);
        skins.detailPopup.findViewById(R.id.apply_btn).performClick();

        Intent[] opened = new Intent[1];
        ShopPagesTest.waitLong(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && ImeSkinTryActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        ImeSkinTryActivity tryScreen = Robolectric.buildActivity(ImeSkinTryActivity.class, opened[0]).setup().get();
        assertEquals(tryScreen, ImeSkinTryActivity.getInstance());
        EditText field = ShopSearchTest.find(tryScreen.getWindow().getDecorView(), EditText.class, null, new ArrayList<>()).get(0);
        assertTrue(field.hasFocus());
        assertTrue(new java.io.File(skins.themes.get(1).path).exists());
    }
}
