package com.vivo.imesdk.http;

/**
 * Net request callback.
 * @param <T> Request result type.
 */
public interface NetListener<T> {
	/**
	 * Called on a background thread. The result is null when the response has no data object.
	 */
	void onSuccess(T result);
	void onFailed(int errorCode, String detailMsg);
}
