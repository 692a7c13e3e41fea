/*
 * Stand-in for com.bykv.vk.openvk.api.proto.ValueSet of the Pangle (CSJ) ad SDK, which is not
 * available: the values that the SDK and its mediation adapters pass each other, by int key. Only
 * the members the app calls.
 */
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    /** The text under key, or defaultValue when there is none. */
    String stringValue(int key, String defaultValue);

    /** The object under key when it is of the given type, else null. */
    <T> T objectValue(int key, Class<T> type);
}
