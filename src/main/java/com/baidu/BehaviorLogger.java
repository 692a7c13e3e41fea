/*
 * Counts behaviour events in a Hashtable, keyed on a pair of int type and string id, and defines
 * how the counts are copied out and written to a byte stream. addCount is the way in. It does
 * nothing unless option 1815 is on. Otherwise it takes the lock from getLock(), calls load(false,
 * true) when isExpired() is true, and bumps the count. createEntry copies the map into a
 * ClickPayload, and writeEntry serialises one key and its count per call. The map and path are set
 * only in init, so addCount and createEntry rely on init having run first.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class BehaviorLogger extends MapStreamWriter implements LegacyMarker {
    public static volatile BehaviorLogger instance = null;

    /**
     * Double-checked lazy singleton: the volatile field lets the unlocked null check see a fully
     * built instance, and the class lock makes sure only one instance is created.
     */
    public static BehaviorLogger getInstance() {
        AppMethodBeat.i(48020);
        if (instance == null) {
            synchronized (BehaviorLogger.class) {
                if (instance == null) {
                    instance = new BehaviorLogger();
                }
            }
        }
        BehaviorLogger behaviorLogger = instance;
        AppMethodBeat.o(48020);
        return behaviorLogger;
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public void init() {
        AppMethodBeat.i(48041);
        // A Hashtable makes each single get or put synchronised; addCount still wraps its
        // read-then-write under getLock() so that increments are not lost.
        this.map = new Hashtable();
        this.path = FilePathManager.getInstance().getInternalFilesPath("post8409_log");
        AppMethodBeat.o(48041);
    }

    @Override
    public void writeBody(BufferedOutputStream bos) throws Exception {
        AppMethodBeat.i(48049);
        // The body is only the constant 65535 as converted by ByteUtil.toBytes; the per-key data
        // comes from writeEntry.
        bos.write(ByteUtil.toBytes(65535));
        AppMethodBeat.o(48049);
    }

    @Override
    public void writeEntry(Iterator iterator, Map map2, BufferedOutputStream bos) throws IOException {
        AppMethodBeat.i(48035);
        // The key is taken before any check, so the iterator moves on by one even when the entry
        // is skipped below.
        Key2 key = (Key2) iterator.next();
        if (key instanceof Key2) {
            Object count = map2.get(key);
            // An entry is skipped if its id is null or its count is not a Short. Otherwise it is
            // written as type, count, the byte length of the id, then the id bytes in the platform
            // default charset, so a reader can use the length to find where the id ends.
            if (!(key.getExtendId() == null || count == null || !(count instanceof Short))) {
                short value = ((Short) count).shortValue();
                bos.write(ByteUtil.toBytes(key.getType()));
                bos.write(ByteUtil.toBytes(value));
                bos.write(ByteUtil.toBytes(key.getExtendId().getBytes().length));
                bos.write(key.getExtendId().getBytes());
            }
        }
        AppMethodBeat.o(48035);
    }

    @Override
    public boolean isPermanent() {
        return false;
    }

    @Override
    public ClickPayload createEntry() {
        ClickPayload clickPayload;
        AppMethodBeat.i(48096);
        // The copy is made under the same lock as addCount, so the payload holds a consistent
        // snapshot that later counts do not change.
        synchronized (getLock()) {
            clickPayload = new ClickPayload(this.hourStamp, new Hashtable((Map) this.map));
        }
        AppMethodBeat.o(48096);
        return clickPayload;
    }

    public void addCount(int shortType, String extendId) {
        AppMethodBeat.i(48083);
        // Counting is off unless option 1815 is set; an unset option reads as false.
        if (!AppPrefs.optionLog.getBoolean(1815, false)) {
            AppMethodBeat.o(48083);
            return;
        }
        Key2 key = new Key2(shortType, extendId);
        // If getLock() returns null, the call counts nothing.
        if (getLock() != null) {
            synchronized (getLock()) {
                if (isExpired()) {
                    load(false, true);
                }
                Hashtable tab = (Hashtable) this.map;
                Short count = (Short) tab.get(key);
                // The first sighting stores 1 and each later one adds 1 in short arithmetic, so
                // 32767 + 1 wraps to -32768.
                if (count != null) {
                    count = Short.valueOf((short) (count.shortValue() + 1));
                } else {
                    count = (short) 1;
                }
                tab.put(key, count);
                if (AppConfig3.isReady()) {
                    Log.d("waterflow", "8409 post addCount shortType=" + Integer.toHexString(shortType) + "||extendId=" + extendId + "||count=" + count);
                }
            }
        }
        AppMethodBeat.o(48083);
    }

    public void addCount(int shortType, int keyId) {
        AppMethodBeat.i(48090);
        // The int id is turned into its decimal string, so addCount(t, 42) and addCount(t, "42")
        // land on the same key.
        addCount(shortType, Integer.valueOf(keyId).toString());
        AppMethodBeat.o(48090);
    }

    /**
     * Map key for the counts; equals and hashCode both use type and extendId, so two keys built
     * from the same non-null pair find the same entry.
     */
    public class Key2 {
        public int type;
        public String extendId;

        public Key2(int type2, String extendId2) {
            this.type = type2;
            this.extendId = extendId2;
        }

        public String getExtendId() {
            return this.extendId;
        }

        public int getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object obj) {
            AppMethodBeat.i(42302);
            if (!(obj instanceof Key2)) {
                AppMethodBeat.o(42302);
                return false;
            }
            Key2 temp = (Key2) obj;
            if (temp.extendId == null) {
                AppMethodBeat.o(42302);
                return false;
            }
            boolean isEqual = temp.type == this.type && temp.extendId.equals(this.extendId);
            AppMethodBeat.o(42302);
            return isEqual;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(42292);
            if (this.extendId != null) {
                // The hash is type plus the id's hash, with int overflow wrapping; a null id
                // hashes to 0.
                int hashcode = this.type + this.extendId.hashCode();
                AppMethodBeat.o(42292);
                return hashcode;
            }
            AppMethodBeat.o(42292);
            return 0;
        }
    }

    /** Same as {@link #addCount(int, String)}: counts one use of the behaviour with its extra id. */
    public void record(int shortType, String extendId) {
        addCount(shortType, extendId);
    }

    /** Same as {@link #addCount(int, String)}. */
    public void report(int shortType, String extendId) {
        addCount(shortType, extendId);
    }
}
