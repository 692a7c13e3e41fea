package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.StandardVoiceController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import updateserver.UpdateServer;

/**
 * Voice input's address-book whitelist (wl_voice_address): the notice scene_address_book_voice
 * hands the server's list to VoiceWhitelist, and a short voice result becomes a contact's name to
 * offer only in the editors of the apps that the list names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceAddressWhitelistTest {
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
        server.setNotice("scene_address_book_voice", 0, "/v5/scene/address_book_voice", "\"\"");
    }

    private void startInput(String packageName) throws Exception {
        EditorInfo editor = new EditorInfo();
        InputConnection connection = ime.field.onCreateInputConnection(editor);
        editor.packageName = packageName;
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime.service, connection, editor, true);
    }

    @Test
    public void onlyTheListedAppsOfferNamesFromVoice() throws Exception {
        // the list as the app reads it where the native coding of its files is absent
        server.setNotice("scene_address_book_voice", 4, "/v5/scene/address_book_voice",
                JSONObject.quote("{\"com.example.contacts\":[{\"ctrid\":9}]}"));
        ModuleManager2.get(NotiCenterApi.class).requestNoti(() -> { });
        long end = System.currentTimeMillis() + 30000;
        while (KvStoreRegistry.manager.getPreference("noti_center_version")
                .getLong("scene_address_book_voice", 0L) != 4L && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        startInput("com.example.contacts");
        assertEquals("张三", StandardVoiceController.getCorrectableText("张三。"));
        startInput("com.example.notes");
        assertEquals("", StandardVoiceController.getCorrectableText("张三。"));
    }
}
