package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.baidu.KvStoreRegistry;
import com.baidu.LogConfigManager;
import com.baidu.LogConfigPrefs;
import com.baidu.Logger;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import updateserver.UpdateServer;

/**
 * The log config comes as a notice: its handler keeps the config and the log config manager puts
 * it in force, the main log's switch and level on the project's logger.
 */
@RunWith(RobolectricTestRunner.class)
public class LogConfigNoticeTest {
    private UpdateServer server;

    @After
    public void tearDown() {
        server.setNotice("log_config", 0, "/v5/log_config_noti/info", "{}");
        LogConfigPrefs.putLogConfig("key_log_config", "{}");
        LogConfigManager.getInstance().applyLogConfig();
    }

    private static void requestNotices() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        assertTrue("the notice request ends", done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void theServersLogConfigSetsTheMainLog() throws Exception {
        server = UpdateServer.start();
        ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
        assertTrue(Logger.isLoggable(Log.DEBUG));

        server.setNotice("log_config", 2, "/v5/log_config_noti/info",
                "{\"main_log_switch\":1,\"voice_log_switch\":1,\"log_level\":5}");
        requestNotices();

        assertTrue(LogConfigPrefs.getLogConfig("key_log_config").contains("\"log_level\":5"));
        assertEquals(5, LogConfigManager.getInstance().getLogLevel());
        assertFalse(Logger.isLoggable(Log.INFO));
        assertTrue(Logger.isLoggable(Log.WARN));
        assertEquals(2L, KvStoreRegistry.manager.getPreference("noti_center_version").getLong("log_config", 0L));

        // the main log switched off: nothing is logged
        server.setNotice("log_config", 3, "/v5/log_config_noti/info",
                "{\"main_log_switch\":0,\"voice_log_switch\":1,\"log_level\":3}");
        requestNotices();
        assertFalse(Logger.isLoggable(Log.ERROR));
    }
}
