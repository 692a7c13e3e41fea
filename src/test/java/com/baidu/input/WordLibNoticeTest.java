package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.AppPrefs;
import com.baidu.FilePathManager;
import com.baidu.FileUtils8;
import com.baidu.ImeGlobal;
import com.baidu.KvStoreRegistry;
import com.baidu.LazyInfoUtils;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.SkinTouchConfigManager;
import com.baidu.WordlibTask;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.input.lazy.LazyInfo;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import updateserver.UpdateServer;

/**
 * The notices of the word libraries and corpora: showing the keyboard runs the notice step, whose
 * request hands the hot words' message to its handler (the hot words get their new-content mark);
 * a lazy corpus notice downloads the corpora the server holds newer than the app's into the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordLibNoticeTest {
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
        server.setNotice("wordlib_hotwords", 0, "/v5/hotwords_noti/info", "{}");
        server.setNotice("lazy_corpora_noti", 0, "/v5/lazy_corpora_noti", "{}");
        server.setNotice("click_optimize_for_skin", 0, "/v5/contentdown/skintoken", "{}");
        server.setNotice("cz3_wordslib", 0, "/v5/cz3wordslib/get", "{}");
    }

    private static void requestNotices() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        waitFor(() -> done.getCount() == 0);
        assertEquals("the notice request ends", 0, done.getCount());
    }

    private static long storedVersion(String key) {
        return KvStoreRegistry.manager.getPreference("noti_center_version").getLong(key, 0L);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void showingTheKeyboardFetchesTheHotWordsMessage() throws Exception {
        server.setNotice("wordlib_hotwords", 12, "/v5/hotwords_noti/info",
                "{\"message_version\":31,\"message_time\":1700000000,\"mark\":true,\"content\":\"新热词\"}");
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        ImeGlobal.abTestConfig.setBoolOption(2163, false);
        ImeGlobal.timestampArray[1] = 0;
        // the phone is on Wi-Fi: the app reads the network state when it changes
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        ime.showWindow();
        ime.service.showWindow(true);

        waitFor(() -> storedVersion("wordlib_hotwords") == 12L);
        assertEquals(12L, storedVersion("wordlib_hotwords"));
        // the hot words show their new-content mark, at the message's version
        assertTrue(ImeGlobal.abTestConfig.getBoolOption(2163));
        assertEquals(31L, ImeGlobal.abTestConfig.getLongOption((short) 2164));
        // the message state that the next request sends
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(
                new File(FilePathManager.getInstance().getInternalCachePath("hot_word")).toPath()), StandardCharsets.UTF_8));
        assertEquals(31, saved.getJSONObject("w1000").getInt("msgver"));
        assertEquals(1700000000L, saved.getJSONObject("w1000").getLong("msgtime"));
    }

    @Test
    public void aLazyCorpusNoticeBringsTheNewerCorporaIntoTheList() throws Exception {
        AppPrefs.defaultLog.putLong("key_lazy_corpus_timestamp", 0L).apply();
        server.setLazyCorpus(41, 2, "问候", "早上好", "晚安");
        server.setNotice("lazy_corpora_noti", 1800, "/v5/lazy_corpora_noti", "{}");
        File pending = new File(LazyCorpusManger.getUpdateListPath());

        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        waitFor(pending::exists);
        assertTrue("the downloaded corpus waits to join the list", pending.exists());
        assertEquals(1800L, AppPrefs.defaultLog.getLong("key_lazy_corpus_timestamp", 0L));

        // the list, when loaded, takes the corpus in with its phrases
        LazyCorpusManger.init();
        LazyInfo added = null;
        for (LazyInfo info : LazyCorpusManger.getInstance().getLazyInfos()) {
            if (info.mUID == 41) {
                added = info;
            }
        }
        assertTrue(added != null && added.mVesion == 2 && "问候".equals(added.mName));
        List<LazyInfo.Item> phrases = LazyInfoUtils.getLazyList(41);
        assertEquals("晚安", phrases.get(1).name);
        assertFalse(pending.exists());
    }

    @Test
    public void theSkinsWithTouchCorrectionOutliveARestart() throws Exception {
        server.setNotice("click_optimize_for_skin", 4, "/v5/contentdown/skintoken",
                "{\"id\":2,\"content\":[\"sk-blue\",\"sk-night\"]}");
        requestNotices();
        assertEquals(4L, storedVersion("click_optimize_for_skin"));
        // a new start reads the kept list back
        SkinTouchConfigManager restarted = new SkinTouchConfigManager();
        restarted.ensureLoaded();
        assertTrue(restarted.matchesSkin("sk-night"));
        assertFalse(restarted.matchesSkin("sk-red"));

        // a kept list that cannot be read counts as none
        FileUtils8.writeStringToFile("{\"content\":", new File(restarted.getCachePath()));
        SkinTouchConfigManager broken = new SkinTouchConfigManager();
        broken.ensureLoaded();
        assertFalse(broken.matchesSkin("sk-night"));
    }

    @Test
    public void anUnreadableHotWordsStateIsDroppedAndNothingIsClaimed() throws Exception {
        File state = new File(FilePathManager.getInstance().getInternalCachePath("hot_word"));
        FileUtils8.writeStringToFile("{\"w1000\":", state);
        JSONObject info = new WordlibTask().buildWordlibInfo().getJSONObject("w1000");
        assertEquals(0, info.getInt("message_version"));
        assertEquals(0, info.getInt("message_record"));
        assertFalse(state.exists());
    }

    @Test
    public void aLazyCorpusNoticeSeenBeforeDownloadsNothing() throws Exception {
        AppPrefs.defaultLog.putLong("key_lazy_corpus_timestamp", 1900L).apply();
        server.setLazyCorpus(43, 1, "节日", "新年快乐");
        server.setNotice("lazy_corpora_noti", 1900, "/v5/lazy_corpora_noti", "{}");
        File pending = new File(LazyCorpusManger.getUpdateListPath());
        pending.delete();
        requestNotices();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertFalse(pending.exists());
        assertFalse(new File(LazyCorpusManger.getCorpusPath(43)).exists());
    }

    @Test
    public void aWordsLibraryNoticeLoadsTheOfferedLibrary() throws Exception {
        byte[] library = "cz3 words library 7".getBytes(StandardCharsets.UTF_8);
        String md5 = com.baidu.Md5Utils.md5Hex(library);
        String url = server.setFile("words_7.bin", library);
        server.setNotice("cz3_wordslib", 7, "/v5/cz3wordslib/get",
                "{\"download_url\":\"" + url + "\",\"md5\":\"" + md5 + "\"}");
        int before = ImeGlobal.getCacheManager().getWordsLibHandle();

        requestNotices();
        waitFor(() -> storedVersion("cz3_wordslib") == 7L);
        assertEquals(7L, storedVersion("cz3_wordslib"));
        assertEquals(7L, AppPrefs.defaultLog.getLong("pref_key_cz3_words_lib_verison", 0L));
        File kept = new File(FilePathManager.getInstance().getInternalFilesPath("words_lib/"), "7_" + md5);
        assertTrue(kept.exists());
        assertTrue("the core holds the library", ImeGlobal.getCacheManager().getWordsLibHandle() != before);
    }

    @Test
    public void aWordsLibraryThatCannotBeFetchedIsAskedForAgain() throws Exception {
        server.setNotice("cz3_wordslib", 8, "/v5/cz3wordslib/get",
                "{\"download_url\":\"http://localhost:" + UpdateServer.HTTP_PORT + "/files/none.bin\",\"md5\":\"00\"}");
        requestNotices();
        assertEquals(0L, storedVersion("cz3_wordslib"));
    }

    @Test
    public void theWordLibraryNoticeAsksBeforeUpdatingWhenNotAutomatic() throws Exception {
        ImeGlobal.abTestConfig.setBoolOption(2439, false);
        server.setNotice("wordlib_hotwords", 13, "/v5/hotwords_noti/info", "{\"message_version\":32}");
        requestNotices();

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = Shadows.shadowOf(notifications).getNotification(48424);
        assertTrue("the update of the word library is offered", notice != null);
        Intent open = Shadows.shadowOf(notice.contentIntent).getSavedIntent();
        Robolectric.buildActivity(ImeUpdateActivity.class, open).setup();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.ciku_remind_info);
        assertEquals(app.getString(R.string.update_ciku_dialog_content), text.getText().toString());
        ImeOnField.draw(dialog.getWindow().getDecorView(), 720, 600, "ciku_update_dialog");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // the update asked for is recorded
        assertEquals(1, AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(148), 0));
    }
}
