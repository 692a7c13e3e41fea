package com.baidu.input;

import static org.junit.Assert.assertNotNull;

import com.baidu.ServiceLocator5;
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
}
