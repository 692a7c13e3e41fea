/*
 * Failure result carrying a code, an optional cause and a non-null message.
 */
package com.baidu

class FontOperationFailure(
    val code: Int,
    message: String? = null,
    val cause: Throwable? = null
) : ErrorInfo, FontOperationResult {
    val message: String = message ?: "Unknown Error"
}
