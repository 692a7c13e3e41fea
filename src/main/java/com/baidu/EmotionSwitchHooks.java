package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hook point run by {@link EmotionManager#notifyListeners} each time the emotion panel switches
 * type, before the type listeners are told. Work that has to happen on every switch (whatever the
 * new type is) is added here as a Runnable; nothing adds one.
 */
public final class EmotionSwitchHooks {
    private static final List<Runnable> HOOKS = new CopyOnWriteArrayList<>();

    private EmotionSwitchHooks() {
    }

    /** Adds a hook run on every switch; null and repeated hooks are ignored. */
    public static void add(Runnable hook) {
        if (hook != null && !HOOKS.contains(hook)) {
            HOOKS.add(hook);
        }
    }

    public static void remove(Runnable hook) {
        HOOKS.remove(hook);
    }

    /** Runs the hooks in the order they were added. */
    public static void onSwitch() {
        for (Runnable hook : HOOKS) {
            hook.run();
        }
    }
}
