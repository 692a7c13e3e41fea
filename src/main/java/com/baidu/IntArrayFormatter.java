/*
 * Maps an int array or a single int to a string by delegating to KeyEncoder, and brackets each
 * call with AppMethodBeat.i and AppMethodBeat.o tracing under a per-method number.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntArrayFormatter implements IdToStringMapper {
    @Override public String getStringByIds(int[] ids) {
        AppMethodBeat.i(133467);
        String result = KeyEncoder.arrayToString(ids);
        AppMethodBeat.o(133467);
        return result;
    }

    @Override
    public String getStringById(int id) {
        AppMethodBeat.i(133468);
        String result = KeyEncoder.charsOf(id);
        AppMethodBeat.o(133468);
        return result;
    }

}
