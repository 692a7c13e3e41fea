/*
 * Picks a page size from the device's vibration setup, taking half of the minimum page count, the
 * vivo LRA mechanical keyboard level or the default size; scaleCount enlarges small counts.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PageSizeHelper {
    public static int getPageSize() {
        AppMethodBeat.i(144753);
        if (VibratorHelper.getVibrationSetting() == 1) {
            // Vibration setting 1 yields ceil(3 / 2.0) = 2.
            int ceil = (int) Math.ceil(((double) getMinPageCount()) / 2.0d);
            AppMethodBeat.o(144753);
            return ceil;
        } else if (VivoLraConfig.isLraSupported()) {
            // Rounds up, so a level of 5 gives 3.
            int ceil2 = (int) Math.ceil(((double) VivoLraConfig.getMechanicalKbLevel()) / 2.0d);
            AppMethodBeat.o(144753);
            return ceil2;
        } else {
            // Integer division: 10 / 2 = 5.
            int defaultPageSize = getDefaultPageSize() / 2;
            AppMethodBeat.o(144753);
            return defaultPageSize;
        }
    }

    public static int getDefaultPageSize() {
        return 10;
    }

    public static int getMinPageCount() {
        return 3;
    }

    /**
     * Counts up to 10, including zero and negatives, are multiplied by ten: 4 becomes 40, 10
     * becomes 100, 11 stays 11.
     */
    public static long scaleCount(long count) {
        return count <= 10 ? count * 10 : count;
    }
}
