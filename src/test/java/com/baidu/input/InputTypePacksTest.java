package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppConfig3;
import com.baidu.AppInitializer;
import com.baidu.InputType;
import com.baidu.KeymapSet;
import com.baidu.LanguageManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The keyboard switcher's record of the input types' packs, which the languages screen changes:
 * a pack that is removed leaves the keyboard's types and can be downloaded again, and the order
 * the user gives the types turned on is kept, the others after them and off.
 */
@RunWith(RobolectricTestRunner.class)
public class InputTypePacksTest {
    @Test
    public void removedPackLeavesTheKeyboardAndOrderIsKept() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
        InputType pinyin = LanguageManager.getInstance().findLanguageItem("拼音");
        InputType english = LanguageManager.getInstance().findLanguageItem("英文");
        InputType zhuyin = LanguageManager.getInstance().findLanguageItem("注音");

        assertTrue(switcher.getDownloadable().contains(zhuyin));
        assertTrue(switcher.insertRecord(zhuyin, 2, null, "1.1"));
        assertEquals(2, switcher.getInstalledVersion(zhuyin));
        assertTrue(switcher.getActiveRecords().contains(zhuyin));
        assertTrue(switcher.isDownloaded(zhuyin));
        assertFalse(switcher.isDownloaded(pinyin));

        switcher.replaceAll(Arrays.asList(zhuyin, english, pinyin));
        assertEquals(Arrays.asList(zhuyin, english, pinyin), switcher.getActiveRecords().subList(0, 3));
        assertFalse(switcher.isEnabled(LanguageManager.getInstance().findLanguageItem("笔画")));

        assertTrue(switcher.uninstall(zhuyin));
        assertFalse(switcher.uninstall(zhuyin));
        assertFalse(switcher.getActiveRecords().contains(zhuyin));
        assertFalse(switcher.isEnabled(zhuyin));
        assertTrue(switcher.getDownloadable().contains(zhuyin));
        assertEquals(-1, switcher.getInstalledVersion(zhuyin));
    }
}
