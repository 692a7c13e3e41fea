package com.vivo.imesdk.exception;

import android.support.annotation.Keep;

@Keep
public class ImeSdkException extends Exception {

	public ImeSdkException(String message) {
		super(message);
	}

}
