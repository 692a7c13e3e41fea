/*
 * Holds a status and an actime int, and string() gives debug output.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckWifiBean {

    /**
     * 状态(status)
     */
    public int status;

    /**
     * 屏蔽时间(actime)
     */
    public int actime;

    public String string() {
        AppMethodBeat.i(142547);
        // Concatenates both ints, so the result is never null.
        String string = "CheckWifiBean : { status = " + status + ", actime = " + actime + "}";
        AppMethodBeat.o(142547);
        return string;
    }
}
