package com.baidu;

import android.content.Context;

import com.android.inputmethod.keyboard.internal.UserKeyboard;
import com.baidu.simeji.common.util.ProcessUtils;

/**
 * Process-wide static holders; whoever sets them last wins.
 */
public class AppState {

    public static Context context;

    public static KeyboardState state;

    public static Boolean mainProcess;

    public static class KeyboardState {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public final UserKeyboard keyboard;

        public KeyboardState(boolean enabled, UserKeyboard keyboard) {
            this.enabled = enabled;
            this.keyboard = keyboard;
        }
    }

    public static boolean isMainProcess() {
        // Computed once with whatever context is set at the first call; later setContext calls do
        // not change the cached answer.
        if (mainProcess == null)
            mainProcess = ProcessUtils.isProcess(context, null);
        return mainProcess;
    }

    public static Context getContext() {
        return context;
    }

    public static KeyboardState getState() {
        return state;
    }

    public static void setContext(Context context) {
        AppState.context = context;
    }

    public static void setState(boolean enabled, UserKeyboard keyboard) {
        // Builds a new object each call, so holders of the old KeyboardState keep the old values.
        state = new KeyboardState(enabled, keyboard);
    }

    /**
     * Opens the app's named preference stores. The app's start sets one provider, reached as
     * {@link #provider} or {@link #instance}.
     */
    public interface PrefProvider {
        /** The store with this name, opened on first use. */
        PrefEditor get(String name);

        /** Same as {@link #get}. */
        default PrefEditor open(String name) {
            return get(name);
        }

        /** Same as {@link #get}. */
        default PrefEditor getPrefs(String name) {
            return get(name);
        }

        /** Moves the values of an old store into the store with this name. */
        void migrate(PrefEditor from, String name);
    }

    /** The preference stores; null until the app's start sets them with {@link #setPrefProvider}. */
    public static PrefProvider provider;

    /** Same object as {@link #provider}. */
    public static PrefProvider instance;

    public static void setPrefProvider(PrefProvider prefProvider) {
        provider = prefProvider;
        instance = prefProvider;
    }
}
