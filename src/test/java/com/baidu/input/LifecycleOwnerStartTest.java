package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.CommonParamsInterceptor;
import com.baidu.ConfigHolder;
import com.baidu.ImeApplicationLifecycleOwner;
import com.baidu.KvStoreRegistry;
import com.baidu.LifecycleBinder;
import com.baidu.NetworkConfig;
import com.baidu.PreferenceStore;
import com.baidu.StartupLog;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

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
}
