package com.baidu;

/**
 * Takes function keys before the input controller handles them (a tip shown over the keyboard,
 * for one). The service sets it on the controller ({@code ImeInputController.keyInterceptor}) and
 * clears it with null; the controller asks it only while feature flag 73 is set.
 */
public interface KeyInterceptor {

    /** Whether the key is taken here; a taken key goes no further in the controller. */
    boolean intercept(int keyCode);
}
