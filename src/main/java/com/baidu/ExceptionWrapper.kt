/*
 * Carries an optional cause Throwable and implements Marker8.
 */
package com.baidu

internal class ExceptionWrapper(message: String? = null, val cause: Throwable? = null) :
  Marker8
