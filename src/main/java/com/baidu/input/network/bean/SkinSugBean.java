/*
 * Holds a code and the suglist string list, each read by field name.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class SkinSugBean {
    public int code;
    public List<String> suglist;

    public String string() {
        AppMethodBeat.i(148424);
        // suglist must be non-null here, or this throws NullPointerException.
        String str = "suglist : "+suglist.toString();
        AppMethodBeat.o(148424);
        return str;
    }
}
