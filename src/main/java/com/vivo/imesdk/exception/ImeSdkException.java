/*
 * Checked SDK exception holding only a message; @Keep keeps the class from being removed or
 * renamed by code shrinking.
 */
package com.vivo.imesdk.exception;

import androidx.annotation.Keep;

@Keep
public class ImeSdkException extends Exception {

	public ImeSdkException(String message) {
		super(message);
	}

}
