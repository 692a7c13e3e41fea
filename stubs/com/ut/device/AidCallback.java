/*
 * Stand-in for com.ut.device.AidCallback of the device-id (utdid) SDK: the callback of the
 * deprecated asynchronous id request, which is never answered here.
 */
package com.ut.device;

/** Told the id of an asynchronous request. */
public interface AidCallback {
}
