package com.baidu.simeji.permission;

/**
 * Hears the answer of a permission check: one call, granted or denied.
 */
public interface PermissionGranteListener {
    void executeOk();

    void executeDenied();
}
