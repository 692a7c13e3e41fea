/*
 * Cache writer that keeps its entries in a map and uses that map as its lock. Each record whose
 * payload is a non-empty Map gets a header, then one writeEntry call for each remaining key.
 */
package com.baidu;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapStreamWriter extends FileCache {

    public Map<?, ?> map;

    @Override
    public final void reset() {
        synchronized (getLock()) {
            map.clear();
        }
    }

    @Override
    public Object getLock() {
        return map;
    }

    @Override
    public boolean isBusy() {
        if (map == null) {
            return true;
        }
        synchronized (getLock()) {
            if (map == null || map.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeRecord(BufferedOutputStream dos, ClickPayload record)
            throws Exception {
        if (record == null || record.getPayload() == null
                || !(record.getPayload() instanceof Map)) {
            return;
        }
        Map<?, ?> map = (Map<?, ?>) record.getPayload();
        if (map == null || map.size() <= 0) {
            return;
        }
        writeHeader(dos, record);
        // The loop only tests hasNext, so every writeEntry call must consume at least one element
        // through iter.next, or the loop never ends.
        for (Iterator<?> iter = map.keySet().iterator(); iter.hasNext();) {
            writeEntry(iter, map, dos);
        }
    }

    public abstract void writeEntry(Iterator<?> iter, Map<?, ?> map,
            BufferedOutputStream dos) throws IOException;

}
