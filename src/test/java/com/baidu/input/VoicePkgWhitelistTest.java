package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.baidu.AppConstants;
import com.baidu.BasicVoiceController;
import com.baidu.ImeEventPayload;
import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.StandardVoiceController;
import com.baidu.SystemModeUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * Voice input's package whitelist (wl_voice_pid): the notice voice_pkg_white_list hands the
 * server's list of speech models by editor to the list that the voice input reads, so holding the
 * space bar on a plain text field starts the recognition with the model that the list names for
 * such editors (English here) instead of the default semantic one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class VoicePkgWhitelistTest extends KeyboardTour {
    private UpdateServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.setNotice("voice_pkg_white_list", 0, "/v5/voice/list", "\"\"");
        }
    }

    @Test
    public void voiceOnAPlainFieldTakesTheListedModel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SystemModeUtil.saveUserAgreed();
        server = UpdateServer.start();
        start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
        // controller id 9: editors without the search action and outside the 160 variation
        server.setNotice("voice_pkg_white_list", 3, "/v5/voice/list", JSONObject.quote(
                "[{\"ctrid\":9,\"api\":" + AppConstants.API_ENGLISH + ",\"nluKey\":\"com.baidu.input_en\"}]"));
        ModuleManager2.get(NotiCenterApi.class).requestNoti(() -> { });
        long end = System.currentTimeMillis() + 30000;
        while (KvStoreRegistry.manager.getPreference("noti_center_version")
                .getLong("voice_pkg_white_list", 0L) != 3L && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        showWindow();

        hold(SPACE);
        StandardVoiceController controller = (StandardVoiceController) BasicVoiceController.recognizer.getTasks().get(0);
        for (int i = 0; i < 20 && controller.recognizeParams == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ImeEventPayload params = controller.recognizeParams;
        assertEquals(AppConstants.API_ENGLISH, params.getCode());
        assertEquals("com.baidu.input_en", params.getMessage());
    }
}
