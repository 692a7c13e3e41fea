/*
 * Implements the provider interface by packing each call into a SparseArray message and passing it
 * to one Function handler supplied at construction. Each message carries the method's own id under
 * the key the inline comments mark "invoked method", the expected return class, and the call's
 * arguments under fixed keys. The handler's result is cast back to the interface's return type. If
 * the constructor receives anything but a Function, every method does nothing and returns null, or
 * 0 for the int methods.
 */
package com.bykv.vk.openvk.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.ITTProvider;

import java.util.function.Function;

public class ContentProviderProxy implements ITTProvider {
	
	/**
	 * Public and mutable, so assigning it later redirects all subsequent calls; while null, each
	 * method skips the handler entirely.
	 */
	public Function<SparseArray<Object>, Object> handler;
	
	public ContentProviderProxy(Object pInvoker) {
		AppMethodBeat.i(767);
		// Any other argument, including null, leaves handler null.
		if (pInvoker instanceof Function) {
			handler = (Function<SparseArray<Object>, Object>) pInvoker;
		}
		AppMethodBeat.o(767);
	}
	
	@Override
	public int delete(Uri pUI, String pS1, String[] pSList1) {
		AppMethodBeat.i(836);
		int delete = 0;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			// Each AppMethodBeat.i call is paired with an o call using the same number before the
			// method returns.
			proxyMsg.put(-99999987, -7999906); // invoked method
			proxyMsg.put(-99999985, Integer.class); // expected return type
			// Delete leaves key -7999922 unset, so the selection string and its arguments sit
			// under the same keys, -7999923 and -7999924, as in update.
			proxyMsg.put(-7999921, pUI);
			proxyMsg.put(-7999923, pS1);
			proxyMsg.put(-7999924, pSList1);
			// A null result becomes 0; a non-Integer result throws ClassCastException at this
			// cast.
			Integer dRet = (Integer) handler.apply(proxyMsg);
			delete = dRet != null? dRet: 0;
		}
		AppMethodBeat.o(836);
		return delete;
	}
	
	@Override
	public String getTableName() {
		AppMethodBeat.i(799);
		String name = null;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999901); // invoked method
			proxyMsg.put(-99999985, String.class); // expected return type
			// Null here can mean either no handler or a handler that returned null.
			name = (String) handler.apply(proxyMsg);
		}
		AppMethodBeat.o(799);
		return name;
	}
	
	@Override
	public String getType(Uri pUI) {
		AppMethodBeat.i(811);
		String type = null;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999903); // invoked method
			proxyMsg.put(-99999985, String.class); // expected return type
			proxyMsg.put(-7999921, pUI);
			type = (String) handler.apply(proxyMsg);
		}
		AppMethodBeat.o(811);
		return type;
	}
	
	@Override
	public void init() {
		AppMethodBeat.i(806);
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999902); // invoked method
			proxyMsg.put(-99999985, Void.class); // expected return type
			// The result is discarded even though a return type is sent.
			handler.apply(proxyMsg);
		}
		AppMethodBeat.o(806);
	}
	
	@Override
	public void injectContext(Context pContext1) {
		AppMethodBeat.i(793);
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999900); // invoked method
			proxyMsg.put(-99999985, Void.class); // expected return type
			// The Context uses key -7999920, which no other method uses.
			proxyMsg.put(-7999920, pContext1);
			handler.apply(proxyMsg);
		}
		AppMethodBeat.o(793);
	}
	
	@Override
	public Uri insert(Uri pUI, ContentValues pContentValue) {
		AppMethodBeat.i(829);
		Uri insert = null;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999905); // invoked method
			proxyMsg.put(-99999985, Uri.class); // expected return type
			proxyMsg.put(-7999921, pUI);
			proxyMsg.put(-7999922, pContentValue);
			insert = (Uri) handler.apply(proxyMsg);
		}
		AppMethodBeat.o(829);
		return insert;
	}
	
	@Override
	public Cursor query(Uri pUI, String[] pSList1, String pS1, String[] pSList2, String pS2) {
		AppMethodBeat.i(824);
		Cursor query = null;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999904); // invoked method
			proxyMsg.put(-99999985, Cursor.class); // expected return type
			proxyMsg.put(-7999921, pUI);
			// Here -7999922 holds the projection array, while insert and update put ContentValues
			// under it, so a handler must branch on the method id before reading argument keys.
			proxyMsg.put(-7999922, pSList1);
			proxyMsg.put(-7999923, pS1);
			proxyMsg.put(-7999924, pSList2);
			proxyMsg.put(-7999925, pS2);
			query = (Cursor) handler.apply(proxyMsg);
		}
		AppMethodBeat.o(824);
		return query;
	}
	
	@Override
	public int update(Uri pUI, ContentValues pContentValue, String pS1, String[] pSList1) {
		AppMethodBeat.i(848);
		int update = 0;
		if (handler != null) {
			SparseArray<Object> proxyMsg = new SparseArray<>();
			proxyMsg.put(-99999987, -7999907); // invoked method
			proxyMsg.put(-99999985, Integer.class); // expected return type
			proxyMsg.put(-7999921, pUI);
			proxyMsg.put(-7999922, pContentValue);
			proxyMsg.put(-7999923, pS1);
			proxyMsg.put(-7999924, pSList1);
			Integer uRet = (Integer) handler.apply(proxyMsg);
			// As in delete, a null result becomes 0.
			update = uRet != null? uRet: 0;
		}
		AppMethodBeat.o(848);
		return update;
	}
	
}
