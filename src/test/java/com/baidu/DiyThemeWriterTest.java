package com.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.theme.ThemeInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The custom skin editor's writer packs the values and the description that the loader reads back. */
@RunWith(RobolectricTestRunner.class)
public class DiyThemeWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writtenThemeReadsBack() throws Exception {
        DiySkinData data = new DiySkinData();
        data.keyColor = 0x80FF0000;
        data.wordColor = 0xFF00FF00;
        data.backgroundBright = 30f;
        ThemeInfo info = new ThemeInfo((byte) 2);
        info.version = "6";
        DiyThemeWriter writer = new DiyThemeWriter(data, info);
        writer.setWorkDir(new File(folder.getRoot(), "temp").getPath());
        writer.setStyleFlag(1);
        writer.setStyleValue(7);
        writer.setInfoName("custom");
        writer.setSkinName("abc");
        writer.setKeyShape(null, "round");
        File target = new File(folder.getRoot(), "abc.css");
        writer.writeTo(target);

        assertTrue(target.isFile());
        assertEquals(target.getPath(), info.path);
        File unpacked = folder.newFolder("out");
        assertTrue(ZipLoader.unzipPackage(target.getPath(), unpacked.getPath()));
        DiySkinData read = DiySkinData.read(new File(unpacked, DiyThemeWriter.DATA_ENTRY));
        assertNotNull(read);
        assertEquals(0x80FF0000, read.keyColor);
        assertEquals(0xFF00FF00, read.wordColor);
        assertEquals("round", read.keyShapeId);
        assertEquals(1, read.styleFlag);
        assertEquals(7, read.styleValue);
        assertEquals(30f, read.backgroundBright, 0f);

        ThemeInfo loaded = new ThemeInfo((byte) 2);
        loaded.load(target.getPath(), false);
        assertEquals("custom", loaded.name);
        assertEquals("6", loaded.version);
        assertEquals("abc", loaded.id);

        byte[] digest = Md5Utils.getFileDigest(target.getPath());
        assertEquals(32, digest.length);
        StringBuilder hex = new StringBuilder();
        for (byte value : digest) {
            assertTrue(value >= 0 && value < 16);
            hex.append(Character.forDigit(value, 16));
        }
        assertEquals(Md5Utils.getFileMd5(target), hex.toString());
    }
}
