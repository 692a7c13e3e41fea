/*
 * Collects appended strings into one lazily created StringBuilder, guarded by the instance lock,
 * until clear drops it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StringAccumulator {

    public StringBuilder buffer;

    public synchronized void clear(){
        buffer = null;
    }

    /**
     * Returns null, not an empty string, when nothing has been appended since creation or the last
     * clear.
     */
    public synchronized String snapshot(){
        AppMethodBeat.i(148390);
        if (buffer != null) {
            String str = buffer.toString();
            AppMethodBeat.o(148390);
            return str;
        }
        AppMethodBeat.o(148390);
        return null;
    }

    /**
     * A null data appends the four characters null, as StringBuilder does.
     */
    public synchronized void append(String data){
        AppMethodBeat.i(148389);
        if(buffer == null){
            buffer = new StringBuilder();
        }
        buffer.append(data);
        AppMethodBeat.o(148389);
    }
}
