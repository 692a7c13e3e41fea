package com.baidu;

/**
 * The candidate bar view under the name that part of the code uses for it: the class itself is
 * {@link TextDrawer}, which holds its fields and methods (they were split between the two names).
 * Static members and nested types reached as CandidateView5.x are TextDrawer's.
 */
public abstract class CandidateView5 extends TextDrawer {

    public CandidateView5() {
        super();
    }

    public CandidateView5(ShortIntAccessor handler) {
        super(handler);
    }
}
