/*
 * Provides an AlipayCallbackListener implementation that declares no members of its own.
 */
package com.baidu;

public class EmptyAlipayCallback implements VipFeature.AlipayCallbackListener {
}
