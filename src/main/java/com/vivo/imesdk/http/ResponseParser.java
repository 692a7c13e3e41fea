/*
 * Converts the data object of a successful response into the request's result type.
 */
package com.vivo.imesdk.http;

import org.json.JSONObject;

public interface ResponseParser<T> {
	T parse(JSONObject json);
}
