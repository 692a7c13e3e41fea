/*
 * Abstract touch effect that fills a sound-slot table from a SoundPool and picks which slot a key
 * press plays. Subclasses supply the built-in resource ids through getSoundResIds. loadSoundFiles
 * fills slots 0 and 1 from those ids, sets slot 2 to -1, and, when the settings report custom
 * sounds, loads each custom sound into its index plus 3. getSoundCount sizes the table as three
 * fixed slots plus the key sound table size. getSoundEffectIndex chooses a slot from effectType,
 * the skin's sound index or the current key code.
 */
package com.baidu;

import com.baidu.KeyboardDefaults;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;

public abstract class KeySoundPlayer2 extends AbsTouchEffect {
    public abstract int[] getSoundResIds();

    // Slots 0 and 1 hold built-in sounds, slot 2 is empty, custom sounds start at slot 3.
    @Override // com.baidu.AbsTouchEffect
    public void unloadSound(Context context, int i, int i2) {
        // Reloads a single slot. A custom slot maps back to custom sound i2 - 3, so slot 5 loads
        // custom sound 2; the parameter i is not read.
        if (i2 > 2) {
            soundIds[i2] = KeyboardDefaults.loadSoundEffect(context, soundPool, i2 - 3);
        } else if (i2 == 2) {
            soundIds[i2] = -1;
        } else {
            soundIds[i2] = soundPool.load(context, getSoundResIds()[i2], 0);
        }
    }

    @Override // com.baidu.AbsTouchEffect
    public int getSoundEffectIndex() {
        // effectType 1 runs the keyboard sound check, then falls through to the key-code lookup.
        // effectType 4 returns before that lookup: it either enables sound and returns -1, or
        // stores the skin slot in pendingIndex and returns it.
        int i2 = this.effectType;
        if (i2 != 1) {
            if (i2 == 4) {
                if (!KeyboardDefaults.isSoundEnabled()) {
                    KeyboardDefaults.enableSound();
                    return -1;
                } else {
                    this.pendingIndex = getSkinSoundIndex();
                    return this.pendingIndex;
                }
            }
        } else {
            KeyboardDefaults.checkSoundDisabledForKeyboard();
        }
        // Type 5 plays nothing. Type 4 never gets this far, so only types other than 4 and 5 reach
        // the lookup below.
        if (this.effectType == 5) {
            return -1;
        }
        int i3 = KeyboardPanel.keyInput.code;
        // In input mode type 50 the key code is replaced by -1 before SoundManager is asked for a
        // sound id.
        if (ImeGlobal.imeService.inputModeController.currentType == 50) {
            i3 = -1;
        }
        return SoundManager.getInstance().getSoundId(i3);
    }

    @Override // com.baidu.AbsTouchEffect
    public void loadSoundFiles(Context context) {
        Context applicationContext = context.getApplicationContext();
        int[] soundResIds = getSoundResIds();
        int[] iArr = soundIds;
        SoundPool soundPool2 = soundPool;
        iArr[0] = soundPool2.load(applicationContext, soundResIds[0], 0);
        soundIds[1] = soundPool.load(applicationContext, soundResIds[1], 0);
        // Slot 2 is set to -1 on every load, so it never holds a loaded sound.
        soundIds[2] = -1;
        if (SettingsManager2.getSettings().hasCustomSounds()) {
            // Each byte in the table is a custom sound index stored three slots up: byte 0 fills
            // slot 3 and byte 4 fills slot 7. soundIds must have room for the largest byte plus 3.
            ArrayList<Byte> indices = AppConfig.getKeySoundTable().getByteList();
            if (indices != null) {
                for (int i = 0; i < indices.size(); i++) {
                    byte byteValue = indices.get(i).byteValue();
                    soundIds[byteValue + 3] = KeyboardDefaults.loadSoundEffect(applicationContext, soundPool, byteValue);
                }
            }
        }
    }

    @Override // com.baidu.AbsTouchEffect
    public byte getSoundCount() {
        StringIndexTable table = AppConfig.getKeySoundTable();
        if (table == null) {
            // With no key sound table, only the three fixed slots count.
            return (byte) 3;
        }
        // A table of size 5 gives 8. The cast to byte wraps if size + 3 exceeds 127.
        return (byte) (table.getSize() + 3);
    }

    @Override // com.baidu.AbsTouchEffect
    public int getDefaultSoundId() {
        int[] iArr = soundIds;
        // Returns -1 when the slot table is null or has at most one entry; otherwise it returns
        // slot 1, the second built-in sound.
        if (iArr == null || 1 >= iArr.length) {
            return -1;
        }
        return iArr[1];
    }

    /**
     * Returns -1 without a keyboard view, keymap or panel skin, or when the AB test is off.
     * Otherwise it uses the drawer's soundIndex, or testSoundIndex when that is -1, plus 3.
     * For example, fallback 4 gives slot 7. It returns slot 2 when neither index is set or there
     * is no drawer.
     */
    public int getSkinSoundIndex() {
        if (ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.currentKeymap != null && ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel().getLayout() != null) {
            FacadeDrawer drawer = ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel().getLayout().dataBox != null ? ImeGlobal.imeService.keyboardView.currentKeymap.getCurrentPanel().getLayout().dataBox.getDrawable() : null;
            if (ImeGlobal.isAbTestEnabled()) {
                int index = 2;
                if (drawer != null) {
                    byte soundIndex = drawer.soundIndex;
                    if (soundIndex == -1) {
                        soundIndex = drawer.testSoundIndex;
                    }
                    if (soundIndex != -1) {
                        // soundIndex is promoted to int here, so index 4 yields slot 7 without
                        // byte wrapping.
                        index = soundIndex + 3;
                    }
                }
                return index;
            }
        }
        return -1;
    }
}
