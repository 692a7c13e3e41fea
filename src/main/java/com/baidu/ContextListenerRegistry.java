/*
 * Holds one shared Context and a set of ContextListener objects, and calls onAttach on listeners
 * with that Context. A listener added while a Context is set is called at once, and attach stores
 * the Context before it notifies every registered listener.
 */
package com.baidu;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 设备环境监听
 *
 */
public final class ContextListenerRegistry {

    /**
     * 监听上下文
     */
    public volatile Context context;

    /**
     * 监听监听器
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet();

    /**
     * 增加监听者
     * 
     * @param listener 监听者
     */
    public void addListener(ContextListener listener) {
        // The callback runs before the listener is added, so attach does not call this listener
        // twice for the same Context. Detach sends no callback.
        if (this.context != null) {
            listener.onAttach(this.context);
        }
        this.listeners.add(listener);
    }

    /**
     * 获取上下文
     * 
     * @return Context
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * 去除监听者
     * 
     * @param listener 监听者
     */
    public void removeListener(ContextListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 设置上下文并通知监听者
     * 
     * @param context 上下文内容
     */
    public void attach(Context context) {
        this.context = context;

        // The copy-on-write set is iterated as a snapshot, so listeners added or removed inside
        // onAttach do not disturb this loop.
        Iterator<ContextListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAttach(context);
        }
    }

    /**
     * 去除上下文
     */
    public void detach() {
        this.context = null;
    }
}
