/*
 * Abstract base holding an enabled flag and a list of Cancelable children. cancelAll calls cancel
 * on each child. The copy-on-write list iterates a snapshot, so children added or removed during
 * that loop, even from inside cancel, do not disturb it.
 */
package com.baidu;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancelableGroup {
    public CopyOnWriteArrayList<Cancelable> children;
    public boolean enabled;

    public abstract void onEnable();

    public CancelableGroup(boolean z) {
        this.children = new CopyOnWriteArrayList<>();
        this.enabled = z;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void cancelAll() {
        Iterator<Cancelable> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }

    public void addChild(Cancelable cancelable) {
        this.children.add(cancelable);
    }

    public void removeChild(Cancelable cancelable) {
        this.children.remove(cancelable);
    }
}
