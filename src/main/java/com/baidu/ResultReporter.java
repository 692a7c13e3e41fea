/*
 * Answers a JavaScript bridge message with a JSON result object. The injected Validator decides
 * the outcome: result 0 when isValid accepts the message, -1 otherwise, so an accepted message
 * yields the string {"result":0}. The object is serialized and passed to the callback when one is
 * given.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultReporter implements JsMessageHandler {
    public Validator validator;
    public ResultReporter(Validator validator) {
        this.validator = validator;
    }
    @Override
    public void onMessage(String message, JsonCallback jsonCallback) {
        AppMethodBeat.i(142259);
        JSONObject jsonObject = new JSONObject();
        if (validator.isValid(message)) {
            try {
                jsonObject.put("result", 0);
            } catch (JSONException e) {
                // ignored, an empty result object is sent instead
            }
        } else {
            try {
                jsonObject.put("result", -1);
            } catch (JSONException e) {
                // ignored, an empty result object is sent instead
            }
        }
        // With a null callback the validation still runs but nothing is sent back.
        if (jsonCallback != null) {
            jsonCallback.onResult(jsonObject.toString());
        }
        AppMethodBeat.o(142259);
    }

    /**
     * Supplied through the constructor; its isValid answer is the only input to the result code.
     */
    public interface Validator {
        boolean isValid(String message);
    }
}
