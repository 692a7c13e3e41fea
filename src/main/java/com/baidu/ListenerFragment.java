/*
 * Abstract Fragment keeping ValueListener2 callbacks in a LinkedHashSet, so iteration follows
 * first registration order and re-adding a present listener returns false and changes nothing.
 */
package com.baidu;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {

    public final LinkedHashSet<ValueListener2<S>> listeners;

    public ListenerFragment() {
        super();
        this.listeners = new LinkedHashSet<>();
    }

    public boolean addListener(ValueListener2<S> valueListener2) {
        return this.listeners.add(valueListener2);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
