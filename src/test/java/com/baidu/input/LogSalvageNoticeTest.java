package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import updateserver.UpdateServer;

/**
 * The notice "mobile_log_salvage" that the start's notice centre receives runs the data collector:
 * it fetches the collect configs, downloads the config file, writes the device facts beside it and
 * uploads the lot to the server under the config's id.
 */
@RunWith(RobolectricTestRunner.class)
public class LogSalvageNoticeTest {
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        server = UpdateServer.start();
        ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
    }

    @After
    public void tearDown() {
        server.setNotice("mobile_log_salvage", 0, "/sapi/v1/logsalvage/accessconfig", "[]");
    }

    @Test
    public void aSalvageNoticeUploadsTheCollectedLogs() throws Exception {
        server.setNotice("datafeedback_config_9", 0, "/v5/datafeedback/9", "{\"collect\":\"device\"}");
        server.setNotice("mobile_log_salvage", 6, "/sapi/v1/logsalvage/accessconfig",
                "[{\"config_id\":9,\"config_file\":\"http://localhost:" + UpdateServer.HTTP_PORT + "/v5/datafeedback/9\"}]");
        int before = server.getLogUploads().size();

        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        // the download reports on the main thread: it runs while the test waits
        long end = System.currentTimeMillis() + 30000;
        while ((done.getCount() > 0 || server.getLogUploads().size() == before) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the notice request ends", 0, done.getCount());
        List<String> uploads = server.getLogUploads();
        assertFalse("the collector uploads", uploads.size() == before);
        String upload = uploads.get(uploads.size() - 1);
        assertTrue(upload, upload.startsWith("config_id=9"));
        assertTrue("the zip holds the config and the device facts",
                upload.contains("device_info.txt") && upload.contains("9"));
        assertEquals(6L, KvStoreRegistry.manager.getPreference("noti_center_version").getLong("mobile_log_salvage", 0L));
    }

    @Test
    public void aConfigThatCannotBeDownloadedUploadsNothingAndIsAskedAgain() throws Exception {
        server.setNotice("mobile_log_salvage", 8, "/sapi/v1/logsalvage/accessconfig",
                "[{\"config_id\":4,\"config_file\":\"http://localhost:" + UpdateServer.HTTP_PORT + "/v5/datafeedback/none\"}]");
        int before = server.getLogUploads().size();

        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        long end = System.currentTimeMillis() + 30000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the notice request ends", 0, done.getCount());
        assertEquals(before, server.getLogUploads().size());
        // the failed notice keeps no version, so the next request fetches it again
        assertEquals(0L, KvStoreRegistry.manager.getPreference("noti_center_version").getLong("mobile_log_salvage", 0L));
    }
}
