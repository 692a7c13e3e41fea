package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.VoicePunctuationBlacklist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
