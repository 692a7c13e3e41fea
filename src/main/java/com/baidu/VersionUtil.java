package com.baidu;

import android.os.FtBuild;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VersionUtil {
    /**
     * Read once, when the class loads, from the edit service.
     */
    public static final String VERSION_NAME;

    static {
        AppMethodBeat.i(152421);
        VERSION_NAME = ServiceHolder3.getInstance()
                .getEditService().getVersionName();
        AppMethodBeat.o(152421);
    }

    /**
     * Compares dotted numeric versions and returns -1, 0 or 1. Missing parts count as zero, so
     * "1.2" equals "1.2.0" and "1.10" is greater than "1.9". A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersion(String varA, String varB) {
        AppMethodBeat.i(152420);
        if (varA.equals(varB)) {
            AppMethodBeat.o(152420);
            return 0;
        }

        int indexA = varA.indexOf("_");
        int indexB = varB.indexOf("_");
        // Text from the first "_" onward is dropped, as in "2.1_beta" to "2.1"; an underscore at
        // position 0 is kept.
        varA = 0 < indexA ? varA.substring(0, indexA) : varA;
        varB = 0 < indexB ? varB.substring(0, indexB) : varB;
        String[] primsA = varA.split("\\.");
        String[] primsB = varB.split("\\.");
        int length = Math.min(primsA.length, primsB.length);
        int k = 0;
        int r = 0;

        for (; k < length; ++k) {
            r = Integer.parseInt(primsA[k]) - Integer.parseInt(primsB[k]);
            if (r != 0) {
                break;
            }

        }

        // Once the shared parts are equal, the longer version wins only if one of its extra parts
        // is nonzero.
        if (r == 0) {
            for (int n = k; n < primsA.length; ++n) {
                if (0 < Integer.parseInt(primsA[n])) {
                    AppMethodBeat.o(152420);
                    return 1;
                }

            }

            while (k < primsB.length) {
                if (0 < Integer.parseInt(primsB[k])) {
                    AppMethodBeat.o(152420);
                    return -1;
                }

                ++k;
            }

            AppMethodBeat.o(152420);
            return 0;
        }

        AppMethodBeat.o(152420);
        return r > 0 ? 1 : -1;
    }

    /**
     * Whether this is an overseas build, as the vivo framework reports it.
     */
    public static boolean isOverSeas() {
        return FtBuild.isOverSeas();
    }
}
