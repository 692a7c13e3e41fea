package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.EmojiPackLoader;
import com.baidu.FileUtil;
import com.baidu.ImeGlobal;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The "emoji_invert" notice makes EmojiPackLoader ask the server for the emoji invert packs newer
 * than the one installed (its form post): the server's newer pack is downloaded, installed in the
 * engine and its id and version are kept for the next check.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiInvertNoticeTest {

    @Test
    public void theNoticeInstallsTheServersNewerPack() throws Exception {
        UpdateServer server = UpdateServer.start();
        ImeOnField.start();
        server.holdEmojiInvertPack(5, 2, "emoji invert pack".getBytes(StandardCharsets.UTF_8));
        try {
            ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
            ImeGlobal.abTestConfig.setLongOption((short) 2687, 0L);
            server.setNotice("emoji_invert", 9, "/v5/emoji_invert", "{}");
            CountDownLatch done = new CountDownLatch(1);
            ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
            assertTrue(done.await(30, TimeUnit.SECONDS));

            String kept = null;
            for (int i = 0; i < 100 && (kept == null || !kept.endsWith(";5;2")); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                byte[] bytes = FileUtil.readFile(EmojiPackLoader.getInvertIdConfig(), false);
                kept = bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
            }
            assertEquals(5, EmojiPackLoader.loadVersionInfo()[1]);
            assertEquals(2, EmojiPackLoader.loadVersionInfo()[2]);
        } finally {
            server.setNotice("emoji_invert", 0, "/v5/emoji_invert", "null");
        }
    }
}
