/*
 * Marker interface adding no members beyond those inherited from BaseCallback.
 */
package com.baidu;

public interface Callback4 extends BaseCallback {}
