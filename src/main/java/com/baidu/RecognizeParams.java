package com.baidu;

import java.util.HashMap;
import java.util.Map;

/** One recognition request: the voice event it answers and the extra parameters for the recognizer. */
public class RecognizeParams {
    public final ImeEventPayload event;
    public final Map<String, Object> extras = new HashMap<>();

    public RecognizeParams(ImeEventPayload event) {
        this.event = event;
    }
}
