/*
 * Sends one instant stats event to the InstantStreamStats service, with a null fourth argument
 * replaced by an empty string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStreamStats;

public class StatsReporter4 {
    public static void reportInstant(String str, String str2, String str3, String str4) {
        AppMethodBeat.i(150254);
        if (str4 == null) {
            str4 = "";
        }
        // The arguments are reordered: str3 is passed before str2.
        ServiceLocator5.getService(InstantStreamStats.class).log(str, str3, str2, str4);
        AppMethodBeat.o(150254);
    }
}
