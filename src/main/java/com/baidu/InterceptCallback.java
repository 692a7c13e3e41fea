/*
 * Callback contract with two boolean queries, intercept and isEnabled.
 */
package com.baidu;

public interface InterceptCallback {
    boolean intercept();

    boolean isEnabled();
}
