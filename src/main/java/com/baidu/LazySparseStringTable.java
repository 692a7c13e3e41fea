/*
 * Subclasses supply an int-to-string table through fillMap; the table is built on first use and
 * then serves lookups by key and a single delimited string. getMap, lookup and getKey all go
 * through ensureLoaded, while toKeyValueString loads only when no map exists yet.
 */
package com.baidu;

import android.util.SparseArray;

public abstract class LazySparseStringTable implements KeyAdapter {

    private final int code;
    protected final String label;
    protected final boolean isEnabled;
    protected SparseArray<String> map;
    private boolean loaded;

    protected LazySparseStringTable(boolean enabled, String label, int requestCode) {
        this.isEnabled = enabled;
        this.label = label;
        this.code = requestCode;
    }

    protected abstract void fillMap(SparseArray<String> sparseArray);

    public String toKeyValueString() {
        // fillMap calls this while the map is being filled, so the table is loaded only when no
        // map exists yet (getMap there would fill it again).
        if (map == null) {
            ensureLoaded();
        }
        StringBuilder keyTable = new StringBuilder();
        int len = map.size();
        boolean first = true;
        // SparseArray keeps its keys in ascending order, so keys 7 to "b" and 3 to "a" give
        // "|3-a|7-b|"; an empty table gives an empty string.
        for (int i = 0; i < len; i++) {
            int key = map.keyAt(i);
            String val = map.get(key);
            if (first) {
                first = false;
                keyTable.append("|");
            }
            keyTable.append(key).append("-").append(val).append("|");
        }
        return keyTable.toString();
    }

    public SparseArray<String> getMap() {
        ensureLoaded();
        return map;
    }

    /**
     * The double check locks on the class object, which every instance of every subclass shares.
     * The map is assigned before fillMap runs, so calls made from inside fillMap already see it.
     */
    private void ensureLoaded() {
        if (!loaded) {
            synchronized (LazySparseStringTable.class) {
                if (!loaded) {
                    map = new SparseArray<>();
                    fillMap(map);
                    loaded = true;
                }
            }
        }

    }

    public int getCode() {
        return code;
    }

    /**
     * SparseArray.get returns null for a key that fillMap did not add.
     */
    public String lookup(int code) {
        return getMap() != null ? getMap().get(code) : "";
    }

    @Override
    public String getKey(int key) {
        return lookup(key);
    }
}
