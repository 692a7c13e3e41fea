/*
 * Holds a status and a checkbox flag, both ints that stay 0 when their key is absent.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckLocationBean {

    /**
     * 状态(status)
     */
    public int status;

    /**
     * 开关标识(checkbox)
     */
    public int checkbox;

    /**
     * Builds a one-line text of both fields.
     */
    public String string() {
        AppMethodBeat.i(145819);
        String string = "CheckLocationBean : { status = "
                + status + ", checkbox = " + checkbox + "}";
        AppMethodBeat.o(145819);
        return string;
    }
}
