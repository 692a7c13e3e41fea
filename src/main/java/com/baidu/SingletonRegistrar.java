/*
 * Keeps one lazily created instance, built with 2 passed to StickyInt, and posts that instance on
 * the default EventBus3 bus each time register is called.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SingletonRegistrar extends StickyInt {
    public static volatile SingletonRegistrar instance;

    public static SingletonRegistrar getInstance() {
        AppMethodBeat.i(125117);
        // Double-checked locking on the class; the volatile field makes another thread see a fully
        // constructed instance.
        if (instance == null) {
            synchronized (SingletonRegistrar.class) {
                try {
                    if (instance == null) {
                        instance = new SingletonRegistrar();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(125117);
                    throw e;
                }
            }
        }
        SingletonRegistrar result = instance;
        AppMethodBeat.o(125117);
        return result;
    }

    public SingletonRegistrar() {
        super(2);
    }

    public void register() {
        AppMethodBeat.i(125123);
        // Posts this event on the default bus; its subscribers (IdleTimeTask's) are told of it.
        EventBus3.getDefault().post(this);
        AppMethodBeat.o(125123);
    }
}
