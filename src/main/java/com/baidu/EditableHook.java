package com.baidu;

/**
 * Hook run when the keyboard's height panel ({@link KeyboardCallbackImpl#setEditable(boolean)})
 * enters its editable (height adjust) state, after the keyboard height was reported. Parts that must follow register their work with
 * {@link #setAction(Runnable)}; with none, {@link #apply()} does nothing.
 */
public final class EditableHook {
    private static volatile Runnable action;

    private EditableHook() {
    }

    public static void setAction(Runnable runnable) {
        action = runnable;
    }

    /** Runs the registered work, if any. */
    public static void apply() {
        Runnable current = action;
        if (current != null) {
            current.run();
        }
    }
}
