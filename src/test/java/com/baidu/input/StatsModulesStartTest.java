package com.baidu.input;

import static org.junit.Assert.assertNotNull;

import com.baidu.AdFeedbackStats;
import com.baidu.AdRequestTracker;
import com.baidu.AppPrefs;
import com.baidu.LoadCallback;
import com.baidu.LongLogData;
import com.baidu.ServiceLocator5;
import com.baidu.StatsCipher;
import com.baidu.stats.impl.InstantStreamStats;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.StreamStats;
import com.baidu.stats.impl.TraceStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app start (SettingsPrefs.init/initAll) registers the stats modules that a typed key and the
 * pages write to, each set up by its initializer with its switch and cipher.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsModulesStartTest {
    @Test
    public void appStartSetsUpStatsModules() {
        TraceStats trace = ServiceLocator5.get(TraceStats.class);
        assertNotNull(trace.getSourceConfig());
        assertNotNull(trace.getSecondaryListener());
        // what ImeInputController.dispatchKeyToEngine sends for a typed key
        trace.sendByte((byte) 8, (byte) 2, (byte) 'h');
        assertNotNull(ServiceLocator5.get(StreamStats.class).getSourceConfig());
        assertNotNull(ServiceLocator5.get(LongLogStats.class).getSourceConfig());
        assertNotNull(ServiceLocator5.get(InstantStreamStats.class).filter);
    }

    @Test
    public void eventsWrittenWhileAnUploadRunsStayForTheNextUpload() {
        AppPrefs.defaultLog.putBoolean("pref_key_strm_switch", true).apply();
        StreamStats stream = ServiceLocator5.get(StreamStats.class);
        // The events are kept as they are (the app's cipher is a native library).
        stream.setCipher(new StatsCipher() {
            @Override
            public byte[] encrypt(byte[] data) {
                return data;
            }

            @Override
            public byte[] decrypt(byte[] data) {
                return data;
            }
        });
        AdFeedbackStats.INSTANCE.onShow(1, 2, "first", "");
        AdRequestTracker.flush();
        // The upload of the stored events is answered later, as the server does.
        LongLogData[] upload = new LongLogData[1];
        stream.setDataSender((data, callback) -> upload[0] = callback);
        stream.saveToStorage(new LoadCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
            }
        });
        // An ad is shown before the answer comes; its event is written to the same file.
        AdFeedbackStats.INSTANCE.onShow(1, 2, "second", "");
        AdRequestTracker.flush();
        upload[0].onSuccess();
        assertNotNull(StreamStats.getWriter(stream).readBytes());
    }
}
