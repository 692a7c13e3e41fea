package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.ImeGlobal;
import com.baidu.IptCoreManager;
import com.baidu.input_vivo.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The word library page's "已删除词库彻底删除" opens the update screen (type 14), whose installer
 * asks and then removes the deleted word libraries for good, keeping the others.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CikuCleanTest {
    @Test
    public void cleanRowRemovesTheDeletedLibraries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The keyboard is up on a field: its engine holds a kept and a deleted library.
        ImeOnField.start();
        install(app, "kept.bcd", "id=1203\nname=Travel words\nver=1\n");
        install(app, "deleted.bcd", "id=1204\nname=Old words\nver=1\nhide=1\n");
        assertEquals(2, IptCoreManager.getFeatureConfig().getCellCount2());

        Intent intent = new Intent(app, ImeSubConfigActivity.class).putExtra("settype", (byte) 5);
        ImeSubConfigActivity page = Robolectric.buildActivity(ImeSubConfigActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ((PreferenceFragmentCompat) page.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference(page.getString(R.string.pref_key_CIKULISTCLEAN)).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImeUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 14, next.getByteExtra("type", (byte) 0));

        Robolectric.buildActivity(ImeUpdateActivity.class, next).setup().visible();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已删除的词库将被彻底删除，且无法恢复，是否继续？", message(ask));
        ScreenShots.draw(ask.getWindow().getDecorView(), "ciku-clean-ask");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已删除词库已彻底删除", message(done));
        assertEquals(1, IptCoreManager.getFeatureConfig().getCellCount2());
        assertEquals(1203, IptCoreManager.getFeatureConfig().getCellInfoByIndex2(0).cellId);
    }

    private static void install(Application app, String file, String head) throws Exception {
        File cell = new File(app.getCacheDir(), file);
        Files.write(cell.toPath(), ("bipt" + head + "\nword\n").getBytes(StandardCharsets.UTF_8));
        ImeGlobal.getCacheManager().installCell(cell.getPath());
    }

    private static String message(AlertDialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        assertNotNull(view);
        return view.getText().toString();
    }
}
