/*
 * Holds one mutable timestamp, which the constructor sets and the getter and setter read and
 * replace.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PageRecord {
    public long timestamp;

    public PageRecord(String pageName, long timestamp) {
        AppMethodBeat.i(57179);
        this.timestamp = timestamp;
        AppMethodBeat.o(57179);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
