/*
 * Fills a BreakPoint's grid settings according to its level, with higher levels getting a larger
 * value and more columns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PresetHelper {
    static public void applyPreset(BreakPoint gim) {
        AppMethodBeat.i(10120);
        // Levels 1, 2, 4, 8 and 16 map to 2, 4, 8, 12 and 12 columns. Level 16 copies level 8
        // exactly, and any other level leaves the BreakPoint unchanged. The gutter is 8 in every
        // listed case.
        switch (gim.getLevel()) {
            // Level 1 uses a fixed 8 for column value and margin; the other levels read these from
            // the matching DeviceDensity preset.
            case 1:
                gim.setValue(200);
                gim.setColumn(2);
                gim.setColumnValue(8);
                gim.setMargin(8);
                gim.setGutter(8);
                break;
            case 2:
                gim.setValue(480);
                gim.setColumn(4);
                gim.setColumnValue(DeviceDensity.compact.columnValue);
                gim.setMargin(DeviceDensity.compact.margin);
                gim.setGutter(8);
                break;
            case 4:
                gim.setValue(920);
                gim.setColumn(8);
                gim.setColumnValue(DeviceDensity.medium.columnValue);
                gim.setMargin(DeviceDensity.medium.margin);
                gim.setGutter(8);
                break;
            case 8:
                gim.setValue(2000);
                gim.setColumn(12);
                gim.setColumnValue(DeviceDensity.expanded.columnValue);
                gim.setMargin(DeviceDensity.expanded.margin);
                gim.setGutter(8);
                break;
            case 16:
                gim.setValue(2000);
                gim.setColumn(12);
                gim.setColumnValue(DeviceDensity.expanded.columnValue);
                gim.setMargin(DeviceDensity.expanded.margin);
                gim.setGutter(8);
                break;
        }
        AppMethodBeat.o(10120);
    }
}
