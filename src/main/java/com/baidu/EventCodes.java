package com.baidu;

/**
 * Codes that event payloads carry ({@link ImeEventPayload#setCodeAndMessage}).
 */
public final class EventCodes {
    /** Voice input with understanding (the NLU product), as its voice config's api. */
    public static final int NLU = AppConstants.API_NLU;

    private EventCodes() {
    }
}
