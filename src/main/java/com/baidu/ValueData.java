/*
 * Pairs a string value and an int code with an expiry moment in epoch milliseconds, and prints all
 * three in toString.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ValueData {
    public String value;
    public int code;
    public long expired;

    public ValueData(String value, int code) {
        AppMethodBeat.i(29220);
        this.value = value;
        this.code = code;
        // 86,400,000 ms is 24 hours, so expiry falls one day after construction by the system
        // clock.
        this.expired = System.currentTimeMillis() + 86400000;
        AppMethodBeat.o(29220);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(29227);
        String str = "ValueData{value='" + this.value + '\'' + ", code=" + this.code + ", expired=" + this.expired + '}';
        AppMethodBeat.o(29227);
        return str;
    }
}
