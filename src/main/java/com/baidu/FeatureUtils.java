/*
 * Looks up a named item in a FeatureConfig and reports whether that item turns the feature on; a
 * null config gives false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureUtils {
    public static boolean hasEnabledFeature(FeatureConfig config, String str) {
        boolean z = false;
        AppMethodBeat.i(104949);
        if (config != null) {
            int i = 0;
            while (true) {
                // The first item whose name equals str decides the result; if none matches, the
                // loop ends with z still false. A null str throws here once the list is non-empty.
                if (i >= config.items.size()) {
                    break;
                }
                FeatureConfig.Item item = config.items.get(i);
                if (str.equals(item.name)) {
                    // A single value enables the feature only when it is non-zero
                    if (item.values.length == 1) {
                        z = item.values[0] != 0.0f;
                    } else {
                        // Zero values or several values count as enabled, whatever the numbers
                        // are.
                        z = true;
                    }
                    break;
                } else {
                    i++;
                }
            }
            AppMethodBeat.o(104949);
            return z;
        }
        AppMethodBeat.o(104949);
        return false;
    }
}
