package com.baidu.input.simulation;

import android.content.res.Resources;

import com.baidu.AppConfig3;
import com.baidu.AppPrefs;
import com.baidu.VibratorHelper;
import com.baidu.PrefEditor;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The mechanical-keyboard (simulation) skin: whether the current skin is one, and the switch
 * (axis) sound type, volume and vibration that go with it. Values live in the legacy preference
 * store under keys 76 (vibration level), 77 (volume) and 78 (sound/axis type).
 */
public final class MechanicalKbUtils {

    /** Key id of the vibration level in {@link PreferenceKeys}. */
    public static final int KEY_VIBRATE = 76;
    /** Key id of the volume in {@link PreferenceKeys}. */
    public static final int KEY_VOLUME = 77;
    /** Key id of the sound (axis) type in {@link PreferenceKeys}. */
    public static final int KEY_SOUND_TYPE = 78;
    /** Stores the token of the applied mechanical skin; empty when none is applied. */
    public static final String KEY_SKIN_TOKEN = "pref_key_mechanical_kb_skin_token";
    /** Name prefix that marks a mechanical-keyboard skin file or token. */
    public static final String SKIN_PREFIX = "mechanical_kb_";

    public static final int DEFAULT_VOLUME = 5;
    public static final int DEFAULT_SOUND_TYPE = 1;
    public static final int MAX_VIBRATE_LEVEL = 10;

    /** Cached values, read again by {@link #reload()}. */
    private static int soundType = -1;
    private static int volume = -1;
    private static int vibrateLevel = -1;
    /** A skin shown in the preview screen counts as mechanical while this is set. */
    private static boolean previewing;

    private MechanicalKbUtils() {
    }

    private static PrefEditor prefs() {
        return AppPrefs.legacyLog;
    }

    private static String key(int id) {
        return PreferenceKeys.getInstance().getKey(id);
    }

    /** Whether a skin token or file name names a mechanical-keyboard skin. */
    public static boolean isMechanicalKbSkin(String name) {
        return name != null && name.startsWith(SKIN_PREFIX);
    }

    public static boolean isMechanicalSkin(String token) {
        return isMechanicalKbSkin(token);
    }

    /**
     * @param applied also require the skin to be the one applied now
     */
    public static boolean isMechanicalSkin(String token, boolean applied) {
        if (!isMechanicalKbSkin(token)) {
            return false;
        }
        return !applied || token.equals(getAppliedToken());
    }

    /** Whether the applied skin is a mechanical-keyboard skin. */
    public static boolean isMechanicalSkin() {
        return isMechanicalKbSkin(getAppliedToken());
    }

    /** The brand (skin token) of the applied mechanical skin; empty when none is applied. */
    public static String getCurrentBrand() {
        String token = getAppliedToken();
        return token == null ? "" : token;
    }

    private static String getAppliedToken() {
        PrefEditor p = prefs();
        return p == null ? null : p.getString(KEY_SKIN_TOKEN, "");
    }

    /** Remembers the applied skin's token, or clears it for a skin that is not mechanical. */
    public static void setAppliedToken(String token) {
        PrefEditor p = prefs();
        if (p != null) {
            p.putString(KEY_SKIN_TOKEN, isMechanicalKbSkin(token) ? token : "").apply();
        }
    }

    public static boolean isMechanicalKeyboard() {
        return isMechanicalSkin();
    }

    public static boolean isMechanicalMode() {
        return isMechanicalSkin();
    }

    public static boolean isMechanicalEnabled() {
        return isMechanicalSkin();
    }

    public static boolean isEnabled() {
        return isMechanicalSkin();
    }

    /** The sound and feel of a mechanical skin are in force (applied or being previewed). */
    public static boolean isConnected() {
        return isMechanicalSkin() || previewing;
    }

    public static boolean isMechanicalPreview() {
        return previewing;
    }

    public static void setPreviewing(boolean on) {
        previewing = on;
    }

    /** The device can play mechanical-keyboard sounds (the skins ship with the app). */
    public static boolean isSupported() {
        return true;
    }

    public static boolean isSoundEnabled() {
        return isConnected() && getSoundLevel() > 0;
    }

    public static boolean isVibrateEnabled() {
        return isConnected() && getVibrateSize() > 0;
    }

    /** Drops the cached values so that the next reads come from the preferences (after a restore). */
    public static void reload() {
        soundType = -1;
        volume = -1;
        vibrateLevel = -1;
    }

    public static int getSoundType() {
        if (soundType < 0) {
            PrefEditor p = prefs();
            soundType = p == null ? DEFAULT_SOUND_TYPE : p.getInt(key(KEY_SOUND_TYPE), DEFAULT_SOUND_TYPE);
        }
        return soundType;
    }

    /** Sets the sound type for this run only. */
    public static void setSoundType(int type) {
        soundType = type;
    }

    public static void saveSoundType(int type) {
        soundType = type;
        PrefEditor p = prefs();
        if (p != null) {
            p.putInt(key(KEY_SOUND_TYPE), type).apply();
        }
    }

    /** The default sound type of a theme: its own axis type, or the general default. */
    public static int getDefaultSoundType(ThemeInfo theme) {
        return theme == null ? DEFAULT_SOUND_TYPE : getDefaultAxisType(theme.token);
    }

    /**
     * The axis type a mechanical skin comes with: the number after the prefix in its token
     * ("mechanical_kb_3" gives 3), else the general default.
     */
    public static int getDefaultAxisType(String token) {
        if (isMechanicalKbSkin(token)) {
            String rest = token.substring(SKIN_PREFIX.length());
            int end = 0;
            while (end < rest.length() && Character.isDigit(rest.charAt(end))) {
                end++;
            }
            if (end > 0) {
                try {
                    return Integer.parseInt(rest.substring(0, end));
                } catch (NumberFormatException ignored) {
                    // too long to be an axis type
                }
            }
        }
        return DEFAULT_SOUND_TYPE;
    }

    /** Volume level 0..10 of the mechanical sound. */
    public static int getSoundLevel() {
        if (volume < 0) {
            PrefEditor p = prefs();
            volume = p == null ? DEFAULT_VOLUME : p.getInt(key(KEY_VOLUME), DEFAULT_VOLUME);
        }
        return volume;
    }

    /** The volume for a sound type; all types share the one saved level. */
    public static int getSoundVolume(Integer type) {
        return getSoundLevel();
    }

    /** Vibration level 0..{@link #MAX_VIBRATE_LEVEL}. */
    public static int getVibrateSize() {
        if (vibrateLevel < 0) {
            PrefEditor p = prefs();
            vibrateLevel = p == null ? 0 : p.getInt(key(KEY_VIBRATE), 0);
        }
        return vibrateLevel;
    }

    public static void saveVibrateLevel(int level) {
        vibrateLevel = Math.max(0, Math.min(MAX_VIBRATE_LEVEL, level));
        PrefEditor p = prefs();
        if (p != null) {
            p.putInt(key(KEY_VIBRATE), vibrateLevel).apply();
        }
    }

    /**
     * Vibration length in ms for a key press with a mechanical skin: the given duration scaled by
     * the saved level (level 5 keeps it). When keep is false a level of 0 still gives the plain
     * duration, so a press is never silent to the hand by accident.
     */
    public static long getVibration(int duration, boolean keep) {
        int level = getVibrateSize();
        if (level <= 0) {
            return keep ? 0L : duration;
        }
        return Math.max(1L, (long) duration * level / 5L);
    }

    /** The bundled thumbnail of a mechanical skin, used while its preview loads. */
    public static int getThumbResId(String themeId) {
        return R.drawable.loading_bg_big;
    }

    public static int getDefaultThumbRes(String themeId) {
        return getThumbResId(themeId);
    }

    /** Mechanical skins are listed on their own screen, so they leave the list of custom skins. */
    public static void filterThemes(ArrayList<ThemeInfo> themes) {
        if (themes == null) {
            return;
        }
        Iterator<ThemeInfo> it = themes.iterator();
        while (it.hasNext()) {
            ThemeInfo info = it.next();
            if (info != null && (info.isSimulation || isMechanicalKbSkin(info.token))) {
                it.remove();
            }
        }
    }

    /**
     * Vibration effect level (the 140 + level scale of VivoLraConfig) for a key press with a
     * mechanical skin: the given level when useGiven is true, else the saved mechanical level.
     */
    public static int getLraLevel(int originLevel, boolean useGiven) {
        int level = useGiven ? originLevel : getVibrateSize();
        return 140 + Math.max(0, Math.min(MAX_VIBRATE_LEVEL, level));
    }

    /**
     * The skin tokens whose switch (axis) tokens make up the axis types: the brands' skins of
     * {@code R.array.ml_kb_token_groups}, then the default style ({@code R.string.label_def}).
     */
    public static String[] getTokenGroups() {
        Resources res = AppConfig3.getApplication().getResources();
        String[] skins = res.getStringArray(R.array.ml_kb_token_groups);
        String[] groups = Arrays.copyOf(skins, skins.length + 1);
        groups[skins.length] = res.getString(R.string.label_def);
        return groups;
    }

    /**
     * The switch (axis) tokens of a skin token: "token#1" .. "token#n", n being 3 for groups 0-4
     * and 10, 1 for groups 5-9 and 2 for the default style; with black switches the black one
     * ("token#0") comes first. Null for a token of no group.
     */
    public static String[] getAxisTokens(String token) {
        int group = Arrays.asList(getTokenGroups()).indexOf(token);
        if (group < 0) {
            return null;
        }
        int count = group == 11 ? 2 : (group <= 4 || group == 10) ? 3 : 1;
        boolean black = VibratorHelper.isBlackAxisSupported() && group != 11;
        String[] tokens = new String[black ? count + 1 : count];
        int first = black ? 0 : 1;
        for (int i = 0; i < tokens.length; i++) {
            tokens[i] = token + "#" + (first + i);
        }
        return tokens;
    }

    /** The name shown for an axis type code ({@code R.array.ml_kb_axis_names}). */
    public static String getAxisTypeName(int code) {
        String[] names = AppConfig3.getApplication().getResources().getStringArray(R.array.ml_kb_axis_names);
        return code >= 0 && code < names.length ? names[code] : "";
    }

    /** The IQUNIX brand is listed when its skins are listed in the resources. */
    public static boolean isIqunixEnabled() {
        return AppConfig3.getApplication().getResources().getStringArray(R.array.ml_kb_iqunix_token).length > 0;
    }

    /** The axis type chosen on the mechanical keyboard screen. */
    public static int getSelectedAxisType() {
        return getSoundType();
    }

    public static int getCurrentAxisType() {
        return getSoundType();
    }

    public static void saveAxisType(int type) {
        saveSoundType(type);
    }

    /** The key sound skin of an axis type: the type itself. */
    public static int getSkinIndex(int axisType) {
        return axisType;
    }

    public static int getSkinIndexByToken(String token) {
        return getDefaultAxisType(token);
    }

    /** Puts the axis type's sound in force for the keyboard. */
    public static void updateSkin(int axisType) {
        setSoundType(axisType);
    }

    /** Saves the sound and feel of a mechanical skin for the keyboard. */
    public static void syncSkin(SimulationSkinBean bean) {
        saveSoundType(bean.getAxisType());
        saveVolume(bean.getVolume());
        saveVibrateLevel(bean.getVibrate());
    }

    public static void saveVolume(int level) {
        volume = Math.max(0, level);
        PrefEditor p = prefs();
        if (p != null) {
            p.putInt(key(KEY_VOLUME), volume).apply();
        }
    }

    public static void saveVibration(int level) {
        saveVibrateLevel(level);
    }

    public static void saveSystemVibration(int level) {
        saveVibrateLevel(level);
    }

    /** Rereads the saved values, so that the keyboard takes the new settings. */
    public static void syncSettings() {
        reload();
    }
}
