/*
 * An ArrayMap that memoizes its hashCode. Each overridden mutator zeroes hashCache before
 * delegating, and hashCode recomputes through the superclass only when the cache is 0.
 */
package com.baidu;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class HashCachingMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code; reset to 0 by every mutation
    public int hashCache;

    @Override
    public V setValueAt(int index, V obj) {
        AppMethodBeat.i(19878);
        // The reset happens before the superclass call, so the next hashCode sees the new
        // contents.
        this.hashCache = 0;
        V result = super.setValueAt(index, obj);
        AppMethodBeat.o(19878);
        return result;
    }

    @Override
    public void clear() {
        AppMethodBeat.i(19874);
        this.hashCache = 0;
        super.clear();
        AppMethodBeat.o(19874);
    }

    @Override
    public V removeAt(int index) {
        AppMethodBeat.i(19892);
        this.hashCache = 0;
        V result = super.removeAt(index);
        AppMethodBeat.o(19892);
        return result;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(19898);
        // Zero doubles as "not computed", so a map whose real hash is 0, such as an empty one, is
        // rehashed on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        int i = this.hashCache;
        AppMethodBeat.o(19898);
        return i;
    }

    @Override
    public V put(K key, V obj) {
        AppMethodBeat.i(19882);
        this.hashCache = 0;
        V result = super.put(key, obj);
        AppMethodBeat.o(19882);
        return result;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        AppMethodBeat.i(19886);
        this.hashCache = 0;
        super.putAll(array);
        AppMethodBeat.o(19886);
    }
}
