/*
 * Manages key-click sound settings: a static flag other code can switch off, the choice of which
 * sound and what volume to use, and the preference and system-setting writes that keep them in
 * step. Reads go through AppPrefs.legacyLog and PreferenceKeys. The key is picked from 156, 157,
 * 158, 71, 198 and 199 according to three tests: whether the skin is mechanical, whether the
 * current skin is active and carries sound (isSoundSupported), and ImeGlobal.isAbTestEnabled. The
 * integer system setting "bbk_input_method_sound" acts as a master switch: getSoundIndex returns 0
 * unless it reads 1, and saveSoundSwitch and setVivoSwitch write it as 0 or 1. Several setters
 * also copy the stored volume into ImeSettingsLoader.skinIndex so the loader sees the new value at
 * once.
 */
package com.baidu;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;

import java.io.IOException;

public class KeyboardDefaults {
    /**
     * Global sound flag read by isSoundEnabled. It starts true, is cleared by disableSound or
     * checkSoundDisabledForKeyboard, and is set again only by enableSound.
     */
    public static boolean enabled = true;

    /**
     * Looks up a path in the key-sound table and loads it into soundPool at priority 0. Returns
     * the sound ID from SoundPool.load, or -1 in four cases: the table is missing, index lies
     * outside 0 to getSize()-1, the entry is null, or an asset cannot be opened.
     */
    public static int loadSoundEffect(Context context, SoundPool soundPool, int index) {
        AppMethodBeat.i(152614);
        StringIndexTable table = AppConfig.getKeySoundTable();
        if (table != null) {
            String[] strings = table.getStrings();
            if (strings != null && index < table.getSize() && index >= 0) {
                String str = strings[index];
                if (str != null) {
                    // For a skin that is not an asset skin, the table entry is used as a file
                    // path; for an asset skin it is opened from the app's assets instead.
                    if (!SettingsManager2.getSkinConfig().isAssetSkin()) {
                        int load = soundPool.load(str, 0);
                        AppMethodBeat.o(152614);
                        return load;
                    }
                    // The try-with-resources block closes the descriptor once SoundPool has taken
                    // it, and an IOException from openFd or close yields -1.
                    try (AssetFileDescriptor afd = context.getAssets().openFd(str)) {
                        int assetLoad = soundPool.load(afd, 0);
                        AppMethodBeat.o(152614);
                        return assetLoad;
                    } catch (IOException e) {
                        AppMethodBeat.o(152614);
                        return -1;
                    }
                }
            }
        }
        AppMethodBeat.o(152614);
        return -1;
    }

    public static void disableSound() {
        enabled = false;
    }

    public static void enableSound() {
        enabled = true;
    }

    /**
     * Chooses the volume key in priority order. A mechanical skin reads key 158, default 5. A
     * sound-capable skin reads key 156 (default 0) when DeviceLevel.getCurrentInputMode() is 1 or
     * more, and key 158 (default 3) otherwise. Any other skin reads key 157 under the A/B flag or
     * key 156 otherwise, both defaulting to 0. Example: a sound skin in input mode 0 with nothing
     * stored returns 3.
     */
    public static int getVolumeLevel() {
        AppMethodBeat.i(152625);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        if (MechanicalKbUtils.isMechanicalSkin()) {
            int level = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(158), 5);
            AppMethodBeat.o(152625);
            return level;
        } else if (isSoundSupported()) {
            if (DeviceLevel.getCurrentInputMode() >= 1) {
                int level = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(156), 0);
                AppMethodBeat.o(152625);
                return level;
            }
            int level = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(158), 3);
            AppMethodBeat.o(152625);
            return level;
        } else if (ImeGlobal.isAbTestEnabled()) {
            int level = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(157), 0);
            AppMethodBeat.o(152625);
            return level;
        } else {
            int level = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(156), 0);
            AppMethodBeat.o(152625);
            return level;
        }
    }

    /**
     * Returns 0 while the system switch is off. Otherwise it runs syncSoundPrefKey so the selected
     * sound key holds a stored value, reads the switch once more, and only then returns
     * getSoundSkinIndex.
     */
    public static byte getSoundIndex() {
        AppMethodBeat.i(152615);
        if (!isBbkSoundEnabled()) {
            AppMethodBeat.o(152615);
            return (byte) 0;
        }
        syncSoundPrefKey();
        if (!isBbkSoundEnabled()) {
            AppMethodBeat.o(152615);
            return (byte) 0;
        }
        byte soundSkinIndex = getSoundSkinIndex();
        AppMethodBeat.o(152615);
        return soundSkinIndex;
    }

    /**
     * A mechanical skin takes its index from MechanicalKbUtils.getSoundType. Other skins read the
     * same key that getSoundPrefKey names (198 for sound-capable skins, else 199 under the A/B
     * flag or 71), default 5, narrowed to a byte. Keep the two selections in agreement, because
     * syncSoundPrefKey writes the key that getSoundPrefKey returns.
     */
    public static byte getSoundSkinIndex() {
        AppMethodBeat.i(152616);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        if (MechanicalKbUtils.isMechanicalSkin()) {
            byte soundType = (byte) MechanicalKbUtils.getSoundType();
            AppMethodBeat.o(152616);
            return soundType;
        } else if (!isSoundSupported()) {
            if (ImeGlobal.isAbTestEnabled()) {
                byte index = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(199), 5);
                AppMethodBeat.o(152616);
                return index;
            }
            byte index = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(71), 5);
            AppMethodBeat.o(152616);
            return index;
        } else {
            byte index = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(198), 5);
            AppMethodBeat.o(152616);
            return index;
        }
    }

    /**
     * Reads the switch state that onVolumeChanged stores for mechanical skins, and is true when
     * nothing was ever stored.
     */
    public static boolean isMachineSkinSoundOn() {
        AppMethodBeat.i(152632);
        boolean result = AppPrefs.legacyLog.getBoolean("sys_sound_state_in_machine_skin", true);
        AppMethodBeat.o(152632);
        return result;
    }

    /**
     * Uses the same branch order as the non-mechanical part of getSoundSkinIndex, returning the
     * key name rather than its stored value.
     */
    public static String getSoundPrefKey() {
        AppMethodBeat.i(152630);
        if (!isSoundSupported()) {
            if (ImeGlobal.isAbTestEnabled()) {
                String key = PreferenceKeys.getInstance().getKey(199);
                AppMethodBeat.o(152630);
                return key;
            }
            String key = PreferenceKeys.getInstance().getKey(71);
            AppMethodBeat.o(152630);
            return key;
        }
        String key = PreferenceKeys.getInstance().getKey(198);
        AppMethodBeat.o(152630);
        return key;
    }

    /**
     * Runs only when the IME service exists and its keyboard view is shown. It takes the key at
     * KeyboardPanel.keyInput.index from the candidate holder's key items and clears enabled when
     * that item is active and has type 21, 23, 27 or 17. It never sets the flag back, so
     * enableSound must restore it.
     */
    public static void checkSoundDisabledForKeyboard() {
        AppMethodBeat.i(152613);
        ImeService service = ImeGlobal.imeService;
        if (service != null && !service.keyboardView.isHidden()) {
            short index = (short) KeyboardPanel.keyInput.index;
            if (CandidateHolderProvider.getInstance() != null) {
                KeyItem2[] keyItems = CandidateHolderProvider.getInstance().getKeyItems();
                if (keyItems != null && index < keyItems.length) {
                    KeyItem2 keyItem2 = keyItems[index];
                    if (keyItem2 != null && keyItem2.active) {
                        short type = keyItem2.getType();
                        if (type == 21 || type == 23 || type == 27 || type == 17) {
                            enabled = false;
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(152613);
    }

    /**
     * True only when the skin is active and its config reports sound. An exception from either
     * call gives false; if the second call throws, hasSound is false even though hasActiveSkin may
     * already be true.
     */
    public static boolean isSoundSupported() {
        AppMethodBeat.i(152634);
        boolean hasActiveSkin = false;
        boolean hasSound;
        try {
            hasActiveSkin = SettingsManager2.getInstance().isSkinActive();
            hasSound = SettingsManager2.getSkinConfig().hasSound();
        } catch (Exception e) {
            hasSound = false;
        }
        boolean result = hasActiveSkin && hasSound;
        AppMethodBeat.o(152634);
        return result;
    }

    /**
     * Writes the current sound key back with its own value so a value is stored from then on. If
     * the key name is "KEYWAV" and the system switch is off, a missing value becomes 0; in every
     * other case it becomes 5. Example: switch off, "KEYWAV" never stored, so 0 is written.
     */
    public static void syncSoundPrefKey() {
        AppMethodBeat.i(152628);
        String prefKey = getSoundPrefKey();
        int level;
        if (prefKey.equals("KEYWAV") && !isBbkSoundEnabled()) {
            level = AppPrefs.legacyLog.getInt(prefKey, 0);
            AppPrefs.legacyLog.putInt(prefKey, level).apply();
        } else {
            level = AppPrefs.legacyLog.getInt(prefKey, 5);
        }
        AppPrefs.legacyLog.putInt(prefKey, level).apply();
        AppMethodBeat.o(152628);
    }

    public static boolean isSoundEnabled() {
        return enabled;
    }

    /**
     * Reads the integer system setting "bbk_input_method_sound" through isSystemSettingOn, so only
     * a stored 1 counts as on.
     */
    public static boolean isBbkSoundEnabled() {
        AppMethodBeat.i(152627);
        boolean isSystemSettingOn = isSystemSettingOn("bbk_input_method_sound");
        AppMethodBeat.o(152627);
        return isSystemSettingOn;
    }

    /**
     * Under the A/B flag it stores 4 in key 157, otherwise 0 in key 156. It then reads the same
     * key back into ImeSettingsLoader.skinIndex.
     */
    public static void resetVolumeSetting() {
        AppMethodBeat.i(152621);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        if (ImeGlobal.isAbTestEnabled()) {
            preferenceStore.putInt(PreferenceKeys.getInstance().getKey(157), 4).apply();
            ImeSettingsLoader.skinIndex = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(157), 4);
        } else {
            preferenceStore.putInt(PreferenceKeys.getInstance().getKey(156), 0).apply();
            ImeSettingsLoader.skinIndex = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(156), 0);
        }
        AppMethodBeat.o(152621);
    }

    /**
     * Picks the stored switch state for the current skin type and logs it. It then writes 1 or 0
     * to "bbk_input_method_sound", which isBbkSoundEnabled and getSoundIndex read.
     */
    public static void saveSoundSwitch() {
        AppMethodBeat.i(152631);
        // the sound-skin state falls back to the default-skin state when it was never stored
        boolean switchOn = MechanicalKbUtils.isMechanicalSkin() ? isMachineSkinSoundOn() : AppPrefs.legacyLog.getBoolean("sys_sound_state_in_sound_skin", AppPrefs.legacyLog.getBoolean("sys_sound_state_in_def_skin", false));
        // On a device with a system vibrator switch, a setting that already reads off stays off
        // whatever state was stored.
        if (VibratorHelper.hasSysVibratorSwitch() && !isBbkSoundEnabled()) {
            switchOn = false;
        }
        Logger5.log("bdimelog", "Sound#skinChanged update setting switchOn:" + switchOn);
        VIVOUtils.putSystemInt("bbk_input_method_sound", switchOn ? 1 : 0);
        AppMethodBeat.o(152631);
    }

    /**
     * Re-derives skinIndex from getVolumeLevel, so it follows the same key choice as that method.
     */
    public static void refreshVolume() {
        AppMethodBeat.i(152622);
        ImeSettingsLoader.skinIndex = getVolumeLevel();
        AppMethodBeat.o(152622);
    }

    /**
     * Stores the volume in key 158, the mechanical-skin key, and mirrors it into skinIndex by
     * reading it back.
     */
    public static void saveMachineVolume(int volume) {
        AppMethodBeat.i(152620);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        preferenceStore.putInt(PreferenceKeys.getInstance().getKey(158), volume).apply();
        ImeSettingsLoader.skinIndex = preferenceStore.getInt(PreferenceKeys.getInstance().getKey(158), 0);
        AppMethodBeat.o(152620);
    }

    /**
     * Any volume above 0 counts as on; 0 or a negative value counts as off. A mechanical skin
     * stores only its own state, while other skins update both the default-skin and sound-skin
     * states. The system setting is left alone until saveSoundSwitch runs.
     */
    public static void onVolumeChanged(int volume) {
        AppMethodBeat.i(152633);
        boolean switchOn = volume > 0;
        Logger5.log("bdimelog", "Sound#volumeChanged update setting switchOn:" + switchOn);
        if (MechanicalKbUtils.isMechanicalSkin()) {
            AppPrefs.legacyLog.putBoolean("sys_sound_state_in_machine_skin", switchOn).apply();
        } else {
            AppPrefs.legacyLog.putBoolean("sys_sound_state_in_def_skin", switchOn).apply();
            AppPrefs.legacyLog.putBoolean("sys_sound_state_in_sound_skin", switchOn).apply();
        }
        AppMethodBeat.o(152633);
    }

    /**
     * A positive value in key 71 is replaced by key 199's value, default 5, and zero or negative
     * values stay as they are; both are narrowed to a byte. Example: key 71 holds 2 and key 199 is
     * unset, so key 71 becomes 5. skinVariant then takes key 198 for sound-capable skins, or this
     * value otherwise.
     */
    public static void loadSoundSettings() {
        AppMethodBeat.i(152619);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        byte soundIndex = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(71), 0);
        byte abSoundIndex = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(199), 5);
        if (soundIndex > 0) {
            soundIndex = abSoundIndex;
        }
        preferenceStore.putInt(PreferenceKeys.getInstance().getKey(71), soundIndex);
        preferenceStore.apply();
        if (isSoundSupported()) {
            ImeSettingsLoader.skinVariant = (byte) preferenceStore.getInt(PreferenceKeys.getInstance().getKey(198), 5);
        } else {
            ImeSettingsLoader.skinVariant = soundIndex;
        }
        AppMethodBeat.o(152619);
    }

    /**
     * The mechanical and sound-capable branches write the same keys that getVolumeLevel reads for
     * those cases. Without the A/B flag, only key 156 is written while key 157 holds 4 (or is
     * unset, default 4); otherwise both are written. With the flag, a volume of 4 goes only to key
     * 157 and any other volume goes to both. Example: flag on and volume 2, so keys 157 and 156
     * both become 2.
     */
    public static void setVolumeLevel(int volume) {
        AppMethodBeat.i(152623);
        PrefEditor preferenceStore = AppPrefs.legacyLog;
        if (MechanicalKbUtils.isMechanicalSkin()) {
            preferenceStore.putInt(PreferenceKeys.getInstance().getKey(158), volume).apply();
        } else if (isSoundSupported()) {
            preferenceStore.putInt(PreferenceKeys.getInstance().getKey(DeviceLevel.getCurrentInputMode() >= 1 ? 156 : 158), volume).apply();
        } else if (!ImeGlobal.isAbTestEnabled()) {
            if (preferenceStore.getInt(PreferenceKeys.getInstance().getKey(157), 4) == 4) {
                preferenceStore.putInt(PreferenceKeys.getInstance().getKey(156), volume).apply();
            } else {
                saveVolumeToPrefs(preferenceStore, volume);
            }
        } else if (volume != 4) {
            saveVolumeToPrefs(preferenceStore, volume);
        } else {
            preferenceStore.putInt(PreferenceKeys.getInstance().getKey(157), volume).apply();
        }
        AppMethodBeat.o(152623);
    }

    /**
     * Keeps keys 157 and 156 equal by writing the same volume to each, with each write applied
     * separately.
     */
    public static void saveVolumeToPrefs(PrefEditor preferenceStore, int volume) {
        AppMethodBeat.i(152624);
        preferenceStore.putInt(PreferenceKeys.getInstance().getKey(157), volume).apply();
        preferenceStore.putInt(PreferenceKeys.getInstance().getKey(156), volume).apply();
        AppMethodBeat.o(152624);
    }

    /**
     * True only when the setting exists and equals 1. A missing setting throws
     * SettingNotFoundException, which is ignored, so value stays 0 and the result is false.
     */
    public static boolean isSystemSettingOn(String str) {
        AppMethodBeat.i(152626);
        boolean result = false;
        int value = 0;
        try {
            value = Settings.System.getInt(AppConfig3.getApplication().getContentResolver(), str);
        } catch (Settings.SettingNotFoundException e) {
        }
        if (value == 1) {
            result = true;
        }
        AppMethodBeat.o(152626);
        return result;
    }

    /**
     * Normalizes the value to the 0 or 1 form that isSystemSettingOn expects: 1 for any positive
     * value, 0 otherwise.
     */
    public static void setVivoSwitch(int value, String str) {
        AppMethodBeat.i(152629);
        VIVOUtils.putSystemInt(str, value > 0 ? 1 : 0);
        AppMethodBeat.o(152629);
    }
}
