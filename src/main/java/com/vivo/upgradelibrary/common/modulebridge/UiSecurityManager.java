package com.vivo.upgradelibrary.common.modulebridge;

/**
 * The upgrade library's security errors: SecurityManager raises SecurityError when it cannot
 * encrypt a request or decrypt an answer, and the request then goes in plain text.
 */
public final class UiSecurityManager {
    private UiSecurityManager() {
    }

    public static class SecurityError extends RuntimeException {
        public SecurityError(String message) {
            super(message);
        }
    }
}
