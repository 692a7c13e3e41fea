/*
 * Holds the list of suggestion strings read from the suggest key.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class EmojiSugBean {
    public List<String> suggest;

    @Override
    public String toString() {
        AppMethodBeat.i(134450);
        // suggest must be non-null here, or this throws NullPointerException.
        String str = "suggest: " + suggest.toString();
        AppMethodBeat.o(134450);
        return str;
    }
}
