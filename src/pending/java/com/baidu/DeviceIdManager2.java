/*
 * Builds one shared record from a stored id plus a path and key taken from the context. It stamps
 * the record with the current time and an Adler-32 checksum over its fields, then caches it.
 * getInstance returns the cached record or builds it on first use under the class monitor.
 * buildDeviceInfo does the reading under LOCK, and computeChecksum hashes the fields already set.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.zip.Adler32;

public class DeviceIdManager2 {
    /**
     * This is a separate monitor from the class lock taken by getInstance, so every
     * buildDeviceInfo call, including one made through getInstance, runs its read-and-build step
     * one at a time.
     */
    public static final Object LOCK;
    public static StatsRecord3 cachedInfo;

    static {
        AppMethodBeat.i(33317);
        LOCK = new Object();
        AppMethodBeat.o(33317);
    }

    public static long computeChecksum(StatsRecord3 info) {
        AppMethodBeat.i(33283);
        if (info == null) {
            AppMethodBeat.o(33283);
            return 0;
        }
        // Fields are joined with no separator, in the order path, url, timestamp, value, key. A
        // null field prints as null.
        String data = String.format("%s%s%s%s%s", new Object[]{info.getPath(), info.getUrl(), Long.valueOf(info.getTimestamp()), info.getValue(), info.getKey()});
        if (StringUtils5.isNullOrEmpty(data)) {
            AppMethodBeat.o(33283);
            return 0;
        }
        Adler32 adler32 = new Adler32();
        adler32.reset();
        // getBytes uses the platform default charset, so for non-ASCII fields the checksum depends
        // on that charset.
        adler32.update(data.getBytes());
        long value = adler32.getValue();
        AppMethodBeat.o(33283);
        return value;
    }

    public static synchronized StatsRecord3 getInstance(Context context) {
        StatsRecord3 statsRecord3;
        synchronized (DeviceIdManager2.class) {
            AppMethodBeat.i(33313);
            // A null from buildDeviceInfo is not cached, so a later call with a context tries
            // again.
            if (cachedInfo != null) {
                statsRecord3 = cachedInfo;
                AppMethodBeat.o(33313);
            } else if (context != null) {
                cachedInfo = buildDeviceInfo(context);
                statsRecord3 = cachedInfo;
                AppMethodBeat.o(33313);
            } else {
                AppMethodBeat.o(33313);
                statsRecord3 = null;
            }
        }
        return statsRecord3;
    }

    public static StatsRecord3 buildDeviceInfo(Context context) {
        AppMethodBeat.i(33306);
        try {
            if (context == null) {
                return null;
            }
            synchronized (LOCK) {
                String deviceId = IdStore.getInstance(context).readId();
                if (StringUtils5.isNullOrEmpty(deviceId)) {
                    return null;
                }
                // Drop a single trailing newline from the stored value
                String trimmedId = deviceId.endsWith("\n") ? deviceId.substring(0, deviceId.length() - 1) : deviceId;
                StatsRecord3 info = new StatsRecord3();
                long currentTimeMillis = System.currentTimeMillis();
                String path = DeviceInfoUtils.getPath(context);
                String key = DeviceInfoUtils.getKey(context);
                info.setPath(path);
                info.setOriginalPath(path);
                info.setTimestamp(currentTimeMillis);
                info.setKey(key);
                info.setUrl(trimmedId);
                // The checksum is set last because computeChecksum reads the path, url, timestamp
                // and key assigned above.
                info.setChecksum(computeChecksum(info));
                return info;
            }
        } finally {
            AppMethodBeat.o(33306);
        }
    }
}
