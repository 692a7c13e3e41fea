package com.baidu;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * The voice scene of the editor in front (from the scene whitelist): its mode (2: the voice bar
 * runs the scene's own voice search) and its parameters by index (the scene id and hint text).
 * The whitelist match sets it for each editor; the voice entrance bar reads it.
 */
public final class VoiceSceneConfig {
    private static final VoiceSceneConfig INSTANCE = new VoiceSceneConfig();

    private int mode;
    private final SparseIntArray intParams = new SparseIntArray();
    private final SparseArray<String> stringParams = new SparseArray<>();

    private VoiceSceneConfig() {
    }

    public static VoiceSceneConfig getInstance() {
        return INSTANCE;
    }

    /** The scene's mode, 0 when the editor has no voice scene. */
    public synchronized int getMode() {
        return mode;
    }

    /** The int parameter at the index, 0 when unset. */
    public synchronized int getIntParam(int index) {
        return intParams.get(index, 0);
    }

    /** The text parameter at the index, null when unset. */
    public synchronized String getStringParam(int index) {
        return stringParams.get(index);
    }

    /** Takes the scene of a new editor: its mode, and its parameters (indexes from 1). */
    public synchronized void set(int newMode, int[] ints, String[] strings) {
        mode = newMode;
        intParams.clear();
        stringParams.clear();
        if (ints != null) {
            for (int i = 0; i < ints.length; i++) {
                intParams.put(i + 1, ints[i]);
            }
        }
        if (strings != null) {
            for (int i = 0; i < strings.length; i++) {
                stringParams.put(i + 1, strings[i]);
            }
        }
    }

    /** The editor has no voice scene. */
    public synchronized void clear() {
        set(0, null, null);
    }
}
