/*
 * Stand-in for com.bykv.vk.openvk.api.proto.Result of the Pangle (CSJ) ad SDK, which is not
 * available: the outcome of a call between the SDK and a mediation adapter. Only the members the
 * app calls.
 */
package com.bykv.vk.openvk.api.proto;

public interface Result {

    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
