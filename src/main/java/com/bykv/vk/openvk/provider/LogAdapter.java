/*
 * Wraps an object given at construction and serves integer-coded requests from a ValueSet. Log
 * codes forward tag, message and optional throwable to the object when it implements TTILog, and
 * are silently dropped otherwise. Other codes return the TTM annotation value of a passed Method,
 * the wrapped object, or the TTC annotation value of its class. Unknown codes, or log codes with
 * no logger, return null.
 */
package com.bykv.vk.openvk.provider;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.TTC;
import com.bykv.vk.openvk.TTM;
import com.bykv.vk.openvk.api.TTILog;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vk.openvk.mediation.adapter.BaseMediationAdapter;

import java.lang.reflect.Method;

public class LogAdapter extends BaseMediationAdapter {

	/**
	 * Kept even when the object is not a TTILog, so the -8999924 and -8999923 lookups work for any
	 * wrapped object.
	 */
	public Object target;
	
	public TTILog logger;
	
	public LogAdapter(Object pInvoker) {
		AppMethodBeat.i(2860);
		if (pInvoker instanceof TTILog) {
			logger = (TTILog) pInvoker;
			
		}
		target = pInvoker;
		AppMethodBeat.o(2860);
	}
	
	/**
	 * Returns false on null or on any exception while reading annotations; it inspects obj's
	 * runtime class, so passing a Class object checks java.lang.Class itself.
	 */
	public static boolean hasAnnotation(Object obj) {
		AppMethodBeat.i(2896);
		boolean a;
		if (obj == null) {
			a = false;
		} else {
			try {
				TTC annotation = obj.getClass().getAnnotation(TTC.class);
				a = annotation != null;
			} catch (Exception e) {
				a = false;
			}
		}
		AppMethodBeat.o(2896);
		return a;
	}

	public static String getAnnotationValue(Object obj) {
		AppMethodBeat.i(2894);
		String result = "";
		if (obj != null) {
			// A Class argument is inspected directly, any other object through getClass();
			// unannotated or null input yields "".
			TTC annotation = obj instanceof Class ? (TTC) ((Class) obj).getAnnotation(TTC.class)
					: obj.getClass().getAnnotation(TTC.class);
			if (annotation != null) {
				result = annotation.value();
			}
		}
		AppMethodBeat.o(2894);
		return result;
	}

	@Override
	public <T> T applyFunction(int pHp1, ValueSet pValueSet1, Class<T> pClazz1) {
		AppMethodBeat.i(2883);
		// Tag, summary and throwable are read for every code, including those that ignore them.
		String tag = pValueSet1.stringValue(-8999920, "");
		String summary = pValueSet1.stringValue(-8999921, "");
		Throwable err = pValueSet1.objectValue(-8999922, Throwable.class);
		switch (pHp1) {
		case -8999900:
			if (logger != null) {
				logger.v(tag, summary);
			}
			break;
		case -8999901:
			if (logger != null) {
				logger.d(tag, summary);
			}
			break;
		case -8999902:
			if (logger != null) {
				logger.i(tag, summary);
			}
			break;
		case -8999903:
			if (logger != null) {
				logger.w(tag, summary);
			}
			break;
		case -8999904:
			if (logger != null) {
				logger.w(tag, summary, err);
			}
			break;
		case -8999905:
			if (logger != null) {
				logger.e(tag, summary);
			}
			break;
		case -8999906:
			if (logger != null) {
				logger.e(tag, summary, err);
			}
			break;
		case -8999907:
			if (logger != null) {
				logger.flush();
			}
			break;
		case -8999908:
			if (logger != null) {
				logger.forceLogSharding();
			}
			break;
		case -8999909: {
			// value of the TTM annotation on the passed method
			Method method = pValueSet1.objectValue(-8999925, Method.class);
			// The result is returned only if it is an instance of the requested class: asking for
			// String.class yields null even when the annotation exists, since its value is an
			// Integer.
			TTM annotation = method.getAnnotation(TTM.class);
			Integer value = annotation == null ? null : annotation.value();
			// Each early return calls o first so every exit closes the i call made on entry.
			AppMethodBeat.o(2883);
			return pClazz1.isInstance(value) ? (T) value : null;
		}
		case -8999924:
			// the wrapped object itself
			if (target != null) {
				AppMethodBeat.o(2883);
				// Unlike the other lookups, this skips the pClazz1 check, so a mismatched class
				// fails only where the caller uses the result.
				return (T) target;
			}
			break;
		case -8999923: {
			// value of the TTC annotation on the wrapped object's class
			if (target != null) {
				String value = getAnnotationValue(target);
				AppMethodBeat.o(2883);
				// An unannotated class yields "", which is a String, so a String request gets ""
				// rather than null.
				return pClazz1.isInstance(value) ? (T) value : null;
			}
			break;
		}
		default:
			break;
		}
		AppMethodBeat.o(2883);
		return null;
	}
	
	@Override
	public SparseArray<Object> get() {
		AppMethodBeat.i(2888);
		SparseArray<Object> adapter = new SparseArray<>(1);
		// Capacity 1 matches the single entry stored.
		adapter.put(-99999978, Boolean.TRUE);
		AppMethodBeat.o(2888);
		return adapter;
	}
	
}
