/*
 * Touch feedback that plays platform key-click sounds through one static AudioManager, or defers
 * to AbsTouchEffect's sound-pool path when useInputTypeSwitch is set. prepare creates the manager
 * and loads its effects only when ImeSettings2.skinVariant is positive, and release unloads them.
 * setSoundEffect decides from the effect type whether a sound and a vibration are ready.
 * getSoundEffectIndex sets useInputTypeSwitch, which then routes playEffect. playEffect clears
 * soundReady after playing, so each sound needs readiness set again.
 */
package com.baidu;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class SoundTouchEffects extends AbsTouchEffect {
    /**
     * Shared by every instance; null while sound is off and after release.
     */
    public static AudioManager audioManager2;
    /**
     * Set by getSoundEffectIndex; when true, playEffect hands the whole call to the superclass.
     */
    public boolean useInputTypeSwitch = false;

    @Override
    public byte getSoundCount() {
        AppMethodBeat.i(150517);
        StringIndexTable stringIndexTable = null;
        if (AppConfig.getStringIndexTable() != null) {
            stringIndexTable = AppConfig.getStringIndexTable();
        }
        if (stringIndexTable == null) {
            AppMethodBeat.o(150517);
            return (byte) 1;
        }
        // Slot 0 stands for no sound, so the count is the table size plus one, or 1 without a
        // table; the byte cast wraps past 127.
        byte size = (byte) (stringIndexTable.getSize() + 1);
        AppMethodBeat.o(150517);
        return size;
    }

    @Override
    public void playEffect(Context context, int i) {
        AppMethodBeat.i(150511);
        if (useInputTypeSwitch) {
            super.playEffect(context, i);
        } else if (i < 5 || i >= 9) {
            Logger2.log("bdimelog", "SoundTouch#playMedia  invalid soundEffect： " + i);
        } else {
            // soundReady is consumed here, but vibrate still runs for every valid effect.
            if (AbsTouchEffect.soundReady) {
                AbsTouchEffect.soundReady = false;
                AudioManager audioManager = audioManager2;
                if (audioManager != null) {
                    audioManager.playSoundEffect(i, AbsTouchEffect.volume);
                }
            }
            vibrate(true);
        }
        AppMethodBeat.o(150511);
    }

    @Override
    public void setSoundEffect(int i) {
        boolean z = false;
        AppMethodBeat.i(150514);
        this.effectType = i;
        // With sound off or no manager, checkVivoSwitchOn is called again before readiness is
        // decided.
        if (ImeSettings2.skinVariant <= 0 || audioManager2 == null) {
            Logger2.log("bdimelog", "SoundTouch#checkVivoSwitchOn  keywav " + audioManager2 + ", hasSound:" + ((int) ImeSettings2.skinVariant));
            checkVivoSwitchOn();
        }
        boolean z2 = true;
        // Types 4 and 5 never vibrate; other types also need a positive vibrateSize and a
        // vibrator.
        if (i == 4 || i == 5 || ImeSettings2.vibrateSize <= 0 || AbsTouchEffect.vibrator == null) {
            z2 = false;
        }
        AbsTouchEffect.toVibrate = z2;
        // Type 5 is silent; type 4 needs the AB test plus a loaded pool and ids; any other type
        // needs a positive skinVariant and an AudioManager.
        if (i != 4) {
            if (i != 5) {
                if (ImeSettings2.skinVariant > 0 && audioManager2 != null) {
                    z = true;
                }
                AbsTouchEffect.soundReady = z;
            } else {
                AbsTouchEffect.soundReady = false;
            }
        } else if (ImeGlobal.isAbTestEnabled()) {
            if (ImeSettings2.skinVariant > 0 && AbsTouchEffect.soundPool != null && AbsTouchEffect.soundIds != null) {
                z = true;
            }
            AbsTouchEffect.soundReady = z;
        } else {
            AbsTouchEffect.soundReady = false;
        }
        AppMethodBeat.o(150514);
    }

    @Override
    public int getKeyCategory(int i) {
        // Only codes whose third byte matches the constant are sorted: low 16 bits 36 or 37 give
        // 7, 38 gives 6, 39 gives 8, and everything else gives 5.
        if ((0xff0000 & i) == 983040) {
            int i2 = i & 65535;
            if (i2 != 36 && i2 != 37) {
                if (i2 != 38) {
                    if (i2 == 39) {
                        return 8;
                    }
                    return 5;
                } else {
                    return 6;
                }
            }
            return 7;
        }
        return 5;
    }

    @Override
    public int getPlayMode(int i) {
        // Mode 1 gives 8, mode 2 gives 7, and anything else gives 5.
        if (i != 1) {
            return i != 2 ? 5 : 7;
        }
        return 8;
    }

    @Override
    public int getDefaultSoundId() {
        return 0;
    }

    @Override
    public int getStreamType() {
        return 1;
    }

    @Override
    public int getSoundMode() {
        return 0;
    }

    @Override
    public int getSoundEffectIndex() {
        int i;
        AppMethodBeat.i(150515);
        // Type 4 with sound disabled enables it and returns -1; with the AB test on, it returns
        // the skin index and switches to the pool path. All other cases resolve the pressed key's
        // code.
        int i2 = this.effectType;
        if (i2 != 1) {
            if (i2 == 4) {
                if (!KeyboardDefaults.isSoundEnabled()) {
                    KeyboardDefaults.enableSound();
                    i = -1;
                    AppMethodBeat.o(150515);
                    return i;
                } else if (ImeGlobal.isAbTestEnabled()) {
                    this.useInputTypeSwitch = true;
                    this.pendingIndex = getSelectedSoundIndex();
                    int i3 = this.pendingIndex;
                    AppMethodBeat.o(150515);
                    return i3;
                }
            }
        } else {
            KeyboardDefaults.checkSoundDisabledForKeyboard();
        }
        this.useInputTypeSwitch = false;
        int i4 = KeyboardPanel.keyInput.code;
        // Input type 50 resolves the sound for code -1 instead of the key's code.
        if (ImeGlobal.imeService.inputInfo.type == 50) {
            i4 = -1;
        }
        int resolveSound = SoundManager.getManager().resolveSound(i4);
        AppMethodBeat.o(150515);
        return resolveSound;
    }

    /**
     * Returns -1 without a keyboard view, keymap or panel state, and also when the AB test is off.
     * Otherwise it is 0 unless the drawer has an index; fallbackIndex is used when primaryIndex is
     * -1. Example: -1 and 2 give 3.
     */
    public int getSelectedSoundIndex() {
        AppMethodBeat.i(150520);
        int i = -1;
        if (ImeGlobal.imeService.softKeyboardView == null || ImeGlobal.imeService.softKeyboardView.currentKeymap == null || ImeGlobal.imeService.softKeyboardView.currentKeymap.getCurrentPanel().getPanelState() == null) {
            AppMethodBeat.o(150520);
            return -1;
        }
        FacadeDrawer facadeDrawer = ImeGlobal.imeService.softKeyboardView.currentKeymap.getCurrentPanel().getPanelState().keyDrawer != null ? ImeGlobal.imeService.softKeyboardView.currentKeymap.getCurrentPanel().getPanelState().keyDrawer.getFacadeDrawer() : null;
        if (ImeGlobal.isAbTestEnabled()) {
            i = 0;
            if (facadeDrawer != null) {
                byte b = facadeDrawer.primaryIndex;
                if (b == -1) {
                    b = facadeDrawer.fallbackIndex;
                }
                if (b != -1) {
                    i = b + 1;
                }
            }
        }
        AppMethodBeat.o(150520);
        return i;
    }

    @Override
    public void playWithVolume(final Context context, final float f) {
        AppMethodBeat.i(150512);
        // Runs on the sound executor; if no manager exists yet, it creates one, loads effects and
        // stores it in the shared field before playing effect 5.
        ThreadPools.getSoundExecutor().submit(() -> {
            AppMethodBeat.i(150521);
            AudioManager audioManager = audioManager2;
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService("audio");
                audioManager.loadSoundEffects();
                audioManager2 = audioManager;
            }
            audioManager.playSoundEffect(5, f);
            AppMethodBeat.o(150521);
        });
        AppMethodBeat.o(150512);
    }

    @Override
    public void prepare(Context context, boolean z) {
        AppMethodBeat.i(150513);
        super.prepare(context, z);
        refreshHasSound();
        // Volume scales with skinVariant; for example, 5 gives 0.5.
        if (ImeSettings2.skinVariant > 0) {
            if (audioManager2 == null) {
                audioManager2 = (AudioManager) context.getSystemService("audio");
                Log.i("bdimelog", "SoundTouch#initMedia  loadSoundEffects");
                audioManager2.loadSoundEffects();
            }
            AbsTouchEffect.volume = ImeSettings2.skinVariant * 0.1f;
            Log.i("bdimelog", "SoundTouch#initMedia  ImePref.hasSound > 0");
        } else {
            // Sound off drops the manager without calling unloadSoundEffects.
            audioManager2 = null;
            Logger2.log("bdimelog", "SoundTouch#initMedia  keywav " + audioManager2 + ", hasSound:" + ((int) ImeSettings2.skinVariant));
        }
        AppMethodBeat.o(150513);
    }

    @Override
    public void release() {
        AppMethodBeat.i(150516);
        super.release();
        AudioManager audioManager = audioManager2;
        if (audioManager != null) {
            audioManager.unloadSoundEffects();
            audioManager2 = null;
        }
        AppMethodBeat.o(150516);
    }

    @Override
    public void unloadSound(Context context, int i, int i2) {
        AppMethodBeat.i(150519);
        // Slot i2 holds sound i2 - 1; slot 0 and below are marked -1.
        if (i2 >= 1) {
            AbsTouchEffect.soundIds[i2] = KeyboardDefaults.loadSoundEffect(context, AbsTouchEffect.soundPool, i2 - 1);
        } else {
            AbsTouchEffect.soundIds[i2] = -1;
        }
        AppMethodBeat.o(150519);
    }

    @Override
    public void loadSoundFiles(Context context) {
        AppMethodBeat.i(150518);
        // Slot 0 is reserved as -1, and each listed byte value v fills slot v + 1, so soundIds
        // must be long enough for the largest v plus one.
        AbsTouchEffect.soundIds[0] = -1;
        if (AppConfig.peekInstance() != null && SettingsManager2.getInstance().isActive()) {
            ArrayList<Byte> byteList = AppConfig.getStringIndexTable().getByteList();
            if (byteList != null) {
                for (int i = 0; i < byteList.size(); i++) {
                    byte byteValue = byteList.get(i).byteValue();
                    AbsTouchEffect.soundIds[byteValue + 1] = KeyboardDefaults.loadSoundEffect(context, AbsTouchEffect.soundPool, byteValue);
                }
            }
        }
        AppMethodBeat.o(150518);
    }
}
