package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.CommonParamsInterceptor;
import com.baidu.ConfigHolder;
import com.baidu.KvStoreRegistry;
import com.baidu.NetworkConfig;
import com.baidu.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start sets up the shared network client config that the requests are made from, and
 * the key-value stores that the code opens by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartStoresNetworkTest {
    @Test
    public void startSetsUpNetworkConfig() {
        assertTrue(ConfigHolder.getConfig().getInterceptors().get(0) instanceof CommonParamsInterceptor);
        // a client on the shared config, as the cloud requests make it
        assertNotNull(NetworkConfig.createClient(true));
    }

    @Test
    public void startRegistersTheStores() {
        // the option log is a byte store in the files dir; the emotion log an xml store
        PreferenceStore optionLog = KvStoreRegistry.manager.getPreference("option_log");
        optionLog.putByte(3, (byte) 7);
        assertEquals(7, optionLog.getByte(3, (byte) 0));
        PreferenceStore emotionLog = KvStoreRegistry.manager.getPreference("log_emotion");
        emotionLog.putLong("last_update", 42L).apply();
        assertEquals(42L, emotionLog.getLong("last_update", 0L));
        PreferenceStore mmkv = KvStoreRegistry.manager.getPreference("mmkv");
        mmkv.putString("k", "v");
        assertEquals("v", mmkv.getString("k", null));
    }
}
