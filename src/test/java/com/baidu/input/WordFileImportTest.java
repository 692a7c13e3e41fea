package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.baidu.ImeGlobal;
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
 * The local word library page's 导入词库 row opens the update screen with type 8: its picker lists
 * the text files, and the picked word file's words go into the user words (TextFileConvertTask).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class WordFileImportTest {
    @Test
    public void pickedWordFileIsImported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImeOnField.start();
        File dir = ImeGlobal.getCacheDir();
        assertTrue(dir.isDirectory() || dir.mkdirs());
        Files.write(new File(dir, "words.txt").toPath(), "输入法\n词库\n导入\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "notes.bin").toPath(), new byte[]{1, 2, 3, 4});

        Intent settings = new Intent(app, ImeSubConfigActivity.class).putExtra("settype", (byte) 12);
        ImeSubConfigActivity page = Robolectric.buildActivity(ImeSubConfigActivity.class, settings).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) page.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        page.onPreferenceTreeClick(fragment.getPreferenceScreen(),
                fragment.findPreference(page.getString(R.string.pref_key_impt1)));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImeUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 8, next.getByteExtra("type", (byte) 0));

        Robolectric.buildActivity(ImeUpdateActivity.class, next).setup().visible();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView files = picker.findViewById(R.id.filllist);
        // Only the text file is offered.
        assertEquals(1, files.getCount());
        assertEquals("words.txt", files.getItemAtPosition(0));
        ScreenShots.draw(picker.getWindow().getDecorView(), "word-file-picker");
        files.performItemClick(null, 0, 0);

        AlertDialog result = picker;
        for (int i = 0; i < 200 && (result == picker || result instanceof ProgressDialog); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            result = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        TextView message = result.findViewById(android.R.id.message);
        assertEquals("已导入3个词", message.getText().toString());
        assertEquals(3, ImeGlobal.getCacheManager().getUserWordCount());
    }
}
