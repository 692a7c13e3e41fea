package com.baidu;

/**
 * Callback handed to a device-id provider when it is initialized.
 */
public interface OpenIdCallback {
}
