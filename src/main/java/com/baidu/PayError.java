package com.baidu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pay channel's failure as the cashier reads it: the channel's error code and message, passed
 * on as JSON text.
 */
public final class PayError {
    public final String code;
    public final String message;

    public PayError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
