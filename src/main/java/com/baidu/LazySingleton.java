/*
 * Lazily creates one shared instance using double-checked locking. The volatile field lets other
 * threads see the fully constructed object.
 */
package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.locks.ReentrantLock;

public class LazySingleton {
    public static volatile LazySingleton instance;

    public LazySingleton() {
        AppMethodBeat.i(89701);
        new ReentrantLock();
        new Gson();
        AppMethodBeat.o(89701);
    }

    public void init() {
    }

    public static LazySingleton getInstance() {
        AppMethodBeat.i(89710);
        if (instance == null) {
            synchronized (LazySingleton.class) {
                try {
                    // This second check inside the lock stops two threads that both passed the
                    // first null check from each creating an instance.
                    if (instance == null) {
                        instance = new LazySingleton();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(89710);
                    throw th;
                }
            }
        }
        LazySingleton lazySingleton = instance;
        AppMethodBeat.o(89710);
        return lazySingleton;
    }
}
