/*
 * Stand-in for com.bykv.vk.openvk.mediation.adapter.BaseMediationAdapter of the Pangle (CSJ) ad
 * SDK, which is not available: the base of the objects that the SDK calls by function id. Only the
 * members the app calls.
 */
package com.bykv.vk.openvk.mediation.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public abstract class BaseMediationAdapter {

    /** Runs the function with the given id on the values, giving a result of the asked type. */
    public abstract <T> T applyFunction(int id, ValueSet values, Class<T> type);

    /** The adapter's own values, by key. */
    public abstract SparseArray<Object> get();
}
