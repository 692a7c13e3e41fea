/*
 * Stores three boolean switches and one string id in AppPrefs.defaultLog under fixed keys, and
 * runs the statistics modules' setup in one fixed sequence.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsPrefs {
    public static void setAdvSwitch(boolean enabled) {
        AppMethodBeat.i(31666);
        AppPrefs.defaultLog.putBoolean("pref_key_adv_swtich", enabled);
        AppMethodBeat.o(31666);
    }

    /**
     * PredictStatsConfigurator's source filter reads this key on each call.
     */
    public static void setInsSwitch(boolean enabled) {
        AppMethodBeat.i(31672);
        AppPrefs.defaultLog.putBoolean("pref_key_ins_switch", enabled);
        AppMethodBeat.o(31672);
    }

    public static void setStrmSwitch(boolean enabled) {
        AppMethodBeat.i(31673);
        AppPrefs.defaultLog.putBoolean("pref_key_strm_switch", enabled);
        AppMethodBeat.o(31673);
    }

    public static void setAbtestAgid(String agid) {
        AppMethodBeat.i(31674);
        AppPrefs.defaultLog.putString("pref_key_abtest_agid", agid);
        AppMethodBeat.o(31674);
    }

    /**
     * Returns false when the key was never written.
     */
    public static boolean isStrmSwitch() {
        AppMethodBeat.i(31686);
        boolean enabled = AppPrefs.defaultLog.getBoolean("pref_key_strm_switch", false);
        AppMethodBeat.o(31686);
        return enabled;
    }

    /**
     * Runs each module's setup in this order. configureStats, which runs first, registers with and
     * fetches from ServiceLocator5, so init(Context) belongs before this call.
     */
    public static void initAll() {
        AppMethodBeat.i(31665);
        PredictStatsConfigurator.configureStats();
        HandWritingStatsInitializer.initHandWritingStats();
        StatsReporter.initStats();
        StatsReporter2.initStats();
        UsageStatsInitializer.init();
        StreamStatsInitializer.init();
        StatsInitializer.initStats();
        InstantStatsInitializer.setupInstantStats();
        StatReporter.init();
        AppMethodBeat.o(31665);
    }

    public static String getAbtestAgid() {
        AppMethodBeat.i(31690);
        // Returns null until setAbtestAgid stores a value.
        String string = AppPrefs.defaultLog.getString("pref_key_abtest_agid", null);
        AppMethodBeat.o(31690);
        return string;
    }

    /**
     * Gives the context to ServiceLocator5, which the modules in initAll register with and look up
     * from.
     */
    public static void init(Context context) {
        AppMethodBeat.i(31664);
        ServiceLocator5.init(context);
        AppMethodBeat.o(31664);
    }
}
