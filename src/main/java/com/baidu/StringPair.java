/*
 * Pair of strings with value equality that handles nulls in both fields, plus a check that neither
 * string is blank.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public boolean isComplete() {
        AppMethodBeat.i(54479);
        // Blankness is decided by StringUtils4.isBlank, and one blank side makes the whole pair
        // incomplete.
        boolean z = (StringUtils4.isBlank(this.first) || StringUtils4.isBlank(this.second)) ? false : true;
        AppMethodBeat.o(54479);
        return z;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(54472);
        if (this == obj) {
            AppMethodBeat.o(54472);
            return true;
        } else if (obj == null || StringPair.class != obj.getClass()) {
            AppMethodBeat.o(54472);
            return false;
        } else {
            StringPair stringPair = (StringPair) obj;
            if (safeEquals(this.first, stringPair.first) && safeEquals(this.second, stringPair.second)) {
                AppMethodBeat.o(54472);
                return true;
            }
            AppMethodBeat.o(54472);
            return false;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(54476);
        // Hashes the same two fields that equals compares. A null field hashes as 0, so two ("a",
        // null) pairs get the same hash and are also equal.
        int hashCode = Arrays.hashCode(new String[]{this.first, this.second});
        AppMethodBeat.o(54476);
        return hashCode;
    }

    public final boolean safeEquals(Object obj, Object obj2) {
        AppMethodBeat.i(54485);
        // Two nulls count as equal. A null and a non-null never do.
        boolean z = obj == obj2 || (obj != null && obj.equals(obj2));
        AppMethodBeat.o(54485);
        return z;
    }
}
