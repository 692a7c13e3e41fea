/*
 * Tracks whether the system's bold font weight, the secure setting font_weight_adjustment, is on,
 * through a lazily created process-wide instance. The first successful init reads the setting,
 * caches the application context and the value, and registers a main-thread observer that
 * refreshes the cached value when the setting changes. Later init calls return the cached value.
 * Outside overseas builds init returns false and reads nothing.
 */
package com.baidu;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FontWeightManager {
    public boolean boldFontOpen;
    public Context context;
    public boolean initialized = false;
    public ContentObserver fontWeightObserver;
    public static volatile FontWeightManager instance = null;

    public static boolean isBoldFontWeightOpen(Context context) {
        AppMethodBeat.i(985);
        boolean z = true;
        try {
            // Any non-zero value counts as on, and a missing setting reads as 0. An exception is
            // logged and treated as off.
            if (Settings.Secure.getInt(context.getContentResolver(), "font_weight_adjustment", 0) == 0) {
                z = false;
            }
        } catch (Exception e) {
            Logger4.error("VFontWeightManger", "isBoldFontWeightOpen error" + e.getMessage());
            z = false;
        }
        AppMethodBeat.o(985);
        return z;
    }

    public static FontWeightManager getInstance() {
        FontWeightManager fontWeightManager;
        AppMethodBeat.i(945);
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check stops two threads that both saw null from creating two instances.
        // The catch closes the trace before rethrowing.
        if (instance == null) {
            synchronized (FontWeightManager.class) {
                try {
                    if (instance == null) {
                        instance = new FontWeightManager();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(945);
                    throw th;
                }
            }
        }
        fontWeightManager = instance;
        AppMethodBeat.o(945);
        return fontWeightManager;
    }

    public boolean init(Context context) {
        AppMethodBeat.i(963);
        if (!VersionUtil.isOverSeas()) {
            AppMethodBeat.o(963);
            return false;
        } else if (this.initialized) {
            boolean z = this.boldFontOpen;
            AppMethodBeat.o(963);
            return z;
        } else if (context == null || context.getApplicationContext() == null) {
            Logger4.debug("VFontWeightManger", "context is null");
            AppMethodBeat.o(963);
            return false;
        } else {
            if (!this.initialized) {
                this.initialized = true;
                // The application context is kept so that the long-lived singleton does not keep a
                // shorter-lived context reachable.
                this.context = context.getApplicationContext();
                this.boldFontOpen = isBoldFontWeightOpen(this.context);
                Logger4.debug("VFontWeightManger", "isBoldFontWeightOpen init:" + this.boldFontOpen);
                // Keeps the cached value in sync with the system setting
                this.fontWeightObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override // android.database.ContentObserver
                    public void onChange(boolean z2) {
                        AppMethodBeat.i(1019);
                        super.onChange(z2);
                        boolean isBoldFontWeightOpen = FontWeightManager.isBoldFontWeightOpen(FontWeightManager.this.context);
                        Logger4.debug("VFontWeightManger", "isBoldFontWeightOpen:" + isBoldFontWeightOpen);
                        if (FontWeightManager.this.boldFontOpen != isBoldFontWeightOpen) {
                            FontWeightManager.this.boldFontOpen = isBoldFontWeightOpen;
                        }
                        AppMethodBeat.o(1019);
                    }
                };
                // The false argument means only this exact setting URI is observed, not its
                // descendants.
                this.context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("font_weight_adjustment"), false, this.fontWeightObserver);
            }
            boolean z2 = this.boldFontOpen;
            AppMethodBeat.o(963);
            return z2;
        }
    }
}
