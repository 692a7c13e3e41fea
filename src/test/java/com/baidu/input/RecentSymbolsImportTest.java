package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppInitializer;
import com.baidu.FilePathManager;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The recent symbols that an older version saved (sys3.bin: a count, then each symbol with two
 * shorts) go to the core once, when the main screen starts; the file is then removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RecentSymbolsImportTest {
    @Test
    public void mainScreenImportsSavedRecentSymbols() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        String name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.SYSFILES)[3];
        File file = new File(FilePathManager.getInstance().getInternalFilesPath(name));
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(2);
            for (String symbol : new String[] {"\u3002", "\uff1f"}) {
                out.writeUTF(symbol);
                out.writeShort(0);
                out.writeShort(0);
            }
        }
        assertTrue(file.exists());

        Robolectric.buildActivity(ImeAppMainActivity.class).setup();

        assertFalse("the saved symbols were not imported", file.exists());
    }
}
