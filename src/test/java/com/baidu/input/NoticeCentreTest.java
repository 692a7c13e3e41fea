package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.KvStoreRegistry;
import com.baidu.Md5Utils;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.TurbonetUpdateManager;
import com.baidu.VoicePunctuationBlacklist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import updateserver.UpdateServer;

/**
 * The notice centre that the start sets up asks the notice server (the update server's
 * replacement) which notices changed and hands each to the handler that its generated register
 * names: the voice punctuation blacklist takes the apps that the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCentreTest {
    private UpdateServer server;
    private ImeOnField ime;

    @Before
    public void setUp() throws Exception {
        server = UpdateServer.start();
        ime = ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
    }

    @After
    public void tearDown() {
        server.setNotice("punctuation_blacklist", 0, "/v5/blacklist/punctuation", "[]");
        server.setNotice("no_such_notice", 0, "/v5/no_such_notice", "[]");
        server.setNotice("voice_tips_ver", 0, "/v5/voice/tips_noti", "{}");
        server.setNotice("turbonet", 0, "/v5/offlinevoice/turbonetDownload", "{}");
        VoicePunctuationBlacklist.getInstance().setPackages(null);
    }

    private static void requestNotices() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        assertTrue("the notice request ends", done.await(30, TimeUnit.SECONDS));
    }

    private static long storedVersion(String key) {
        return KvStoreRegistry.manager.getPreference("noti_center_version").getLong(key, 0L);
    }

    @Test
    public void aNoticeReachesItsHandler() throws Exception {
        String app = ime.notes.getPackageName();
        assertTrue(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());
        server.setNotice("punctuation_blacklist", 7, "/v5/blacklist/punctuation", "[\"" + app + "\"]");

        requestNotices();

        // the editor's app is now listed: voice results to it go without punctuation
        assertFalse(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());
        assertEquals(7L, storedVersion("punctuation_blacklist"));
    }

    @Test
    public void seenVersionsAndUnknownKeysAreNotHandedOn() throws Exception {
        String app = ime.notes.getPackageName();
        server.setNotice("punctuation_blacklist", 3, "/v5/blacklist/punctuation", "[\"" + app + "\"]");
        server.setNotice("no_such_notice", 9, "/v5/no_such_notice", "[]");
        // the voice tips' content is not served where its handler asks for it
        server.setNotice("voice_tips_ver", 5, "/v5/elsewhere", "{}");
        requestNotices();
        assertFalse(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());
        // a key that no register names is neither asked for nor kept
        assertEquals(0L, storedVersion("no_such_notice"));
        // a handler that fails keeps no version (the next request asks again) and stops no other
        assertEquals(0L, storedVersion("voice_tips_ver"));

        // the same version again: the centre asks with the version it keeps, so the handler is
        // not run and the list stays as fetched
        server.setNotice("punctuation_blacklist", 3, "/v5/blacklist/punctuation", "[]");
        requestNotices();
        assertFalse(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());

        // a newer version is fetched again
        server.setNotice("punctuation_blacklist", 4, "/v5/blacklist/punctuation", "[]");
        requestNotices();
        assertTrue(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());
        assertEquals(4L, storedVersion("punctuation_blacklist"));
    }

    @Test
    public void theTurbonetNoticeInstallsTheVoiceNetworkLibrary() throws Exception {
        // the phone is on Wi-Fi: the library is fetched only there
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        byte[] so = "turbonet library 3".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("libturbonet.so"));
            out.write(so);
            out.closeEntry();
        }
        File soFile = File.createTempFile("turbonet", ".so");
        Files.write(soFile.toPath(), so);
        File zipFile = File.createTempFile("turbonet", ".zip");
        Files.write(zipFile.toPath(), zip.toByteArray());
        String url = server.setFile("turbonet.zip", zip.toByteArray());
        String info = "{\"md5\":\"" + Md5Utils.getFileMd5(zipFile) + "\",\"fileSize\":" + zipFile.length()
                + ",\"soName\":\"libturbonet.so\",\"soMd5\":\"" + Md5Utils.getFileMd5(soFile)
                + "\",\"soFileSize\":" + so.length + ",\"downloadUrl\":\"" + url + "\"}";
        server.setNotice("turbonet", 2, "/v5/offlinevoice/turbonetDownload",
                "{\"id\":5,\"versionCode\":3,\"v7\":" + info + ",\"v8\":" + info + "}");

        // the download reports to the main thread
        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        long end = System.currentTimeMillis() + 30000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(2L, storedVersion("turbonet"));
        // the library is unpacked into the app's files and the installed version is kept
        File installed = new File(app.getFilesDir(), TurbonetUpdateManager.LIB_DIR_NAME + "/libturbonet.so");
        assertEquals("turbonet library 3", new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
        assertTrue(TurbonetUpdateManager.getInstance().isCacheReady());
        assertEquals(3, TurbonetUpdateManager.getInstance().cache.getInfos().get(0).getVersionCode());
    }
}
