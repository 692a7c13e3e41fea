/*
 * Holds four margins and four paddings as plain ints, with a horizontal total and a compact debug
 * string.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SuggestSpaceInfo {
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;

    /**
     * Adds only the left and right margins and paddings, e.g. margins 4 and 4 with paddings 2 and
     * 2 give 12. Very large values wrap around as int overflow.
     */
    public final int horizontalSpace() {
        return this.marginLeft + this.marginRight + this.paddingLeft + this.paddingRight;
    }

    @Override
    public String toString() {
        // ml, mr, mt and mb are the left, right, top and bottom margins; pl, pr, pt and pb are the
        // paddings in the same order.
        AppMethodBeat.i(152569);
        String str = "SugSpace(ml=" + this.marginLeft + ", mr=" + this.marginRight + ", mt=" + this.marginTop + ", mb=" + this.marginBottom + ", pl=" + this.paddingLeft + ", pr=" + this.paddingRight + ", pt=" + this.paddingTop + ", pb=" + this.paddingBottom + ")";
        AppMethodBeat.o(152569);
        return str;
    }
}
