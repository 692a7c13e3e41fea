/*
 * Holds the process-wide slide settings, loading them from a preference store on first use and
 * writing each change back through its setters. getInstance lazily builds one shared instance. Its
 * constructor reads every setting, then a package list from an internal file. Setters store a
 * value only when it differs and persist it under a numbered key; the home, input and visibility
 * setters also run the single listener. The getters for home, input, keyboard, window and
 * full-screen slide also require isSupportedDevice, which returns false in this class.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;

public class FrontSlideManager {
    /**
     * Volatile so that a thread which sees a non-null instance through the double-checked lock in
     * getInstance also sees the fields the constructor set.
     */
    public static volatile FrontSlideManager instance;
    /**
     * Shared store that every setting is read from and written to; each write chain ends with
     * apply().
     */
    public final PrefEditor preferences;
    public boolean supported;
    /**
     * Persisted as the string "true" or "false" rather than as a boolean, unlike the other flags.
     */
    public boolean slideEnabled;
    /**
     * Kept only in memory with no stored key, so it starts false on every new instance.
     */
    public boolean slideVisible;
    public boolean homeSlideEnabled;
    /**
     * Has no setter; only loadPreferences assigns it, from key 171 with default true.
     */
    public boolean keyboardSlideEnabled;
    public boolean inputSlideEnabled;
    public boolean slideWindowEnabled;
    public int slideDelay;
    public int frontMode;
    public int frontType;
    public int slideStyle;
    public boolean fullScreenSlide;
    /**
     * Single optional callback run by notifyListener; while it is null, changes go unreported.
     */
    public StateListener listener;
    /**
     * Package names read from the front/slide file and matched exactly by containsSlidePackage.
     */
    public HashSet<String> slidePackages = new HashSet<>();

    public interface StateListener {
        void onChanged();
    }

    public static FrontSlideManager getInstance() {
        AppMethodBeat.i(148057);
        // The unlocked check lets later calls skip the lock, and the second check inside the lock
        // stops two racing threads from each building a manager.
        if (instance == null) {
            synchronized (FrontSlideManager.class) {
                if (instance == null) {
                    instance = new FrontSlideManager();
                }
            }
        }
        FrontSlideManager frontSlideManager = instance;
        AppMethodBeat.o(148057);
        return frontSlideManager;
    }

    public FrontSlideManager() {
        AppMethodBeat.i(148050);
        // Assigned before loading, because loadPreferences and loadSlideFlags read through this
        // store.
        this.preferences = AppPrefs.legacyLog;
        loadPreferences();
        loadSlidePackages();
        AppMethodBeat.o(148050);
    }

    // Slide defaults to off on Android 6.0.1 and on builds with a platform code
    public final boolean isSlideAllowed() {
        AppMethodBeat.i(148053);
        // The result is the shared default for the home and input flags in loadSlideFlags.
        if (!"6.0.1".equals(Build.VERSION.RELEASE) && !OemConfig.hasPlatCode()) {
            AppMethodBeat.o(148053);
            return true;
        }
        AppMethodBeat.o(148053);
        return false;
    }

    public boolean isSupported() {
        return this.supported;
    }

    public synchronized void setSupported(boolean isSupported) {
        this.supported = isSupported;
    }

    public boolean isSlideEnabled() {
        return this.slideEnabled;
    }

    public synchronized void setSlideEnabled(boolean isSlideEnabled) {
        AppMethodBeat.i(148058);
        // XOR is true only when the value changes, so repeated calls write nothing; unlike the
        // home and input setters, no listener is told.
        if (this.slideEnabled ^ isSlideEnabled) {
            this.slideEnabled = isSlideEnabled;
            this.preferences.putString(PreferenceKeys.getInstance().getKey(132), String.valueOf(isSlideEnabled)).apply();
        }
        AppMethodBeat.o(148058);
    }

    public synchronized void setHomeSlideEnabled(boolean isHomeSlideEnabled) {
        AppMethodBeat.i(148065);
        // Only a real change is persisted and reported, so setting the same value twice notifies
        // the listener once.
        if (isHomeSlideEnabled != this.homeSlideEnabled) {
            this.homeSlideEnabled = isHomeSlideEnabled;
            this.preferences.putBoolean(PreferenceKeys.getInstance().getKey(130), isHomeSlideEnabled).apply();
            notifyListener();
        }
        AppMethodBeat.o(148065);
    }

    public boolean isKeyboardSlideEnabled() {
        AppMethodBeat.i(148068);
        // isSupportedDevice returns false in this class, so this is false unless a subclass
        // overrides it.
        boolean z = this.keyboardSlideEnabled && isSupportedDevice();
        AppMethodBeat.o(148068);
        return z;
    }

    public boolean isHomeSlideEnabled() {
        AppMethodBeat.i(148064);
        boolean z = this.homeSlideEnabled && isSupportedDevice();
        AppMethodBeat.o(148064);
        return z;
    }

    public synchronized void setSlideVisible(boolean isSlideVisible) {
        AppMethodBeat.i(148075);
        // Not persisted, but a change still runs the listener.
        if (this.slideVisible != isSlideVisible) {
            this.slideVisible = isSlideVisible;
            notifyListener();
        }
        AppMethodBeat.o(148075);
    }

    public synchronized void setInputSlideEnabled(boolean isInputSlideEnabled) {
        AppMethodBeat.i(148067);
        if (isInputSlideEnabled != this.inputSlideEnabled) {
            this.inputSlideEnabled = isInputSlideEnabled;
            this.preferences.putBoolean(PreferenceKeys.getInstance().getKey(131), isInputSlideEnabled).apply();
            notifyListener();
        }
        AppMethodBeat.o(148067);
    }

    public boolean isInputSlideEnabled() {
        AppMethodBeat.i(148066);
        boolean z = this.inputSlideEnabled && isSupportedDevice();
        AppMethodBeat.o(148066);
        return z;
    }

    public boolean isSlideAvailable() {
        AppMethodBeat.i(148074);
        // Once the device passes, either the home flag or the input flag is enough.
        boolean z = isSupportedDevice() && (isHomeSlideEnabled() || isInputSlideEnabled());
        AppMethodBeat.o(148074);
        return z;
    }

    public boolean isFullScreenSlide() {
        AppMethodBeat.i(148071);
        boolean z = this.fullScreenSlide && isSupportedDevice();
        AppMethodBeat.o(148071);
        return z;
    }

    public synchronized int getSlideDelay() {
        return this.slideDelay;
    }

    public synchronized void setSlideDelay(int slideDelay) {
        AppMethodBeat.i(148070);
        // Stored under key 201; loadPreferences reads it back with default 0.
        if (this.slideDelay != slideDelay) {
            this.slideDelay = slideDelay;
            this.preferences.putInt(PreferenceKeys.getInstance().getKey(201), this.slideDelay).apply();
        }
        AppMethodBeat.o(148070);
    }

    public synchronized int getFrontType() {
        return this.frontType;
    }

    public synchronized void setFrontType(int frontType) {
        AppMethodBeat.i(148062);
        if (this.frontType != frontType) {
            this.frontType = frontType;
            this.preferences.putInt(PreferenceKeys.getInstance().getKey(200), this.frontType).apply();
        }
        AppMethodBeat.o(148062);
    }

    public synchronized int getFrontMode() {
        return this.frontMode;
    }

    public synchronized void setFrontMode(int frontMode) {
        AppMethodBeat.i(148061);
        if (this.frontMode != frontMode) {
            this.frontMode = frontMode;
            this.preferences.putInt(PreferenceKeys.getInstance().getKey(172), this.frontMode).apply();
        }
        AppMethodBeat.o(148061);
    }

    public synchronized int getSlideStyle() {
        return this.slideStyle;
    }

    public synchronized void setSlideStyle(int slideStyle) {
        AppMethodBeat.i(148063);
        if (this.slideStyle != slideStyle) {
            this.slideStyle = slideStyle;
            this.preferences.putInt(PreferenceKeys.getInstance().getKey(173), this.slideStyle).apply();
        }
        AppMethodBeat.o(148063);
    }

    public synchronized void setFullScreenSlide(boolean isFullScreenSlide) {
        AppMethodBeat.i(148072);
        // Stored as a boolean under key 202; loadPreferences falls back to true when it is absent.
        if (this.fullScreenSlide ^ isFullScreenSlide) {
            this.fullScreenSlide = isFullScreenSlide;
            this.preferences.putBoolean(PreferenceKeys.getInstance().getKey(202), isFullScreenSlide).apply();
        }
        AppMethodBeat.o(148072);
    }

    public synchronized void setSlideWindowEnabled(boolean isWindowEnable) {
        AppMethodBeat.i(148059);
        if (this.slideWindowEnabled ^ isWindowEnable) {
            this.slideWindowEnabled = isWindowEnable;
            this.preferences.putBoolean(PreferenceKeys.getInstance().getKey(133), isWindowEnable).apply();
        }
        AppMethodBeat.o(148059);
    }

    public boolean isSlideWindowEnabled() {
        AppMethodBeat.i(148060);
        boolean z = this.slideWindowEnabled && isSupportedDevice();
        AppMethodBeat.o(148060);
        return z;
    }

    public final void notifyListener() {
        AppMethodBeat.i(148077);
        // The callback runs on the caller's thread, and from a synchronized setter it runs while
        // this manager's lock is held.
        if (this.listener != null) {
            this.listener.onChanged();
        }
        AppMethodBeat.o(148077);
    }

    public void refreshSettings() {
        AppMethodBeat.i(148078);
        // Reads the home and input flags and writes them straight back, so keys that were absent
        // get their isSlideAllowed default stored; for example, on release 6.0.1 with keys 130 and
        // 131 unset, both flags read false and false is written under each.
        loadSlideFlags();
        saveSlideFlags();
        AppMethodBeat.o(148078);
    }

    public void reloadSettings() {
        AppMethodBeat.i(148079);
        // Takes the same two steps as refreshSettings, with the same effect.
        loadSlideFlags();
        saveSlideFlags();
        AppMethodBeat.o(148079);
    }

    public final void clearPreferences() {
        AppMethodBeat.i(148056);
        // Removes keys 130, 133, 131, 171, 132 and 172; keys 173, 200, 201 and 202 keep their
        // stored values.
        this.preferences.remove(PreferenceKeys.getInstance().getKey(130)).remove(PreferenceKeys.getInstance().getKey(133)).remove(PreferenceKeys.getInstance().getKey(131)).remove(PreferenceKeys.getInstance().getKey(171)).remove(PreferenceKeys.getInstance().getKey(132)).remove(PreferenceKeys.getInstance().getKey(172)).apply();
        // Reloads every field so the removed keys fall back to their defaults, then runs the
        // listener.
        resetState();
        AppMethodBeat.o(148056);
    }

    public final void resetState() {
        AppMethodBeat.i(148054);
        loadPreferences();
        notifyListener();
        AppMethodBeat.o(148054);
    }

    public final void loadSlideFlags() {
        AppMethodBeat.i(148052);
        boolean slideAllowed = isSlideAllowed();
        // Both flags share one default, computed once from isSlideAllowed.
        this.homeSlideEnabled = this.preferences.readBoolean(130, slideAllowed);
        this.inputSlideEnabled = this.preferences.readBoolean(131, slideAllowed);
        AppMethodBeat.o(148052);
    }

    public void saveSlideFlags() {
        AppMethodBeat.i(148080);
        // Both writes are chained and applied together.
        this.preferences.writeBoolean(130, this.homeSlideEnabled).writeBoolean(131, this.inputSlideEnabled).apply();
        AppMethodBeat.o(148080);
    }

    // Reads one entry per line until the first empty line
    public final void loadSlidePackages() {
        AppMethodBeat.i(148055);
        // If the file is missing, the set keeps its current contents, which are empty on first
        // construction.
        File file = new File(FilePathManager.getInstance().getInternalFilesPath("front/slide"));
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                // Cleared only after the file is known to exist, so a missing file leaves the
                // earlier list in place.
                this.slidePackages.clear();
                bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    // readLine returns null at end of file, and TextUtils.isEmpty treats null like
                    // an empty line, so either ends the loop; duplicate lines collapse in the
                    // HashSet.
                    if (TextUtils.isEmpty(readLine)) {
                        break;
                    }
                    this.slidePackages.add(readLine);
                }
            } catch (FileNotFoundException e2) {
                // keep whatever was read so far
            } catch (IOException e3) {
                // keep whatever was read so far
            } catch (Throwable th) {
                // Any other throwable closes the reader, ends the trace and is rethrown.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e4) {
                    }
                }
                // Each exit path calls AppMethodBeat.o with the same id that was passed to i.
                AppMethodBeat.o(148055);
                throw th;
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
            AppMethodBeat.o(148055);
            return;
        }
        AppMethodBeat.o(148055);
    }

    public boolean containsSlidePackage(String packageName) {
        AppMethodBeat.i(148073);
        // A null or empty name gives false without touching the set.
        boolean z = !TextUtils.isEmpty(packageName) && this.slidePackages.contains(packageName);
        AppMethodBeat.o(148073);
        return z;
    }

    public void enableSlideIfSupported(Context context) {
        AppMethodBeat.i(148076);
        // Because isSupportedDevice is false here, this reduces to a Xiaomi check plus either a
        // granted permission or a MIUI version other than V8; setSlideVisible notifies only if
        // visibility actually changes.
        if (!isSupportedDevice() && MiuiUtils.isXiaomi() && (MiuiUtils.isPermissionGranted(context) || !MiuiUtils.isMiuiV8(context))) {
            setSlideVisible(true);
        }
        AppMethodBeat.o(148076);
    }

    public final void loadPreferences() {
        AppMethodBeat.i(148051);
        // Only the exact stored string "true" counts; any other string, or the "false" default,
        // reads as false.
        this.slideEnabled = "true".equals(this.preferences.getString(PreferenceKeys.getInstance().getKey(132), "false"));
        loadSlideFlags();
        // Window slide defaults to on only when OemConfig reports no platform code.
        this.slideWindowEnabled = this.preferences.readBoolean(133, !OemConfig.hasPlatCode());
        this.keyboardSlideEnabled = this.preferences.readBoolean(171, true);
        // Both front mode and front type read as Integer.MIN_VALUE until a value is stored.
        this.frontMode = this.preferences.readInt(172, Integer.MIN_VALUE);
        this.frontType = this.preferences.readInt(200, Integer.MIN_VALUE);
        this.slideStyle = this.preferences.readInt(173, 0);
        this.slideDelay = this.preferences.readInt(201, 0);
        this.fullScreenSlide = this.preferences.readBoolean(202, true);
        AppMethodBeat.o(148051);
    }

    public boolean isSupportedDevice() {
        // Returning false turns off every getter here that checks it, including isSlideAvailable.
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Gets the slide settings ready before a panel that follows them shows: the manager is made
     * (loading the stored settings) if it is not yet.
     */
    public static void prepare() {
        getInstance();
    }
}
