package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.AppPrefs;
import com.baidu.CandIconManager;
import com.baidu.LogoMenuDataManager;
import com.baidu.NotiCenterApi;
import com.baidu.ToolbarIndexManager;
import com.baidu.ToolbarLogo;
import com.baidu.input.ime.inline.ComposingModeManager;
import com.baidu.input.abtest.ABTestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import updateserver.UpdateServer;

/**
 * The app module's notices that the start's notice centre asks for: the A/B test values, the
 * activity notice, the suggestion bar's new-icon flag, the inline composing apps and the toolbar
 * logos' red points and the logo menu's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNoticesTest {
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
        server.setNotice("abtest", 0, "/abtest/v1/pub/hit/hit", "{}");
        server.setNotice("activity", 0, "/v5/activity_noti/info", "{}");
        server.setNotice("new_sug_icon", 0, "/v5/sug/new_icon", "{}");
        server.setNotice("composing_mode", 0, "/sapi/v1/imehandwritehalfscreenservice/list", "{}");
        server.setNotice("icon_red_point", 0, "/v5/icon_red_point_noti/info", "[[],[],[]]");
        server.setNotice("logo_menu_contents", 0, "/v5/logo_menu_contents_noti/info", "{}");
        server.setNotice("probability_change_offline_info", 0, "/v5/voice/probability_noti", "{}");
        ComposingModeManager.setContent("");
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
    public void theServersAbTestValuesReachTheKeyboard() throws Exception {
        assertEquals(0, ABTestManager.getSwitch("smart_recommend_enable", 0));
        server.setNotice("abtest", 4, "/abtest/v1/pub/hit/hit",
                "{\"hit_exp\":[\"e1\"],\"business\":{\"smart_recommend_enable\":\"1\"}}");
        server.setNotice("activity", 2, "/v5/activity_noti/info", "{\"id\":1}");
        server.setNotice("probability_change_offline_info", 3, "/v5/voice/probability_noti", "{\"p\":1}");

        requestNotices();

        assertEquals(1, ABTestManager.getSwitch("smart_recommend_enable", 0));
        assertTrue(AppPrefs.prefs.getString("pref_key_probability_change_offline_info", "").contains("p"));
        assertEquals(4L, storedVersion("abtest"));
        assertEquals(2L, storedVersion("activity"));
    }

    @Test
    public void theNewIconNoticeWaitsWhileTheSuggestionBarShowsNoNewIcon() throws Exception {
        ime.service.sugManager.getIconStore().setShown(false);
        server.setNotice("new_sug_icon", 3, "/v5/sug/new_icon", "{}");
        requestNotices();
        // not taken: the next request asks again
        assertEquals(0L, storedVersion("new_sug_icon"));

        ime.service.sugManager.getIconStore().setShown(true);
        requestNotices();
        assertEquals(3L, storedVersion("new_sug_icon"));
    }

    @Test
    public void theServersComposingScenesApplyToTheAppTypedIn() throws Exception {
        assertEquals(0, ComposingModeManager.getComposingMode());
        String scenes = "[{\\\"mode\\\":1,\\\"apps\\\":\\\"" + ime.notes.getPackageName() + "\\\"}]";
        server.setNotice("composing_mode", 5, "/sapi/v1/imehandwritehalfscreenservice/list",
                "{\"content\":\"" + scenes + "\"}");

        requestNotices();

        // the notes app's text is now composed inline
        assertTrue(ComposingModeManager.isInlineMode());
        assertEquals(5L, storedVersion("composing_mode"));
    }

    @Test
    public void theRedPointNoticeMarksTheToolbarLogos() throws Exception {
        short code = ToolbarIndexManager.getInstance().getActiveList().get(0);
        String name = CandIconManager.getFunctionName(code);
        assertEquals(0, ToolbarLogo.getInstance().getLogoState(code));
        server.setNotice("icon_red_point", 2, "/v5/icon_red_point_noti/info", "[[],[\"" + name + "\"],[]]");

        requestNotices();

        assertEquals(1, ToolbarLogo.getInstance().getLogoState(code));
        assertEquals(2L, storedVersion("icon_red_point"));
    }

    @Test
    public void aRedPointNoticeWithoutItsThreeListsIsAskedAgain() throws Exception {
        server.setNotice("icon_red_point", 6, "/v5/icon_red_point_noti/info", "[[\"a\"]]");
        requestNotices();
        assertEquals(0L, storedVersion("icon_red_point"));
    }

    @Test
    public void logoMenuActivitiesThatCannotBeDecodedAreAskedForAgain() throws Exception {
        // the activities come encoded with the native cipher, which this machine does not load
        server.setNotice("logo_menu_contents", 8, "/v5/logo_menu_contents_noti/info", "{\"result\":\"eJwrSS0u\"}");

        requestNotices();

        assertEquals(null, LogoMenuDataManager.getCachedData());
        assertEquals(0L, storedVersion("logo_menu_contents"));
    }
}
