/*
 * Implements the reward-manager interface by sending each call as a SparseArray message to a
 * Function handler. A null handler is replaced by ValueSetDefaults.DEFAULT_HANDLER. Each message
 * holds a method id and the expected return class. Returned objects pass through
 * ObjectUnwrapper.unwrap and are wrapped in AdLoadInfoProxy or AdEcpmInfoProxy. List methods treat
 * a null reply as empty and build a fresh list with one proxy per element, in the handler's order.
 */
package com.bykv.vk.openvk.mediation.manager.reward.proxy;

import android.util.SparseArray;

import com.baidu.ValueSetDefaults;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.common.bridge.util.ObjectUnwrapper;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import com.bykv.vk.openvk.mediation.manager.MediationAdLoadInfo;
import com.bykv.vk.openvk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public class RewardManagerProxy  implements MediationRewardManager {
	
    /**
     * Final and never null, since the constructor substitutes a default.
     */
    public final Function<SparseArray<Object>, Object> handler;
	
	public RewardManagerProxy(Function<SparseArray<Object>, Object> pFunction) {
		AppMethodBeat.i(36595);
		handler = pFunction == null ? ValueSetDefaults.DEFAULT_HANDLER: pFunction;
		AppMethodBeat.o(36595);
	}
	
	@Override
	public void destroy() {
		AppMethodBeat.i(36665);
		// The capacity is only an initial size; the array grows to hold both entries.
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270007); // invoked method
        params.put(-99999985, Void.class); // expected return type
        this.handler.apply(params);
		AppMethodBeat.o(36665);
	}
	
	@Override
	public List<MediationAdLoadInfo> getAdLoadInfo() {
		AppMethodBeat.i(36616);
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270002);
		params.put(-99999985, List.class);
        Object invokedRet = this.handler.apply(params);
        // A null reply becomes an empty list, so callers get an empty list rather than null.
        if (invokedRet == null) {
            invokedRet = new ArrayList(0);
        }
        // A non-List reply throws ClassCastException here.
        List invokedRetList = (List)invokedRet;
        List<MediationAdLoadInfo> loadInfoList = new ArrayList();
        Iterator retIterator = invokedRetList.iterator();
        while (retIterator.hasNext()) {
            Object ret = retIterator.next();
            // Each element is unwrapped before wrapping, so a two-element reply yields two
            // AdLoadInfoProxy objects in the same order.
            loadInfoList.add(new AdLoadInfoProxy(ObjectUnwrapper.unwrap(ret)));
        }
		AppMethodBeat.o(36616);
		return loadInfoList;
	}
	
	@Override
	public MediationAdEcpmInfo getBestEcpm() {
		AppMethodBeat.i(36633);
		SparseArray<Object> params = new SparseArray(1);
        // Put order does not matter because entries are looked up by key.
        params.put(-99999985, Object.class);
        params.put(-99999987, 270004);
        // A proxy is created even when the handler returns null, so this method never returns
        // null.
        AdEcpmInfoProxy ecpm = new AdEcpmInfoProxy(ObjectUnwrapper.unwrap(this.handler.apply(params)));
		AppMethodBeat.o(36633);
		return ecpm;
	}
	
	@Override
	public List<MediationAdEcpmInfo> getCacheList() {
		AppMethodBeat.i(36649);
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270005);
        params.put(-99999985, List.class);
        Object invokedRet = this.handler.apply(params);
        if (invokedRet == null) {
            invokedRet = new ArrayList(0);
        }
        List invokedRetList = (List)invokedRet;
        List<MediationAdEcpmInfo> ecpmList = new ArrayList();
        Iterator ecpmIterator = invokedRetList.iterator();
        while (ecpmIterator.hasNext()) {
            Object ecpm = ecpmIterator.next();
            // Same unwrap-then-wrap step as getAdLoadInfo, producing AdEcpmInfoProxy objects.
            ecpmList.add(new AdEcpmInfoProxy(ObjectUnwrapper.unwrap(ecpm)));
        }
		AppMethodBeat.o(36649);
		return ecpmList;
	}
	
	@Override
	public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
		AppMethodBeat.i(36625);
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270003);
        params.put(-99999985, List.class);
        Object invokedRet = this.handler.apply(params);
        if (invokedRet == null) {
            invokedRet = new ArrayList(0);
        }
        List invokedRetList = (List)invokedRet;
        List<MediationAdEcpmInfo> ecpmList = new ArrayList();
        Iterator retIter = invokedRetList.iterator();
        while (retIter.hasNext()) {
            Object ret = retIter.next();
            // Same conversion as getCacheList, under a different method id.
            ecpmList.add(new AdEcpmInfoProxy(ObjectUnwrapper.unwrap(ret)));
        }
		AppMethodBeat.o(36625);
		return ecpmList;
	}
	
	@Override
	public MediationAdEcpmInfo getShowEcpm() {
		AppMethodBeat.i(36657);
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270006);
        params.put(-99999985, Object.class);
        // As with getBestEcpm, a proxy is returned even for a null reply.
        AdEcpmInfoProxy ecpm = new AdEcpmInfoProxy(ObjectUnwrapper.unwrap(this.handler.apply(params)));
		AppMethodBeat.o(36657);
		return ecpm;
	}
	
	@Override
	public boolean isReady() {
		AppMethodBeat.i(36605);
		SparseArray<Object> params = new SparseArray(1);
        params.put(-99999987, 270001);
        params.put(-99999985, Boolean.TYPE);
        // Unboxing throws NullPointerException if the handler returns null, and ClassCastException
        // for a non-Boolean reply.
        boolean ready = (boolean)this.handler.apply(params);
		AppMethodBeat.o(36605);
		return ready;
	}
	
}
