/*
 * Lazily creates one shared holder whose provider supplies the current ColorScheme; getSettings
 * returns that provider's value and creates the holder on first use.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsHolder2 {
    public static volatile SettingsHolder2 instance;
    public ValueHolder4<ColorScheme> settingsProvider;

    public SettingsHolder2() {
        AppMethodBeat.i(152201);
        init();
        AppMethodBeat.o(152201);
    }

    public static SettingsHolder2 getInstance() {
        AppMethodBeat.i(152203);
        // Double-checked locking: the lock is taken only while the instance is null, and volatile
        // makes other threads see the instance fully built.
        if (instance == null) {
            synchronized (SettingsHolder2.class) {
                if (instance == null) {
                    instance = new SettingsHolder2();
                }
            }
        }
        SettingsHolder2 settingsHolder2 = instance;
        AppMethodBeat.o(152203);
        return settingsHolder2;
    }

    public static ColorScheme getSettings() {
        AppMethodBeat.i(152202);
        ColorScheme settings = getInstance().settingsProvider.get();
        AppMethodBeat.o(152202);
        return settings;
    }


    public void init() {
        AppMethodBeat.i(152204);
        this.settingsProvider = DelegateProvider.create();
        // The listener is attached right after the provider is created, before the holder reaches
        // any caller.
        this.settingsProvider.addListener(new ProviderFactory2());
        AppMethodBeat.o(152204);
    }
}
