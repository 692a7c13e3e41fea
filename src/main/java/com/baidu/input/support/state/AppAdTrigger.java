package com.baidu.input.support.state;

/** What triggered an in-app ad on the candidate bar: a suggestion (Sug) or a detected intention. */
public enum AppAdTrigger {
    Sug(1),
    Intention(2);

    /** Position code of the trigger in ad requests and stats: 1 for Sug, 2 for Intention. */
    public final int pos;

    AppAdTrigger(int pos) {
        this.pos = pos;
    }
}
