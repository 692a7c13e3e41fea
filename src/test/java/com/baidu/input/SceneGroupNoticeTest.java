package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.FilePathManager;
import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The scene group config comes as a notice: the notice centre hands it to its handler, which keeps
 * the config (as the server sent it, encrypted) for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneGroupNoticeTest {
    private UpdateServer server;

    @After
    public void tearDown() {
        server.setNotice("ime_scene_group_confs", 0, "/v5/scene/group_confs", "\"\"");
    }

    @Test
    public void theSceneGroupConfigIsKept() throws Exception {
        server = UpdateServer.start();
        ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
        server.setNotice("ime_scene_group_confs", 6, "/v5/scene/group_confs", "\"c2NlbmVfZ3JvdXBz\"");

        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();

        File kept = new File(FilePathManager.getInstance().getInternalFilesPath("scene_group_confs_e"));
        assertEquals("c2NlbmVfZ3JvdXBz", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        assertEquals(6L, KvStoreRegistry.manager.getPreference("noti_center_version").getLong("ime_scene_group_confs", 0L));
    }
}
