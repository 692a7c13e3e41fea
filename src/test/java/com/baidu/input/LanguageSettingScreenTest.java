package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppConfig3;
import com.baidu.AppInitializer;
import com.baidu.InputType;
import com.baidu.KeymapSet;
import com.baidu.LanguageManager;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/**
 * The languages and input types screen, opened by the router (route 34): it lists the installed
 * input types and, from the language list of the server, the packs that can be downloaded; a
 * pack's row downloads and installs it (cangjie joins the keyboard's types), an installed type's
 * check box turns it off, and the edit page removes the downloaded pack again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LanguageSettingScreenTest {
    @Test
    public void downloadsTurnsOffAndRemovesInputTypes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        StoreContentServer.start();
        updateserver.UpdateServer.start();
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        InputType cangjie = LanguageManager.getInstance().findLanguageItem("仓颉");
        InputType wubi = LanguageManager.getInstance().findLanguageItem("五笔");
        assertFalse(switcher.isInstalled(cangjie));

        ActivityRouter2.navigate(app, (byte) 34, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageAndInputTypeSettingActivity.class.getName(), opened.getComponent().getClassName());
        LanguageAndInputTypeSettingActivity screen =
                Robolectric.buildActivity(LanguageAndInputTypeSettingActivity.class, opened).setup().get();
        RecyclerView downloads = screen.findViewById(R.id.download_input_type_list);
        waitFor(() -> downloads.getAdapter().getItemCount() == 2);
        ScreenShots.draw(screen, "screen-language-input-types");
        assertEquals("仓颉", rowText(downloads, 0, R.id.uninstalled_input_type_name));

        // A tap on cangjie's row downloads its pack and installs it.
        downloads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.input_type_item).performClick();
        waitFor(() -> switcher.isInstalled(cangjie));
        assertTrue(switcher.isEnabled(cangjie));
        assertEquals(1, downloads.getAdapter().getItemCount());
        RecyclerView installed = screen.findViewById(R.id.installed_input_type_list);
        assertTrue(screen.installedAdapter.inputTypes.contains(cangjie));

        // Wubi's check box turns it off for the keyboard.
        ShadowLooper.idleMainLooper();
        screen.installedAdapter.onBindViewHolder(installed.findViewHolderForAdapterPosition(3), 3);
        assertEquals(wubi, screen.installedAdapter.getItem(3));
        boolean wasOn = switcher.isEnabled(wubi);
        installed.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.input_type_cb_item).performClick();
        assertEquals(!wasOn, switcher.isEnabled(wubi));

        // The edit page removes the downloaded pack: cangjie can be downloaded again.
        screen.findViewById(R.id.bt_title).performClick();
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(screen, "screen-language-input-types-edit");
        ListView sortList = screen.sortView.sortListView;
        for (int i = 0; i < sortList.getAdapter().getCount(); i++) {
            if (sortList.getAdapter().getItem(i) == cangjie) {
                sortList.getAdapter().getView(i, null, sortList).findViewById(R.id.delete_button).performClick();
            }
        }
        ((AlertDialog) AppConfig3.currentDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !switcher.isInstalled(cangjie));
        screen.findViewById(R.id.bt_title).performClick();
        assertFalse(screen.installedAdapter.inputTypes.contains(cangjie));
        assertEquals(2, downloads.getAdapter().getItemCount());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
