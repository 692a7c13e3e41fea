/*
 * Checks once whether the FDM class can be loaded and caches the answer in a static Boolean.
 * FDM.isEnable is consulted only when loading succeeded, and any failure there counts as disabled.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.xclient.frd.FDM;

public class FdmAvailability {
    public static Boolean fdmAvailable;

    public static boolean checkFdmLoaded() {
        AppMethodBeat.i(31860);
        if (fdmAvailable == null) {
            try {
                // Referencing FDM.class forces the class to resolve; any Throwable, such as a
                // missing class, caches false, so later calls skip the attempt.
                FDM.class.toString();
                fdmAvailable = true;
                AppMethodBeat.o(31860);
                return true;
            } catch (Throwable th) {
                fdmAvailable = false;
            }
        }
        if (fdmAvailable == null) {
            AppMethodBeat.o(31860);
            return false;
        }
        boolean booleanValue = fdmAvailable.booleanValue();
        AppMethodBeat.o(31860);
        return booleanValue;
    }

    public static boolean isFdmEnabled() {
        AppMethodBeat.i(31869);
        if (!checkFdmLoaded()) {
            AppMethodBeat.o(31869);
            return false;
        }
        try {
            boolean isEnable = FDM.isEnable();
            AppMethodBeat.o(31869);
            return isEnable;
        } catch (Throwable e) {
            int defaultValue = ExceptionUtils.DEFAULT_VALUE;
            AppMethodBeat.o(31869);
            return false;
        }
    }
}
