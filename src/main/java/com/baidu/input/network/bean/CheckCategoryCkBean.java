/*
 * Holds a status, the latest version number and a message, and string() produces debug text.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckCategoryCkBean {

    /**
     * 状态(status)
     */
    public int status;

    /**
     * 版本号(lastversion)
     */
    public int lastversion;

    /**
     * 提示语(msg)
     */
    public String msg;

    /**
     * This must be called by name, because toString stays the Object default.
     */
    public String string() {
        AppMethodBeat.i(140432);
        String string = "CheckCategoryCkBean : { status = " + status + ", lastversion = "
                + lastversion + ", msg = " + msg + "}";
        AppMethodBeat.o(140432);
        return string;
    }
}
