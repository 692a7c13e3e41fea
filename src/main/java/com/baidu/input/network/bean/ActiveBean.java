/*
 * Holds an activation status and an activation time, and string() gives a one-line debug text.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActiveBean {

    /**
     * 激活状态(status)
     */
    public int status;
    /**
     * 激活时间(actime)
     */
    public long actime;

    /**
     * The method is named string rather than toString, so logging or concatenating the object does
     * not use it.
     */
    public String string() {
        AppMethodBeat.i(91331);
        String str = "ActiveBean : { status = "
                + status + ", actime = "
                + actime + "}";
        AppMethodBeat.o(91331);
        return str;
    }
}
