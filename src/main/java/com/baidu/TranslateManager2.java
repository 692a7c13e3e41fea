/*
 * Coordinates the translate switch with a second feature whose pref keys contain "peitu". Turning
 * that feature on closes translate and records that it did so, and turning it off reopens
 * translate when that record is set. setTranslateOpen is where the translate flag changes. It sets
 * justOpened, syncs the peitu flags, notifies the listener, writes the pref, tells InputManager2,
 * and then saves or restores InputManager2's enabled state. onPeituChanged does nothing while
 * SettingsManager2 reports active.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

/**
 * Singleton holding translate-mode state. The on/off flags live in AppPrefs.defaultLog under
 * the "pref_key_*" keys, so they outlive this object.
 */
public class TranslateManager2 {

    public static volatile TranslateManager2 instance;
    /**
     * Optional; when it is null, changes update only the prefs and InputManager2.
     */
    public VisibilityListener3 listener;
    public boolean translating;
    public boolean justOpened = false;
    /**
     * InputManager2's enabled state, captured when translate opens and restored when it closes; it
     * starts false, so closing translate before it was ever opened disables InputManager2.
     */
    public boolean savedEnabled = false;

    public static TranslateManager2 getInstance() {
        AppMethodBeat.i(78614);
        if (instance == null) {
            synchronized (TranslateManager2.class) {
                if (instance == null) {
                    instance = new TranslateManager2();
                }
            }
        }
        TranslateManager2 translateManager = instance;
        AppMethodBeat.o(78614);
        return translateManager;
    }

    public boolean isTranslating() {
        return this.translating;
    }

    public boolean isTranslateOpen() {
        AppMethodBeat.i(78624);
        boolean z = AppPrefs.defaultLog.getBoolean("pref_key_translate_open", false);
        AppMethodBeat.o(78624);
        return z;
    }

    public final boolean isPeituCloseTranslateOpen() {
        AppMethodBeat.i(78659);
        boolean z = AppPrefs.defaultLog.getBoolean("pref_key_peitu_close_translate_open", false);
        AppMethodBeat.o(78659);
        return z;
    }

    public boolean isJustOpened() {
        return this.justOpened;
    }

    public void setTranslateOpen(boolean z) {
        AppMethodBeat.i(78643);
        // Read before the pref is written, so isTranslateOpen still gives the old value. The
        // result is true only for an off-to-on change with both close flags clear; for example,
        // old false, z true and both flags false gives true. Any call with z false gives false.
        this.justOpened = !isTranslateOpen() && z && !isSmartCloudTranslateOpen() && !isPeituCloseTranslateOpen();
        // Runs before the pref write, so syncPeituState and the listener learn the new state only
        // through z.
        dispatchTranslateChanged(z);
        AppPrefs.defaultLog.putBoolean("pref_key_translate_open", z);
        // Read after syncPeituState, which may have just set or cleared this flag.
        boolean b = AppPrefs.defaultLog.getBoolean("pref_key_translate_close_peitu_open", false);
        InputManager2.getInstance().onTranslateChanged(z, b);
        // Now reads the value just written, which is z.
        if (isTranslateOpen()) {
            this.savedEnabled = InputManager2.getInstance().isEnabled();
        } else {
            InputManager2.getInstance().setEnabled(this.savedEnabled);
        }
        AppMethodBeat.o(78643);
    }

    public void onPeituChanged(boolean z) {
        AppMethodBeat.i(78704);
        if (!SettingsManager2.getInstance().isActive()) {
            if (z) {
                if (isTranslateOpen()) {
                    // Recorded before closing, so the off branch below can later reopen translate.
                    AppPrefs.defaultLog.putBoolean("pref_key_peitu_close_translate_open", true);
                    setTranslateOpen(false);
                }
                // Turning the feature on always drops the mark left by opening translate, whether
                // or not translate was open.
                AppPrefs.defaultLog.putBoolean("pref_key_translate_close_peitu_open", false);
            } else if (AppPrefs.defaultLog.getBoolean("pref_key_peitu_close_translate_open", false) && !isTranslateOpen()) {
                // justOpened is computed while the flag is still true, so a reopen from here is
                // never reported as just opened.
                setTranslateOpen(true);
                AppPrefs.defaultLog.putBoolean("pref_key_peitu_close_translate_open", false);
            }
        }
        AppMethodBeat.o(78704);
    }

    public final void syncPeituState(boolean z) {
        AppMethodBeat.i(78692);
        if (z) {
            // The mark is set only when translate opens while the current emotion item exists, is
            // enabled, and settings are inactive; opening translate always clears the peitu-closed
            // flag.
            Item item = ModuleManager2.get(IEmotion.class).getCurrentItem();
            if (item != null && item.isEnabled() && !SettingsManager2.getInstance().isActive()) {
                AppPrefs.defaultLog.putBoolean("pref_key_translate_close_peitu_open", true);
            }
            AppPrefs.defaultLog.putBoolean("pref_key_peitu_close_translate_open", false);
        } else {
            boolean b = AppPrefs.defaultLog.getBoolean("pref_key_translate_close_peitu_open", false);
            Item currentItem = ModuleManager2.get(IEmotion.class).getCurrentItem();
            // When translate turns off, the mark is dropped only if the current item exists and is
            // disabled; a null item leaves the mark in place.
            if (b && currentItem != null && !currentItem.isEnabled()) {
                AppPrefs.defaultLog.putBoolean("pref_key_translate_close_peitu_open", false);
            }
        }
        AppMethodBeat.o(78692);
    }

    public void setTranslating(boolean z) {
        this.translating = z;
    }

    public void setJustOpened(boolean z) {
        this.justOpened = z;
    }

    public final void dispatchTranslateChanged(boolean z) {
        AppMethodBeat.i(78682);
        syncPeituState(z);
        VisibilityListener3 visibilityListener3 = this.listener;
        if (visibilityListener3 != null) {
            // Both callbacks receive the same value z.
            visibilityListener3.onEnabledChanged(z);
            this.listener.onVisibleChanged(z);
        }
        AppMethodBeat.o(78682);
    }

    public final boolean isSmartCloudTranslateOpen() {
        AppMethodBeat.i(78652);
        boolean z = AppPrefs.defaultLog.getBoolean("pref_key_smart_cloud_close_translate_open", false);
        AppMethodBeat.o(78652);
        return z;
    }
}
