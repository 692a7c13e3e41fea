package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ActivityRouter2;
import com.baidu.input.browser.jsbridge.BridgeWebViewClient;
import com.baidu.input.cocomodule.browser.BrowseParam;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-app browser opened by the router on a local page: the page's JS calls reach the handlers
 * by name through the bridge (the queue signal, the fetched queue), their results show (the title
 * bar, the clipboard, a screen opened) and go back to the page's callbacks; names that nothing registered and
 * malformed messages follow the bridge's rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SearchPageBridgeTest {

    private ImeSearchActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write("<html><body>活动</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        BrowseParam.Builder builder = new BrowseParam.Builder(BrowseParam.CATEGORY_WEB);
        builder.setUrl(Uri.fromFile(page).toString());
        builder.setTitle("活动");
        assertTrue(ActivityRouter2.openBrowseWithFlag(app, builder.build(), false));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImeSearchActivity screen = Robolectric.buildActivity(ImeSearchActivity.class, intent).setup().get();
        assertEquals(Uri.fromFile(page).toString(), shadowOf(screen.webView).getLastLoadedUrl());
        return screen;
    }

    /** What the page script does for baiduInputJSBridge.callHandler: signal, then hand back the queue. */
    private static void call(ImeSearchActivity screen, JSONArray queue) {
        BridgeWebViewClient client = (BridgeWebViewClient) shadowOf(screen.webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "baiduinput://__QUEUE_MESSAGE__/"));
        assertEquals(BridgeWebViewClient.JS_FETCH_QUEUE, shadowOf(screen.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(screen.webView,
                "baiduinput://return/_fetchQueue/" + Uri.encode(queue.toString()));
    }

    private static JSONObject message(String name, String data, String callbackId) throws Exception {
        return new JSONObject().put("handlerName", name).put("data", data).put("callbackId", callbackId);
    }

    private static JSONObject lastResponse(ImeSearchActivity screen) throws Exception {
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        String prefix = "javascript:baiduInputJSBridge._handleMessageFromNative(";
        assertTrue(url, url.startsWith(prefix));
        return new JSONObject((String) new JSONArray("[" + url.substring(prefix.length(), url.length() - 2) + "]").get(0));
    }

    @Test
    public void pageSetsTitleAndCopiesText() throws Exception {
        ImeSearchActivity screen = open();
        assertEquals("活动", screen.getTitleTv().getText().toString());

        call(screen, new JSONArray().put(message("setTitle", "{\"title\":\"皮肤活动\"}", "cb_1")));
        assertEquals("皮肤活动", screen.getTitleTv().getText().toString());
        JSONObject response = lastResponse(screen);
        assertEquals("cb_1", response.getString("responseId"));
        assertEquals("200", response.getString("responseData"));

        call(screen, new JSONArray().put(message("copyDataToClipBoard", "{\"text\":\"邀请码 8817\"}", "cb_2")));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 8817", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("200", lastResponse(screen).getString("responseData"));
        ScreenShots.draw(screen, "screen-search-bridge");

        call(screen, new JSONArray().put(message("openArExperience", "{\"resourceID\":7}", "cb_3")));
        assertEquals("{\"result\":0}", lastResponse(screen).getString("responseData"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImeARExperienceActivity.class.getName(), opened.getComponent().getClassName());
        ImeARExperienceActivity ar = Robolectric.buildActivity(ImeARExperienceActivity.class, opened).setup().get();
        assertEquals(7, ar.experienceId);
    }

    @Test
    public void unknownNamesAndBadArguments() throws Exception {
        ImeSearchActivity screen = open();
        // A name that nothing registered is answered with null.
        call(screen, new JSONArray().put(message("noSuchHandler", "{}", "cb_9")));
        JSONObject response = lastResponse(screen);
        assertEquals("cb_9", response.getString("responseId"));
        assertTrue(response.isNull("responseData"));

        // Arguments that are not JSON: the title handler leaves the title and does not answer.
        call(screen, new JSONArray().put(message("setWebViewTitle", "title=x", "cb_10")));
        assertEquals("活动", screen.getTitleTv().getText().toString());
        assertEquals(BridgeWebViewClient.JS_FETCH_QUEUE, shadowOf(screen.webView).getLastLoadedUrl());

        // An empty title is answered with "0"; a malformed queue is dropped whole.
        call(screen, new JSONArray().put(message("setTitle", "{\"title\":\"\"}", "cb_11")));
        assertEquals("0", lastResponse(screen).getString("responseData"));
        BridgeWebViewClient client = (BridgeWebViewClient) shadowOf(screen.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(screen.webView, "baiduinput://return/_fetchQueue/" + Uri.encode("[{\"handlerName\":"));
        assertEquals("0", lastResponse(screen).getString("responseData"));
        assertEquals("活动", screen.getTitleTv().getText().toString());
    }
}
