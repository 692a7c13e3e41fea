package com.baidu;

import okhttp3.internal.Util;

/**
 * A Runnable that renames its thread while execute runs, using a name formatted once at
 * construction.
 */
public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String str, Object... objArr) {
        this.threadName = Util.format(str, objArr);
    }

    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
