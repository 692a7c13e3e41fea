/*
 * Holds three mutable ints that compare by value. hashCode folds them as
 * 31*(31*first+second)+third, so (1,2,3) gives 31*33+3 = 1026. The fields are public, so changing
 * one after the object is used as a hash key moves it to another bucket.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(53942);
        if (this == o) {
            AppMethodBeat.o(53942);
            return true;
        } else if (o != null && IntTriple.class == o.getClass()) {
            IntTriple intPanel = (IntTriple) o;
            if (this.first != intPanel.first) {
                AppMethodBeat.o(53942);
                return false;
            } else if (this.second != intPanel.second) {
                AppMethodBeat.o(53942);
                return false;
            } else {
                boolean ret = this.third == intPanel.third;
                AppMethodBeat.o(53942);
                return ret;
            }
        } else {
            AppMethodBeat.o(53942);
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * (31 * this.first + this.second) + this.third;
    }
}
