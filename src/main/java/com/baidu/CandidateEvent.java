package com.baidu;

/**
 * What picking a candidate sends to the core: the action code of the pick.
 */
public class CandidateEvent {
    /** Action code of the pick; 0 for none. */
    public int action;

    public void reset() {
        action = 0;
    }
}
