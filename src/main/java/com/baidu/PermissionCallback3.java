package com.baidu;

/**
 * Answer of a {@link CtaPermissionManager} request: {@link #onResult} with the state of the asked
 * permission types once the check (and any prompt) is done, {@link #onCancel} when the prompt was
 * closed without an answer, {@link #onDeclined} when the user refused.
 */
public interface PermissionCallback3 {
    void onResult(PermissionCheckStatus status);

    /** Does nothing unless overridden. */
    default void onCancel() {
    }

    /** Does nothing unless overridden. */
    default void onDeclined() {
    }
}
