package com.baidu.input.emotion.type.ar.lifemonitor;

import com.baidu.ArLifeEvent;

/** The AR life events: those of a screen's life, and those of the AR emoticons themselves. */
public final class LifeEvent {
    private LifeEvent() {
    }

    /** A screen's life. */
    public enum Event implements ArLifeEvent {
        DESTROY
    }

    /** Changes to the AR emoticons that lists react to. */
    public enum AREvent implements ArLifeEvent {
        /** An emoticon was published (to the square). */
        PUBLISH,
        /** A publication was withdrawn. */
        CANCEL_PUBLISH,
        /** "Make the same" was chosen from the rank list. */
        AR_RANK_PAITONGKUAN
    }
}
