/*
 * Relays fragment lifecycle events from one FragmentManager to registered
 * FragmentLifecycleCallbacks, each stored with a recursive flag. When fragmentManager.E() is
 * non-null, every dispatch method first forwards the same event with fromChild set to true through
 * the parent's manager, and only then notifies this dispatcher's own listeners in registration
 * order. Non-recursive listeners hear only calls made with fromChild false. Because the list is a
 * CopyOnWriteArrayList, each dispatch iterates a snapshot, and listeners added during a callback
 * take effect from the next event.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * fragment生命周期分发器
 *
 */
public class FragmentLifecycleDispatcher {
    //fragment管理器
    public final FragmentManager fragmentManager;
    //回调列表
    public final CopyOnWriteArrayList<ListenerEntry> listeners;

    /**
     * The manager given here is passed to every callback and is the one whose E() result decides
     * whether forwarding happens.
     */
    public FragmentLifecycleDispatcher(FragmentManager fm) {
        listeners = new CopyOnWriteArrayList();
        fragmentManager = fm;
    }

    /**
     * 添加监听回调
     * @param cb fragment生命周期回调
     * @param recursive 是否递归
     */
    public void addListener(FragmentManager.FragmentLifecycleCallbacks cb, boolean recursive) {
        // Entries are appended, so notification order follows registration order. A callback added
        // twice is notified once for each entry.
        listeners.add(new ListenerEntry(cb, recursive));
    }

    public void dispatchOnPreAttached(Fragment f, boolean fromChild) {
        // The Context handed to listeners is read from fragmentManager.B().c() before any
        // forwarding happens.
        Context c = fragmentManager.B().c();
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            // The forwarded call always passes fromChild true, whatever this call received, and it
            // completes before any listener here runs.
            parent.getParentFragmentManager().D().dispatchOnPreAttached(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            // The inner loop skips non-recursive entries when fromChild is true. Example: with
            // entries A (recursive) and B (not), fromChild false calls A and then B, while
            // fromChild true calls only A.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentPreAttached(fragmentManager, f, c);
        }
    }

    /**
     * Same shape as dispatchOnPreAttached, including reading the Context before forwarding;
     * listeners receive onFragmentAttached.
     */
    public void dispatchOnAttached(Fragment f, boolean fromChild) {
        Context c = fragmentManager.B().c();
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnAttached(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentAttached(fragmentManager, f, c);
        }
    }

    /**
     * Passes the saved-state Bundle unchanged to the forwarded call and to every listener. Unlike
     * the attach events, it reads no Context.
     */
    public void dispatchOnPreCreated(Fragment f, Bundle savedInstanceState, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnPreCreated(f, savedInstanceState, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentPreCreated(fragmentManager, f, savedInstanceState);
        }
    }

    /**
     * Same forwarding and filtering as the pre-created event, ending in onFragmentCreated.
     */
    public void dispatchOnCreated(Fragment f, Bundle savedInstanceState, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnCreated(f, savedInstanceState, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentCreated(fragmentManager, f, savedInstanceState);
        }
    }


    /**
     * Passes both the created View and the saved-state Bundle through to the forwarded call and to
     * each eligible listener.
     */
    public void dispatchOnViewCreated(Fragment f, View v, Bundle savedInstanceState, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnViewCreated(f, v, savedInstanceState, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentViewCreated(fragmentManager, f, v, savedInstanceState);
        }
    }


    /**
     * Same forward-then-notify pattern with the saved-state Bundle, ending in
     * onFragmentActivityCreated.
     */
    public void dispatchOnActivityCreated(Fragment f, Bundle savedInstanceState, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnActivityCreated(f, savedInstanceState, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentActivityCreated(fragmentManager, f, savedInstanceState);
        }
    }

    /**
     * Takes only the fragment: the event is forwarded first, then each eligible listener's
     * onFragmentStarted is called.
     */
    public void dispatchOnStarted(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnStarted(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentStarted(fragmentManager, f);
        }
    }

    /**
     * Resumed events follow the same parent-first order as started events.
     */
    public void dispatchOnResumed(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnResumed(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentResumed(fragmentManager, f);
        }
    }

    /**
     * Paused events use the same forward-then-notify order.
     */
    public void dispatchOnPaused(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnPaused(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentPaused(fragmentManager, f);
        }
    }

    /**
     * Stopped events use the same order; only the iterator's variable name differs from the other
     * methods.
     */
    public void dispatchOnStopped(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnStopped(f, true);
        }
        Iterator listenerEntryIterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!listenerEntryIterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) listenerEntryIterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentStopped(fragmentManager, f);
        }
    }

    /**
     * The forwarded call and every listener receive the same outState object, so anything one of
     * them writes is visible to those that run after it.
     */
    public void dispatchOnSaveInstanceState(Fragment f, Bundle outState, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnSaveInstanceState(f, outState, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentSaveInstanceState(fragmentManager, f, outState);
        }
    }

    /**
     * View-destroyed events carry only the fragment and follow the same order.
     */
    public void dispatchOnViewDestroyed(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnViewDestroyed(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentViewDestroyed(fragmentManager, f);
        }
    }

    /**
     * Destroyed events are forwarded first, then this manager's eligible listeners are notified.
     */
    public void dispatchOnDestroyed(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnDestroyed(f, true);
        }
        Iterator listenerEntryIterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!listenerEntryIterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) listenerEntryIterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentDestroyed(fragmentManager, f);
        }
    }

    /**
     * Detached events use the same forward-then-notify order as every other event.
     */
    public void dispatchOnDetached(Fragment f, boolean fromChild) {
        Fragment parent = fragmentManager.E();
        if (parent != null) {
            parent.getParentFragmentManager().D().dispatchOnDetached(f, true);
        }
        Iterator iterator = listeners.iterator();
        while (true) {
            ListenerEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                entry = (ListenerEntry) iterator.next();
            } while (fromChild && !entry.recursive);
            entry.callback.onFragmentDetached(fragmentManager, f);
        }
    }

    /**
     * Removes only the first entry whose callback is the same object (compared with ==, not
     * equals). A callback added twice needs two calls, and an unknown callback is ignored.
     */
    public void removeListener(FragmentManager.FragmentLifecycleCallbacks cb) {
        // Holding the list's monitor makes concurrent removeListener calls run one at a time.
        synchronized (listeners) {
            for (int i = 0, count = listeners.size(); i < count; i++) {
                // The count is read once before the loop; the break right after remove stops the
                // index from running past the shortened list.
                if (listeners.get(i).callback == cb) {
                    listeners.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Pairs a callback with its recursive flag; both are fixed at registration.
     */
    public static final class ListenerEntry {
        public final FragmentManager.FragmentLifecycleCallbacks callback;
        public final boolean recursive;

        public ListenerEntry(FragmentManager.FragmentLifecycleCallbacks cb, boolean recursive) {
            this.callback = cb;
            this.recursive = recursive;
        }
    }
}
