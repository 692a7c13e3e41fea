package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.AppConfig3;
import com.baidu.AppendParamsInterceptor;
import com.baidu.CommonParamsInterceptor;
import com.baidu.ConfigHolder;
import com.baidu.ImeApplicationLifecycleOwner;
import com.baidu.Interceptor2;
import com.baidu.KvStoreRegistry;
import com.baidu.LifecycleBinder;
import com.baidu.NetworkConfig;
import com.baidu.PreferenceStore;
import com.baidu.StartupLog;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application's start runs its lifecycle owner through every step: the network client
 * config, the key-value stores that the code opens by name, the voice UI context and the modules'
 * set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleOwnerStartTest {
    @Test
    public void startRunsTheOwnersSteps() {
        assertTrue(LifecycleBinder.get() instanceof ImeApplicationLifecycleOwner);
        // storage, then the modules' set-up, each to its end
        assertTrue(StartupLog.message, StartupLog.message.contains("st end")
                && StartupLog.message.endsWith("iid end"));

        assertTrue(ConfigHolder.getConfig().getInterceptors().get(0) instanceof CommonParamsInterceptor);
        assertNotNull(NetworkConfig.createClient(true));

        // the option log is a byte store in the files dir; the emotion log an xml store
        PreferenceStore optionLog = KvStoreRegistry.manager.getPreference("option_log");
        optionLog.putByte(3, (byte) 7);
        assertEquals(7, optionLog.getByte(3, (byte) 0));
        PreferenceStore emotionLog = KvStoreRegistry.manager.getPreference("log_emotion");
        emotionLog.putLong("last_update", 42L).apply();
        assertEquals(42L, emotionLog.getLong("last_update", 0L));

        // the voice module reads the maker's voice settings from the registered context
        assertTrue(VoiceGlobal.getUiContext().getConfiguration().isLanguageSwitchShown());
    }

    @Test
    public void appendedParamsAreThisDevicesOwn() throws Exception {
        Request[] sent = new Request[1];
        new AppendParamsInterceptor().intercept(new Interceptor2.Chain() {
            public int connectTimeoutMillis() { return 0; }
            public int readTimeoutMillis() { return 0; }
            public int writeTimeoutMillis() { return 0; }
            public Request request() { return new Request.Builder().url("https://example.com/v5/list").build(); }
            public Response proceed(Request request) { sent[0] = request; return null; }
        });
        // the device part that the start worked out: screen, version, cuid and channel
        assertTrue(sent[0].url().toString(), sent[0].url().toString().contains(AppConfig3.cacheKeyX));
    }
}
