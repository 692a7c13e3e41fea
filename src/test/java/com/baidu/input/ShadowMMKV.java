package com.baidu.input;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV under Robolectric: its native library is built for the phone and does not load on the
 * machine that runs the tests, so its native calls keep each instance's values in memory here, by
 * the instance's id, for the test's process.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> VALUES = new ConcurrentHashMap<>();

    @RealObject
    private MMKV realObject;

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
                                         MMKVLogLevel logLevel) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    private static long handle(String id) {
        return HANDLES.computeIfAbsent(id, key -> {
            long handle = HANDLES.size() + 1L;
            VALUES.put(handle, new HashMap<>());
            return handle;
        });
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return handle(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static synchronized boolean put(long handle, String key, Object value) {
        VALUES.get(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> T get(long handle, String key, T defaultValue) {
        Object value = VALUES.get(handle).get(key);
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return value == null ? removeAndTrue(handle, key) : put(handle, key, value);
    }

    private static synchronized boolean removeAndTrue(long handle, String key) {
        VALUES.get(handle).remove(key);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            return VALUES.get(handle).containsKey(key);
        }
    }

    @Implementation
    protected long count(long handle) {
        synchronized (ShadowMMKV.class) {
            return VALUES.get(handle).size();
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        removeAndTrue(handle, key);
    }

    @Implementation
    protected void clearAll() {
        long handle = ReflectionHelpers.getField(realObject, "nativeHandle");
        synchronized (ShadowMMKV.class) {
            VALUES.get(handle).clear();
        }
    }

    @Implementation
    protected static void setLogLevel(int level) {
    }

    @Implementation
    protected static void setCallbackHandler(boolean logRedirecting, boolean hasCallback) {
    }
}
