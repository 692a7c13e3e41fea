/*
 * Keeps a short count per int key in a SparseArray, with a dirty flag that records whether any
 * count was written since the last clear.
 */
package com.baidu;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 计数容器
 *
 */
public class CounterMap {

    public SparseArray<Short> counts;

    public boolean dirty;

    public CounterMap() {
        AppMethodBeat.i(49141);
        counts = new SparseArray<>();
        dirty = false;
        AppMethodBeat.o(49141);
    }

    /**
     * 增加对应key的计数数目
     */
    public void incrementCount(int key, int delta) {
        AppMethodBeat.i(49150);
        Short count = counts.get(key);
        if (count == null) {
            counts.put(key, (short) delta);
            setDirty(true);
        } else if (count >= 0) {
            // Counts are cast to short, so 32767 plus 1 stores -32768. After that, a key holding a
            // negative count is left unchanged by later calls, and dirty is not set.
            counts.put(key, (short) (count + delta));
            setDirty(true);
        }
        AppMethodBeat.o(49150);
    }

    /**
     * 复制保存的计数值
     */
    public SparseArray copyCounts() {
        AppMethodBeat.i(49155);
        // The clone is a separate array, so later increments do not show in the returned copy.
        SparseArray<Short> arr = counts.clone();
        AppMethodBeat.o(49155);
        return arr;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * 清空计数数组
     */
    public void clearCounts() {
        AppMethodBeat.i(49157);
        counts.clear();
        setDirty(false);
        AppMethodBeat.o(49157);
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
