package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ActivityRouter2;
import com.baidu.input.browser.jsbridge.BridgeWebViewClient;
import com.baidu.input.common.share.ShareParam;
import com.baidu.input.common.share.ShareTransitActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-app browser's "ImeBridge" promises (JsBridgeCommand): a page asks for the user's info and
 * is answered through its callback; its makeEmoji call opens the experience screen and its share
 * call the share screen, neither answered; once the screen is gone, the page starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PagePromiseBridgeTest {

    private ImeSearchActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "promise.html");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write("<html><body>表情</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        BrowseParam.Builder builder = new BrowseParam.Builder(BrowseParam.CATEGORY_WEB);
        builder.setUrl(Uri.fromFile(page).toString());
        builder.setTitle("表情");
        assertTrue(ActivityRouter2.openBrowseWithFlag(app, builder.build(), false));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ImeSearchActivity.class, intent).setup().get();
    }

    /** What the page's script does: ImeBridge.promise(encodeURIComponent(JSON.stringify(call))). */
    private static void promise(ImeSearchActivity screen, JSONObject call) throws Exception {
        Object bridge = shadowOf(screen.webView).getJavascriptInterface("ImeBridge");
        Method method = bridge.getClass().getDeclaredMethod("promise", String.class);
        method.setAccessible(true);
        method.invoke(bridge, Uri.encode(call.toString()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageAsksUserInfoAndMakesEmoji() throws Exception {
        ImeSearchActivity screen = open();
        promise(screen, new JSONObject().put("action", "userInfo").put("callback", "onUser"));
        assertEquals("onUser(" + JSONObject.quote(screen.getUserInfo()) + ")",
                shadowOf(screen.webView).getLastEvaluatedJavascript());

        promise(screen, new JSONObject().put("action", "makeEmoji").put("callback", "onMade").put("id", 12));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeUserExperienceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(16, opened.getIntExtra("key", 0));
        assertEquals(12, new JSONObject(opened.getStringExtra("message")).getInt("id"));
        // A call that opens a screen is not answered; the next info call is again.
        assertEquals("onUser(" + JSONObject.quote(screen.getUserInfo()) + ")",
                shadowOf(screen.webView).getLastEvaluatedJavascript());
        promise(screen, new JSONObject().put("action", "appInfo").put("callback", "onApp"));
        assertTrue(shadowOf(screen.webView).getLastEvaluatedJavascript().startsWith("onApp("));
    }

    /** The page's share call goes to WeChat (the task's platform) through the share screen. */
    @Test
    public void pageSharesALink() throws Exception {
        // The manifest's INTERNET, granted on install; without a network nothing is shared.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        ImeSearchActivity screen = open();
        promise(screen, new JSONObject().put("action", "share").put("callback", "onShared")
                .put("title", "表情包").put("description", "快来看").put("url", "https://example.com/e/7"));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareTransitActivity.class.getName(), share.getComponent().getClassName());
        ShareParam param = (ShareParam) share.getSerializableExtra("share_param");
        assertEquals(1, param.getPlatform());
        assertEquals("表情包", param.getTitle());
        assertEquals("https://example.com/e/7", param.getUrl());
    }

    /** The page's openMySkin opens the shop's skin tab, which goes on to the user's skins. */
    @Test
    public void pageOpensMySkins() throws Exception {
        ImeSearchActivity screen = open();
        BridgeWebViewClient client = (BridgeWebViewClient) shadowOf(screen.webView).getWebViewClient();
        client.dispatch(screen.webView, "openMySkin", "{\"mySkinTab\":1}", "cb_1");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImeShopMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("skin_shop", home.getStringExtra("tab"));
        Intent mine = home.getParcelableExtra("redirect_intent");
        assertEquals(SkinMineActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("", mine.getStringExtra("diySkinToken"));
    }

    @Test
    public void closedScreenStartsNothing() throws Exception {
        ImeSearchActivity screen = open();
        screen.bridgeCommand.cancel();
        promise(screen, new JSONObject().put("action", "makeEmoji").put("callback", "onMade"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Unknown actions and calls that are no JSON are answered with no argument.
        promise(screen, new JSONObject().put("action", "noSuchAction").put("callback", "onNone"));
        assertEquals("onNone(\"\")", shadowOf(screen.webView).getLastEvaluatedJavascript());
    }
}
