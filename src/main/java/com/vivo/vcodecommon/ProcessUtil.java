package com.vivo.vcodecommon;

import android.os.Process;

/** Paths of this process's files under /proc. */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** The memory map of this process. */
    public static String myProcessMaps() {
        return "/proc/" + Process.myPid() + "/maps";
    }
}
