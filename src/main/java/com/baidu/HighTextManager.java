/*
 * Reports whether the system high-contrast text setting is on, through one shared, lazily created
 * instance. The first isHighTextEnabled call with a usable context reads the setting and registers
 * an observer on it. Later calls just return the cached flag, which the observer rewrites whenever
 * the setting changes. A null context yields false without initialising, so the next valid call
 * still sets everything up.
 */
package com.baidu;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Tells whether the system's high-contrast text setting is on, and follows its changes.
 */
public final class HighTextManager {
    public static volatile HighTextManager instance;
    public boolean highTextOpen;
    public ContentObserver settingObserver;
    public Context appContext;
    public boolean initialized = false;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * instance once it is non-null.
     */
    public static HighTextManager getInstance() {
        AppMethodBeat.i(14385);
        if (instance == null) {
            synchronized (HighTextManager.class) {
                if (instance == null) {
                    instance = new HighTextManager();
                }
            }
        }
        HighTextManager manager = instance;
        AppMethodBeat.o(14385);
        return manager;
    }

    public boolean isHighTextEnabled(Context context) {
        boolean z = false;
        AppMethodBeat.i(14402);
        if (context == null || context.getApplicationContext() == null) {
            TorviRiaLog.logDebug("VAccessHighTextManager", "context is null");
            AppMethodBeat.o(14402);
        } else {
            // The flag is set before the observer is registered, so later calls skip this block
            // and never register a second observer.
            if (!initialized) {
                initialized = true;
                appContext = context.getApplicationContext();
                highTextOpen = AccessibilityUtils.isHighTextContrastEnabled(appContext);
                TorviRiaLog.logDebug("VAccessHighTextManager", "isAccessOpen isAccessHighTextOpen:" + highTextOpen);
                // new Handler() binds to the calling thread's looper, so onChange runs on that
                // thread, and the first initialising call must come from a thread that has a
                // looper.
                settingObserver = new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        AppMethodBeat.i(14173);
                        super.onChange(selfChange);
                        boolean accessHighTextOpen = AccessibilityUtils.isHighTextContrastEnabled(appContext);
                        TorviRiaLog.logDebug("VAccessHighTextManager", "isAccessOpen:" + accessHighTextOpen);
                        if (highTextOpen != accessHighTextOpen) {
                            highTextOpen = accessHighTextOpen;
                        }
                        AppMethodBeat.o(14173);
                    }
                };
                // With notifyForDescendants false, only changes to this exact setting URI trigger
                // onChange.
                appContext.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("high_text_contrast_enabled"), false, settingObserver);
            }
            if (highTextOpen) {
                z = true;
            }
            AppMethodBeat.o(14402);
        }
        return z;
    }
}
